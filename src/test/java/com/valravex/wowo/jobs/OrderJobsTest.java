/*
 * Drives the mall's order screens under Robolectric against a scripted ApiBackend. Each test
 * stages JSON replies with backend.setJson or setFailure, opens a screen and waits for the
 * requests it should send. It then checks the fields sent and what the views show. Shared JSON
 * fixtures feed the goods, cart, price and order lists, and helpers such as puzzle, saleOrder,
 * cartOrder and centre sign in and build the screen a group of tests starts from. Screens are
 * followed through next, so one test can walk a flow from goods to cart, order, payment and the
 * order centre.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.ui.activity.IntegralTypeActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.order.ShoppingOrderActivity;
import com.valravex.wowo.ui.activity.order.ViewLogisticsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.SaleShopOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderDetailsActivity;
import com.valravex.wowo.ui.activity.shop.ShopPayActivity;
import com.valravex.wowo.ui.activity.shop.ShopWithinTypeActivity;
import com.valravex.wowo.ui.activity.shop.ShopcartActivity;
import com.valravex.wowo.ui.fragment.my.GroupFragment;
import com.valravex.wowo.ui.fragment.shop.ShopxxOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Jobs of the mall's order side: store category goods, pre-sale and
 * group-buy goods, the cart, order confirmation, the hand-off to payment, and the mall and
 * group-buy order lists with their actions, detail and parcel tracking.
 */
public class OrderJobsTest extends ScreenTest {

    /**
     * A resource URI already wrapped in JSON quotes, so it can be spliced straight in as the
     * string value of the goods fixture's img field and inside its icon array.
     */
    private static final String IMG = "\"android.resource://com.valravex.wowo/mipmap/icon_logo\"";
    /**
     * Goods detail reply shared by the goods, pre-sale, group-buy and single-order tests: price
     * 39.00 is the buy-alone price, sum 29.00 the group price, raw 59.00 the price shown in
     * tv_goods_price_yl, count 12 the booked or grouped count, did 9 the store the store link
     * opens, and specs "0" keeps the spec request from being sent.
     */
    private static final String GOODS = "{\"id\":\"1\",\"did\":\"9\",\"title\":\"车载香薰\",\"name\":\"沃沃汽车用品店\","
            + "\"img\":" + IMG + ",\"icon\":[" + IMG + "],"
            + "\"price\":\"39.00\",\"sum\":\"29.00\",\"raw\":\"59.00\",\"count\":\"12\",\"specs\":\"0\"}";
    /**
     * Default address reply; its name, and its area followed by its address, are what the order
     * screens show as consignee and address line, and id a1 is what price and pay requests carry
     * as aid.
     */
    private static final String ADDRESS = "{\"id\":\"a1\",\"name\":\"张三\",\"phone\":\"13800000000\","
            + "\"area\":\"广州市天河区\",\"address\":\"体育西路1号\"}";
    /**
     * Price reply: wxpay 29.00 becomes the amount to pay shown in all_moeny and handed to payment,
     * and score 3.00 is the points deduction shown once a points type is chosen.
     */
    private static final String PRICE = "{\"wxpay\":\"29.00\",\"score\":\"3.00\"}";
    /**
     * One shop with two cart lines: c1 is two of goods 31 at 29.50 and c2 one of goods 32 at
     * 10.00, so both selected total 2 × 29.50 + 10.00 = 69.00 and c1 alone 59.00. Cart requests
     * name a line by its cart id (c1, c2), while the order screen receives the goods id (31).
     */
    private static final String CART = "[{\"id\":\"d1\",\"name\":\"沃沃汽车用品店\",\"goods_list\":["
            + "{\"id\":\"c1\",\"gid\":\"31\",\"title\":\"车载香薰\",\"price\":\"29.50\",\"number\":\"2\",\"specs\":\"s1\"},"
            + "{\"id\":\"c2\",\"gid\":\"32\",\"title\":\"洗车液\",\"price\":\"10.00\",\"number\":\"1\"}]}]";
    /**
     * Three mall orders whose status_id 5, 6 and 7 give, in row order, an unpaid order (pay,
     * cancel), one awaiting shipping (remind) and a sent one (confirm receipt, track parcel).
     */
    private static final String ORDERS = "[" + order("o5", "5", "1") + "," + order("o6", "6", "2") + ","
            + order("o7", "7", "3") + "]";
    /** Group orders whose status is not the status id their buttons go by, and whose sum is not the sum to pay. */
    private static final String GROUP_ORDERS = ("[" + order("o5", "5", "0") + "," + order("o6", "6", "0") + ","
            + order("o7", "7", "0") + "]").replace("\"sum\":\"58.00\"", "\"sum\":\"60.00\"");

    /**
     * Only id, status_id and status vary; id o5 yields sn So5, and every order is 2 pieces at
     * 29.00 with pay_sum and sum 58.00. GROUP_ORDERS rewrites the exact text "sum":"58.00", so the
     * two must keep matching.
     */
    private static String order(String id, String statusId, String status) {
        return "{\"id\":\"" + id + "\",\"sn\":\"S" + id + "\",\"title\":\"车载香薰\",\"status_id\":\"" + statusId
                + "\",\"status\":\"" + status + "\",\"type\":\"1\",\"number\":\"2\",\"pay_sum\":\"58.00\","
                + "\"sum\":\"58.00\",\"price\":\"29.00\"}";
    }

    // ---- helpers ----

    private static void confirmDialog(String title) throws InterruptedException {
        // The newest dialog must be an AlertDialog; it is checked to be showing with the expected
        // title and then confirmed, so callers use this right after the tap that should raise the
        // question.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        confirm();
    }

