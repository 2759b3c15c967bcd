/*
 * Drives the points-centre and payment screens end to end against the in-process backend. Each
 * test primes replies with backend.setJson or setFailure, opens a screen and acts on its views. It
 * then checks the requests sent, what the screen showed and what it stored in PreferencesManager.
 * Pages reached by a tap are taken with next(), so a test follows the real chain of activities,
 * such as withdraw to card list to submit. WeChat pay is played by catching the intent handed to
 * the com.tencent.mm package and feeding a PayResp into WXPayEntryActivity, and Alipay through
 * PayTask's answerNext and lastOrder. The pay_interface and wsn preferences carry what was paid
 * from the paying screen to the reply handler.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Adapter;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;
import com.valravex.wowo.ui.activity.car.PayActivity;
import com.valravex.wowo.ui.activity.my.AwardActivity;
import com.valravex.wowo.ui.activity.my.BankActivity;
import com.valravex.wowo.ui.activity.my.BankCardActivity;
import com.valravex.wowo.ui.activity.my.CardAddActivity;
import com.valravex.wowo.ui.activity.my.ConversionActivity;
import com.valravex.wowo.ui.activity.my.DsPayActivity;
import com.valravex.wowo.ui.activity.my.GainActivity;
import com.valravex.wowo.ui.activity.my.IntegralActivity;
import com.valravex.wowo.ui.activity.my.IntegralRecordActivity;
import com.valravex.wowo.ui.activity.my.IntegralWithdrawActivity;
import com.valravex.wowo.ui.activity.my.RechargeActivity;
import com.valravex.wowo.ui.activity.my.TopUpdetailsActivity;
import com.valravex.wowo.ui.activity.my.TransferActivity;
import com.valravex.wowo.ui.activity.my.TransferInfoActivity;
import com.valravex.wowo.ui.activity.my.WithdrawSubmitActivity;
import com.valravex.wowo.ui.activity.order.ShoppingOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopPayActivity;
import com.valravex.wowo.ui.fragment.my.RecordAllFragment;
import com.valravex.wowo.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Jobs of the points centre (PTS: balances, records, withdraw, bank cards, transfer, recharge) and
 * of payment results (PAY: WeChat's reply, the server's pay status).
 */
public class PointsJobsTest extends ScreenTest {

    /**
     * One saved card as user/bankList returns it. bank_id 3 is what withdraw forwards as ban_id,
     * and id_bank is the full number that the list masks. Tests derive a second card with
     * String.replace, so the tail 7890 and the bank name must each occur only once in this string.
     */
    private static final String CARD = "{\"id\":\"5\",\"name\":\"张三\",\"id_bank\":\"6222021234567890\","
            + "\"bank_id\":\"3\",\"bank_img\":\"android.resource://com.valravex.wowo/mipmap/icon_logo\","
            + "\"bank_name\":\"工商银行\"}";
    /** A WeChat pay order as the server signs it. */
    private static final String WX_ORDER = "{\"appid\":\"wx-app\",\"partnerid\":\"p1\",\"prepayid\":\"wx-prepay-%s\","
            + "\"noncestr\":\"n1\",\"timestamp\":\"1704067200\",\"package\":\"Sign=WXPay\",\"sign\":\"s1\","
            + "\"wsn\":\"%s\"}";
    /**
     * Kept in one place because a test first fails this path and then clears that failure. Its
     * fields are read from the request's query map rather than through field().
     */
    private static final String TURN_SCORE = "api/user/turn_scoreturn";

