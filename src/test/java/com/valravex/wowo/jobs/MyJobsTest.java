/*
 * Drives the screens of the my tab through Robolectric against a scripted ApiBackend, checking
 * both the requests each screen sends and what it then shows. Each test sets JSON answers or
 * failures with backend.setJson or backend.setFailure before acting, then pulls the recorded call
 * with request(...) to check its uid, fields, query or parts. backend.clearRequests separates the
 * calls a screen makes while loading from those its action makes, so a later request(...) matches
 * the intended call. An Events subscriber, registered on the default EventBus after signIn in the
 * @Before step, collects the beans that the address and coupon pickers post back to other screens.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.WebViewfiveActivity;
import com.valravex.wowo.ui.activity.my.AboutActivity;
import com.valravex.wowo.ui.activity.my.ActivityCenterActivity;
import com.valravex.wowo.ui.activity.my.AddressActivity;
import com.valravex.wowo.ui.activity.my.CdkConversionActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.ui.activity.my.ExpenseCalendarActivity;
import com.valravex.wowo.ui.activity.my.FeedBackActivity;
import com.valravex.wowo.ui.activity.my.HistoryOpinionActivity;
import com.valravex.wowo.ui.activity.my.IntegralActivity;
import com.valravex.wowo.ui.activity.my.JoinUsActivity;
import com.valravex.wowo.ui.activity.my.MyInvitationCodeActivity;
import com.valravex.wowo.ui.activity.my.PartherActivity;
import com.valravex.wowo.ui.activity.my.SettingUpActivity;
import com.valravex.wowo.ui.activity.my.UserModificationActivity;
import com.valravex.wowo.ui.activity.my.VehicleActivity;
import com.valravex.wowo.ui.fragment.my.CarExpenseFragment;
import com.valravex.wowo.ui.fragment.my.ExpenseCelendarFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Jobs of the my tab: profile, settings, addresses, feedback, invitations,
 * coupons, CDK, join us, consumption calendar and the static pages.
 */
public class MyJobsTest extends ScreenTest {

    /**
     * Two addresses, where only the first has default '1'; tests treat row 1 as the non-default
     * row, and expect ids '1' and '2' in the delete, default and picker checks.
     */
    private static final String ADDRESSES = "[{id:'1',name:'张三',phone:'13800000001',area:'广东省-广州市-天河区',"
            + "address:'体育西路1号',default:'1'},{id:'2',name:'李四',phone:'13800000002',"
            + "area:'北京市-北京市-东城区',address:'长安街1号',default:'0'}]";
    /**
     * Used both to script the answer and to look up the recorded call, so the key must match
     * exactly what the upload code requests.
     */
    private static final String UPLOAD = "/index/upload/upfileapi";

    /**
     * Registered in signInAndListen and never replaced, so got keeps every bean posted during one
     * test in arrival order; tests read index 0 or check that it is empty.
     */
    private final Events events = new Events();

    /** Takes what screens post on the EventBus for other screens. */
    public static class Events {
        /**
         * Holds both AllBean and LoginBean objects; callers cast by what the test expects to have
         * been posted.
         */
        final List<Object> got = new ArrayList<>();

        /**
         * Receives the address that AddressActivity posts when it was opened as a picker with
         * address_type "1".
         */
        @Subscribe
        public void onAddress(AllBean bean) {
            got.add(bean);
        }

        /**
         * Receives the coupon that DiscountCouponActivity posts when it was opened with a type
         * other than TYPE_VIEW.
         */
        @Subscribe
        public void onCoupon(LoginBean bean) {
            got.add(bean);
        }
    }

    /**
     * Signs in first so that every screen sends the signed-in uid "10001", then subscribes so that
     * no posted bean is missed once a test opens its screen.
     */
    @Before
    public void signInAndListen() {
        signIn();
        EventBus.getDefault().register(events);
    }

    // ---- profile ----

    @Test
    public void myTabShowsTheProfile() throws Exception {
        // An empty sign is given on purpose: the tab must replace it with the edit prompt rather
        // than show a blank line.
        backend.setJson("user/getuserinfo", "{name:'小王',sign:'',money:'12.50',score:'30',car_score:'5'}");
        MainActivity main = myTab();

        // The uid comes from signIn, and the invitation code line below shows that same uid.
        assertEquals("10001", request("user/getuserinfo").uid);
        assertEquals("小王", text(main, R.id.text_profile_name));
        assertEquals("暂无个性签名,点击编辑", text(main, R.id.text_profile_signature));
        assertEquals("12.50", text(main, R.id.tv_user_money));
        assertEquals("30", text(main, R.id.tv_user_score));
        assertEquals("5", text(main, R.id.tv_user_xichejifen));
        assertEquals("10001", text(main, R.id.tv_my_Invitation_code));
    }