    /** The one line of the "list" field of an order price/pay request. */
    private static JsonObject line(ApiBackend.Request request) {
        // Parses the request's list field as a JSON array and takes element 0: the one goods of a
        // single order, or c1 in the cart order. An empty array would throw here.
        return JsonParser.parseString(request.field("list")).getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * A missing key makes get return null and so throws a NullPointerException, failing the test
     * at that point.
     */
    private static String s(JsonObject json, String key) {
        return json.get(key).getAsString();
    }

    /**
     * Opens the group-buy page for goods 1 with two open groups staged, g1 and g2, and returns
     * only after both the open-group and goods detail requests were seen, so callers read loaded
     * views.
     */
    private BookGoodsPuzzleActivity puzzle() throws Exception {
        signIn();
        backend.setJson("shop/goodsDetails", GOODS);
        backend.setJson("shop/shopAssembleFound", "[{\"id\":\"g1\",\"username\":\"小王\",\"number\":\"1\"},"
                + "{\"id\":\"g2\",\"username\":\"小李\",\"number\":\"2\"}]");
        BookGoodsPuzzleActivity puzzle = open(BookGoodsPuzzleActivity.class, new Intent().putExtra("sid", "1"));
        request("shop/shopAssembleFound");
        request("shop/goodsDetails");
        return puzzle;
    }

    /** The single-goods order as the goods page opens it for goods without specs. */
    private SaleShopOrderActivity saleOrder(String address) throws Exception {
        // Opens the single-goods order with the extras used for buying alone: the goods bean, spec
        // 0, one piece, shop_type 0 and gid 0 for no existing group. It waits for the first price
        // request, so tests count later price requests from there.
        signIn();
        backend.setJson("user/GetUserDefaultAddress", address);
        backend.setJson("Shop_Ping/ShopUnifyPay", PRICE);
        Intent intent = new Intent().putExtra("bean", new Gson().fromJson(GOODS, GoodsDetailsBean.class))
                .putExtra("specid", "0").putExtra("num", "1").putExtra("shop_type", "0").putExtra("gid", "0");
        SaleShopOrderActivity order = open(SaleShopOrderActivity.class, intent);
        request("Shop_Ping/ShopUnifyPay");
        return order;
    }

    /**
     * Signs in, stages CART and opens the cart, waiting for its list request; the lines arrive
     * unselected.
     */
    private ShopcartActivity cart() throws Exception {
        signIn();
        backend.setJson("Shop_Ping/ShopPingCartList", CART);
        ShopcartActivity cart = open(ShopcartActivity.class);
        request("Shop_Ping/ShopPingCartList");
        return cart;
    }

    private static ExpandableListView cartList(Activity cart) {
        // The cart's expandable list, whose group 0 is the one shop in CART.
        return (ExpandableListView) cart.findViewById(R.id.lv_discover);
    }

    private static View cartLine(Activity cart, int child) {
        ExpandableListView list = cartList(cart);
        // Asks the adapter for the child view at that index of group 0 with no view to reuse, so
        // each call reflects the adapter's current state; fetch a new one after any change rather
        // than keeping an old view.
        return list.getExpandableListAdapter().getChildView(0, child, false, null, list);
    }

    /** The cart with every line selected, settled into the cart order screen. */
    private ShopOrderActivity cartOrder() throws Exception {
        // Address and price replies are staged before the cart opens. All lines are then selected
        // and settled, and the order screen's price request is awaited, so the order holds both
        // lines with c1 first.
        backend.setJson("user/GetUserDefaultAddress", ADDRESS);
        backend.setJson("Shop_Ping/ShopUnifyPay", PRICE);
        ShopcartActivity cart = cart();
        click(cart, R.id.cb_SelectAll);
        click(cart, R.id.btn_Settlement);
        ShopOrderActivity order = (ShopOrderActivity) next(cart);
        request("Shop_Ping/ShopUnifyPay");
        return order;
    }

    private static Fragment child(FragmentManager manager, Class<?> type, String argType) {
        // Returns the first fragment of the given type whose type argument equals argType, while a
        // null argType accepts any fragment of that type. Since && binds tighter than ||, a
        // fragment without arguments matches only when argType is null.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && (argType == null || fragment.getArguments() != null
                    && argType.equals(fragment.getArguments().getString("type")))) {
                return fragment;
            }
        }
        // Nothing found fails the test with an AssertionError naming the type and argument looked
        // for.
        throw new AssertionError("no " + type.getSimpleName() + " " + argType);
    }

    /** The order centre turned to its page, and that page's first list ("全部"). */
    private Fragment orderList(MyOrderActivity centre, int page, Class<?> pageType) throws Exception {
        ((ViewPager) centre.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Gives the pager time to create the page's fragments before they are searched.
        settle(300);
        Fragment tabs = child(centre.getSupportFragmentManager(), pageType, null);
        // A page's lists are told apart by their type argument; "0" is the all-orders list.
        Fragment list = child(tabs.getChildFragmentManager(), Fragment.class, "0");
        // Waits for up to 100 rounds of settle(25) until the list has the three rows ORDERS gives;
        // if they never come the loop just ends and the later row checks fail instead.
        for (int i = 0; i < 100 && lv(list).getAdapter().getCount() < 3; i++) {
            settle(25);
        }
        return list;
    }

    private static AdapterView<?> lv(Fragment list) {
        // Each order list fragment keeps its rows in lv_order.
        return (AdapterView<?>) list.getView().findViewById(R.id.lv_order);
    }

    private Fragment shopOrders(MyOrderActivity centre) throws Exception {
        // Page 1 of the order centre is the shopping-order page.
        return orderList(centre, 1, ShopxxOrderFragment.class);
    }

    private MyOrderActivity centre() {
        // Stages ORDERS for both the mall and the group-buy lists so either page can load, then
        // opens the centre without waiting for any request.
        signIn();
        backend.setJson("Shop_Ping/GetShopOrderList", ORDERS);
        backend.setJson("Shop_Ping/GetShopGroupOrder", ORDERS);
        return open(MyOrderActivity.class);
    }

    private static void clickRow(Fragment list, int position, int button) {
        // Taps a button inside the row view, which is how the per-order actions are reached;
        // tapping the row itself opens the detail instead.
        row(lv(list), position).findViewById(button).performClick();
    }

    /** Picks the reason at that row of the cancel popup and confirms it: the cancel request sent. */
    private ApiBackend.Request cancelWith(View popup, int reason) throws InterruptedException {
        // Reasons are picked by position, and in these tests row 1 goes out as kid "2". Only the
        // cancel request is awaited; the list reload and the toast are left to the caller.
        clickItem((AdapterView<?>) popup.findViewById(R.id.lv_order_celan), reason);
        popup.findViewById(R.id.tv_ok).performClick();
        return request("Shop_Ping/GetShopOrderCancel");
    }

    // ---- store category goods ----

    @Test
    public void storeCategoryListsItsGoodsAndOpensOne() throws Exception {
        // The screen takes the category id from the id extra and its title from name.
        backend.setJson("shop/shopStoreSortGoods", "[{\"id\":\"31\",\"title\":\"车载香薰\",\"price\":\"39.00\"}]");
        ShopWithinTypeActivity screen = open(ShopWithinTypeActivity.class,
                new Intent().putExtra("id", "7").putExtra("name", "香薰"));

        // Category id 7 goes out as gid.
        assertEquals("7", request("shop/shopStoreSortGoods").field("gid"));
        assertEquals("香薰", text(screen, R.id.ui_title));
        AdapterView<?> grid = (AdapterView<?>) screen.findViewById(R.id.shop_gridvew);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("车载香薰", text(row(grid, 0), R.id.tv_shop_title));

        // Tapping the grid item opens the goods page with goods id 31 passed as sid.
        clickItem(grid, 0);
        Activity goods = next(screen);
        assertSame(GoodsActivity.class, goods.getClass());
        assertEquals("31", goods.getIntent().getStringExtra("sid"));
    }

    // ---- pre-sale goods ----

    @Test
    public void preSaleGoodsShowsItsDetailAndBooksIt() throws Exception {
        signIn();
        backend.setJson("shop/goodsDetails", GOODS);
        BookGoodsDetailsActivity screen = open(BookGoodsDetailsActivity.class, new Intent().putExtra("sid", "1"));

        // The price shown is the GOODS price 39.00, and the booked text wraps count 12.
        assertEquals("1", request("shop/goodsDetails").field("sid"));
        assertEquals("39.00", text(screen, R.id.tv_book_goods_price));
        assertEquals("已预订12件", text(screen, R.id.tv_book_goods_count));
        // Booking opens the single-goods order with shop_type 1, which tells pre-sale apart from
        // buying alone (0) and a group order (2) in the group-buy tests.
        click(screen, R.id.bt_book_goods_buy);
        Activity order = next(screen);
        assertSame(SaleShopOrderActivity.class, order.getClass());
        assertEquals("1", order.getIntent().getStringExtra("shop_type"));
        assertEquals("车载香薰", text(order, R.id.tv_shop_sale_title));
    }

    // ---- group-buy goods ----

    @Test
    public void groupGoodsShowsPricesAndOpenGroups() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();

        // Counts and prices come from GOODS: count 12, sum 29.00 as the group price and raw 59.00
        // beside it. Each button joins a price with its label: 39.00 to buy alone and 29.00 to
        // start a group.
        assertEquals("12人已拼团", text(screen, R.id.tv_number));
        assertEquals("29.00", text(screen, R.id.tv_goods_price));
        assertEquals("59.00", text(screen, R.id.tv_goods_price_yl));
        assertEquals("¥39.00\n单独购买", text(screen, R.id.bt_goods_lfet));
        assertEquals("¥29.00\n发起拼团", text(screen, R.id.bt_goods_rigit));
        AdapterView<?> groups = (AdapterView<?>) screen.findViewById(R.id.lv_user_list);
        assertEquals(2, groups.getAdapter().getCount());
        // Row 1 is the second staged group, g2 with number "2".
        assertEquals("还差2人拼成", text(row(groups, 1), R.id.tv_item_user_number));
        // specs "0": no spec request.
        assertTrue(backend.requests("shop/GoodsSpecs").isEmpty());
    }

    /**
     * Starting a group is tapped first, so a price left over from it would show up when buying
     * alone; each pass opens its own order screen through next.
     */
    @Test
    public void buyingAloneAndStartingAGroupOpenTheOrderForOnePieceAtTheButtonsPrice() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();

        // Start, then alone: each shows its own price whichever was tapped before.
        for (int button : new int[]{R.id.bt_goods_rigit, R.id.bt_goods_lfet}) {
            click(screen, button);
            Activity order = next(screen);
            // Buying alone shows 39.00 with shop_type 0, and starting a group shows 29.00 with
            // shop_type 2; both carry one piece and gid 0.
            assertEquals(button == R.id.bt_goods_lfet ? "¥39.00" : "¥29.00", text(order, R.id.tv_shop_order_price));
            Intent intent = order.getIntent();
            assertEquals("1", intent.getStringExtra("num"));
            assertEquals(button == R.id.bt_goods_lfet ? "0" : "2", intent.getStringExtra("shop_type"));
            assertEquals("0", intent.getStringExtra("gid"));
            assertEquals("车载香薰", ((GoodsDetailsBean) intent.getSerializableExtra("bean")).getTitle());
        }
    }

    @Test
    public void joiningAnOpenGroupOrdersWithThatGroup() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();
        AdapterView<?> groups = (AdapterView<?>) screen.findViewById(R.id.lv_user_list);

        // Joining g2 from its row passes that group's id as gid, still as a group order at the
        // group price.
        row(groups, 1).findViewById(R.id.tv_item_user_join).performClick();
        Activity order = next(screen);
        assertSame(SaleShopOrderActivity.class, order.getClass());
        assertEquals("g2", order.getIntent().getStringExtra("gid"));
        assertEquals("2", order.getIntent().getStringExtra("shop_type"));
        assertEquals("¥29.00", text(order, R.id.tv_shop_order_price));
    }

    @Test
    public void allOpenGroupsShowInAPopupThatCloses() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();

        // tv_gd shows every open group in a popup window, found by its close icon, while the
        // screen's window is dimmed to alpha 0.7.
        click(screen, R.id.tv_gd);
        View popup = windowWith(R.id.icon_clean);
        assertEquals(2, ((AdapterView<?>) popup.findViewById(R.id.lv_user_list)).getAdapter().getCount());
        assertEquals(0.7f, screen.getWindow().getAttributes().alpha, 0.001f);

        // Closing detaches the popup and restores alpha 1; the settle lets the dismissal run
        // first.
        popup.findViewById(R.id.icon_clean).performClick();
        settle(50);
        assertFalse(popup.isAttachedToWindow());
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void serviceLineDialsAfterConfirming() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();

        // The service line asks first, and only after the dialog is confirmed is a dial intent
        // with a tel: URI started.
        click(screen, R.id.tv_kf_phone);
        confirmDialog("提示");
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }

    @Test
    public void storeLinkOpensTheGoodsStore() throws Exception {
        BookGoodsPuzzleActivity screen = puzzle();

        // The store link opens the store page for did 9 from GOODS.
        click(screen, R.id.iv_book_shop);
        Activity store = next(screen);
        assertSame(ShopDetailsActivity.class, store.getClass());
        assertEquals("9", store.getIntent().getStringExtra("sid"));
    }

    // ---- cart ----

    @Test
    public void cartListsEachShopWithItsLinesExpanded() throws Exception {
        ShopcartActivity cart = cart();

        // The list request carries the signed-in uid, the same uid the later cart save and delete
        // requests are checked against.
        assertEquals("10001", backend.requests("Shop_Ping/ShopPingCartList").get(0).uid);
        ExpandableListView list = cartList(cart);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // The single shop group is expanded on load, and line c1 shows its number 2 as x2.
        assertTrue(list.isGroupExpanded(0));
        assertEquals("沃沃汽车用品店", text(list.getExpandableListAdapter().getGroupView(0, true, null, list),
                R.id.tv_shopcart_group_name));
        assertEquals("x2", text(cartLine(cart, 0), R.id.tv_shopcart_child_count));
    }

    @Test
    public void selectAllTotalsEveryLineAndClearsAgain() throws Exception {
        // Selecting all counts both lines and totals 2 × 29.50 + 10.00 = 69.00, and a second tap
        // clears back to zero lines and 0.00.
        ShopcartActivity cart = cart();

        click(cart, R.id.cb_SelectAll);
        assertEquals("结算(2)", text(cart, R.id.btn_Settlement));
        assertEquals("¥69.00", text(cart, R.id.tv_AllMoney));

        click(cart, R.id.cb_SelectAll);
        assertEquals("结算(0)", text(cart, R.id.btn_Settlement));
        assertEquals("¥0.00", text(cart, R.id.tv_AllMoney));
    }

    @Test
    public void cartReloadedOnReturnDropsTheOldSelectionAndEditMode() throws Exception {
        signIn();
        backend.setJson("Shop_Ping/ShopPingCartList", CART);
        // Built through an ActivityController rather than open, so the same screen can be paused
        // and resumed in place.
        ActivityController<ShopcartActivity> screen = Robolectric.buildActivity(ShopcartActivity.class).setup();
        ShopcartActivity cart = screen.get();
        request("Shop_Ping/ShopPingCartList");
        click(cart, R.id.cb_SelectAll);
        click(cart, R.id.btn_Edit);
        assertEquals("¥69.00", text(cart, R.id.tv_AllMoney));

        // Resuming sends a second list request. The until waits for the reload to reset the count,
        // after which the total and the edit button must also be back to their defaults.
        screen.pause().resume();
        request("Shop_Ping/ShopPingCartList", 2);
        until(() -> "结算(0)".equals(text(cart, R.id.btn_Settlement)));
        assertEquals("¥0.00", text(cart, R.id.tv_AllMoney));
        assertEquals("编辑", text(cart, R.id.btn_Edit));
    }

    @Test
    public void editModeNeedsGoodsAndSwapsTheQuantityControls() throws Exception {
        signIn();
        // CART is not staged yet, so this cart comes back without goods and edit mode is refused
        // with a toast.
        ShopcartActivity empty = open(ShopcartActivity.class);
        request("Shop_Ping/ShopPingCartList");
        click(empty, R.id.btn_Edit);
        assertEquals("没有商品", toast());

        ShopcartActivity cart = cart();
        // With goods, edit turns the button into done and shows each line's quantity controls, and
        // a second tap hides them again.
        click(cart, R.id.btn_Edit);
        assertEquals("完成", text(cart, R.id.btn_Edit));
        assertEquals(View.VISIBLE, cartLine(cart, 0).findViewById(R.id.ll_shopcart_child_edit).getVisibility());
        click(cart, R.id.btn_Edit);
        assertEquals("编辑", text(cart, R.id.btn_Edit));
        assertEquals(View.GONE, cartLine(cart, 0).findViewById(R.id.ll_shopcart_child_edit).getVisibility());
    }

    @Test
    public void quantityChangeIsSavedAndNeverGoesBelowOne() throws Exception {
        ShopcartActivity cart = cart();
        click(cart, R.id.btn_Edit);

        // Line c2 holds one piece, so reducing it is refused with a toast. Adding to c1 saves 2 +
        // 1 = 3 under cart id c1, and exactly one save request shows the refused reduce sent none.
        cartLine(cart, 1).findViewById(R.id.tv_shopcart_child_reduce).performClick();
        assertEquals("数量不能少于1", toast());
        cartLine(cart, 0).findViewById(R.id.tv_shopcart_child_add).performClick();
        ApiBackend.Request sent = request("Shop_Ping/ShopPingCartNumberSid");
        assertEquals("c1", sent.field("gid"));
        assertEquals("3", sent.field("num"));
        assertEquals("10001", sent.uid);
        assertEquals(1, backend.requests("Shop_Ping/ShopPingCartNumberSid").size());
    }

    @Test
    public void longPressedCartLineIsDeletedAfterAskingAndTheCartReloads() throws Exception {
        ShopcartActivity cart = cart();

        // A long press on c2 asks before deleting. After confirmation the delete names cart id c2,
        // and a second list request reloads the cart.
        cartLine(cart, 1).performLongClick();
        confirmDialog("确定删除该商品?");
        ApiBackend.Request sent = request("Shop_Ping/ShopPingCartDel");
        assertEquals("c2", sent.field("gid"));
        assertEquals("10001", sent.uid);
        request("Shop_Ping/ShopPingCartList", 2);
    }

    @Test
    public void settlementTakesOnlyTheSelectedLines() throws Exception {
        ShopcartActivity cart = cart();
        // With nothing selected, settlement is refused by a toast.
        click(cart, R.id.btn_Settlement);
        assertEquals("未勾选商品", toast());

        // Checking only c1 gives one line and 2 × 29.50 = 59.00. The order screen receives that
        // line in a serializable list carrying goods id 31 and the shop name.
        cartLine(cart, 0).findViewById(R.id.cb_shopcart_child_select).performClick();
        assertEquals("结算(1)", text(cart, R.id.btn_Settlement));
        assertEquals("¥59.00", text(cart, R.id.tv_AllMoney));
        click(cart, R.id.btn_Settlement);
        Activity order = next(cart);
        assertSame(ShopOrderActivity.class, order.getClass());
        @SuppressWarnings("unchecked")
        List<GoodBean.ContentBean.GooddetailBean> lines =
                (List<GoodBean.ContentBean.GooddetailBean>) order.getIntent().getSerializableExtra("list");
        assertEquals(1, lines.size());
        assertEquals("31", lines.get(0).getGid());
        assertEquals("沃沃汽车用品店", lines.get(0).getShopName());
    }

    // ---- cart order ----

    @Test
    public void cartOrderIsPricedForTheDefaultAddressAndGoesToPayment() throws Exception {
        ShopOrderActivity order = cartOrder();

        ApiBackend.Request price = backend.requests("Shop_Ping/ShopUnifyPay").get(0);
        assertEquals("a1", price.field("aid"));
        assertEquals("0", price.field("pay"));
        assertEquals("1", price.field("price"));
        JsonObject line = line(price);
        assertEquals("31", s(line, "id"));
        assertEquals("2", s(line, "number"));
        assertEquals("c1", s(line, "cid"));
        assertEquals("收货人 :张三", text(order, R.id.tv_shop_order_name));
        // The total is the server's wxpay 29.00 from PRICE rather than the cart's 69.00, and that
        // 29.00 goes to payment along with both lines.
        assertEquals("¥29.00", text(order, R.id.all_moeny));
        assertEquals(2, ((AdapterView<?>) order.findViewById(R.id.lv_shop_order)).getAdapter().getCount());

        click(order, R.id.tv_order_submit);
        Activity pay = next(order);
        assertSame(ShopPayActivity.class, pay.getClass());
        assertEquals("a1", pay.getIntent().getStringExtra("aid"));
        assertEquals("29.00", pay.getIntent().getStringExtra("price"));
        assertEquals(2, JsonParser.parseString(pay.getIntent().getStringExtra("list")).getAsJsonArray().size());
    }

    // ---- single-goods order ----

    @Test
    public void singleOrderShowsTheDefaultAddressAndTheServerPrice() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);

        assertEquals("10001", request("user/GetUserDefaultAddress").uid);
        ApiBackend.Request price = request("Shop_Ping/ShopUnifyPay");
        assertEquals("a1", price.field("aid"));
        assertEquals("0", price.field("pay"));
        // The single line carries goods id 1, one piece, yid 0 before any coupon is picked, and
        // class 0.
        JsonObject line = line(price);
        assertEquals("1", s(line, "id"));
        assertEquals("1", s(line, "number"));
        assertEquals("0", s(line, "yid"));
        assertEquals("0", s(line, "class"));
        assertEquals("收货人 :张三", text(order, R.id.tv_shop_order_name));
        assertEquals("广州市天河区体育西路1号", text(order, R.id.tv_shaop_order_address));
        // The goods price 39.00 comes from GOODS and the amount to pay 29.00 from PRICE; the
        // points row is visible so a points type can be chosen.
        assertEquals("¥39.00", text(order, R.id.tv_shop_order_price));
        assertEquals("¥29.00", text(order, R.id.all_moeny));
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_item_shop_order_integral).getVisibility());
    }

    @Test
    public void orderWithoutDefaultAddressCannotBeSubmitted() throws Exception {
        // An empty address reply leaves the address line asking for one, and submit is refused
        // with a toast without starting any screen.
        SaleShopOrderActivity order = saleOrder("{}");

        assertEquals("请添加默认地址", text(order, R.id.tv_shaop_order_address));
        click(order, R.id.tv_order_submit);
        assertEquals("请选择收货地址!", toast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void pickedAddressReplacesTheDefault() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);
        backend.setJson("user/addressList", "[{\"id\":\"a2\",\"name\":\"李四\",\"phone\":\"13900000000\","
                + "\"area\":\"深圳市\",\"address\":\"南山路2号\",\"default\":\"0\"}]");

        // The address row opens the address list in picking mode (address_type 1). Picking row 0
        // closes the list and replaces the consignee and address, and the next submit carries a2
        // as aid.
        click(order, R.id.ll_order);
        Activity addresses = next(order);
        assertEquals("1", addresses.getIntent().getStringExtra("address_type"));
        request("user/addressList");
        clickItem((AdapterView<?>) addresses.findViewById(R.id.lv_address), 0);
        settle(50);
        assertTrue(addresses.isFinishing());
        assertEquals("收货人 :李四", text(order, R.id.tv_shop_order_name));
        assertEquals("深圳市南山路2号", text(order, R.id.tv_shaop_order_address));

        click(order, R.id.tv_order_submit);
        assertEquals("a2", next(order).getIntent().getStringExtra("aid"));
    }

    @Test
    public void pickedCouponIsShownAndPriced() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);
        backend.setJson("user/GetCouponList", "[{\"id\":\"k9\",\"title\":\"满减券\",\"money\":\"5.00\"}]");
        // seen counts the price requests so far, so seen + 1 is the one the coupon pick triggers.
        int seen = backend.requests("Shop_Ping/ShopUnifyPay").size();

        click(order, R.id.ll_shop_order_item_discount);
        Activity coupons = next(order);
        assertSame(DiscountCouponActivity.class, coupons.getClass());
        request("user/GetCouponList");
        clickItem((AdapterView<?>) coupons.findViewById(R.id.lv_discount_coupon), 0);

        // The repriced line carries the coupon id k9 as yid, and the discount text shows its 5.00.
        assertEquals("k9", s(line(request("Shop_Ping/ShopUnifyPay", seen + 1)), "yid"));
        assertEquals("(每张优惠券仅可使用一次)-5.00", text(order, R.id.tv_shop_order_discounts_moeny));
    }

    @Test
    public void couponCoveringEverythingShowsTheGoodsPriceAsDiscount() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);
        // The reply for a fully covered order is staged before the coupon arrives, so the
        // repricing gets it.
        backend.setJson("Shop_Ping/ShopUnifyPay", "{\"wxpay\":\"0.00\",\"score\":\"0\"}");
        int seen = backend.requests("Shop_Ping/ShopUnifyPay").size();
        // Posting a LoginBean with a discount id and money on the default EventBus delivers the
        // coupon without opening the coupon screen.
        LoginBean coupon = new LoginBean();
        coupon.setDiscount_id("k9");
        coupon.setMoney("50.00");

        EventBus.getDefault().post(coupon);
        request("Shop_Ping/ShopUnifyPay", seen + 1);
        // A 50.00 coupon against goods at 39.00 shows -39.00, the goods price, while the amount to
        // pay follows the server's 0.00.
        assertEquals("(每张优惠券仅可使用一次)-39.00", text(order, R.id.tv_shop_order_discounts_moeny));
        assertEquals("¥0.00", text(order, R.id.all_moeny));
    }

    @Test
    public void pointsChoiceRepricesWithThatPointsTypeAlsoAfterAnAddressReload() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);
        int seen = backend.requests("Shop_Ping/ShopUnifyPay").size();

        // The points row opens the points-type screen with open_type 1. Checking rb_member and
        // confirming closes that screen and reprices with score 1, showing PRICE's 3.00 deduction.
        click(order, R.id.ll_item_shop_order_integral);
        Activity points = next(order);
        assertEquals("1", points.getIntent().getStringExtra("open_type"));
        ((RadioButton) points.findViewById(R.id.rb_member)).setChecked(true);
        click(points, R.id.button_pay_type_choose);

        assertTrue(points.isFinishing());
        assertEquals("1", request("Shop_Ping/ShopUnifyPay", seen + 1).field("score"));
        assertEquals("钻石积分抵扣: ¥3.00", text(order, R.id.tv_shop_order_integral));

        // An address reload prices the order again with the points still chosen.
        EventBus.getDefault().post(new MessageEvent("address"));
        // The address event sends a second default-address request, and the price request after it
        // must still carry score 1.
        request("user/GetUserDefaultAddress", 2);
        assertEquals("1", request("Shop_Ping/ShopUnifyPay", seen + 2).field("score"));
        assertEquals("钻石积分抵扣: ¥3.00", text(order, R.id.tv_shop_order_integral));
    }

    @Test
    public void pointsTypeScreenShowsBalancesAndNeedsAChoice() throws Exception {
        signIn();
        // The user info reply supplies the balances the radio buttons show: money in rb_member and
        // score in rb_diamond.
        backend.setJson("user/getuserinfo", "{\"money\":\"12.00\",\"score\":\"30\",\"coin\":\"5\"}");
        IntegralTypeActivity screen = open(IntegralTypeActivity.class, new Intent().putExtra("open_type", "1"));
        request("user/getuserinfo");

        assertEquals("钻石积分12.00", text(screen, R.id.rb_member));
        assertEquals("会员积分30", text(screen, R.id.rb_diamond));
        // Opened with open_type 1, the rb_wash choice stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rb_wash).getVisibility());
        // Loading also stores money under money and coin under car_score in the preferences.
        assertEquals("12.00", PreferencesManager.getString("money"));
        assertEquals("5", PreferencesManager.getString("car_score"));

        // Confirming without a checked button is refused, and the screen stays open.
        click(screen, R.id.button_pay_type_choose);
        assertEquals("请选择积分支付方式", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void submitHandsTheOrderWithItsRemarkToPayment() throws Exception {
        SaleShopOrderActivity order = saleOrder(ADDRESS);

        type(order, R.id.tv_shop_order_remark, "尽快发货");
        click(order, R.id.tv_order_submit);
        Activity pay = next(order);
        assertSame(ShopPayActivity.class, pay.getClass());
        Intent intent = pay.getIntent();
        assertEquals("尽快发货", s(JsonParser.parseString(intent.getStringExtra("list")).getAsJsonArray()
                .get(0).getAsJsonObject(), "remark"));
        assertEquals("a1", intent.getStringExtra("aid"));
        assertEquals("0", intent.getStringExtra("score_pay"));
        assertEquals("支付订单", text(pay, R.id.ui_title));
        assertEquals("¥29.00", text(pay, R.id.tv_shop_pay_money));
    }

    // ---- mall payment ----

    private ShopPayActivity pay(String price) {
        signIn();
        // Opens payment directly with one line, address a1, an empty oid for a new order, type 0
        // and score_pay 1; the price argument decides whether money must be paid.
        return open(ShopPayActivity.class, new Intent().putExtra("list", "[{\"id\":\"1\",\"number\":\"1\"}]")
                .putExtra("aid", "a1").putExtra("price", price).putExtra("oid", "").putExtra("type", "0")
                .putExtra("score_pay", "1"));
    }

    @Test
    public void moneyPaymentNeedsWeChatAndSendsNothingWithoutIt() throws Exception {
        ShopPayActivity pay = pay("29.00");
        // With 29.00 to pay, the WeChat option shows.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_shop_pay_wx).getVisibility());

        // Paying money needs the WeChat client. Without it the screen stops at a toast, sends no
        // price request and leaves the pay_interface preference empty.
        click(pay, R.id.bt_shop_pay);
        settle(200);
        assertEquals("请先安装微信客户端", toast());
        assertTrue(backend.requests("Shop_Ping/ShopUnifyPay").isEmpty());
        assertEquals("", PreferencesManager.getString("pay_interface"));
    }

    @Test
    public void orderCoveredByPointsIsSettledWhenTheServerAcceptsIt() throws Exception {
        ShopPayActivity pay = pay("0.00");
        // A 0.00 price shows the covered notice.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_shop_pay_covered).getVisibility());
        backend.setJson("Shop_Ping/ShopUnifyPay", "{\"pay_type\":\"2\"}");

        click(pay, R.id.bt_shop_pay);
        // The settling request sends pay 2, score 1 from score_pay, price 0 and aid a1. The
        // reply's pay_type 2 leads to the shopping order screen, a success toast and the pay
        // screen finishing.
        ApiBackend.Request sent = request("Shop_Ping/ShopUnifyPay");
        assertEquals("2", sent.field("pay"));
        assertEquals("1", sent.field("score"));
        assertEquals("0", sent.field("price"));
        assertEquals("a1", sent.field("aid"));
        assertSame(ShoppingOrderActivity.class, next(pay).getClass());
        assertEquals("支付成功", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void refusedPointsPaymentIsNotReportedAsPaid() throws Exception {
        ShopPayActivity pay = pay("0.00");
        // A 400 reply with a message makes the request fail. Its message is toasted, and the
        // screen neither moves on nor finishes.
        backend.setFailure("Shop_Ping/ShopUnifyPay", 400, "积分不足");

        click(pay, R.id.bt_shop_pay);
        request("Shop_Ping/ShopUnifyPay");
        settle(200);
        assertEquals("积分不足", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    // ---- mall orders ----

    @Test
    public void orderCentreHostsItsTabsAndGoesBackToMain() throws Exception {
        MyOrderActivity centre = centre();
        assertEquals("订单中心", text(centre, R.id.ui_title));
        // The centre has three tabs, tab 1 being shopping orders, and that page holds its own five
        // status tabs, tab 3 being awaiting receipt.
        TabLayout tabs = (TabLayout) centre.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("购物订单", tabs.getTabAt(1).getText().toString());

        Fragment list = shopOrders(centre);
        TabLayout states = (TabLayout) list.getParentFragment().getView().findViewById(R.id.tab_layout);
        assertEquals(5, states.getTabCount());
        assertEquals("待收货", states.getTabAt(3).getText().toString());

        // Back from the centre starts the main screen and finishes the centre.
        click(centre, R.id.ui_back);
        assertSame(MainActivity.class, next(centre).getClass());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void mallOrdersListWithActionsByStatus() throws Exception {
        Fragment list = shopOrders(centre());

        // Both order pages and several lists can ask, so the last request with type 0, the
        // all-orders list, is the one checked. If none had type 0, sent stays null and the next
        // check fails.
        ApiBackend.Request sent = null;
        for (ApiBackend.Request r : backend.requests("Shop_Ping/GetShopOrderList")) {
            sent = "0".equals(r.field("type")) ? r : sent;
        }
        assertEquals("1", sent.field("page"));
        assertEquals("10001", sent.uid);
        // Row actions follow ORDERS: status_id 5 offers pay and cancel; 6 offers only the shipping
        // reminder, with cancel hidden as INVISIBLE; 7 offers receipt and tracking. The total
        // reads 2 pieces for 58.00.
        View unpaid = row(lv(list), 0);
        assertEquals("去付款", text(unpaid, R.id.tv_ok_item_order_pay));
        assertEquals("取消订单", text(unpaid, R.id.tv_ok_item_order_clean));
        assertEquals("共2件商品 合计:¥58.00", text(unpaid, R.id.tv_item_order_price));
        View unsent = row(lv(list), 1);
        assertEquals("提醒发货", text(unsent, R.id.tv_ok_item_order_pay));
        assertEquals(View.INVISIBLE, unsent.findViewById(R.id.tv_ok_item_order_clean).getVisibility());
        View sentOrder = row(lv(list), 2);
        assertEquals("确认收货", text(sentOrder, R.id.tv_ok_item_order_pay));
        assertEquals("查看物流", text(sentOrder, R.id.tv_ok_item_order_clean));
    }

    @Test
    public void unpaidOrderIsPaidAgainByItsId() throws Exception {
        MyOrderActivity centre = centre();
        // Paying an unpaid row reopens payment by order id o5, titled as a repeat payment, for
        // 58.00.
        clickRow(shopOrders(centre), 0, R.id.tv_ok_item_order_pay);

        Activity pay = next(centre);
        assertSame(ShopPayActivity.class, pay.getClass());
        assertEquals("o5", pay.getIntent().getStringExtra("oid"));
        assertEquals("重新支付", text(pay, R.id.ui_title));
        assertEquals("¥58.00", text(pay, R.id.tv_shop_pay_money));
    }

    @Test
    public void cancellingAnOrderNeedsAReason() throws Exception {
        MyOrderActivity centre = centre();
        Fragment list = shopOrders(centre);
        // The cancel reason request is awaited before the popup opens, so the popup has reasons to
        // pick.
        request("index/OrderCancelKeyList");
        // seen marks the list requests so far, so the reload after cancelling is the next one.
        int seen = backend.requests("Shop_Ping/GetShopOrderList").size();

        clickRow(list, 0, R.id.tv_ok_item_order_clean);
        View popup = windowWith(R.id.tv_order_clean_desc);
        assertEquals("订单取消后不可恢复", text(popup, R.id.tv_order_clean_desc));
        // Confirming with no reason picked is refused by a toast and sends no cancel.
        popup.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择取消原因", toast());
        assertTrue(backend.requests("Shop_Ping/GetShopOrderCancel").isEmpty());

        // Reason row 1 sends kid 2 for order o5, and success reloads the list, toasts and closes
        // the popup.
        ApiBackend.Request cancel = cancelWith(popup, 1);
        assertEquals("o5", cancel.field("oid"));
        assertEquals("2", cancel.field("kid"));
        request("Shop_Ping/GetShopOrderList", seen + 1);
        assertEquals("取消成功", toast());
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void sellerIsRemindedToShip() throws Exception {
        // Row 1, with status_id 6, sends the shipping reminder for o6 and toasts success.
        clickRow(shopOrders(centre()), 1, R.id.tv_ok_item_order_pay);

        assertEquals("o6", request("Shop_Ping/ReminderShipment").field("oid"));
        assertEquals("提醒成功", toast());
    }

    @Test
    public void receiptIsConfirmedAfterAskingAndTheListReloads() throws Exception {
        Fragment list = shopOrders(centre());
        int seen = backend.requests("Shop_Ping/GetShopOrderList").size();

        // Row 2 asks before confirming receipt of o7, and the next list request reloads type 0.
        clickRow(list, 2, R.id.tv_ok_item_order_pay);
        confirmDialog("我已经收到货");
        assertEquals("o7", request("Shop_Ping/ConfirmReceipt").field("oid"));
        assertEquals("0", request("Shop_Ping/GetShopOrderList", seen + 1).field("type"));
    }

    @Test
    public void receiptAfterLoadingMoreReloadsTheMallOrdersFromPageOne() throws Exception {
        Fragment list = shopOrders(centre());
        // Scrolling to the last row and clearing the recorded requests makes the pull's request
        // the first one seen. It asks for page 2, and the same three orders grow the list to six
        // rows.
        lv(list).setSelection(2);
        settle(50);
        backend.clearRequests();
        pull(list.getView().findViewById(R.id.refreshLayout), false);
        assertEquals("2", request("Shop_Ping/GetShopOrderList").field("page"));
        untilRows(lv(list), 6);

        // Confirming receipt then reloads from page 1, the second list request since clearing, and
        // the list shrinks back to one page of three rows.
        clickRow(list, 2, R.id.tv_ok_item_order_pay);
        confirmDialog("我已经收到货");
        request("Shop_Ping/ConfirmReceipt");
        assertEquals("1", request("Shop_Ping/GetShopOrderList", 2).field("page"));
        untilRows(lv(list), 3);
    }

    @Test
    public void parcelOfASentOrderIsTracked() throws Exception {
        MyOrderActivity centre = centre();
        // The tracking reply, with a carrier name, a waybill number and two entries, is staged
        // before the row is tapped.
        backend.setJson("Shop_Ping/GetGoodsKdiList", "{\"name\":\"顺丰速运\",\"number\":\"SF100\",\"state\":\"运输中\","
                + "\"list\":[{\"time\":\"1704070800\",\"context\":\"已到达广州\"},{\"time\":\"1704067200\",\"context\":\"已揽收\"}]}");
        // Row 2's second button opens tracking for o7, which requests the parcel by that id and
        // lists both entries.
        clickRow(shopOrders(centre), 2, R.id.tv_ok_item_order_clean);

        Activity parcel = next(centre);
        assertSame(ViewLogisticsActivity.class, parcel.getClass());
        assertEquals("o7", request("Shop_Ping/GetGoodsKdiList").field("oid"));
        assertEquals("物流公司: 顺丰速运", text(parcel, R.id.tv_logistics_name));
        assertEquals("运单编号: SF100", text(parcel, R.id.tv_logistics_number));
        assertEquals(2, ((AdapterView<?>) parcel.findViewById(R.id.lv_logistics)).getAdapter().getCount());
    }

    @Test
    public void orderRowOpensItsDetailWithTheActionsOfItsStatus() throws Exception {
        MyOrderActivity centre = centre();
        // Detail reply for o6 with status_id 6.
        backend.setJson("Shop_Ping/GetShopOrderDetails", "{\"id\":\"o6\",\"sn\":\"So6\",\"status_id\":\"6\","
                + "\"status_name\":\"待发货\",\"name\":\"张三\",\"pay_sum\":\"58.00\"}");
        // A row tap, unlike its buttons, opens the detail for that order's id.
        clickItem(lv(shopOrders(centre)), 1);

        Activity detail = next(centre);
        assertSame(ShopOrderDetailsActivity.class, detail.getClass());
        assertEquals("o6", request("Shop_Ping/GetShopOrderDetails").field("oid"));
        assertEquals("订单详情", text(detail, R.id.ui_title));
        assertEquals("待发货", text(detail, R.id.tv_order_details_status));
        assertEquals("订单编号: So6", text(detail, R.id.tv_order_details_sn));
        // For status_id 6 only the right button shows, as the shipping reminder, and it sends the
        // same ReminderShipment request as the list does.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_order_details_left).getVisibility());
        assertEquals("提醒发货", text(detail, R.id.bt_order_details_right));
        click(detail, R.id.bt_order_details_right);
        assertEquals("o6", request("Shop_Ping/ReminderShipment").field("oid"));
    }

    // ---- group-buy orders ----

    @Test
    public void groupOrdersListConfirmReceiptAndOpenTheirDetail() throws Exception {
        MyOrderActivity centre = centre();
        // Page 2 is the group-buy page, served ORDERS as well, so its rows match the mall list.
        Fragment list = orderList(centre, 2, GroupFragment.class);

        // The group list sends page 1 with the uid.
        ApiBackend.Request sent = request("Shop_Ping/GetShopGroupOrder");
        assertEquals("10001", sent.uid);
        assertEquals("1", sent.field("page"));
        // Confirming receipt of o7 in row 2 asks first, as in the mall list.
        clickRow(list, 2, R.id.tv_ok_item_order_pay);
        confirmDialog("我已经收到货");
        assertEquals("o7", request("Shop_Ping/ConfirmReceipt").field("oid"));

        // A row tap opens the detail with type 1, which titles it as a group order detail.
        clickItem(lv(list), 0);
        Activity detail = next(centre);
        assertSame(ShopOrderDetailsActivity.class, detail.getClass());
        assertEquals("1", detail.getIntent().getStringExtra("type"));
        assertEquals("拼团订单详情", text(detail, R.id.ui_title));
    }

    @Test
    public void groupOrderRowsPayRemindAndTrackByStatusId() throws Exception {
        MyOrderActivity centre = centre();
        // GROUP_ORDERS is staged after centre(), so it replaces ORDERS for the group list before
        // the page loads.
        backend.setJson("Shop_Ping/GetShopGroupOrder", GROUP_ORDERS);
        Fragment list = orderList(centre, 2, GroupFragment.class);

        clickRow(list, 0, R.id.tv_ok_item_order_pay);
        // Paying o5 passes 58.00, the pay_sum, even though the row's sum is 60.00; started returns
        // the intent that started that screen.
        Intent pay = started(centre, ShopPayActivity.class);
        assertEquals("o5", pay.getStringExtra("oid"));
        assertEquals("58.00", pay.getStringExtra("price"));
        // Row 1 reminds and row 2 tracks even though status is 0 in every row, so these actions
        // follow status_id 6 and 7.
        clickRow(list, 1, R.id.tv_ok_item_order_pay);
        assertEquals("o6", request("Shop_Ping/ReminderShipment").field("oid"));
        assertEquals("提醒成功", toast());
        clickRow(list, 2, R.id.tv_ok_item_order_clean);
        assertEquals("o7", started(centre, ViewLogisticsActivity.class).getStringExtra("oid"));
    }

    @Test
    public void cancellingAGroupOrderAsksThenTakesAReason() throws Exception {
        MyOrderActivity centre = centre();
        backend.setJson("Shop_Ping/GetShopGroupOrder", GROUP_ORDERS);
        Fragment list = orderList(centre, 2, GroupFragment.class);
        // seen marks the group list requests, so the reload after cancelling is the next one.
        int seen = backend.requests("Shop_Ping/GetShopGroupOrder").size();

        clickRow(list, 0, R.id.tv_ok_item_order_clean);
        // Unlike the mall list, a group order asks in a dialog first, and only then does the
        // reason popup appear, where reason row 1 cancels o5.
        confirmDialog("是否要取消订单?");
        assertEquals("o5", cancelWith(windowWith(R.id.tv_order_clean_desc), 1).field("oid"));
        request("Shop_Ping/GetShopGroupOrder", seen + 1);
        assertEquals("取消成功", toast());
    }
}