    /**
     * Each test starts signed in; every assertion on uid "10001" relies on the user this leaves in
     * place.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    // ---- points centre ----

    @Test
    public void pointsCentreShowsEachBalanceUnderItsLabelAndKeepsThem() throws Exception {
        // All three balances come in one user/getuserinfo reply; coin is the one shown in the
        // car-score field and stored as car_score.
        backend.setJson("user/getuserinfo", "{\"money\":\"88.00\",\"score\":\"300\",\"coin\":\"40\"}");
        IntegralActivity centre = open(IntegralActivity.class);

        assertEquals("10001", request("user/getuserinfo").uid);
        View screen = centre.getWindow().getDecorView();
        // Only the last field is waited on, and the other two are then asserted directly, so all
        // three are expected to be filled from the same reply.
        until(() -> "40".equals(text(screen, R.id.tv_item_car_score)));
        assertEquals("88.00", text(screen, R.id.tv_item_money));
        assertEquals("300", text(screen, R.id.tv_item_score));
        // The balances are also kept in preferences; the transfer tests seed car_score and money
        // there to set what the transfer page shows as available.
        assertEquals("88.00", PreferencesManager.getString("money"));
        assertEquals("300", PreferencesManager.getString("score"));
        assertEquals("40", PreferencesManager.getString("car_score"));
    }

    @Test
    public void pointsCentreMenuOpensEachPage() throws Exception {
        IntegralActivity centre = open(IntegralActivity.class);
        // Entries, page classes and titles are parallel arrays matched by index.
        // ll_my_item_conversion and ll_my_item_deduction both open ConversionActivity with the
        // same title.
        int[] entries = {R.id.ll_integral_withdraw, R.id.iv_integral_record, R.id.ll_my_item_award,
                R.id.ll_my_item_gain, R.id.ll_my_item_conversion, R.id.ll_my_item_deduction,
                R.id.ll_my_item_recharge, R.id.ll_my_item_transfer};
        List<Class<?>> pages = Arrays.asList(IntegralWithdrawActivity.class, IntegralRecordActivity.class,
                AwardActivity.class, GainActivity.class, ConversionActivity.class, ConversionActivity.class,
                RechargeActivity.class, TransferActivity.class);
        String[] titles = {"积分提现", "交易记录", "积分奖励", "赚积分", "积分兑换", "积分兑换", "积分充值", "积分转赠"};
        for (int i = 0; i < entries.length; i++) {
            // next(centre) takes the activity this click started, so each entry is checked in turn
            // from the same centre screen.
            click(centre, entries[i]);
            Activity page = next(centre);
            assertSame(pages.get(i), page.getClass());
            assertEquals(titles[i], text(page, R.id.ui_title));
        }
    }

    // ---- points records ----

    @Test
    public void recordTabsAskForTheirTypeAndShowTheLog() throws Exception {
        // One log with two rows that differ in both mold and type, and a total object. Every tab
        // receives this same reply, so the all-records tab below shows both rows.
        backend.setJson("user/ScoreLog", "{\"logList\":[{\"mold\":1,\"type\":\"1\",\"money\":\"10\",\"note\":\"洗车奖励\"},"
                + "{\"mold\":2,\"type\":\"3\",\"money\":\"5\",\"note\":\"兑换\"}],\"total\":{\"pay\":\"5\",\"income\":\"10\"}}");
        IntegralRecordActivity records = open(IntegralRecordActivity.class);

        // Four tabs each load, so exactly four ScoreLog requests are expected, one per type. A set
        // is used because the order in which the tabs send is not fixed.
        List<ApiBackend.Request> sent = awaitRequests("user/ScoreLog", 4);
        HashSet<String> types = new HashSet<>();
        for (ApiBackend.Request request : sent) {
            types.add(request.field("type"));
            // An empty data field means no month filter yet; the month-pick test below fills it.
            assertEquals("", request.field("data"));
            assertEquals("10001", request.uid);
        }
        assertEquals(new HashSet<>(Arrays.asList("", "0", "1", "2")), types);

        // The tab whose type is the empty string is the one whose rows are read.
        View all = recordTab(records, "").getView();
        Adapter rows = rows(all, R.id.lv_record, 2);
        View first = rows.getView(0, null, null);
        View second = rows.getView(1, null, null);
        // The first row comes out as +10 with one label and the second as -5 with another, taken
        // from the differing mold and type fields.
        assertEquals("+10", text(first, R.id.tv_record_value));
        assertEquals("洗车积分", text(first, R.id.tv_record_type));
        assertEquals("-5", text(second, R.id.tv_record_value));
        assertEquals("钻石积分", text(second, R.id.tv_record_type));
        // The totals come from the total object: pay feeds the expense text and income the income
        // text, each with the spacing the screen uses.
        assertEquals("支出5", text(all, R.id.tv_integral_expend));
        assertEquals("收入 10", text(all, R.id.tv_integral_income));
    }

    @Test
    public void recordMonthPickReloadsThatMonth() throws Exception {
        IntegralRecordActivity records = open(IntegralRecordActivity.class);
        awaitRequests("user/ScoreLog", 4);
        Fragment tab = recordTab(records, "1");
        // Clearing after the four initial loads lets request() below match only the reload.
        backend.clearRequests();

        tab.getView().findViewById(R.id.tv_integral_time).performClick();
        // The date picker gets time to show before confirm() accepts it as it opens, on the
        // current month.
        settle(100);
        confirm();

        // The expected month is formatted from today's date with a two-digit year and month joined
        // by a dash, so the test does not depend on a fixed date.
        String month = new SimpleDateFormat("yy-MM", Locale.getDefault()).format(new Date());
        ApiBackend.Request reload = request("user/ScoreLog");
        // The reload keeps the tab's own type 1 and adds the month, and the tab's label then shows
        // that month.
        assertEquals(month, reload.field("data"));
        assertEquals("1", reload.field("type"));
        assertEquals(month, text(tab.getView(), R.id.tv_integral_time));
    }

    // ---- withdraw ----

    @Test
    public void withdrawTakesTheCardPickedInTheCardList() throws Exception {
        backend.setJson("user/bankList", "[" + CARD + "]");
        IntegralWithdrawActivity withdraw = open(IntegralWithdrawActivity.class);
        // rl_withdraw opens the card list. Picking a row closes the list and hands the card back,
        // and the number and name fields then show it.
        click(withdraw, R.id.rl_withdraw);
        Activity cards = next(withdraw);
        // Waits until the one card is loaded before its row is clicked.
        rows(cards.getWindow().getDecorView(), R.id.lv_bankcard, 1);
        clickItem(cards.findViewById(R.id.lv_bankcard), 0);
        assertTrue(cards.isFinishing());
        assertEquals("6222021234567890", text(withdraw, R.id.tv_card_number));
        assertEquals("工商银行", text(withdraw, R.id.tv_card_name));
        // Another event (a card added) leaves the chosen card.
        EventBus.getDefault().post(new MessageEvent("card-refresh"));

        // The submit page gets the amount under the key sum and the chosen card's bank_id under
        // ban_id, as spelled.
        type(withdraw, R.id.edit_integral_exchange_exchange_num, "100");
        click(withdraw, R.id.bt_withdraw_ok);
        Activity submit = next(withdraw);
        assertSame(WithdrawSubmitActivity.class, submit.getClass());
        assertEquals("100", submit.getIntent().getStringExtra("sum"));
        assertEquals("3", submit.getIntent().getStringExtra("ban_id"));
    }

    @Test
    public void withdrawAmountMustBeGivenAndAtLeastTwentyWithACard() throws Exception {
        IntegralWithdrawActivity withdraw = open(IntegralWithdrawActivity.class);
        // Amounts are tried in order against their refusals: empty, an eleven-digit amount refused
        // as incorrect, 19 (below 20), and 20. The amount 20 passes the amount checks and fails
        // only because no card is chosen.
        String[] amounts = {"", "99999999999", "19", "20"};
        String[] refusals = {"金额不能为空", "请输入正确的金额", "金额不能小于20", "请选择银行卡"};
        for (int i = 0; i < amounts.length; i++) {
            type(withdraw, R.id.edit_integral_exchange_exchange_num, amounts[i]);
            click(withdraw, R.id.bt_withdraw_ok);
            assertEquals(refusals[i], toast());
        }
        // None of the refused taps started a page.
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // The button tells what a tap does for the amount now in the field.
        type(withdraw, R.id.edit_integral_exchange_exchange_num, "5");
        // A non-empty amount such as 5, though below the minimum, gives the confirm label; an
        // empty field gives the arrival-time hint.
        assertEquals("确认提现", text(withdraw, R.id.bt_withdraw_ok));
        type(withdraw, R.id.edit_integral_exchange_exchange_num, "");
        assertEquals("预计5个工作日到账", text(withdraw, R.id.bt_withdraw_ok));
    }

    @Test
    public void withdrawSubmitSendsPasswordAmountAndCard() throws Exception {
        // openSubmit supplies the sum and ban_id extras that the withdraw screen would pass.
        WithdrawSubmitActivity submit = openSubmit();
        click(submit, R.id.id_ok);
        // The password is checked before anything is sent.
        assertEquals("密码不能为空", toast());

        type(submit, R.id.password, "123456");
        click(submit, R.id.id_ok);
        // money comes from the sum extra and bank_id from ban_id, so the key names on both screens
        // must stay in step.
        ApiBackend.Request sent = request("Score/UserCashWithdrawal");
        assertEquals("10001", sent.uid);
        assertEquals("123456", sent.field("password"));
        assertEquals("100", sent.field("money"));
        assertEquals("3", sent.field("bank_id"));
        untilToast("已提交");
        // Success shows a toast and closes the screen.
        assertTrue(submit.isFinishing());

        // A refusal is shown and the screen stays for another try.
        backend.setFailure("Score/UserCashWithdrawal", 400, "密码错误");
        // Clearing lets the next request() match the second submit rather than the first.
        backend.clearRequests();
        WithdrawSubmitActivity again = openSubmit();
        type(again, R.id.password, "000000");
        click(again, R.id.id_ok);
        // Waits for the failing request first, then for the server's message, which the screen
        // shows as its toast.
        request("Score/UserCashWithdrawal");
        untilToast("密码错误");
        assertFalse(again.isFinishing());
    }

    /**
     * Opens the submit page directly with the extras the withdraw screen sets, so submit tests
     * skip the card pick.
     */
    private WithdrawSubmitActivity openSubmit() {
        Intent intent = new Intent(app(), WithdrawSubmitActivity.class)
                .putExtra("sum", "100").putExtra("ban_id", "3");
        return open(WithdrawSubmitActivity.class, intent);
    }