    @Test
    public void myTabRowsOpenTheirScreens() throws Exception {
        MainActivity main = myTab();
        // Parallel to screens: row i must start screens[i], so a row added here needs its screen
        // at the same index.
        int[] rows = {R.id.ll_my_item_setting_up, R.id.ll_my_item_invitation_code, R.id.ll_my_item_share_code,
                R.id.ll_my_item_activity, R.id.ll_my_item_discountcoupon, R.id.ll_my_item_cdk_convers,
                R.id.ll_my_item_join_us, R.id.ll_my_item_expense_calendar, R.id.ll_my_item_car};
        // The share-code row opens the web page screen and the car row opens IntegralActivity, not
        // a screen named after the row.
        Class<?>[] screens = {SettingUpActivity.class, MyInvitationCodeActivity.class, WebViewfiveActivity.class,
                ActivityCenterActivity.class, DiscountCouponActivity.class, CdkConversionActivity.class,
                JoinUsActivity.class, ExpenseCalendarActivity.class, IntegralActivity.class};
        // All rows are tapped on the same main screen; started checks the intent each tap starts
        // against the expected class.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(main, screens[i]);
        }
    }

    @Test
    public void editedSignatureIsSavedAndShownOnTheTab() throws Exception {
        MainActivity main = myTab();
        click(main, R.id.text_profile_signature);
        Activity edit = next(main);
        assertSame(UserModificationActivity.class, edit.getClass());

        // Scripted before saving so that the reload fired after the save returns the new
        // signature; clearing the log makes the getuserinfo request below the reload rather than
        // the first load.
        backend.setJson("user/getuserinfo", "{name:'小王',sign:'天天洗车'}");
        backend.clearRequests();
        // Typed with spaces on both sides, while the key below is expected without them, so the
        // screen trims the text before sending.
        type(edit, R.id.edit_set_name, " 天天洗车 ");
        click(edit, R.id.tv_modification_ok);

        ApiBackend.Request sent = request("user/editUserData");
        assertEquals("10001", sent.uid);
        assertEquals("sign", sent.field("type"));
        assertEquals("天天洗车", sent.field("key"));
        assertTrue(edit.isFinishing());
        // The "userinfo-refresh" event reloads the tab.
        request("user/getuserinfo");
        assertEquals("天天洗车", text(main, R.id.text_profile_signature));
    }

    // ---- settings ----

    @Test
    public void settingsShowTheProfile() throws Exception {
        // Sex code '0' must show as 男; pickedSexIsSentAsItsCode covers the other code.
        backend.setJson("user/getuserinfo", "{phone:'13900000001',name:'小王',age:'30',sex:'0'}");
        MainActivity main = myTab();
        // Cleared so that the getuserinfo request checked next is the one made by the settings
        // screen, not by the tab.
        backend.clearRequests();
        click(main, R.id.ll_my_item_setting_up);
        Activity settings = next(main);

        request("user/getuserinfo");
        assertEquals("设置", text(settings, R.id.ui_title));
        assertEquals("13900000001", text(settings, R.id.text_setting_phone));
        assertEquals("小王", text(settings, R.id.text_setting_name));
        assertEquals("30", text(settings, R.id.text_setting_age));
        assertEquals("男", text(settings, R.id.text_setting_sex));
    }

    @Test
    public void pickedSexIsSentAsItsCode() throws Exception {
        // The helper has already waited for the first load and cleared the log, so every request
        // below comes from the pick.
        SettingUpActivity settings = settings();
        click(settings, R.id.rel_setting_sex);
        // Index 1 is shown as 女 and sent as key "1", so the list position is the sex code itself.
        pick(1);

        assertEquals("女", text(settings, R.id.text_setting_sex));
        ApiBackend.Request sent = request("user/editUserData");
        assertEquals("sex", sent.field("type"));
        assertEquals("1", sent.field("key"));
        assertEquals("修改成功", toast());
        // A successful save is followed by a fresh profile load.
        request("user/getuserinfo");
    }

    @Test
    public void pickedAgeIsSent() throws Exception {
        SettingUpActivity settings = settings();
        click(settings, R.id.rel_setting_age);
        // Index 30 gives both the label and the key "30", so age item i reads i.
        pick(30);

        assertEquals("30", text(settings, R.id.text_setting_age));
        ApiBackend.Request sent = request("user/editUserData");
        assertEquals("age", sent.field("type"));
        assertEquals("30", sent.field("key"));
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        // Granted up front so the picker is not held back by a permission request under
        // Robolectric.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The avatar is saved in two steps: the file goes to the upload path, and the url it
        // answers becomes the key of an editUserData call with type avatar.
        backend.setJson(UPLOAD, "{url:'http://img.example/avatar.png'}");
        SettingUpActivity settings = settings();
        click(settings, R.id.img_setting_avatar);
        pickImages(settings, picture("avatar.png"));

        ApiBackend.Request upload = request(UPLOAD);
        assertEquals("file", upload.parts.get(0).name);
        // uid and token travel in the query string of the upload, not as form fields.
        assertEquals("10001", upload.query.get("uid"));
        assertEquals("standin-token-10001", upload.query.get("token"));
        ApiBackend.Request saved = request("user/editUserData");
        assertEquals("avatar", saved.field("type"));
        assertEquals("http://img.example/avatar.png", saved.field("key"));
        // The toast is read only after letting the screen run for a while, since it follows the
        // save that comes after the upload.
        settle(100);
        assertEquals("上传成功", toast());
    }

    @Test
    public void editedNameIsSavedAndSettingsReload() throws Exception {
        SettingUpActivity settings = settings();
        click(settings, R.id.rel_setting_name);
        // The name row opens the same edit screen as the signature, with edit_set_name as its
        // field; the title and the sent type depend on which row opened it.
        Activity edit = next(settings);
        assertEquals("姓名修改", text(edit, R.id.ui_title));

        type(edit, R.id.edit_set_name, "小李");
        click(edit, R.id.tv_modification_ok);

        ApiBackend.Request sent = request("user/editUserData");
        assertEquals("name", sent.field("type"));
        assertEquals("小李", sent.field("key"));
        assertTrue(edit.isFinishing());
        // After a successful name save the settings screen reloads the profile.
        request("user/getuserinfo");
    }

    @Test
    public void editedPhoneIsSaved() throws Exception {
        SettingUpActivity settings = settings();
        click(settings, R.id.rel_setting_phone);
        Activity edit = next(settings);
        // The phone row reuses the same edit screen, titled for a phone change, and sends type
        // phone.
        assertEquals("修改手机", text(edit, R.id.ui_title));

        type(edit, R.id.edit_set_name, "13900000002");
        click(edit, R.id.tv_modification_ok);

        ApiBackend.Request sent = request("user/editUserData");
        assertEquals("phone", sent.field("type"));
        assertEquals("13900000002", sent.field("key"));
    }

    // ---- addresses ----

    @Test
    public void addressListShowsTheAddressesAndReloadsOnAnyEvent() throws Exception {
        // The list opened from the settings row uses ADDRESSES, so rows come in the order of that
        // JSON.
        backend.setJson("user/addressList", ADDRESSES);
        SettingUpActivity settings = settings();
        click(settings, R.id.rel_setting_address);
        Activity addresses = next(settings);
        request("user/addressList");

        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the second address: its area and street are joined with no separator and its
        // default box is unchecked.
        View row = row(list, 1);
        assertEquals("李四", text(row, R.id.tv_item_address_name));
        assertEquals("北京市-北京市-东城区长安街1号", text(row, R.id.tv_item_address_address));
        assertFalse(((CheckBox) row.findViewById(R.id.cb_item_address_default)).isChecked());
        // Opened from the settings ("0"), a tap picks nothing.
        list.performItemClick(row, 1, 1);
        // The screen stays open because it was not opened as a picker.
        assertFalse(addresses.isFinishing());

        // An empty answer plus any MessageEvent, whatever its text, must empty the list and show
        // the empty layout.
        backend.setJson("user/addressList", "[]");
        backend.clearRequests();
        EventBus.getDefault().post(new MessageEvent("any"));
        request("user/addressList");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void defaultAddressIsMarkedAndSent() throws Exception {
        // Opened in settings mode, where taps on the rows do not post anything.
        AddressActivity addresses = addresses("0");
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        // Tapping the box of row 1 must check it and uncheck row 0, so only one row is ever marked
        // default; the request carries row 1's id "2".
        row(list, 1).findViewById(R.id.cb_item_address_default).performClick();

        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_item_address_default)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_item_address_default)).isChecked());
        assertEquals("2", request("user/defaultAddress").field("id"));
        assertEquals("设置默认地址成功", toast());
    }

    @Test
    public void deletedAddressIsSentAfterConfirmAndTheListReloads() throws Exception {
        AddressActivity addresses = addresses("0");
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        // Delete on row 0 sends nothing until the dialog is confirmed; the smaller list is
        // scripted first so the reload after deletion returns one row.
        row(list, 0).findViewById(R.id.tv_item_address_delete).performClick();

        backend.setJson("user/addressList", "[{id:'2',name:'李四'}]");
        backend.clearRequests();
        confirm();
        assertEquals("1", request("user/delAddress").field("id"));
        assertEquals("成功删除", toast());
        request("user/addressList");
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void newAddressWithPickedRegionIsSent() throws Exception {
        // A new address is added from the list, whose reload after saving is checked at the end.
        AddressActivity addresses = addresses("0");
        click(addresses, R.id.bt_address_add);
        Activity add = next(addresses);
        assertEquals("新增收货地址", text(add, R.id.ui_title));

        type(add, R.id.et_address_name, "王五");
        type(add, R.id.et_addrss_iphone, "13800000003");
        // Confirming the region picker without moving it gives the region checked below.
        click(add, R.id.tv_address_region);
        confirm();
        assertEquals("北京市-北京市-东城区", text(add, R.id.tv_address_region));
        type(add, R.id.et_address_address, "王府井1号");
        // Cleared so that the addressList request after saving is the reload fired by the refresh
        // event, not the list's first load.
        backend.clearRequests();
        click(add, R.id.btn_address_add_ok);

        ApiBackend.Request sent = request("user/addAddress");
        assertEquals("王五", sent.field("name"));
        assertEquals("13800000003", sent.field("phone"));
        assertEquals("北京市-北京市-东城区", sent.field("area"));
        assertEquals("王府井1号", sent.field("address"));
        // A new address is always sent as non-default here, since the form has no default switch
        // in this test.
        assertEquals("0", sent.field("default"));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The "address-refresh" event reloads the list behind.
        request("user/addressList");
    }

    @Test
    public void editedAddressKeepsItsIdAndDefault() throws Exception {
        AddressActivity addresses = addresses("0");
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        // Editing row 0 opens the form filled from that row; only the street is changed.
        row(list, 0).findViewById(R.id.tv_item_address_edit).performClick();
        Activity edit = next(addresses);
        assertEquals("张三", text(edit, R.id.et_address_name));

        type(edit, R.id.et_address_address, "体育西路2号");
        click(edit, R.id.btn_address_add_ok);

        // The edit call keeps the row's id, its default flag "1" and its area, which the form did
        // not touch.
        ApiBackend.Request sent = request("user/EditAddress");
        assertEquals("1", sent.field("id"));
        assertEquals("1", sent.field("default"));
        assertEquals("广东省-广州市-天河区", sent.field("area"));
        assertEquals("体育西路2号", sent.field("address"));
        assertEquals("编辑成功", toast());
    }

    @Test
    public void addressTappedForAnOrderIsPostedBack() throws Exception {
        // address_type "1" opens the list as a picker, so a tap posts the row and finishes.
        AddressActivity addresses = addresses("1");
        ListView list = (ListView) addresses.findViewById(R.id.lv_address);
        list.performItemClick(row(list, 1), 1, 1);

        // Unlike the row text, the posted bean keeps the area and the street as separate fields.
        AllBean picked = (AllBean) events.got.get(0);
        assertEquals("2", picked.getId());
        assertEquals("李四", picked.getName());
        assertEquals("13800000002", picked.getPhone());
        assertEquals("北京市-北京市-东城区", picked.getArea());
        assertEquals("长安街1号", picked.getAddress());
        assertTrue(addresses.isFinishing());
    }

    // ---- about, feedback ----

    @Test
    public void aboutShowsTheVersionAndOpensItsLinks() throws Exception {
        // The preference key must be spelled exactly as the screen reads it; the label adds the 版本
        // prefix.
        PreferencesManager.putString("veresion", "2.0.1");
        AboutActivity about = open(AboutActivity.class);
        assertEquals("版本2.0.1", text(about, R.id.text_about_versions));

        // With no address entered, the url row only shows an error toast.
        click(about, R.id.tv_set_url);
        assertEquals("网址输入错误，请重新输入！", toast());
        click(about, R.id.text_about_clause);
        // The clause row starts WebActivity, passing the privacy page address in the url extra.
        Intent clause = started(about, WebActivity.class);
        assertEquals("http://apix.appsite.example/user/index/privacy", clause.getStringExtra("url"));
    }

    @Test
    public void feedbackPhotosAreAddedOnceAndRemovedAfterConfirm() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // Tapping the last cell of this grid opens the picker, and tapping an earlier cell asks to
        // remove that photo.
        AdapterView<?> grid = (AdapterView<?>) feedback.findViewById(R.id.gridView1);
        Uri one = Uri.parse("content://media/external/images/media/1");
        Uri two = Uri.parse("content://media/external/images/media/2");
        Uri three = Uri.parse("content://media/external/images/media/3");

        grid.performItemClick(null, 0, 0);
        pickImages(feedback, one, two);
        // Two new photos give 3 cells; the next pick repeats two, so only three is added and the
        // count becomes 4.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        pickImages(feedback, two, three);
        assertEquals(4, grid.getAdapter().getCount());

        grid.performItemClick(null, 0, 0);
        confirm();
        // A confirmed removal of cell 0 drops the count to 3, two more pictures raise it to 5, and
        // a further pick leaves it at 5.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        pickImages(feedback, picture("p1.png"), picture("p2.png"));
        grid.performItemClick(null, 4, 4);
        pickImages(feedback, picture("p3.png"), picture("p4.png"));
        assertEquals("the pick stops at the limit of 5", 5, grid.getAdapter().getCount());
    }

    @Test
    public void feedbackNeedsATextAndIsSentWithTheUploadedPhoto() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        backend.setJson(UPLOAD, "{url:'http://img.example/f1.png'}");
        FeedBackActivity feedback = open(FeedBackActivity.class);
        // With no text typed the screen only shows a toast.
        click(feedback, R.id.tv_feedback_ok);
        assertEquals("意见内容不能为空！", toast());

        ((AdapterView<?>) feedback.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        pickImages(feedback, picture("f1.png"));
        type(feedback, R.id.tv_u_remark, "洗得很干净");
        click(feedback, R.id.tv_feedback_ok);

        // The picked photo is uploaded first, and the url it answers is sent as img of the single
        // AddFeedback call.
        assertEquals("file", request(UPLOAD).parts.get(0).name);
        ApiBackend.Request sent = request("user/AddFeedback");
        assertEquals("洗得很干净", sent.field("content"));
        assertEquals("http://img.example/f1.png", sent.field("img"));
        assertEquals(1, backend.requests("user/AddFeedback").size());
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackIsSentWithoutAPhotoAndAgainAfterARefusal() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        backend.setJson(UPLOAD, "{url:'http://img.example/f1.png'}");
        // Every AddFeedback call fails with this message until the failure is cleared.
        backend.setFailure("user/AddFeedback", ApiBackend.FAILURE_CODE, "提交过于频繁");
        FeedBackActivity feedback = open(FeedBackActivity.class);
        type(feedback, R.id.tv_u_remark, "洗得很干净");
        click(feedback, R.id.tv_feedback_ok);
        // Without a photo the feedback is still sent, with an empty img.
        assertEquals("", request("user/AddFeedback").field("img"));
        untilToast("提交过于频繁");

        ((AdapterView<?>) feedback.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        // After adding a photo the second submission still fails; once the failure is cleared, the
        // third submission succeeds and carries the uploaded url.
        pickImages(feedback, picture("f1.png"));
        click(feedback, R.id.tv_feedback_ok);
        request("user/AddFeedback", 2);
        backend.clear("user/AddFeedback");
        click(feedback, R.id.tv_feedback_ok);
        assertEquals("http://img.example/f1.png", request("user/AddFeedback", 3).field("img"));
        untilToast("提交成功");
    }

    @Test
    public void feedbackHistoryListsPastFeedback() throws Exception {
        // The second entry lists two image urls split by a comma and a space, so its row shows the
        // second image view and hides the third.
        backend.setJson("user/GetFeedback", "[{content:'洗得不干净'},"
                + "{content:'很好',img:'http://img.example/1.png, http://img.example/2.png'}]");
        FeedBackActivity feedback = open(FeedBackActivity.class);
        click(feedback, R.id.tv_feedback);
        Activity history = next(feedback);
        assertSame(HistoryOpinionActivity.class, history.getClass());
        assertEquals("10001", request("user/GetFeedback").uid);

        ListView list = (ListView) history.findViewById(R.id.lv_history_opinion);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("洗得不干净", text(row(list, 0), R.id.tv_item_u_remark));
        View two = row(list, 1);
        assertEquals(View.VISIBLE, two.findViewById(R.id.iv_item_history_two).getVisibility());
        assertEquals(View.GONE, two.findViewById(R.id.iv_item_history_theree).getVisibility());
        // Pulling down (true) refreshes the list, which sends a second GetFeedback.
        pull(history.findViewById(R.id.refreshLayout), true);
        request("user/GetFeedback", 2);
    }

    // ---- invitations, share, activity centre, coupons, CDK, join us ----

    @Test
    public void invitationCentreShowsStatsAndPagesAndFiltersTheList() throws Exception {
        // Each count is shown with the 个 suffix, as the checks below show for tv_day_a and
        // tv_whole_b.
        backend.setJson("user/InviteStatistics", "{day_a:'1',day_b:'2',whole_a:'30',whole_b:'40'}");
        backend.setJson("user/userInviteList", "[{username:'甲',phone:'13800000011',groupid:'5'},"
                + "{username:'乙',phone:'13800000012',groupid:'6'}]");
        MyInvitationCodeActivity centre = open(MyInvitationCodeActivity.class);
        ApiBackend.Request first = request("user/userInviteList");
        request("user/InviteStatistics");
        // The first load sends an empty gid, meaning no group filter, and page "1".
        assertEquals("", first.field("gid"));
        assertEquals("1", first.field("page"));
        assertEquals("1个", text(centre, R.id.tv_day_a));
        assertEquals("40个", text(centre, R.id.tv_whole_b));
        ListView list = (ListView) centre.findViewById(R.id.lv_invitation_code);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("甲", text(row(list, 0), R.id.tv_item_invitataion_name));

        backend.setJson("user/userInviteList", "[{username:'丙',phone:'13800000013',groupid:'5'}]");
        backend.clearRequests();
        // Pulling up (false) loads more: page "2" is requested and its row is appended, giving 3.
        pull(centre.findViewById(R.id.refreshLayout), false);
        assertEquals("2", request("user/userInviteList").field("page"));
        assertEquals(3, list.getAdapter().getCount());

        backend.setJson("user/userInviteList", "[]");
        backend.clearRequests();
        // Switching to the second tab sends gid "6", restarts at page "1" and replaces the rows;
        // an empty answer empties the list and shows a toast.
        centre.findViewById(R.id.rb_two).performClick();
        ApiBackend.Request tab = request("user/userInviteList");
        assertEquals("6", tab.field("gid"));
        assertEquals("1", tab.field("page"));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("没有更多数据了", toast());
    }

    @Test
    public void shareCodePageLoadsTheUsersCode() throws Exception {
        // Only the title is passed; the page address is built from the signed-in uid.
        Intent intent = new Intent(app(), WebViewfiveActivity.class)
                .putExtra("title", "分享二维码");
        WebViewfiveActivity share = open(WebViewfiveActivity.class, intent);

        assertEquals("分享二维码", text(share, R.id.ui_title));
        String url = shadowOf((WebView) share.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/uid/10001"));
    }

    @Test
    public void activityCentreBannerOpensTheCoupons() throws Exception {
        ActivityCenterActivity centre = open(ActivityCenterActivity.class);
        // The banner opens the coupon list with its own title.
        click(centre, R.id.iv_family_recall);
        Activity coupons = next(centre);

        assertSame(DiscountCouponActivity.class, coupons.getClass());
        assertEquals("我的优惠券", text(coupons, R.id.ui_title));
    }

    @Test
    public void myCouponsAreListed() throws Exception {
        backend.setJson("user/GetCouponList", "[{id:'7',name:'洗车券',money:'10',cdk:'CDK7',"
                + "s_time:'2024-01-01',d_time:'2024-12-31'}]");
        // TYPE_VIEW only shows the coupons: money gets the 元 suffix, the code gets a label with
        // two spaces, and the end date is shown.
        DiscountCouponActivity coupons = coupons(DiscountCouponActivity.TYPE_VIEW);

        ListView list = (ListView) coupons.findViewById(R.id.lv_discount_coupon);
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("洗车券", text(row, R.id.tv_item_discountcoupon_name));
        assertEquals("10元", text(row, R.id.tv_item_discountcoupon_price));
        assertEquals("编号  CDK7", text(row, R.id.tv_item_discountcoupon_cdk));
        assertEquals("2024-12-31", text(row, R.id.tv_item_discountcoupon_d_time));
        // A tap in view mode posts nothing and keeps the screen open.
        list.performItemClick(row, 0, 0);
        assertTrue(events.got.isEmpty());
        assertFalse(coupons.isFinishing());
    }

    @Test
    public void couponPickedForAnOrderIsPostedBack() throws Exception {
        backend.setJson("user/GetCouponList", "[{id:'7',name:'洗车券',money:'10'}]");
        // A type of 1000 opens the list as a picker, so a tap posts a LoginBean with the coupon id
        // and money and finishes.
        DiscountCouponActivity coupons = coupons(1000);
        ListView list = (ListView) coupons.findViewById(R.id.lv_discount_coupon);
        list.performItemClick(row(list, 0), 0, 0);

        LoginBean picked = (LoginBean) events.got.get(0);
        assertEquals("7", picked.getDiscount_id());
        assertEquals("10", picked.getMoney());
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void cdkCodeIsRedeemed() throws Exception {
        backend.setJson("user/CouponExchange", "{name:'洗车券',money:'10'}");
        CdkConversionActivity cdk = open(CdkConversionActivity.class);
        // An empty code is refused with a toast.
        click(cdk, R.id.bt_cdk_ok);
        assertEquals("兑换码不能为空", toast());

        // Spaces around the code are trimmed before sending; success clears the field and shows
        // the coupon name and money.
        type(cdk, R.id.et_cdk_code, " ABC123 ");
        click(cdk, R.id.bt_cdk_ok);
        assertEquals("ABC123", request("user/CouponExchange").field("code"));
        assertEquals(1, backend.requests("user/CouponExchange").size());
        assertEquals("兑换成功", toast());
        assertEquals("已兑换：洗车券  10元", text(cdk, R.id.tv_cdk_result));
        assertEquals("", text(cdk, R.id.et_cdk_code));

        // A failure answer shows its message as a toast.
        backend.setFailure("user/CouponExchange", 400, "兑换码无效");
        backend.clearRequests();
        type(cdk, R.id.et_cdk_code, "OLD1");
        click(cdk, R.id.bt_cdk_ok);
        request("user/CouponExchange");
        assertEquals("兑换码无效", toast());
    }

    @Test
    public void joinUsApplicationIsCheckedAndSent() throws Exception {
        // The type choices come from this list; dialog item 1 selects the second entry.
        backend.setJson("index/UserJoinGroupList", "[{name:'洗车店'},{name:'合伙人'}]");
        JoinUsActivity join = open(JoinUsActivity.class);
        request("index/UserJoinGroupList");
        click(join, R.id.ll_join_us_type);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 1, 1);
        assertEquals("合伙人", text(join, R.id.tv_join_us_type));

        type(join, R.id.et_join_us_name, "赵六");
        // A seven-digit phone is refused with a toast before anything is sent.
        type(join, R.id.et_join_us_phone, "1380000");
        click(join, R.id.bt_join_us_ok);
        assertEquals("请输入正确的手机号", toast());

        type(join, R.id.et_join_us_phone, "13800000004");
        click(join, R.id.bt_join_us_ok);
        ApiBackend.Request sent = request("user/AddJoinUs");
        assertEquals("赵六", sent.field("name"));
        assertEquals("13800000004", sent.field("phone"));
        assertEquals("申请已提交", toast());
        assertTrue(join.isFinishing());
    }

    @Test
    public void joinUsPhotoIsUploaded() throws Exception {
        // Granted so the photo picker opens at once.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        JoinUsActivity join = open(JoinUsActivity.class);
        click(join, R.id.iv_join_us_front);
        // Picking the front photo uploads it straight away, with the token in the query string.
        pickImages(join, picture("front.png"));

        ApiBackend.Request upload = request(UPLOAD);
        assertEquals("file", upload.parts.get(0).name);
        assertEquals("standin-token-10001", upload.query.get("token"));
    }

    // ---- consumption calendar, static pages ----

    @Test
    public void expenseCalendarListsEachKindAndPages() throws Exception {
        // The calendar loads one list per tab, sending type "", "1" and "2"; waiting lets all
        // three requests arrive.
        backend.setJson("user/ConsumeLog", "[{dname:'天河店',title:'精致洗车',score_sum:'20',score_pay:'1',"
                + "pay_sum:'30.00'}]");
        ExpenseCalendarActivity calendar = open(ExpenseCalendarActivity.class);
        request("user/ConsumeLog");
        settle(300);

        Set<String> kinds = new HashSet<>();
        for (ApiBackend.Request r : backend.requests("user/ConsumeLog")) {
            kinds.add(r.field("type"));
        }
        assertEquals(new HashSet<>(Arrays.asList("", "1", "2")), kinds);
        // The all tab uses type "": its row shows score_sum after 消费洗车积分 and the total with a ￥
        // prefix.
        View all = fragment(calendar, ExpenseCelendarFragment.class).getView();
        ListView list = (ListView) all.findViewById(R.id.lv_expense_calenadr);
        assertEquals(1, list.getAdapter().getCount());
        View row = row(list, 0);
        assertEquals("天河店", text(row, R.id.tv_expense_celendar_store_name));
        assertEquals("消费洗车积分20", text(row, R.id.tv_expense_score_pay));
        assertEquals("合计:￥30.00", text(row, R.id.tv_expense_all_moeny));

        backend.clearRequests();
        // Loading more on the all tab sends type "" with page "2" and appends the row, giving 2.
        pull(all.findViewById(R.id.refreshLayout), false);
        ApiBackend.Request more = request("user/ConsumeLog");
        assertEquals("", more.field("type"));
        assertEquals("2", more.field("page"));
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void expenseCalendarCarTabPages() throws Exception {
        backend.setJson("user/ConsumeLog", "[{dname:'天河店'}]");
        ExpenseCalendarActivity calendar = open(ExpenseCalendarActivity.class);
        // Waits for all three first loads before clearing, so the next request can only come from
        // the car tab.
        request("user/ConsumeLog", 3);
        View car = fragment(calendar, CarExpenseFragment.class).getView();

        backend.clearRequests();
        pull(car.findViewById(R.id.refreshLayout), false);
        ApiBackend.Request more = request("user/ConsumeLog");
        // The car tab pages with type "1".
        assertEquals("1", more.field("type"));
        assertEquals("2", more.field("page"));
        assertEquals(2, ((ListView) car.findViewById(R.id.lv_expense_calenadr)).getAdapter().getCount());
    }

    @Test
    public void staticPagesShowTheirTitles() {
        // These screens are checked only by their titles.
        assertEquals("申请合伙人", text(open(PartherActivity.class), R.id.ui_title));
        assertEquals("爱车档案", text(open(VehicleActivity.class), R.id.ui_title));
    }

    // ---- helpers ----

    /** The main screen on its my tab, with the profile answered. */
    private MainActivity myTab() throws Exception {
        // Waits for the profile load so callers start with a filled tab.
        MainActivity main = openTab(R.id.rb_main_my);
        request("user/getuserinfo");
        return main;
    }

    private SettingUpActivity settings() throws Exception {
        // Waits for the first profile load, then clears the log so callers see only requests made
        // by their own actions.
        SettingUpActivity settings = open(SettingUpActivity.class);
        request("user/getuserinfo");
        backend.clearRequests();
        return settings;
    }

    private AddressActivity addresses(String addressType) throws Exception {
        // Scripted on every call so each test starts from the same two addresses; address_type "0"
        // opens settings mode and "1" opens picker mode.
        backend.setJson("user/addressList", ADDRESSES);
        Intent intent = new Intent(app(), AddressActivity.class)
                .putExtra("address_type", addressType);
        AddressActivity addresses = open(AddressActivity.class, intent);
        request("user/addressList");
        return addresses;
    }

    private DiscountCouponActivity coupons(int type) throws Exception {
        // The price extra is passed as an empty string in both modes.
        Intent intent = new Intent(app(), DiscountCouponActivity.class)
                .putExtra("type", type).putExtra("price", "");
        DiscountCouponActivity coupons = open(DiscountCouponActivity.class, intent);
        request("user/GetCouponList");
        return coupons;
    }

    /** Marks the index-th item of the open list picker and submits it. */
    private static void pick(int index) {
        // Uses the dialog shown last; the list and the 确定 button are looked up inside its window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ListView items = find(root, ListView.class, null);
        // The position doubles as the id, and both pick and its callers count from 0.
        items.performItemClick(null, index, index);
        find(root, TextView.class, "确定").performClick();
    }
}
