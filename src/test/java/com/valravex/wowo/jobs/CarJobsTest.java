/*
 * Robolectric tests that drive the car-area screens against a scripted backend and check what each
 * screen shows, sends and starts. Each test signs in first, seeds JSON replies per request path
 * with data(), opens a screen, and then waits for the requests it expects, counting them per path,
 * before asserting on views, toasts, started intents, preferences and the sent fields. The fixture
 * strings and the helpers at the end set up the order form, the order lists, the evaluation screen
 * and the vehicle list the same way in every test that uses them. Screens reached by tapping are
 * collected with next() or started(), so each tap must happen before the screen it opens is
 * fetched.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.CarMesEvent;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.ui.activity.ImgaerActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.car.CarBeautyActivity;
import com.valravex.wowo.ui.activity.car.CarBrandActivity;
import com.valravex.wowo.ui.activity.car.CarOrderActivity;
import com.valravex.wowo.ui.activity.car.CarOrderListActivity;
import com.valravex.wowo.ui.activity.car.CheckActivity;
import com.valravex.wowo.ui.activity.car.EvaluateActivity;
import com.valravex.wowo.ui.activity.car.MotorcycleActivity;
import com.valravex.wowo.ui.activity.car.PayActivity;
import com.valravex.wowo.ui.activity.car.VehicleAddActivity;
import com.valravex.wowo.ui.activity.car.VehicleInfoActivity;
import com.valravex.wowo.ui.activity.my.ChargeBackActivity;
import com.valravex.wowo.ui.activity.my.DsPayActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Jobs of the car area: the car tab, the car-wash order form
 * and its payment, the car-wash order lists, detail, acceptance and evaluation, the user's vehicles.
 */
public class CarJobsTest extends ScreenTest {

    /**
     * Two vehicles: the second has default '1', so the order form shows it as "粤B67890  丰田 卡罗拉
     * 白色", which is area and mark joined, then car name, then colour name, separated by two
     * spaces. Its id 21 and car_id 301 come back later as the order's aid and cid.
     */
    private static final String VEHICLES = "[{'id':'20','car_id':'300','area':'粤','mark':'A12345',"
            + "'car_name':'大众 朗逸','color_name':'黑色','color':'1','default':'0'},{'id':'21','car_id':'301',"
            + "'area':'粤','mark':'B67890','car_name':'丰田 卡罗拉','color_name':'白色','color':'2','default':'1'}]";
    /**
     * Two services at 25.50 and 10, so ticking row 1 alone gives ¥10.00 and ticking both gives
     * 25.50 + 10 = ¥35.50.
     */
    private static final String SERVICES = "{'service':[{'id':'11','name':'外观清洗','price':'25.50'},"
            + "{'id':'12','name':'内饰清洁','price':'10'}]}";
    /**
     * Three orders, one for each row action: 801 is unpaid (status 5) and opens payment, 802
     * (sta_id 6, check 0) opens acceptance, and 803 (check 1, tab_type 0) opens evaluation with
     * its beautician's name. Row 802's total is asserted as ¥50.0, which is its price 25.00 times
     * its quantity 2.
     */
    private static final String ORDERS = "[{'id':'801','order_type':'1','status_id':'5','sta_id':'1',"
            + "'status_name':'待付款','order_price':'30.00','order_sum':'30.00','pay_sum':'30.00','quantity':'1'},"
            + "{'id':'802','order_type':'0','status_id':'9','sta_id':'6','check':'0','status_name':'待验收',"
            + "'order_price':'25.00','quantity':'2'},{'id':'803','order_type':'0','status_id':'10','sta_id':'6',"
            + "'check':'1','tab_type':'0','name':'王师傅','order_price':'20.00','quantity':'1'}]";
    /**
     * The warning text shown in the cancel popup and two reasons; a tap on row 1 sends kid 2, and
     * a tap on row 0 sends kid 1.
     */
    private static final String REASONS = "{'value':'订单取消后不可恢复','list':[{'id':'1','name':'不想要了'},"
            + "{'id':'2','name':'信息填写错误'}]}";
    /**
     * Order 801 as unpaid and booked, so its button reads 去付款. car_photo holds two comma-separated
     * URLs, which the photo grid shows as two cells. Tests build a finished variant by replacing
     * pay_status, check and sta_id in this string, so those exact substrings must stay.
     */
    private static final String DETAIL = "{'id':'801','sn':'C2024001','pay_sum':'30.00','MPhone':'13900001111',"
            + "'MName':'王师傅','order_status':'1','pay_status':'0','check':'0','tab_type':'0','order_type':'1',"
            + "'sta_id':'1','car_photo':'https://img.example/a.png, https://img.example/b.png','wash_photo':'',"
            + "'wash_photo_a':''}";