    // ---- bank cards ----

    @Test
    public void cardListShowsEachCardWithItsNumberHidden() throws Exception {
        // The second card is CARD with its number ending in 1234 and another bank name.
        backend.setJson("user/bankList", "[" + CARD + "," + CARD.replace("7890", "1234").replace("工商", "建设") + "]");
        BankCardActivity cards = open(BankCardActivity.class);
        assertEquals("10001", request("user/bankList").uid);

        Adapter rows = rows(cards.getWindow().getDecorView(), R.id.lv_bankcard, 2);
        View second = rows.getView(1, null, null);
        assertEquals("建设银行", text(second, R.id.tv_item_bank_card_name));
        // Only the last four digits of id_bank stay visible, after three starred groups.
        assertEquals("**** **** **** 1234", text(second, R.id.tv_item_bank_card_number));
    }

    @Test
    public void cardIsDeletedAfterConfirmAndTheListReloads() throws Exception {
        backend.setJson("user/bankList", "[" + CARD + "]");
        BankCardActivity cards = open(BankCardActivity.class);
        Adapter rows = rows(cards.getWindow().getDecorView(), R.id.lv_bankcard, 1);
        // Cleared after the first load so that the reload after deleting shows up as a new
        // bankList request.
        backend.clearRequests();

        // The delete control sits inside the row view; the row built by getView(0) carries card
        // 5's delete action, and confirm() accepts the dialog it opens.
        rows.getView(0, null, null).findViewById(R.id.tv_item_bank_card_delete).performClick();
        confirm();

        // Deleting sends the card's id, then the list is asked for again, then the success toast
        // shows.
        assertEquals("5", request("user/DelBank").field("id"));
        request("user/bankList");
        assertEquals("成功删除", toast());
    }