    /**
     * Runs before every test, so requests carry the signed-in user, which later asserts check as
     * uid 10001 and as the upload token.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    // ---- the car tab ----

    @Test
    public void carTabListsNewsAndOpensArticleOrderFormVehiclesAndOrders() throws Exception {
        // Seeded before the tab opens, because the tab asks for its headlines as soon as it is
        // shown.
        data("Content/MapNewList", "[{'id':'7','title':'冬季洗车须知'}]");
        MainActivity main = openTab(R.id.rb_main_car);
        request("Content/MapNewList");
        // The car tab is looked up by its fragment tag "tab_car"; its view holds the headline list
        // and the three shortcuts.
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab_car").getView();
        AdapterView<?> news = tab.findViewById(R.id.lv_car_headline);
        assertEquals("冬季洗车须知", news.getAdapter().getItem(0));
        // A null view with position 0 and id 0 is enough here, since the handler is expected to
        // read the row from the position.
        news.performItemClick(null, 0, 0);
        // The article screen gets the headline record's id, "7", as its "id" extra.
        assertEquals("7", started(main, WebActivity.class).getStringExtra("id"));
        // Each shortcut is checked by the screen it starts; started() fails unless the next
        // started activity is the given class.
        tab.findViewById(R.id.tv_car_wash).performClick();
        started(main, CarOrderActivity.class);
        tab.findViewById(R.id.tv_car_vehicle).performClick();
        started(main, VehicleInfoActivity.class);
        tab.findViewById(R.id.tv_car_order).performClick();
        started(main, CarOrderListActivity.class);
    }

    // ---- the order form ----

    @Test
    public void orderFormLoadsVehiclesServicesCompoundsAndTip() throws Exception {
        // The device location is set to longitude 113.26 and latitude 23.13 before the form opens,
        // so the compound lookup can be checked to carry latitude 23.13.
        locatedAt(113.26, 23.13);
        open(MainActivity.class);
        CarOrderActivity order = orderScreen();
        // Index 0 is the first request to that path; its uid comes from the sign-in done before
        // the test.
        assertEquals("10001", backend.awaitRequest("user/archivesList", 0).uid);
        assertEquals("23.13", backend.awaitRequest("home/GetVillageList", 0).field("latitude"));
        // Of the two vehicles, the one marked default '1' is put on the form.
        assertEquals("粤B67890  丰田 卡罗拉  白色", text(order, R.id.tv_car_order_vehicle));
        assertEquals("请将车停在地面车位", text(order, R.id.tv_car_order_tip));
    }

    @Test
    public void servicesDialogWantsATickAndClearingDropsTheChoiceAndTheTicks() throws Exception {
        CarOrderActivity order = orderScreen();
        click(order, R.id.ll_car_order_service);
        // OK with nothing ticked is refused with a toast and sets no service.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_ok).performClick();
        assertEquals("请选择服务", toast());
        // Row 1 is 内饰清洁 at 10, so the total reads ¥10.00.
        chooseServices(order, 1);
        assertEquals("内饰清洁", text(order, R.id.tv_car_order_service));
        assertEquals("合计：¥10.00", text(order, R.id.tv_car_order_price));
        click(order, R.id.ll_car_order_service);
        // Clearing drops the chosen text back to the prompt and the total back to ¥0.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_clean).performClick();
        assertEquals("请选择服务", text(order, R.id.tv_car_order_service));
        assertEquals("合计：¥0.00", text(order, R.id.tv_car_order_price));
        // The cleared rows are unticked: OK has nothing to put back.
        click(order, R.id.ll_car_order_service);
        // Reopening after a clear finds no ticked rows, so OK is refused again and the total stays
        // ¥0.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_service_ok).performClick();
        assertEquals("请选择服务", toast());
        assertEquals("合计：¥0.00", text(order, R.id.tv_car_order_price));
    }

    @Test
    public void servicesDialogShowsAgainTheTicksChosenBefore() throws Exception {
        CarOrderActivity order = orderScreen();
        // Row 1 is ticked, then the dialog is reopened and row 0 is ticked as well; both names
        // show, in list order rather than tap order, which proves the first tick was still set.
        chooseServices(order, 1);
        chooseServices(order, 0);
        assertEquals("外观清洗, 内饰清洁", text(order, R.id.tv_car_order_service));
    }

    @Test
    public void orderSubmitNamesTheFirstMissingChoice() throws Exception {
        CarOrderActivity order = orderScreen();
        // Each refusal is checked by its toast, and also by the fact that no screen started and
        // the form is still open. The checks run in this order: compound, car position, services,
        // booking time.
        assertSubmitRefused(order, "请选择小区");
        chooseMansion(order);
        assertSubmitRefused(order, "请填写车辆位置");
        type(order, R.id.et_car_order_address, "体育西路1号");
        assertSubmitRefused(order, "请选择服务");
        chooseServices(order, 0);
        // Picking a booked order shows the time row, and only then is a missing time refused.
        click(order, R.id.rb_car_order_book);
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_car_order_time).getVisibility());
        assertSubmitRefused(order, "请选择预约时间");
    }

    @Test
    public void quotedOrderWithAPhotoUploadsItThenOpensPaymentWithTheOrder() throws Exception {
        // The quote answers with price 35.50 and wxpay 30.00. The form shows the local sum first
        // and switches to wxpay once the quote arrives.
        data("order/CarPlaceAnOrder", "{'price':'35.50','wxpay':'30.00'}");
        data("/index/upload/upfileapi", "{'url':'https://img.example/c1.png'}");
        // The camera permission is granted, so tapping the photo cell goes to the picker instead
        // of a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        CarOrderActivity order = orderScreen();
        chooseServices(order, 0, 1);
        assertEquals("外观清洗, 内饰清洁", text(order, R.id.tv_car_order_service));
        // Asserted before a compound is chosen: the local sum 25.50 + 10 = 35.50.
        assertEquals("合计：¥35.50", text(order, R.id.tv_car_order_price));
        chooseMansion(order);
        ApiBackend.Request quote = request("order/CarPlaceAnOrder");
        // The quote carries the default vehicle's id 21 and car_id 301, compound 31 (the first
        // item in the compound dialog), and the service ids joined with ", ".
        assertEquals("21|301|31|11, 12", fields(quote, "aid", "cid", "qid", "sid"));
        assertEquals("合计：¥30.00", text(order, R.id.tv_car_order_price));
        type(order, R.id.et_car_order_address, "体育西路1号");
        ((AdapterView<?>) order.findViewById(R.id.gv_car_order_pic)).performItemClick(null, 0, 0);
        // The picked picture becomes the order's one photo, which is uploaded on submit.
        pickImages(order, picture("car.png"));
        click(order, R.id.bt_car_order_submit);

        // The photo is uploaded on submit, before payment opens; the token travels in the query
        // and the file in a part named "file".
        ApiBackend.Request upload = request("/index/upload/upfileapi");
        assertEquals("standin-token-10001", upload.query.get("token"));
        assertEquals("file", upload.parts.get(0).name);
        Intent pay = started(order, PayActivity.class);
        // Payment receives the uploaded URL, vehicle 21, the services, the typed address as
        // car_gps, the quoted wxpay 30.00 as the sum, and order_type 0.
        assertEquals("https://img.example/c1.png|21|11, 12|体育西路1号|30.00|0",
                extras(pay, "car_photo", "aid", "sid", "car_gps", "sum", "order_type"));
    }

    @Test
    public void vehiclePickedFromTheListIsUsedForTheOrder() throws Exception {
        CarOrderActivity order = orderScreen();
        click(order, R.id.ll_car_order_vehicle);
        Activity cars = next(order);
        // The vehicle screen loads the list again, which is the second request to that path after
        // the form's.
        request("user/archivesList", 2);
        ((AdapterView<?>) cars.findViewById(R.id.lv_vehicle_info)).performItemClick(null, 0, 0);
        assertEquals("粤A12345  大众 朗逸  黑色", text(order, R.id.tv_car_order_vehicle));
        assertTrue(cars.isFinishing());
    }

    @Test
    public void beauticianFoundByPhoneIsAssignedToTheOrder() throws Exception {
        // An empty result on the first search gives the "not found" toast.
        data("home/searchACD", "[]");
        CarOrderActivity order = orderScreen();
        click(order, R.id.ll_car_order_beauty);
        CarBeautyActivity search = (CarBeautyActivity) next(order);
        EditText phone = search.findViewById(R.id.et_search);
        phone.setText("13900001111");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching from the keyboard action sends the typed phone as "key".
        assertEquals("13900001111", request("home/searchACD").field("key"));
        assertEquals("未搜索到该美车师", toast());
        // The second search is re-seeded with one match, and the form then shows that beautician's
        // phone.
        data("home/searchACD", "[{'uid':'501','phone':'13900001111','name':'李师傅'}]");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        request("home/searchACD", 2);
        ((AdapterView<?>) search.findViewById(R.id.lv_car_beauty)).performItemClick(null, 0, 0);
        assertEquals("13900001111", text(order, R.id.tv_car_order_beauty));
        assertTrue(search.isFinishing());
    }

    @Test
    public void remarkTypedOnItsScreenGoesOnTheOrder() throws Exception {
        CarOrderActivity order = orderScreen();
        click(order, R.id.ll_car_order_remark);
        Activity remark = next(order);
        // The remark screen hands back its text when OK is tapped, and it closes.
        type(remark, R.id.edit_set_bz, "请先洗轮毂");
        click(remark, R.id.tv_modification_ok);
        assertEquals("请先洗轮毂", text(order, R.id.tv_car_order_remark));
        assertTrue(remark.isFinishing());
    }

    // ---- payment ----

    @Test
    public void payPlacesTheOrderHandsItToWeChatAndAsksTheServerIfPaid() throws Exception {
        // A placed order comes back with the WeChat payment fields and wsn W900, which is the
        // number later used to ask whether it was paid.
        data("order/CarPlaceAnOrder", "{'wxpay':'30.00','appid':'wx-app','partnerid':'p1','prepayid':'wx-prepay-9',"
                + "'noncestr':'n1','timestamp':'1700000000','package':'Sign=WXPay','sign':'s1','wsn':'W900'}");
        // A bare host activity is used only to call startAction, so the started payment screen can
        // be fetched with next().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Of these positional arguments, the test checks vehicle 21, compound 31, order_type "0"
        // and time 1700000000, as they come back in the placed request.
        PayActivity.startAction(host, false, "21", "301", "31", "11, 12", "", "", "外观清洗", "0", "体育西路1号",
                "113.32,23.13", "体育西路1号", "113.32,23.13", "", "1700000000", "", "0", "35.50", "0", "");
        PayActivity pay = (PayActivity) next(host);
        // Opening the screen already places a quote once; its wxpay 30.00 is the shown price.
        request("order/CarPlaceAnOrder");
        assertEquals("¥30.00", text(pay, R.id.tv_pay_price));
        click(pay, R.id.bt_pay_ok);
        // The pay button places the order a second time, with pay_type 1.
        ApiBackend.Request placed = request("order/CarPlaceAnOrder", 2);
        assertEquals("1|21|31|0|1700000000", fields(placed, "pay_type", "aid", "qid", "order_type", "c_time"));
        // Without WeChat installed, the order is still placed but only a toast follows.
        assertEquals("请先安装微信", toast());

        // With WeChat present, the third placement hands the payment to WeChat's package and
        // stores the payment kind and wsn in preferences for the result check.
        installWeChat();
        click(pay, R.id.bt_pay_ok);
        request("order/CarPlaceAnOrder", 3);
        assertEquals("com.tencent.mm", shadowOf(pay).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("洗车", PreferencesManager.getString("pay_interface"));
        assertEquals("W900", PreferencesManager.getString("wsn"));
        // A further tap sends nothing more: after settling, the placement count stays at 3.
        click(pay, R.id.bt_pay_ok);
        settle(300);
        assertEquals("the order handed to WeChat is sent again", 3, backend.requests("order/CarPlaceAnOrder").size());

        // The "pay-refresh" event makes the screen ask for the status of the stored wsn; the
        // default reply is unpaid, so the screen only toasts and stays open.
        EventBus.getDefault().post(new MsgBean("pay-refresh"));
        assertEquals("W900", request("order/CarPlaceAnOrderStatus").field("wsn"));
        assertEquals(ApiBackend.UNPAID, toast());
        assertFalse(pay.isFinishing());
        // Another order is handed over later: this screen does not ask about its own.
        PreferencesManager.putString("wsn", "W901");
        EventBus.getDefault().post(new MsgBean("pay-refresh"));
        settle(300);
        assertEquals(1, backend.requests("order/CarPlaceAnOrderStatus").size());
        // The original wsn is put back and a status of '1' is seeded, so the next refresh reports
        // paid and closes the screen.
        PreferencesManager.putString("wsn", "W900");
        data("order/CarPlaceAnOrderStatus", "{'status':'1'}");
        EventBus.getDefault().post(new MsgBean("pay-refresh"));
        request("order/CarPlaceAnOrderStatus", 2);
        assertEquals("订单已支付", toast());
        assertTrue(pay.isFinishing());
    }

    // ---- car-wash orders ----

    @Test
    public void carOrderListShowsOrdersFiltersByTypeAndAppendsMorePages() throws Exception {
        data("order/GetCarOrderList", ORDERS);
        CarOrderListActivity list = open(CarOrderListActivity.class);
        // The first load sends an empty type and page 1.
        assertEquals("|1", fields(request("order/GetCarOrderList"), "type", "page"));
        AbsListView rows = list.findViewById(R.id.lv_order);
        // A fresh row is built straight from the adapter for position 1, order 802.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("普通订单|待验收|共1件商品 合计:¥50.0|去验收", texts(row, R.id.order_type,
                R.id.tv_order_item_order_status, R.id.tv_item_order_price, R.id.tv_ok_item_order_pay));

        // Page 2 holds a single order, so appending it gives 3 + 1 = 4 rows.
        String one = "[{'id':'804','order_type':'0','status_id':'5','order_price':'15.00'}]";
        data("order/GetCarOrderList", one);
        // The list is scrolled to its last row first, so that the pull with false loads more
        // instead of refreshing.
        rows.setSelection(2);
        settle(50);
        pull(list.findViewById(R.id.refreshLayout), false);
        assertEquals("2", request("order/GetCarOrderList", 2).field("page"));
        assertEquals("page 2 is added under page 1", 4, rows.getAdapter().getCount());
        // Choosing the filter's third option sends type 2 and starts again at page 1; the reply is
        // the one-order string still seeded, which leaves 1 row and shows the old rows were
        // replaced.
        click(list, R.id.tv_car_order_type);
        shownPopup().getContentView().findViewById(R.id.tv_3).performClick();
        assertEquals("2|1", fields(request("order/GetCarOrderList", 3), "type", "page"));
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void carOrderRowsWithoutAPriceOrAReviewToGiveShowNoWrongTotalOrButtons() throws Exception {
        // 805 has pay_sum but no order_price, so its total is shown from pay_sum 18.00. 806 is
        // already reviewed (tab_type 1).
        data("order/GetCarOrderList", "[{'id':'805','order_type':'0','status_id':'5','pay_sum':'18.00','quantity':'1'},"
                + "{'id':'806','order_type':'0','status_id':'10','tab_type':'1','order_price':'20.00','quantity':'1'}]");
        CarOrderListActivity list = open(CarOrderListActivity.class);
        request("order/GetCarOrderList");
        AbsListView rows = list.findViewById(R.id.lv_order);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("共1件商品 合计:¥18.00", text(row, R.id.tv_item_order_price));
        // The unpaid order's row reused for the reviewed one, as a scrolled list does.
        View reused = rows.getAdapter().getView(1, row, rows);
        assertEquals(View.GONE, reused.findViewById(R.id.tv_ok_item_order_pay).getVisibility());
        assertEquals(View.GONE, reused.findViewById(R.id.tv_ok_item_order_clean).getVisibility());
    }

    @Test
    public void carOrderRowButtonsOpenPayAcceptanceEvaluationAndTheDetail() throws Exception {
        data("order/GetCarOrderList", ORDERS);
        CarOrderListActivity list = open(CarOrderListActivity.class);
        request("order/GetCarOrderList");
        AbsListView rows = list.findViewById(R.id.lv_order);
        // Each row's action button opens its own screen: payment for 801 with its sum and type,
        // acceptance for 802, evaluation for 803 with the beautician's name.
        assertEquals("30.00|1|801", extras(tapRow(list, rows, 0, PayActivity.class), "sum", "order_type", "id"));
        assertEquals("802", tapRow(list, rows, 1, CheckActivity.class).getStringExtra("id"));
        assertEquals("803|王师傅", extras(tapRow(list, rows, 2, EvaluateActivity.class), "order_id", "mcs_name"));
        // Tapping the row itself opens the order detail for order 801.
        rows.performItemClick(null, 0, 0);
        assertEquals("801", started(list, ChargeBackActivity.class).getStringExtra("oid"));
    }

    @Test
    public void cancellingACarOrderWantsAReasonThenSendsItAndReloads() throws Exception {
        CarOrderListActivity list = carOrdersWithReasons();
        AbsListView rows = list.findViewById(R.id.lv_order);
        // The cancel button of row 0, order 801, opens the reason popup with the server's warning
        // text.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_ok_item_order_clean).performClick();
        PopupWindow pop = shownPopup();
        assertEquals("订单取消后不可恢复", text(pop.getContentView(), R.id.tv_order_clean_desc));
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // Confirming without a reason is refused.
        assertEquals("请选择取消原因", toast());
        ((AdapterView<?>) pop.getContentView().findViewById(R.id.lv_order_celan)).performItemClick(null, 1, 1);
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // Reason row 1 sends kid 2 for order 801. After success the popup closes and the list is
        // fetched a second time.
        assertEquals("801|2", fields(request("order/CarOrderCancel"), "oid", "kid"));
        assertEquals("取消成功", toast());
        assertFalse(pop.isShowing());
        request("order/GetCarOrderList", 2);
    }

    @Test
    public void cancellingAfterLoadingMoreReloadsTheCarOrdersFromPageOne() throws Exception {
        CarOrderListActivity list = carOrdersWithReasons();
        AbsListView rows = list.findViewById(R.id.lv_order);
        // Page 2 is loaded with the same three orders, making six rows.
        rows.setSelection(2);
        settle(50);
        pull(list.findViewById(R.id.refreshLayout), false);
        request("order/GetCarOrderList", 2);
        until(() -> rows.getAdapter().getCount() == 6);

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_ok_item_order_clean).performClick();
        View pop = shownPopup().getContentView();
        ((AdapterView<?>) pop.findViewById(R.id.lv_order_celan)).performItemClick(null, 1, 1);
        pop.findViewById(R.id.tv_ok).performClick();
        request("order/CarOrderCancel");
        // After the cancel, the reload starts at page 1 and the list drops back to three rows, so
        // the reload replaces what was loaded rather than appending to it.
        assertEquals("1", request("order/GetCarOrderList", 3).field("page"));
        until(() -> rows.getAdapter().getCount() == 3);
    }

    @Test
    public void orderCentreCarTabsLoadByStatusAndRowsOpenPayAcceptanceAndEvaluation() throws Exception {
        data("order/GetCarOrderList", ORDERS);
        MyOrderActivity centre = open(MyOrderActivity.class);
        // The order centre nests a car pager inside its own pager. Each layout pass lets the next
        // level of fragments be created, so the outer page is looked up between two passes.
        layout(centre);
        Fragment car = centre.getSupportFragmentManager().findFragmentByTag(page(0));
        layout(centre);
        View all = car.getChildFragmentManager().findFragmentByTag(page(0)).getView();
        // Every status tab asks at once; the "all" tab asks with no type.
        until(() -> backend.requests("order/GetCarOrderList").stream().anyMatch(sent -> "".equals(sent.field("type"))));
        AbsListView rows = all.findViewById(R.id.lv_order);
        // Waits until the "all" tab's list holds the three seeded orders.
        untilRows(rows, 3);
        assertEquals("801", tapRow(centre, rows, 0, PayActivity.class).getStringExtra("id"));
        assertEquals("802", tapRow(centre, rows, 1, CheckActivity.class).getStringExtra("id"));
        assertEquals("803", tapRow(centre, rows, 2, EvaluateActivity.class).getStringExtra("order_id"));

        ((TabLayout) car.getView().findViewById(R.id.tab_layout)).getTabAt(4).select();
        layout(centre);
        assertTrue(backend.requests("order/GetCarOrderList").stream().anyMatch(sent -> "4".equals(sent.field("type"))));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsButtonFollowsTheStatus() throws Exception {
        data("order/CarOrderDetails", DETAIL);
        ChargeBackActivity detail = openDetail();
        // The detail asks by the oid extra it was opened with.
        assertEquals("801", request("order/CarOrderDetails").field("oid"));
        // Each view's text is read in turn and joined with "|"; the last one is the button, which
        // is 去付款 while the order is unpaid.
        assertEquals("C2024001|¥30.00|已下单|已预约|去付款", texts(detail.getWindow().getDecorView(),
                R.id.tv_car_order_os_number, R.id.tv_order_all_price, R.id.tv_car_order_pay, R.id.tv_order_type,
                R.id.bt_car_order_Ok));
        click(detail, R.id.bt_car_order_Ok);
        assertEquals("801", started(detail, PayActivity.class).getStringExtra("id"));

        // Paid, accepted and at sta_id 6, the same order's button turns into 去评价 and opens
        // evaluation with MName as the beautician.
        data("order/CarOrderDetails", DETAIL.replace("'pay_status':'0'", "'pay_status':'3'")
                .replace("'check':'0'", "'check':'1'").replace("'sta_id':'1'", "'sta_id':'6'"));
        ChargeBackActivity done = openDetail();
        request("order/CarOrderDetails", 2);
        assertEquals("去评价", text(done, R.id.bt_car_order_Ok));
        click(done, R.id.bt_car_order_Ok);
        assertEquals("王师傅", started(done, EvaluateActivity.class).getStringExtra("mcs_name"));
    }

    @Test
    public void orderDetailButtonDoesNothingWhileTheOrderIsNotLoaded() throws Exception {
        // The details request fails with 500, so the screen has no order loaded.
        backend.setFailure("order/CarOrderDetails", 500, "网络错误");
        ChargeBackActivity detail = openDetail();
        request("order/CarOrderDetails");
        settle(50);

        click(detail, R.id.bt_car_order_Ok);
        // With no order loaded, the button starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void orderDetailPhotoOpensFullScreenAndPhoneOpensTheDialer() throws Exception {
        data("order/CarOrderDetails", DETAIL);
        ChargeBackActivity detail = openDetail();
        request("order/CarOrderDetails");
        AdapterView<?> photos = detail.findViewById(R.id.gridView_poho_car);
        // The two comma-separated car_photo URLs become two cells.
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(null, 1, 1);
        // The second URL has a space after the comma in the data, yet it arrives without one, so
        // the split trims each URL.
        assertEquals("https://img.example/b.png", started(detail, ImgaerActivity.class).getStringExtra("url"));
        click(detail, R.id.tv_car_order_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The phone number opens the dialer on a tel: URI and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
    }

    @Test
    public void orderDetailCancelSendsTheReasonReloadsTheListAndCloses() throws Exception {
        data("order/GetCarOrderList", ORDERS);
        data("order/CarOrderDetails", DETAIL);
        data("index/OrderCancelKeyList", REASONS);
        CarOrderListActivity list = open(CarOrderListActivity.class);
        request("order/GetCarOrderList");
        ((AdapterView<?>) list.findViewById(R.id.lv_order)).performItemClick(null, 0, 0);
        Activity detail = next(list);
        request("order/CarOrderDetails");
        // The list already asked for the reasons once, so the detail's request is the second one.
        request("index/OrderCancelKeyList", 2);
        click(detail, R.id.bt_car_order_clean);
        View pop = shownPopup().getContentView();
        ((AdapterView<?>) pop.findViewById(R.id.lv_order_celan)).performItemClick(null, 0, 0);
        // A refused cancel says why and leaves the order open.
        backend.setFailure("order/CarOrderCancel", 400, "订单已开始服务");
        pop.findViewById(R.id.tv_ok).performClick();
        request("order/CarOrderCancel");
        assertEquals("订单已开始服务", toast());
        assertFalse(detail.isFinishing());
        // With the failure cleared, the default reply accepts the cancel: reason row 0 sends kid
        // 1, the detail closes and the list reloads.
        backend.clear("order/CarOrderCancel");
        pop.findViewById(R.id.tv_ok).performClick();
        assertEquals("801|1", fields(request("order/CarOrderCancel", 2), "oid", "kid"));
        assertEquals("取消成功", toast());
        assertTrue(detail.isFinishing());
        request("order/GetCarOrderList", 2);
    }

    @Test
    public void acceptanceShowsNotesWantsARemarkForAFailAndSendsTheVerdict() throws Exception {
        data("order/CarOrderCheckConfig", "{'value':'请核对车身与轮毂'}");
        CheckActivity check = open(CheckActivity.class,
                new Intent(app(), CheckActivity.class).putExtra("id", "802"));
        // The acceptance notes are asked for by the order id passed as "id".
        assertEquals("802", request("order/CarOrderCheckConfig").field("oid"));
        assertEquals("请核对车身与轮毂", text(check, R.id.tv_check_desc));
        // A failed verdict needs a remark before it is sent.
        click(check, R.id.rb_check_no);
        click(check, R.id.bt_check_ok);
        assertEquals("请填写验收意见", toast());
        type(check, R.id.et_check_content, "轮毂未洗净");
        click(check, R.id.bt_check_ok);
        // The verdict is sent as check 2 with the remark, and with an empty img since no photo was
        // added.
        assertEquals("802|2|轮毂未洗净|", fields(request("order/CarOrderCheck"), "oid", "check", "content", "img"));
        assertEquals("验收已提交", toast());
        assertTrue(check.isFinishing());
    }

    // ---- evaluation ----

    @Test
    public void evaluationLoadsTagsAndTheUnsatisfiedChoiceSwapsThem() throws Exception {
        EvaluateActivity evaluate = evaluateScreen();
        // The first tag request asks for type 1, the satisfied tags, with two tags loaded.
        assertEquals("1", backend.awaitRequest("home/appraiseTab", 0).field("type"));
        assertEquals("王师傅", text(evaluate, R.id.tv_mcs_name));
        assertEquals(2, ((AdapterView<?>) evaluate.findViewById(R.id.gridView_recharge)).getAdapter().getCount());
        // The unsatisfied choice asks for type 2 tags, shows its own section and hides the tip
        // section.
        click(evaluate, R.id.rb_bmy);
        assertEquals("2", request("home/appraiseTab", 2).field("type"));
        assertEquals(View.VISIBLE, evaluate.findViewById(R.id.ll_bmy).getVisibility());
        assertEquals(View.GONE, evaluate.findViewById(R.id.ll_ds).getVisibility());
    }

    @Test
    public void evaluationSendsTheTickedTagsAndTheRemark() throws Exception {
        EvaluateActivity evaluate = evaluateScreen();
        // Ticking the second tag, id 2, sends tab 2 with type 1. car and img stay empty and show
        // carries the remark.
        child(evaluate.findViewById(R.id.gridView_recharge), 1).findViewById(R.id.bt_evaluate_name).performClick();
        type(evaluate, R.id.tv_my_remark, "洗得很干净");
        click(evaluate, R.id.bt_evaluat_ok);
        assertEquals("803|1|2||洗得很干净|",
                fields(request("order/orderAppraise"), "oid", "type", "tab", "car", "show", "img"));
        assertEquals("已提交", toast());
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void evaluationKeepsTheTicksWhenItsGridsAreDrawnAgain() throws Exception {
        EvaluateActivity evaluate = evaluateScreen();
        // The unsatisfied switch fetches both tag lists again, so the second request to each path
        // is awaited before any tick.
        click(evaluate, R.id.rb_bmy);
        request("home/appraiseTab", 2);
        request("home/appraiseTabA", 2);
        settle(50);
        AdapterView<?> tags = evaluate.findViewById(R.id.gridView_recharge);
        AdapterView<?> options = evaluate.findViewById(R.id.gridView_bmy);
        // One tag (id 2) and one option (id 5) are ticked.
        child(tags, 1).findViewById(R.id.bt_evaluate_name).performClick();
        child(options, 0).findViewById(R.id.bt_evaluate_name).performClick();

        // Each grid's rows are rebuilt by notifying its adapter and laying the grid out again; the
        // tick must survive and the ids must still be sent as tab 2 and car 5.
        for (AdapterView<?> grid : Arrays.asList(tags, options)) {
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            measure(grid);
        }
        assertTrue(child(tags, 1).findViewById(R.id.bt_evaluate_name).isActivated());
        click(evaluate, R.id.bt_evaluat_ok);
        assertEquals("2|5", fields(request("order/orderAppraise"), "tab", "car"));
    }

    @Test
    public void evaluationPhotosArePickedRemovedAndUploadedBeforeSending() throws Exception {
        data("/index/upload/upfileapi", "{'url':'https://img.example/e1.png'}");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        EvaluateActivity evaluate = evaluateScreen();
        AdapterView<?> photos = evaluate.findViewById(R.id.gridView1);
        // Tapping cell 0 opens the picker; two pictures then give a three-cell grid.
        photos.performItemClick(null, 0, 0);
        pickImages(evaluate, picture("a.png"), picture("b.png"));
        assertEquals(3, photos.getAdapter().getCount());
        // Tapping a photo cell asks first, and confirm() accepts the removal, leaving two cells.
        photos.performItemClick(null, 0, 0);
        confirm();
        assertEquals(2, photos.getAdapter().getCount());
        click(evaluate, R.id.bt_evaluat_ok);
        assertEquals("10001", request("/index/upload/upfileapi").query.get("uid"));
        assertEquals("https://img.example/e1.png", request("order/orderAppraise").field("img"));
        // Only the one remaining photo is uploaded, and its URL goes out as img.
        assertEquals(1, backend.requests("/index/upload/upfileapi").size());
    }

    @Test
    public void tipChosenFromPresetsOrTypedOpensTheTipPayment() throws Exception {
        EvaluateActivity evaluate = evaluateScreen();
        ((AdapterView<?>) evaluate.findViewById(R.id.gridView_rechards)).performItemClick(null, 1, 1);
        settle(100);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "赏一个");
        assertEquals("10|803", extras(started(evaluate, DsPayActivity.class), "price", "order_id"));
        click(evaluate, R.id.bt_evaluate_ds);
        View pop = shownPopup().getContentView();
        // An empty typed amount is refused; the typed 8 is passed on as the price.
        pop.findViewById(R.id.pop_bt_ds).performClick();
        assertEquals("金额不能为空", toast());
        ((TextView) pop.findViewById(R.id.pop_et_price)).setText("8");
        pop.findViewById(R.id.pop_bt_ds).performClick();
        assertEquals("8", started(evaluate, DsPayActivity.class).getStringExtra("price"));
    }

    // ---- vehicles ----

    @Test
    public void myVehiclesListShowsEachVehicleAndTheDefault() throws Exception {
        AbsListView rows = vehicleList().findViewById(R.id.lv_vehicle_info);
        View second = rows.getAdapter().getView(1, null, rows);
        // The second vehicle's model, plate and colour are shown, and its default marker is
        // selected because its default is '1'.
        assertEquals("丰田 卡罗拉|B67890|白色", texts(second, R.id.tv_item_name, R.id.tv_item_cp, R.id.tv_item_color));
        assertTrue(second.findViewById(R.id.tv_vechicle_default).isSelected());
    }

    @Test
    public void deletingAVehicleAsksThenSendsItsIdAndReloads() throws Exception {
        AbsListView rows = vehicleList().findViewById(R.id.lv_vehicle_info);
        // Row 0's delete asks first; once confirmed it sends id 20, and the list loads again.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.iv_vehiclel_del).performClick();
        confirm();
        assertEquals("20", request("user/delArchives").field("id"));
        assertEquals("成功删除", toast());
        request("user/archivesList", 2);
    }

    @Test
    public void settingTheDefaultVehicleMarksItAndSendsIt() throws Exception {
        AbsListView rows = vehicleList().findViewById(R.id.lv_vehicle_info);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_vechicle_default).performClick();
        // Making row 0 the default sends that vehicle's id, car_id, mark and colour with default
        // 1.
        assertEquals("20|300|A12345|1|1",
                fields(request("user/editArchives"), "id", "car_id", "mark", "color", "default"));
        assertEquals("设置成功", toast());
        // The marker moves locally: row 0 becomes selected and row 1 unselected.
        assertTrue(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_vechicle_default).isSelected());
        assertFalse(rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_vechicle_default).isSelected());
    }

    @Test
    public void addingAVehicleWantsModelColourAndPlateThenSendsItAndTheListReloads() throws Exception {
        data("index/CarColorList", "[{'id':'2','name':'白色','color':'#ffffff'}]");
        VehicleInfoActivity cars = vehicleList();
        click(cars, R.id.ll_cehicle_add);
        VehicleAddActivity add = (VehicleAddActivity) next(cars);
        request("index/CarColorList");
        // Submitting is refused in order: model first, then colour, then plate.
        assertSubmitRefused(add, R.id.bt_vehilce_ok, "请选择爱车的车型");
        // The posted event supplies brand 丰田, model 卡罗拉 and id 301, so the next refusal is about
        // colour.
        EventBus.getDefault().post(new CarMesEvent("丰田", "卡罗拉", "301"));
        assertSubmitRefused(add, R.id.bt_vehilce_ok, "请选择爱车的颜色");
        // The colour popup's first item, id 2 白色, is picked.
        click(add, R.id.ll_vehicle_color_item);
        ((AdapterView<?>) shownPopup().getContentView().findViewById(R.id.gv_car_color)).performItemClick(null, 0, 0);
        assertEquals("白色", text(add, R.id.tv_vehicle_color));
        assertSubmitRefused(add, R.id.bt_vehilce_ok, "请输入车牌号");
        // The second plate replaces the first one.
        enterPlate(add, "粤A11111");
        enterPlate(add, "粤B12345");
        assertEquals("a plate typed again replaces the first", "粤B12345", text(add, R.id.tv_vehicle_code));
        click(add, R.id.bt_vehilce_ok);
        // The new vehicle is sent with model 301, the plate, colour id 2 and default 0; then the
        // screen closes and the list reloads.
        assertEquals("301|粤B12345|2|0", fields(request("user/addArchives"), "car_id", "mark", "color", "default"));
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        request("user/archivesList", 2);
    }

    @Test
    public void brandThenModelChoiceFillsTheNewVehicle() throws Exception {
        data("index/carBrandList", "[{'id':'3','title':'丰田','e':'Fengtian'},{'id':'1','title':'奥迪','e':'Aodi'}]");
        data("index/VehicleTypeList", "[{'id':'301','title':'卡罗拉'}]");
        VehicleAddActivity add = open(VehicleAddActivity.class);
        click(add, R.id.rl_vehicle_type);
        Activity brands = next(add);
        request("index/carBrandList");
        AdapterView<?> list = brands.findViewById(R.id.lv_contact);
        // The brands come back sorted by their letter field: Aodi goes before Fengtian, so 奥迪 is
        // row 0 although the server sent it second.
        assertEquals("奥迪", ((BrandBean) list.getAdapter().getItem(0)).getTitle());
        // Row 1 is 丰田, id 3, and its models are asked for by that id.
        list.performItemClick(null, 1, 1);
        assertEquals("3", request("index/VehicleTypeList").field("id"));
        RecyclerView models = brands.findViewById(R.id.rv_mail_detail);
        // The model list is laid out so it has a child view to click.
        measure(models);
        models.getChildAt(0).performClick();
        // The brand and model titles are joined with no space.
        assertEquals("丰田卡罗拉", text(add, R.id.tv_vehicle_type));
        assertTrue(brands.isFinishing());
    }

    @Test
    public void brandSideBarLetterBringsItsFirstBrandToTheTop() throws Exception {
        // Fifteen brands 牌0 to 牌14, with letters A to O.
        data("index/carBrandList", IntStream.range(0, 15).mapToObj(i -> "{'id':'" + i + "','title':'牌" + i
                + "','e':'" + (char) ('A' + i) + "'}").collect(Collectors.joining(",", "[", "]")));
        CarBrandActivity brands = open(CarBrandActivity.class);
        request("index/carBrandList");
        View bar = brands.findViewById(R.id.sidrbar);
        // A touch 4.5/15 of the way down the side bar must bring brand 4, letter E, to the top of
        // the list.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getHeight() * 4.5f / 15);
        settle(100);
        assertEquals(4, ((AbsListView) brands.findViewById(R.id.lv_contact)).getFirstVisiblePosition());
    }

    @Test
    public void modelSearchSendsTheTextAndFillsTheNewVehicle() throws Exception {
        data("index/searchVehicleType", "[]");
        VehicleAddActivity add = open(VehicleAddActivity.class);
        click(add, R.id.rl_vehicle_type);
        Activity brands = next(add);
        // Search opens a separate screen and closes the brand list.
        click(brands, R.id.tv_search);
        Activity search = next(brands);
        assertTrue(brands.isFinishing() && search instanceof MotorcycleActivity);
        // Typing alone sends the search, with no keyboard action; an empty result gives the "no
        // such model" toast.
        type(search, R.id.et_search, "卡");
        assertEquals("卡", request("index/searchVehicleType").field("key"));
        assertEquals("没有该车型", toast());
        data("index/searchVehicleType", "[{'id':'301','name':'丰田','title':'卡罗拉'}]");
        type(search, R.id.et_search, "卡罗");
        assertEquals("卡罗", request("index/searchVehicleType", 2).field("key"));
        ((AdapterView<?>) search.findViewById(R.id.lv_car_beauty)).performItemClick(null, 0, 0);
        assertEquals("丰田卡罗拉", text(add, R.id.tv_vehicle_type));
        assertTrue(search.isFinishing());
    }

    // ---- helpers ----

    /** Gives data for a path; the JSON is written with ' for ". */
    private void data(String path, String json) {
        // Every ' becomes ", so fixture text can't contain an apostrophe inside a JSON value.
        backend.setJson(path, json.replace('\'', '"'));
    }