    @Test
    public void addCardTakesTheBankPickedInTheBankListAndSendsTheCard() throws Exception {
        // Two banks, so picking position 1 is checked to send id 3 rather than the first bank's
        // id.
        backend.setJson("index/GetBankList", "[{\"id\":\"2\",\"name\":\"农业银行\"},{\"id\":\"3\",\"name\":\"工商银行\"}]");
        BankCardActivity cards = open(BankCardActivity.class);
        click(cards, R.id.rl_integral_card_add);
        Activity add = next(cards);
        assertSame(CardAddActivity.class, add.getClass());
        type(add, R.id.et_card_add_name, "张三");
        type(add, R.id.et_card_add_id_card, "11010519491231002X");
        // The number is typed with spaces; the request below shows them stripped.
        type(add, R.id.et_card_add_number, "6222 0212 3456 7890");

        // The bank row opens the bank list; picking a row closes it, and the bank's name appears
        // on the add form.
        add.findViewById(R.id.ll_card_add_bank).performClick();
        Activity banks = next(add);
        rows(banks.getWindow().getDecorView(), R.id.lv_bank, 2);
        clickItem(banks.findViewById(R.id.lv_bank), 1);
        assertTrue(banks.isFinishing());
        assertEquals("工商银行", text(add, R.id.tv_card_add_bank));

        // The card list reloads on any MessageEvent, the bank picked too.
        awaitRequests("user/bankList", 2);
        // Two bankList loads so far: the list's own on opening and the one after the bank pick.
        // Clearing them leaves only the load after adding to be seen.
        backend.clearRequests();
        add.findViewById(R.id.bt_card_add_ok).performClick();
        ApiBackend.Request sent = request("user/AddBank");
        assertEquals("10001", sent.uid);
        assertEquals("张三", sent.field("name"));
        assertEquals("11010519491231002X", sent.field("id_card"));
        assertEquals("3", sent.field("bank_id"));
        // id_bank carries the digits without the spaces typed above.
        assertEquals("6222021234567890", sent.field("id_bank"));
        untilToast("添加成功");
        assertTrue(add.isFinishing());
        // The card list underneath loads the new card.
        request("user/bankList");
    }

    @Test
    public void addCardRefusesAnIncompleteForm() throws Exception {
        CardAddActivity add = open(CardAddActivity.class);
        // Each row is name, ID number and expected refusal, tried in order: no name, a
        // ten-character ID number, and an eighteen-character ID number with no bank chosen yet.
        String[][] steps = {
                {"", "", "持卡人姓名不能为空"},
                {"张三", "1101051949", "请输入正确的身份证号"},
                {"张三", "110105194912310021", "请选择开户银行"},
        };
        for (String[] step : steps) {
            type(add, R.id.et_card_add_name, step[0]);
            type(add, R.id.et_card_add_id_card, step[1]);
            add.findViewById(R.id.bt_card_add_ok).performClick();
            assertEquals(step[2], toast());
        }
        // The bank as BankActivity posts it.
        EventBus.getDefault().post(new MessageEvent("3", "工商银行"));
        // An eight-digit card number is refused once the bank check passes.
        type(add, R.id.et_card_add_number, "62220212");
        add.findViewById(R.id.bt_card_add_ok).performClick();
        assertEquals("请输入正确的银行卡号", toast());
        // Lets a late request arrive before checking that AddBank was never sent.
        settle(200);
        assertTrue(backend.requests("user/AddBank").isEmpty());
    }

    // ---- transfer ----

    @Test
    public void transferNeedsAnotherUsersCodeAndAnAmountWithinTheBalance() throws Exception {
        TransferActivity transfer = open(TransferActivity.class);
        // An empty code and then the signed-in user's own uid are each refused before the page
        // moves on.
        String[] codes = {"", "10001"};
        String[] refusals = {"邀请码不能为空", "不能转赠给自己"};
        for (int i = 0; i < codes.length; i++) {
            type(transfer, R.id.et_transfer_uid, codes[i]);
            transfer.findViewById(R.id.bt_transfer_next).performClick();
            assertEquals(refusals[i], toast());
        }
        // The info page shows available balances from preferences: car_score by default, money
        // after rb_two is chosen.
        PreferencesManager.putString("car_score", "40");
        PreferencesManager.putString("money", "88.00");
        type(transfer, R.id.et_transfer_uid, "20002");
        transfer.findViewById(R.id.bt_transfer_next).performClick();
        Activity info = next(transfer);
        assertSame(TransferInfoActivity.class, info.getClass());
        // Moving on closes the code-entry screen.
        assertTrue(transfer.isFinishing());
        View screen = info.getWindow().getDecorView();
        assertEquals("转赠给：20002", text(screen, R.id.tv_transfer_info_to));
        assertEquals("可用：40", text(screen, R.id.tv_transfer_info_moeny));

        info.findViewById(R.id.rb_two).performClick();
        assertEquals("可用：88.00", text(screen, R.id.tv_transfer_info_moeny));
        // Amount checks in order: empty, zero, and 88.01, one hundredth over the 88.00 balance of
        // the chosen type.
        String[] amounts = {"", "0", "88.01"};
        String[] answers = {"转赠数量不能为空", "转赠数量须大于0", "可用积分不足"};
        for (int i = 0; i < amounts.length; i++) {
            type(info, R.id.et_transfer_info_amount, amounts[i]);
            click(info, R.id.bt_transfer_info);
            assertEquals(answers[i], toast());
        }
    }

    @Test
    public void transferIsSentAndClosesOnSuccessOrShowsTheRefusal() throws Exception {
        // With no other type chosen the transfer is of car_score, whose balance 40 covers the
        // amount 30.
        PreferencesManager.putString("car_score", "40");
        TransferInfoActivity info = open(TransferInfoActivity.class,
                new Intent(app(), TransferInfoActivity.class).putExtra("sid", "20002"));
        type(info, R.id.et_transfer_info_amount, "30");
        type(info, R.id.et_search_tansfer, "谢谢");
        // The first try fails on the server with a message that becomes the toast, and the screen
        // stays open.
        backend.setFailure(TURN_SCORE, 400, "对方账号不存在");
        click(info, R.id.bt_transfer_info);
        // The query carries the uid, the sid extra, the amount, the balance type and the remark.
        Map<String, String> sent = request(TURN_SCORE).query;
        assertEquals("10001", sent.get("uid"));
        assertEquals("20002", sent.get("sid"));
        assertEquals("30", sent.get("money"));
        assertEquals("car_score", sent.get("type"));
        assertEquals("谢谢", sent.get("remark"));
        untilToast("对方账号不存在");
        assertFalse(info.isFinishing());

        // Removing the failure lets the second tap succeed; request(TURN_SCORE, 2) waits for that
        // second call.
        backend.clear(TURN_SCORE);
        click(info, R.id.bt_transfer_info);
        request(TURN_SCORE, 2);
        assertTrue(info.isFinishing());
    }

    // ---- recharge ----