    /**
     * Joins the named fields of a sent request with "|", in the order given; for example oid and
     * kid give "801|2".
     */
    private static String fields(ApiBackend.Request request, String... names) {
        return Arrays.stream(names).map(request::field).collect(Collectors.joining("|"));
    }

    /**
     * Same join for string extras; Android returns null for a missing extra, and the join writes
     * it as "null".
     */
    private static String extras(Intent intent, String... names) {
        return Arrays.stream(names).map(intent::getStringExtra).collect(Collectors.joining("|"));
    }

    /**
     * Seeds the form's four loads and waits for one request to each, so the form is fully filled
     * before returning. Replies seeded by the caller beforehand, such as the quote, are kept.
     */
    private CarOrderActivity orderScreen() throws Exception {
        data("user/archivesList", VEHICLES);
        data("order/carMallPrice", SERVICES);
        data("home/GetVillageList", "[{'id':'31','name':'阳光小区'}]");
        data("index/CarOrderTip", "{'content':'请将车停在地面车位'}");
        CarOrderActivity order = open(CarOrderActivity.class);
        for (String path : new String[]{"user/archivesList", "order/carMallPrice", "home/GetVillageList",
                "index/CarOrderTip"}) {
            request(path);
        }
        return order;
    }

    /** Ticks the services at the given rows of the services dialog and confirms them. */
    private static void chooseServices(Activity order, int... rows) throws InterruptedException {
        // Opens the dialog and ticks each given row in turn; child() lays the list out first when
        // its rows don't exist yet. OK is tapped last.
        click(order, R.id.ll_car_order_service);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i : rows) {
            ((CheckBox) child(dialog.findViewById(R.id.lv_car_price), i).findViewById(R.id.rb_desc)).performClick();
        }
        dialog.findViewById(R.id.tv_service_ok).performClick();
    }

    private static void chooseMansion(Activity order) throws InterruptedException {
        // Picks the first compound in the dialog, which is id 31 in the seeded list.
        click(order, R.id.ll_car_order_mansion);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
    }

    private static void assertSubmitRefused(Activity activity, String toast) throws InterruptedException {
        assertSubmitRefused(activity, R.id.bt_car_order_submit, toast);
    }

    /**
     * Checks the toast, that no screen was started (peek leaves the queue alone) and that the
     * screen is still open.
     */
    private static void assertSubmitRefused(Activity activity, int button, String toast) throws InterruptedException {
        click(activity, button);
        assertEquals(toast, toast());
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing());
    }

    /** The car order list with its orders and the cancel reasons loaded. */
    private CarOrderListActivity carOrdersWithReasons() throws InterruptedException {
        // Both replies are seeded before the list opens, since it asks for reasons and orders at
        // once.
        data("order/GetCarOrderList", ORDERS);
        data("index/OrderCancelKeyList", REASONS);
        CarOrderListActivity list = open(CarOrderListActivity.class);
        request("index/OrderCancelKeyList");
        request("order/GetCarOrderList");
        return list;
    }

    private EvaluateActivity evaluateScreen() throws Exception {
        // Two satisfied tags (ids 1 and 2), one unsatisfied option (id 5) and tip presets 5 and
        // 10.
        data("home/appraiseTab", "[{'id':'1','name':'服务热情'},{'id':'2','name':'洗得干净'}]");
        data("home/appraiseTabA", "[{'id':'5','name':'漆面划痕'}]");
        data("home/priceTab", "[{'price':'5'},{'price':'10'}]");
        // Opens evaluation for order 803 with beautician 王师傅, then waits for all three loads.
        EvaluateActivity evaluate = open(EvaluateActivity.class, new Intent(app(),
                EvaluateActivity.class).putExtra("order_id", "803").putExtra("mcs_name", "王师傅"));
        for (String path : new String[]{"home/appraiseTab", "home/appraiseTabA", "home/priceTab"}) {
            request(path);
        }
        return evaluate;
    }

    private ChargeBackActivity openDetail() {
        // Each call opens a fresh detail for order 801, so a second call makes the second details
        // request.
        return open(ChargeBackActivity.class,
                new Intent(app(), ChargeBackActivity.class).putExtra("oid", "801"));
    }

    private VehicleInfoActivity vehicleList() throws Exception {
        // Seeds the two vehicles and waits for the list's first load.
        data("user/archivesList", VEHICLES);
        VehicleInfoActivity cars = open(VehicleInfoActivity.class);
        request("user/archivesList");
        return cars;
    }

    /** Taps the action button (pay, accept, evaluate) of an order row. */
    private static Intent tapRow(Activity host, AbsListView rows, int row, Class<? extends Activity> screen)
            throws InterruptedException {
        // Builds a fresh row for the position and clicks its action button, then asserts that the
        // given screen was started and returns its intent.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_ok_item_order_pay).performClick();
        return started(host, screen);
    }

    /** The list's child view at position, laying the list out when it has not been yet. */
    private static View child(View list, int position) {
        // A list has no child views until it is laid out; if the row still doesn't exist after
        // that, getChildAt returns null.
        if (((ViewGroup) list).getChildCount() <= position) {
            measure(list);
        }
        return ((ViewGroup) list).getChildAt(position);
    }

    private static void measure(View view) {
        // An exact 1080×1920 pass, large enough for the short lists used here to lay out every
        // row.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void layout(Activity activity) throws InterruptedException {
        // Two passes, each followed by settling, so views added after the first pass are measured
        // too.
        for (int i = 0; i < 2; i++) {
            measure(activity.getWindow().getDecorView());
            settle(100);
        }
    }

    /** The tag FragmentPagerAdapter gives the page at position of a pager with id viewpager. */
    private static String page(int position) {
        // For example, position 0 gives "android:switcher:" followed by the pager id and ":0".
        return "android:switcher:" + R.id.viewpager + ":" + position;
    }

    private static String texts(View root, int... ids) {
        // Joins the texts of the given views under root with "|".
        return Arrays.stream(ids).mapToObj(id -> text(root, id)).collect(Collectors.joining("|"));
    }

    /** Types the plate on the add-vehicle screen's plate keyboard and confirms it. */
    private static void enterPlate(Activity add, String plate) throws InterruptedException {
        // Tapping the plate field shows the keyboard tagged license_keyboard.
        click(add, R.id.tv_vehicle_code);
        // "粤A11111" becomes "粤 A 1 1 1 1 1 完成", which splits into single keys followed by the 完成
        // key that confirms the plate.
        for (String key : (plate.replaceAll("(.)", "$1 ") + "完成").split(" ")) {
            clickText(add.getWindow().getDecorView().findViewWithTag("license_keyboard"), key);
        }
        settle(100);
    }

    /** Clicks the first view under root showing exactly text. */
    private static void clickText(View root, String text) {
        // Fails with the text in the message when no view shows it.
        View found = find(root, TextView.class, text);
        assertTrue("no view shows " + text, found != null);
        found.performClick();
    }
}