    @Test
    public void rechargeAsksForAWeChatOrderOfTheChosenTierAndClosesOnWeChatsReply() throws Exception {
        // Lets the screen hand its pay request to the WeChat package; the tip test runs without
        // it.
        installWeChat();
        // The second tier has no detail, which the grid shows as the placeholder text checked
        // below.
        backend.setJson("index/chargeList", "[{\"id\":\"7\",\"price\":\"100\",\"detail\":\"送10积分\"},"
                + "{\"id\":\"8\",\"price\":\"200\"}]");
        backend.setJson("Score/ScorePay", String.format(WX_ORDER, "8", "R8"));
        RechargeActivity recharge = open(RechargeActivity.class);
        Adapter tiers = rows(recharge.getWindow().getDecorView(), R.id.gv_recharge, 2);
        assertEquals("无", text(tiers.getView(1, null, null), R.id.recharge_list_desc));

        // Paying before a tier is picked is refused.
        recharge.findViewById(R.id.bt_recharge_ok).performClick();
        assertEquals("请选择充值金额", toast());
        clickItem(recharge.findViewById(R.id.gv_recharge), 1);
        recharge.findViewById(R.id.bt_recharge_ok).performClick();

        ApiBackend.Request order = request("Score/ScorePay");
        assertEquals("10001", order.uid);
        // id is the picked tier's id 8, and mode 1 goes with WeChat; the Alipay run expects 0
        // under mode.
        assertEquals("8", order.field("id"));
        assertEquals("1", order.field("mode"));
        // The prepay id from the signed order reaches the extras of the intent handed to WeChat.
        assertEquals("wx-prepay-8", toWeChat(recharge).getStringExtra("_wxapi_payreq_prepayid"));
        // pay_interface and wsn are stored before WeChat is opened; the reply handler reads them
        // to pick the status query.
        assertEquals("充值", PreferencesManager.getString("pay_interface"));
        assertEquals("R8", PreferencesManager.getString("wsn"));
        // The screen stays open until WeChat replies, and the success reply closes it.
        assertFalse(recharge.isFinishing());

        weChatReplies(0);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void rechargeRecordsListEachPaymentAndOpenItsBill() throws Exception {
        // Two records: R1 paid, with a pay time, and R2 unpaid, without one; mody 1 is shown on
        // the bill as WeChat.
        backend.setJson("Score/GetScorePayList", "[{\"sn\":\"R1\",\"money\":\"50.00\",\"mody\":\"1\","
                + "\"ord_time\":\"1704067200\",\"pay_time\":\"1704067260\",\"pay_status\":\"1\"},"
                + "{\"sn\":\"R2\",\"money\":\"20.00\",\"mody\":\"1\",\"ord_time\":\"1704067200\",\"pay_status\":\"0\"}]");
        RechargeActivity recharge = open(RechargeActivity.class);
        recharge.findViewById(R.id.tv_recharge_record).performClick();
        Activity records = next(recharge);
        ApiBackend.Request sent = request("Score/GetScorePayList");
        // The record screen first asks with an empty date and type 0.
        assertEquals("", sent.field("date"));
        assertEquals("0", sent.field("type"));

        Adapter rows = rows(records.getWindow().getDecorView(), R.id.lv_top_up_record, 2);
        // Money is shown with a yuan sign, and pay_status 1 and 0 give the completed and unpaid
        // texts.
        assertEquals("¥50.00", text(rows.getView(0, null, null), R.id.tv_top_up_item_money));
        assertEquals("交易完成", text(rows.getView(0, null, null), R.id.tv_top_up_item_status));
        assertEquals("未付款", text(rows.getView(1, null, null), R.id.tv_top_up_item_status));

        // Tapping a row opens its bill, which shows the amount with a minus sign, the status, the
        // pay method and the serial number.
        clickItem(records.findViewById(R.id.lv_top_up_record), 0);
        Activity bill = next(records);
        View screen = bill.getWindow().getDecorView();
        assertEquals("-50.00", text(screen, R.id.tv_desc_moeny));
        assertEquals("交易完成", text(screen, R.id.tv_desc_status));
        assertEquals("微信", text(screen, R.id.tv_desc_pay));
        assertEquals("R1", text(screen, R.id.tv_desc_sn));
    }

    @Test
    public void billOfAnUnpaidAlipayOrderSaysSo() {
        // Extras use the keys the bill reads, moeny included as spelled; mody 0 shows Alipay and
        // pay_status 0 unpaid, with an empty pay_time.
        Intent intent = new Intent(app(), TopUpdetailsActivity.class)
                .putExtra("sn", "R3").putExtra("moeny", "30.00").putExtra("mody", "0")
                .putExtra("ord_time", "1704067200").putExtra("pay_time", "").putExtra("pay_status", "0");
        View screen = open(TopUpdetailsActivity.class, intent).getWindow().getDecorView();
        assertEquals("支付宝", text(screen, R.id.tv_desc_pay));
        assertEquals("未付款", text(screen, R.id.tv_desc_status));
    }

    // ---- PAY ----

    @Test
    public void weChatReplyIsToldAndOpensTheOrdersOfWhatWasPaid() throws Exception {
        // Parallel arrays: what was paid, WeChat's errCode, the toast for that code and the order
        // list then opened. Codes 0, -2 and -1 give success, cancel and failure; shop payments
        // lead to ShoppingOrderActivity, and car-wash and recharge payments to
        // CarOrderListActivity.
        String[] payFor = {"商城", "洗车", "充值"};
        int[] codes = {0, -2, -1};
        String[] toasts = {"支付成功", "取消支付", "支付失败"};
        Class<?>[] lists = {ShoppingOrderActivity.class, CarOrderListActivity.class, CarOrderListActivity.class};
        for (int i = 0; i < codes.length; i++) {
            PreferencesManager.putString("pay_interface", payFor[i]);
            // Each reply opens its own WXPayEntryActivity, which starts the list and then closes.
            WXPayEntryActivity entry = weChatReplies(codes[i]);
            untilToast(toasts[i]);
            started(entry, lists[i]);
            assertTrue(entry.isFinishing());
        }
    }

    @Test
    public void carPayAsksTheServerWhetherTheOrderIsPaidAfterWeChatsReply() throws Exception {
        installWeChat();
        backend.setJson("order/CarOrderAgainPay", String.format(WX_ORDER, "9", "C9"));

        // An unpaid booking from the order list: a new pay order for its id, no quote, no new order.
        Intent intent = new Intent(app(), PayActivity.class)
                .putExtra("sum", "35.00").putExtra("order_type", "1").putExtra("id", "9");
        // order_type 1 shows the booking label, and the id extra makes the screen ask for a new
        // pay order for that order.
        PayActivity pay = open(PayActivity.class, intent);
        assertEquals("预约订单", text(pay, R.id.tv_pay_order_type));
        pay.findViewById(R.id.bt_pay_ok).performClick();
        ApiBackend.Request order = request("order/CarOrderAgainPay");
        assertEquals("9", order.field("oid"));
        // pay 1 goes with WeChat here; the Alipay run expects 0 under the same key.
        assertEquals("1", order.field("pay"));
        assertTrue(backend.requests("order/CarPlaceAnOrder").isEmpty());
        assertEquals("wx-prepay-9", toWeChat(pay).getStringExtra("_wxapi_payreq_prepayid"));
        weChatReplies(0);
        // WeChat said paid, but only the server's word counts: unpaid until it says otherwise.
        assertEquals("C9", request("order/CarPlaceAnOrderStatus").field("wsn"));
        // The status reply is not primed here, and the toast is the backend's unpaid message; the
        // screen stays open.
        untilToast(ApiBackend.UNPAID);

        assertFalse(pay.isFinishing());

        // Paying again hands WeChat the same order; now the server says paid.
        backend.setJson("order/CarPlaceAnOrderStatus", "{\"status\":\"1\"}");
        // Cleared so that the final check shows the second tap reused the order already fetched.
        backend.clearRequests();
        pay.findViewById(R.id.bt_pay_ok).performClick();
        assertEquals("wx-prepay-9", toWeChat(pay).getStringExtra("_wxapi_payreq_prepayid"));
        weChatReplies(0);
        request("order/CarPlaceAnOrderStatus");
        untilToast("订单已支付");
        assertTrue(pay.isFinishing());
        assertTrue(backend.requests("order/CarOrderAgainPay").isEmpty());
    }

    @Test
    public void tipWithoutWeChatSaysSoAndHandsNothingOn() throws Exception {
        // No installWeChat here, so the tip screen gets its order from the server but has nowhere
        // to hand it.
        backend.setJson("order/orderReward", String.format(WX_ORDER, "1", "D1"));
        Intent intent = new Intent(app(), DsPayActivity.class)
                .putExtra("price", "5").putExtra("order_id", "1");
        DsPayActivity tip = open(DsPayActivity.class, intent);
        tip.findViewById(R.id.bt_ds_pay_ok).performClick();

        ApiBackend.Request order = request("order/orderReward");
        assertEquals("1", order.field("oid"));
        // type 1 goes with WeChat for the tip order; the Alipay run expects 0 under type.
        assertEquals("1", order.field("type"));
        assertEquals("5", order.field("price"));
        untilToast("请先安装微信");
        // pay_interface stays empty, since it is set only when WeChat is opened.
        assertEquals("", PreferencesManager.getString("pay_interface"));
        assertFalse(tip.isFinishing());
    }

    @Test
    public void weChatReplyAsksTheServerOnceWithTheStatusQueryOfWhatWasPaid() throws Exception {
        // Parallel arrays of what was paid and the status path the reply handler should ask, each
        // with its own wsn: W0, W1, W2.
        String[] payFor = {"商城", "充值", "打赏"};
        String[] queries = {"Shop_Ping/ShopPayStatus", "Score/ScorePayStatus", "order/RewardStatus"};
        for (int i = 0; i < payFor.length; i++) {
            PreferencesManager.putString("pay_interface", payFor[i]);
            PreferencesManager.putString("wsn", "W" + i);
            weChatReplies(0);
            assertEquals("W" + i, request(queries[i]).field("wsn"));
            // Polls the toast, since the status answer arrives later.
            until(() -> ApiBackend.UNPAID.equals(toast()));
            // Exactly one status request per payment.
            assertEquals(1, backend.requests(queries[i]).size());
        }
        // A car-wash order is asked about by its pay screen, not a second time here.
        PreferencesManager.putString("pay_interface", "洗车");
        weChatReplies(0);
        // Gives a late request time to arrive before the empty check.
        settle(200);
        assertTrue(backend.requests("order/CarPlaceAnOrderStatus").isEmpty());
    }

    @Test
    public void everyPayScreenPaysThroughAlipayAndAsksTheServerOnceAfterItsAnswer() throws Exception {
        // No order_type extra, unlike the WeChat car test.
        Intent order = new Intent(app(), PayActivity.class).putExtra("sum", "35.00").putExtra("id", "9");
        PayActivity car = open(PayActivity.class, order);
        // A cancelled Alipay payment of the car order, asked about once.
        paysByAlipay(car, R.id.rb_pay_ali, R.id.bt_pay_ok, "order/CarOrderAgainPay", "pay", "order/CarPlaceAnOrderStatus");
        // Paid this time: the same Alipay order again, and the server's word closes the screen.
        PayTask.answerNext("9000");
        // With the primed Alipay code and a paid status, both toasts show and the screen closes.
        backend.setJson("order/CarPlaceAnOrderStatus", "{\"status\":\"1\"}");
        click(car, R.id.bt_pay_ok);
        untilToast("支付成功");
        untilToast("订单已支付");
        assertTrue(car.isFinishing());
        // Still one order request in all: the second tap reused the Alipay order from the first.
        assertEquals(1, backend.requests("order/CarOrderAgainPay").size());

        // The shop screen reads list, aid and price extras; an empty list is enough for paying.
        Intent mall = new Intent().putExtra("list", "[]").putExtra("aid", "a1").putExtra("price", "29.00");
        paysByAlipay(open(ShopPayActivity.class, mall), R.id.rb_shop_pay_ali, R.id.bt_shop_pay,
                "Shop_Ping/ShopUnifyPay", "pay", "Shop_Ping/ShopPayStatus");
        // Recharge needs a picked tier before paying, so one tier is loaded and clicked first.
        backend.setJson("index/chargeList", "[{\"id\":\"7\",\"price\":\"100\"}]");
        RechargeActivity recharge = open(RechargeActivity.class);
        rows(recharge.getWindow().getDecorView(), R.id.gv_recharge, 1);
        clickItem(recharge.findViewById(R.id.gv_recharge), 0);
        // The screens name their pay-method key differently: pay, mode or type.
        paysByAlipay(recharge, R.id.rb_recharge_ali, R.id.bt_recharge_ok, "Score/ScorePay", "mode", "Score/ScorePayStatus");
        Intent tip = new Intent().putExtra("price", "5").putExtra("order_id", "1");
        paysByAlipay(open(DsPayActivity.class, tip), R.id.rb_ds_pay_ali, R.id.bt_ds_pay_ok,
                "order/orderReward", "type", "order/RewardStatus");
    }

    // ---- helpers ----

    /**
     * Chooses Alipay on the pay screen and pays: the server is asked for an Alipay order ("0" under
     * key), Alipay is handed its order string and says cancelled, which is told as WeChat's reply is,
     * and the server is asked once (statusPath) about that order and says unpaid.
     */
    private void paysByAlipay(Activity screen, int alipay, int button, String path, String key, String statusPath)
            throws InterruptedException {
        // Clears earlier toasts so untilToast cannot match one left by a previous screen.
        ShadowToast.reset();
        // The order reply uses path as its wsn, so the status request is tied to this screen by
        // checking that its wsn equals path.
        backend.setJson(path, "{\"pay\":\"order-of-" + path + "\",\"wsn\":\"" + path + "\"}");
        click(screen, alipay);
        click(screen, button);
        // "0" under the screen's key asks for an Alipay order.
        assertEquals("0", request(path).field(key));
        untilToast("取消支付");
        // The string handed to Alipay is the pay field of the server's reply.
        assertEquals("order-of-" + path, PayTask.lastOrder());
        assertEquals(path, request(statusPath).field("wsn"));
        untilToast(ApiBackend.UNPAID);
        // The count rules out a second status query for the same payment.
        assertEquals(1, backend.requests(statusPath).size());
    }

    /** The rows of the list or grid id once there are count of them. */
    private static Adapter rows(View root, int id, int count) throws InterruptedException {
        AdapterView<?> list = root.findViewById(id);
        // Waits for the adapter to hold count rows; the adapter is returned so callers can build
        // row views.
        untilRows(list, count);
        return list.getAdapter();
    }

    /** The requests to path once there are count of them, checked to be no more. */
    private List<ApiBackend.Request> awaitRequests(String path, int count) throws InterruptedException {
        request(path, count);
        List<ApiBackend.Request> sent = backend.requests(path);
        // Equality fails if more than count requests arrived while waiting.
        assertEquals(count, sent.size());
        return sent;
    }

    /**
     * Finds the RecordAllFragment whose position argument equals type; the tabs are told apart
     * only by that argument.
     */
    private static Fragment recordTab(IntegralRecordActivity records, String type) {
        for (Fragment tab : records.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RecordAllFragment && type.equals(tab.getArguments().getString("position"))) {
                return tab;
            }
        }
        // Fails the test instead of returning null.
        throw new AssertionError("no record tab of type \"" + type + "\"");
    }

    /** The request the screen handed to the WeChat app. */
    private static Intent toWeChat(Activity activity) throws InterruptedException {
        // Polls up to 200 times 25 ms, about 5 s, because the screen fetches its order before
        // starting WeChat. Each poll takes one started intent and skips those not aimed at the
        // WeChat package.
        for (int i = 0; i < 200; i++) {
            settle(25);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                return intent;
            }
        }
        throw new AssertionError("nothing was handed to WeChat");
    }

    /** WeChat's pay reply reaching WXPayEntryActivity through onResp. */
    private static WXPayEntryActivity weChatReplies(int errCode) throws InterruptedException {
        // A fresh entry activity for each reply; onResp is called on it directly with a PayResp
        // carrying only the error code.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // A short settle lets the toast and the started order list appear.
        settle(50);
        return entry;
    }
}
