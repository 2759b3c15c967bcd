/*
 * Robolectric tests drive the shop tab, the goods page and the store page against a scripted
 * backend and check what each screen sends and shows. Each test scripts replies per endpoint path
 * with backend.setJson or setFailure, opens or refreshes a screen, and then checks three things:
 * the fields of the request the screen sent, the views it filled, and the toasts or activities it
 * started. A reply is scripted before the screen that asks for it is opened or refreshed.
 * clearRequests resets the record so that later request() checks only match new traffic. The
 * helpers at the end build goods rows, open the goods and store pages, find pager-made fragments
 * and read where an animation ends.
 */
package com.valravex.wowo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.MoreRecommendActivity;
import com.valravex.wowo.ui.activity.shop.MoreSpecialActivity;
import com.valravex.wowo.ui.activity.shop.SaleShopOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopGoodsActivity;
import com.valravex.wowo.ui.activity.shop.ShopTypeActivity;
import com.valravex.wowo.ui.activity.shop.ShopWithinTypeActivity;
import com.valravex.wowo.ui.activity.shop.ShopcartActivity;
import com.valravex.wowo.ui.fragment.shop.GoodsTabFragment;
import com.valravex.wowo.ui.fragment.shop.GoodsTabHotFragment;
import com.valravex.wowo.ui.fragment.shop.ShopAllFragment;
import com.valravex.wowo.ui.fragment.shop.ShopHomeFragment;
import com.valravex.wowo.ui.fragment.shop.ShopNewFragment;
import com.valravex.wowo.ui.fragment.shop.ShopThereeFragment;
import com.valravex.wowo.ui.fragment.shop.ShoppingFragment;
import com.valravex.wowo.view.tool.SearchDemox;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;


/**
 * Jobs of the shop tab (cart badge, refresh, floating cart, banner, categories,
 * bargain and nearby lists, map navigation, search), the goods page with its spec windows and
 * store tabs, and the store page with its goods tabs and categories.
 */
public class ShopJobsTest extends ScreenTest {

    /**
     * Three spec groups: the first has two options (ids 11 and 12) and the others one each (21 and
     * 31). chooseSpecs taps the second colour, so the price request carries 12, 21 and 31, and the
     * order's spec name joins 蓝, L and 棉 with dashes.
     */
    private static final String SPECS = "[{\"name\":\"颜色\",\"list\":[{\"id\":\"11\",\"name\":\"红\"},{\"id\":\"12\",\"name\":\"蓝\"}]},"
            + "{\"name\":\"尺寸\",\"list\":[{\"id\":\"21\",\"name\":\"L\"}]},{\"name\":\"材质\",\"list\":[{\"id\":\"31\",\"name\":\"棉\"}]}]";

    // ---- shop tab ----

    @Test
    public void tabShowsTheCartCountInTheBadge() throws Exception {
        // The count request must carry the signed-in uid 10001, which shopTab's signIn provides.
        backend.setJson("Shop_Ping/ShopPingCartCount", "{\"num\":\"3\"}");
        View shop = shopTab().getView();

        assertEquals("10001", request("Shop_Ping/ShopPingCartCount").uid);
        TextView badge = shop.findViewById(R.id.tv_red_number);
        // The badge is filled from an asynchronous reply, so the test polls for it to become
        // visible instead of checking at once.
        until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void badgeHidesWhenTheCartEmpties() throws Exception {
        backend.setJson("Shop_Ping/ShopPingCartCount", "{\"num\":\"3\"}");
        View shop = shopTab().getView();
        TextView badge = shop.findViewById(R.id.tv_red_number);
        until(() -> badge.getVisibility() == View.VISIBLE);

        // The reply is rescripted to zero before a pull-down refresh (pull with true), and the
        // badge must then leave the layout entirely (GONE, not just INVISIBLE).
        backend.setJson("Shop_Ping/ShopPingCartCount", "{\"num\":\"0\"}");
        pull(shop.findViewById(R.id.refreshLayout), true);
        until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void pullDownReloadsTheBadgeAndEveryPart() throws Exception {
        View shop = shopTab().getView();
        // Waiting for the nearby-list request and settling lets the first load finish before the
        // record is cleared, so the checks below only see requests made by the refresh.
        request("shop/groom");
        settle(300);
        backend.clearRequests();
        backend.setJson("Shop_Ping/ShopPingCartCount", "{\"num\":\"5\"}");

        pull(shop.findViewById(R.id.refreshLayout), true);

        // The refreshed lists' replies may toast after it.
        assertTrue(ShadowToast.showedToast("刷新成功"));
        // The banner, category, bargain and nearby endpoints must each be asked for again by one
        // pull-down.
        for (String path : new String[]{"shop/banner", "shop/shopsort", "shop/GetBargainPrice", "shop/groom"}) {
            request(path);
        }
        until(() -> "5".equals(text(shop, R.id.tv_red_number)));
    }

    @Test
    public void cartSlidesAsideWhileDraggingAndComesBackAfterLift() throws Exception {
        View shop = shopTab().getView();
        View scroll = shop.findViewById(R.id.shop_scrollview);
        View cart = shop.findViewById(R.id.rl_cart);

        // A press at y=300 followed by moves at 280, 260, 240, 220 and 200 (five moves, 100 px
        // upward) is a drag that should push the floating cart aside to half alpha.
        touch(scroll, MotionEvent.ACTION_DOWN, 300);
        for (int y = 280; y >= 200; y -= 20) {
            touch(scroll, MotionEvent.ACTION_MOVE, y);
        }
        assertEquals(0.5f, endAlpha(cart), 0.01f);
        // The badge must run the very same Animation instance as the cart, so the two move
        // together.
        assertSame(cart.getAnimation(), shop.findViewById(R.id.tv_red_number).getAnimation());

        // After lift the cart stays at 0.5 for at least 300 ms and is back at full alpha by 1400
        // ms in total, which pins the return to about one second after lift.
        touch(scroll, MotionEvent.ACTION_UP, 200);
        settle(300);
        assertEquals("still aside before 1 s", 0.5f, endAlpha(cart), 0.01f);
        settle(1100);
        assertEquals(1f, endAlpha(cart), 0.01f);
    }

    @Test
    public void cartButtonOpensTheCart() throws Exception {
        ShoppingFragment shop = shopTab();
        shop.getView().findViewById(R.id.iv_cart).performClick();
        assertSame(ShopcartActivity.class, next(shop.getActivity()).getClass());
    }

    @Test
    public void bannerTapOpensItsTarget() throws Exception {
        // A type "1" banner with value 77 must open the store page with sid 77.
        backend.setJson("shop/banner", "[{\"type\":\"1\",\"value\":\"77\",\"img\":\"" + IMG + "\"}]");
        ShoppingFragment shop = shopTab();
        // The banner's first child is its pager, and its pages are added only after the reply
        // arrives.
        ViewGroup pager = (ViewGroup) ((ViewGroup) shop.getView().findViewById(R.id.shop_banner)).getChildAt(0);
        until(() -> pager.getChildCount() > 0);

        pager.getChildAt(0).performClick();
        Activity store = next(shop.getActivity());
        assertSame(ShopDetailsActivity.class, store.getClass());
        assertEquals("77", store.getIntent().getStringExtra("sid"));
    }

    @Test
    public void categoryTapOpensItsGoods() throws Exception {
        // The category's id is passed on as pid to the goods request, and its name becomes the
        // title of the opened page.
        backend.setJson("shop/shopsort", "[{\"id\":\"5\",\"name\":\"洗护用品\",\"img\":\"" + IMG + "\"}]");
        ShoppingFragment shop = shopTab();
        AdapterView<?> grid = shop.getView().findViewById(R.id.home_gv);
        untilRows(grid, 1);
        assertEquals("洗护用品", text(grid.getAdapter().getView(0, null, grid), R.id.tv_shop_sort_title));

        clickItem(grid, 0);
        Activity goods = next(shop.getActivity());
        assertEquals("洗护用品", text(goods, R.id.ui_title));
        assertEquals("5", request("shop/sortGoods").field("pid"));
    }

    @Test
    public void categoryGoodsPageOnAndRouteByKind() throws Exception {
        // Rows of kind 1 and kind 2; tapping row 0 (kind 1, id 1) must open the book-goods details
        // page.
        backend.setJson("shop/sortGoods", "[" + goods("1", "1") + "," + goods("2", "2") + "]");
        Intent intent = new Intent(app(), ShopGoodsActivity.class)
                .putExtra("pid", "5").putExtra("name", "洗护用品");
        ShopGoodsActivity screen = open(ShopGoodsActivity.class, intent);
        AdapterView<?> grid = screen.findViewById(R.id.shop_gridvew);
        assertEquals("1", request("shop/sortGoods").field("page"));
        untilRows(grid, 2);

        // A pull-up (pull with false) loads more: it sends page 2 and appends one row, giving
        // three.
        backend.clearRequests();
        backend.setJson("shop/sortGoods", "[" + goods("3", "0") + "]");
        pull(screen.findViewById(R.id.refreshLayout), false);
        assertEquals("2", request("shop/sortGoods").field("page"));
        untilRows(grid, 3);

        // An empty page must toast that there is no more data and leave the count at three. Before
        // pulling, the clock is advanced by 2.1 s and the list is scrolled to its last row.
        backend.setJson("shop/sortGoods", "[]");
        elapse(2100);
        ((AbsListView) grid).setSelection(2);
        settle(50);
        pull(screen.findViewById(R.id.refreshLayout), false);
        until(() -> "没有更多数据了".equals(toast()));
        assertEquals(3, grid.getCount());

        clickItem(grid, 0);
        Activity next = next(screen);
        assertSame(BookGoodsDetailsActivity.class, next.getClass());
        assertEquals("1", next.getIntent().getStringExtra("sid"));
    }

    @Test
    public void bargainStripForTheSavedPlace() throws Exception {
        // The saved place is sent as "longitude,latitude", so locatedAt(120.1, 30.2) yields
        // "120.1,30.2".
        locatedAt(120.1, 30.2);
        backend.setJson("shop/GetBargainPrice", "[" + goods("31", "2") + "]");
        ShoppingFragment shop = shopTab();

        ApiBackend.Request sent = request("shop/GetBargainPrice");
        assertEquals("120.1,30.2", sent.field("location"));
        assertEquals("1", sent.field("page"));
        AdapterView<?> strip = shop.getView().findViewById(R.id.ll_new_shop);
        untilRows(strip, 1);

        // A kind 2 row must open the puzzle page with its id as sid.
        clickItem(strip, 0);
        Activity next = next(shop.getActivity());
        assertSame(BookGoodsPuzzleActivity.class, next.getClass());
        assertEquals("31", next.getIntent().getStringExtra("sid"));
    }

    @Test
    public void moreBargainsListsAndOpensGoods() throws Exception {
        // Kind 0 rows open GoodsActivity; tapping row 1 must pass the second id, 42.
        backend.setJson("shop/GetBargainPrice", "[" + goods("41", "0") + "," + goods("42", "0") + "]");
        ShoppingFragment shop = shopTab();
        shop.getView().findViewById(R.id.tv_more_special).performClick();
        Activity more = next(shop.getActivity());
        assertSame(MoreSpecialActivity.class, more.getClass());

        AdapterView<?> list = more.findViewById(R.id.lv_more_special);
        untilRows(list, 2);
        clickItem(list, 1);
        Activity next = next(more);
        assertSame(GoodsActivity.class, next.getClass());
        assertEquals("42", next.getIntent().getStringExtra("sid"));
    }

    @Test
    public void nearbyListShowsTenRowsAndRoutesByKind() throws Exception {
        // Twelve rows are scripted (50, then 51 to 61), and the test waits for ten. Only row 0 is
        // kind 0, so tapping it must open GoodsActivity.
        StringBuilder rows = new StringBuilder("[" + goods("50", "0"));
        for (int i = 51; i < 62; i++) {
            rows.append(',').append(goods(String.valueOf(i), "2"));
        }
        backend.setJson("shop/groom", rows + "]");
        ShoppingFragment shop = shopTab();
        AdapterView<?> list = hotList(shop);
        untilRows(list, 10);

        clickItem(list, 0);
        Activity next = next(shop.getActivity());
        assertSame(GoodsActivity.class, next.getClass());
        assertEquals("50", next.getIntent().getStringExtra("sid"));
    }

    @Test
    public void locationLabelOpensAMapAppOrTellsItIsMissing() throws Exception {
        locatedAt(120.1, 30.2);
        // This row has on_line "1", unlike goods() rows, and its location label must be visible.
        backend.setJson("shop/groom", "[{\"id\":\"50\",\"name\":\"门店A\",\"on_line\":\"1\",\"class\":\"0\"}]");
        ShoppingFragment shop = shopTab();
        AdapterView<?> list = hotList(shop);
        untilRows(list, 1);
        View label = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_home_groom_loaciton);
        assertEquals(View.VISIBLE, label.getVisibility());

        // Choosing the Tencent option while that app is not installed must toast instead of
        // starting anything.
        label.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tentenc).performClick();
        assertEquals("腾讯地图未安装", toast());

        // Once the Amap package is installed, the Amap option must start an intent for that
        // package. Its route URL must carry dlat 30.2 and dlon 120.1, the same numbers given to
        // locatedAt, plus the row's name, and the chooser dialog must close.
        installPackage("com.autonavi.minimap", null);
        label.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_gaode).performClick();
        Intent route = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String url = route.getDataString();
        assertTrue(url, url.startsWith("androidamap://route?sourceApplication=Wowo&"));
        assertTrue(url, url.contains("&dlat=30.2&dlon=120.1&dname=门店A&"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreRecommendedListsAndOpensGoods() throws Exception {
        // The recommended page reuses the lv_more_special list id, and tapping row 0 must pass id
        // 61.
        backend.setJson("shop/groom", "[" + goods("61", "0") + "," + goods("62", "0") + "]");
        ShoppingFragment shop = shopTab();
        shop.getView().findViewById(R.id.tv_more_recommend).performClick();
        Activity more = next(shop.getActivity());
        assertSame(MoreRecommendActivity.class, more.getClass());

        AdapterView<?> list = more.findViewById(R.id.lv_more_special);
        untilRows(list, 2);
        clickItem(list, 0);
        assertEquals("61", next(more).getIntent().getStringExtra("sid"));
    }

    @Test
    public void searchSendsTheKeyAndOpensAHit() throws Exception {
        ShoppingFragment shop = shopTab();
        shop.getView().findViewById(R.id.text_home_toolbar_search).performClick();
        Activity search = next(shop.getActivity());
        assertSame(SearchDemox.class, search.getClass());
        ViewGroup box = search.findViewById(R.id.search_view);

        // Child 2 of the search view is the search button and child 1 its text field; searching
        // with an empty key must toast a prompt.
        box.getChildAt(2).performClick();
        assertEquals("请输入搜索内容", toast());

        // The typed text is sent as the key field, and tapping the hit must pass its id 71.
        backend.setJson("shop/search", "[{\"id\":\"71\",\"title\":\"香薰\",\"type\":\"0\",\"class\":\"0\"}]");
        ((TextView) box.getChildAt(1)).setText("香薰");
        box.getChildAt(2).performClick();
        assertEquals("香薰", request("shop/search").field("key"));
        AdapterView<?> list = search.findViewById(R.id.lv_search_result);
        untilRows(list, 1);
        clickItem(list, 0);
        assertEquals("71", next(search).getIntent().getStringExtra("sid"));
    }

    // ---- goods page ----

    @Test
    public void goodsPageShowsTheGoodsAndOpensItsStore() throws Exception {
        // openGoods asks for goods 1; the title, the sold count prefixed with 已售, and the raw
        // price must come from the details reply.
        GoodsActivity page = openGoods("0");
        assertEquals("1", request("shop/goodsDetails").field("sid"));
        until(() -> "39.00".equals(text(page, R.id.tv_goods_price)));
        View root = page.getWindow().getDecorView();
        assertEquals("车载香薰", text(root, R.id.tv_goods_title));
        assertEquals("已售12", text(root, R.id.tv_goods_sell));
        assertEquals("59.00", text(root, R.id.tv_goods_raw));
        // The description web view loads a URL built from the goods sid.
        assertEquals("http://apix.shop.example/user/Content/GoodsDetails?sid=1",
                shadowOf((WebView) page.findViewById(R.id.tv_shop_goods_desc)).getLastLoadedUrl());

        // The store button opens the store named by the details' did, which is 8.
        click(page, R.id.iv_goods_shop);
        Activity store = next(page);
        assertSame(ShopDetailsActivity.class, store.getClass());
        assertEquals("8", store.getIntent().getStringExtra("sid"));
    }

    @Test
    public void goodsWithoutSpecsAreAddedOrOrderedAsOnePiece() throws Exception {
        GoodsActivity page = openGoods("0");
        until(() -> "39.00".equals(text(page, R.id.tv_goods_price)));

        // With specs "0", the left button adds to the cart directly, with gid "0" and num "1" and
        // no spec window.
        click(page, R.id.bt_goods_lft);
        ApiBackend.Request add = request("Shop_Ping/AddShopPingCart");
        assertEquals("10001", add.uid);
        assertEquals("0", add.field("gid"));
        assertEquals("1", add.field("num"));
        until(() -> "添加成功,在购物车等亲~".equals(toast()));

        // The right button orders at once, passing spec id "0", quantity 1 and the details bean.
        click(page, R.id.bt_goods_rigit);
        Intent order = next(page).getIntent();
        assertEquals("0", order.getStringExtra("specid"));
        assertEquals("1", order.getStringExtra("num"));
        assertEquals("1", ((GoodsDetailsBean) order.getSerializableExtra("bean")).getId());
    }

    @Test
    public void addToCartAfterChoosingEverySpec() throws Exception {
        backend.setJson("shop/GoodsSpecs", SPECS);
        backend.setJson("shop/GoodsSpecPrice", "{\"id\":\"88\",\"price\":\"45.00\",\"number\":\"6\"}");
        GoodsActivity page = openGoods("1");
        request("shop/GoodsSpecs");
        // With specs "1", the left button opens the spec window instead of adding.
        click(page, R.id.bt_goods_lft);
        PopupWindow window = shownPopup();
        View pop = window.getContentView();

        // Confirming before every group is chosen must toast that the choice is incomplete.
        pop.findViewById(R.id.pop_ok).performClick();
        assertEquals("属性未选择完整!", toast());
        chooseSpecs(pop);
        // Each chosen id goes into the price request as aid, bid and cid, one per group, and pid
        // is sent as "0".
        ApiBackend.Request price = request("shop/GoodsSpecPrice");
        assertEquals("12", price.field("aid"));
        assertEquals("21", price.field("bid"));
        assertEquals("31", price.field("cid"));
        assertEquals("0", price.field("pid"));
        // The window shows the spec price with a ¥ prefix and the reply's stock count.
        until(() -> "¥45.00".equals(text(pop, R.id.pop_money)));
        assertEquals("剩余库存6", text(pop, R.id.shopping_pop_kc));

        // The plus button raises the quantity from 1 to 2. The cart request then uses the spec id
        // 88 as gid, and the window closes after the success toast.
        pop.findViewById(R.id.counter_plus).performClick();
        pop.findViewById(R.id.pop_ok).performClick();
        ApiBackend.Request add = request("Shop_Ping/AddShopPingCart");
        assertEquals("88", add.field("gid"));
        assertEquals("2", add.field("num"));
        until(() -> !window.isShowing());
        assertEquals("添加成功,在购物车等亲~", toast());
    }

    @Test
    public void buyNowCarriesTheChosenSpecToTheOrder() throws Exception {
        backend.setJson("shop/GoodsSpecs", SPECS);
        backend.setJson("shop/GoodsSpecPrice", "{\"id\":\"88\",\"price\":\"45.00\",\"number\":\"6\"}");
        GoodsActivity page = openGoods("1");
        request("shop/GoodsSpecs");
        click(page, R.id.bt_goods_rigit);
        View pop = shownPopup().getContentView();
        chooseSpecs(pop);
        until(() -> "¥45.00".equals(text(pop, R.id.pop_money)));

        pop.findViewById(R.id.pop_ok).performClick();
        Activity order = next(page);
        assertSame(SaleShopOrderActivity.class, order.getClass());
        Intent sent = order.getIntent();
        // The order gets the spec id, the chosen names joined by dashes, and a bean whose price is
        // replaced by the spec price (45.00, not 39.00).
        assertEquals("88", sent.getStringExtra("specid"));
        assertEquals("蓝-L-棉", sent.getStringExtra("specname"));
        assertEquals("1", sent.getStringExtra("num"));
        assertEquals("45.00", ((GoodsDetailsBean) sent.getSerializableExtra("bean")).getPrice());
    }

    @Test
    public void goodsWithTwoSpecGroupsAreAddedAndBoughtOnceBothAreChosen() throws Exception {
        // With only two groups, the price request carries aid and bid alone, and the spec name is
        // 红-L.
        backend.setJson("shop/GoodsSpecs", "[{\"name\":\"颜色\",\"list\":[{\"id\":\"11\",\"name\":\"红\"}]},"
                + "{\"name\":\"尺寸\",\"list\":[{\"id\":\"21\",\"name\":\"L\"}]}]");
        backend.setJson("shop/GoodsSpecPrice", "{\"id\":\"88\",\"price\":\"45.00\",\"number\":\"6\"}");
        GoodsActivity page = openGoods("1");
        request("shop/GoodsSpecs");

        click(page, R.id.bt_goods_lft);
        View add = shownPopup().getContentView();
        ((ViewGroup) add.findViewById(R.id.fl_spec_one)).getChildAt(0).performClick();
        ((ViewGroup) add.findViewById(R.id.fl_spec_two)).getChildAt(0).performClick();
        ApiBackend.Request price = request("shop/GoodsSpecPrice");
        assertEquals("11", price.field("aid"));
        assertEquals("21", price.field("bid"));
        until(() -> "¥45.00".equals(text(add, R.id.pop_money)));
        add.findViewById(R.id.pop_ok).performClick();
        assertEquals("88", request("Shop_Ping/AddShopPingCart").field("gid"));

        // The buy-now window is a separate window, so both groups must be chosen again before
        // confirming.
        click(page, R.id.bt_goods_rigit);
        View buy = shownPopup().getContentView();
        ((ViewGroup) buy.findViewById(R.id.fl_spec_one)).getChildAt(0).performClick();
        ((ViewGroup) buy.findViewById(R.id.fl_spec_two)).getChildAt(0).performClick();
        until(() -> "¥45.00".equals(text(buy, R.id.pop_money)));
        buy.findViewById(R.id.pop_ok).performClick();
        Intent sent = next(page).getIntent();
        assertEquals("88", sent.getStringExtra("specid"));
        assertEquals("红-L", sent.getStringExtra("specname"));
    }

    @Test
    public void buyingBeforeTheSpecsAreLoadedAsksForThemAgainAndOrdersNothing() throws Exception {
        // A 500 on the specs request still lets the details load and show the price.
        backend.setFailure("shop/GoodsSpecs", 500, "网络错误");
        GoodsActivity page = openGoods("1");
        request("shop/GoodsSpecs");
        until(() -> "39.00".equals(text(page, R.id.tv_goods_price)));

        backend.setJson("shop/GoodsSpecs", SPECS);
        // Buying while specs are missing must toast that the goods are loading, start no activity,
        // and send the specs request a second time.
        click(page, R.id.bt_goods_rigit);
        assertEquals("商品信息加载中", toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        request("shop/GoodsSpecs", 2);
        settle(50);

        // After the retried specs reply, the same button must open the spec window.
        click(page, R.id.bt_goods_rigit);
        assertNotNull(shownPopup());
    }

    @Test
    public void goodsTabShowsThreeNewGoodsOfTheStore() throws Exception {
        // Four new goods are scripted while the tab waits for three rows; row 2 carries id 83.
        backend.setJson("shop/shopNewGoods", "[" + goods("81", "0") + "," + goods("82", "0") + ","
                + goods("83", "0") + "," + goods("84", "0") + "]");
        GoodsActivity page = openGoods("0");
        AdapterView<?> grid = fragmentView(page, GoodsTabFragment.class).findViewById(R.id.gridview_goods);
        // The store tabs on the goods page ask with did 8, taken from the details reply.
        assertEquals("8", request("shop/shopNewGoods").field("did"));
        untilRows(grid, 3);
        clickItem(grid, 2);
        assertEquals("83", next(page).getIntent().getStringExtra("sid"));
    }

    @Test
    public void goodsTabShowsTheStoreBestSellers() throws Exception {
        backend.setJson("shop/shopSaleGoods", "[" + goods("91", "0") + "]");
        GoodsActivity page = openGoods("0");
        AdapterView<?> grid = fragmentView(page, GoodsTabHotFragment.class).findViewById(R.id.gridview_goods);
        assertEquals("8", request("shop/shopSaleGoods").field("did"));
        untilRows(grid, 1);
        clickItem(grid, 0);
        assertEquals("91", next(page).getIntent().getStringExtra("sid"));
    }

    // ---- store page ----

    @Test
    public void storePageShowsTheStore() throws Exception {
        // The store name fills both the page title and the name field; area and address are joined
        // with no separator.
        backend.setJson("shop/shopData", "{\"name\":\"沃沃汽车用品店\",\"area\":\"杭州市\",\"address\":\"西湖路1号\"}");
        ShopDetailsActivity store = openStore();
        assertEquals("8", request("shop/shopData").field("sid"));
        until(() -> "沃沃汽车用品店".equals(text(store, R.id.tv_shop_details_name)));
        assertEquals("沃沃汽车用品店", text(store, R.id.ui_title));
        assertEquals("杭州市西湖路1号", text(store, R.id.tv_shop_details_address));
    }

    @Test
    public void storeHomeTabListsItsGoods() throws Exception {
        backend.setJson("shop/shopHome", "[" + goods("101", "0") + "," + goods("102", "0") + "]");
        ShopDetailsActivity store = openStore();
        AdapterView<?> grid = fragmentView(store, ShopHomeFragment.class).findViewById(R.id.shop_home_gridvew);
        // The home tab asks with did 8 from the intent's sid, and row 1 must open id 102.
        assertEquals("8", request("shop/shopHome").field("did"));
        untilRows(grid, 2);
        clickItem(grid, 1);
        assertEquals("102", next(store).getIntent().getStringExtra("sid"));
    }

    @Test
    public void storeAllGoodsPageOn() throws Exception {
        backend.setJson("shop/shopWholeGoods", "[" + goods("111", "0") + "]");
        View tab = fragmentView(openStore(), ShopAllFragment.class);
        // The first request asks for page 1; a pull-up asks for page 2 and appends its row.
        ApiBackend.Request first = request("shop/shopWholeGoods");
        assertEquals("8", first.field("did"));
        assertEquals("1", first.field("page"));
        AdapterView<?> grid = tab.findViewById(R.id.shop_all_gridvew);
        untilRows(grid, 1);

        backend.clearRequests();
        backend.setJson("shop/shopWholeGoods", "[" + goods("112", "0") + "]");
        pull(tab.findViewById(R.id.refreshLayout), false);
        assertEquals("2", request("shop/shopWholeGoods").field("page"));
        untilRows(grid, 2);
    }

    @Test
    public void storeNewGoodsRefreshStartsAgainAtPageOne() throws Exception {
        backend.setJson("shop/shopNewGoods", "[" + goods("121", "0") + "]");
        View tab = fragmentView(openStore(), ShopNewFragment.class);
        ApiBackend.Request first = request("shop/shopNewGoods");
        assertEquals("8", first.field("did"));
        // The new-goods tab also sends a list field of 20.
        assertEquals("20", first.field("list"));
        AdapterView<?> grid = tab.findViewById(R.id.shop_new_gridvew);
        untilRows(grid, 1);
        // Each reply is one row, so after a pull-up the grid holds two. A pull-down 2.1 s later
        // must send page 1 again and leave one row, so the refresh replaces the list instead of
        // appending.
        pull(tab.findViewById(R.id.refreshLayout), false);
        untilRows(grid, 2);

        backend.clearRequests();
        elapse(2100);
        pull(tab.findViewById(R.id.refreshLayout), true);
        assertEquals("1", request("shop/shopNewGoods").field("page"));
        untilRows(grid, 1);
    }

    @Test
    public void storeCategoriesOpenTheirGoods() throws Exception {
        // The categories page asks with the store's did. Tapping a category passes its id and name
        // on.
        backend.setJson("shop/shopStoreSort", "[{\"id\":\"3\",\"name\":\"香薰\"}]");
        ShopDetailsActivity store = openStore();
        click(store, R.id.tv_shop_details_type);
        Activity types = next(store);
        assertSame(ShopTypeActivity.class, types.getClass());
        assertEquals("8", request("shop/shopStoreSort").field("did"));

        AdapterView<?> grid = types.findViewById(R.id.gv_shop_type);
        untilRows(grid, 1);
        clickItem(grid, 0);
        Activity within = next(types);
        assertSame(ShopWithinTypeActivity.class, within.getClass());
        assertEquals("3", within.getIntent().getStringExtra("id"));
        assertEquals("香薰", within.getIntent().getStringExtra("name"));
    }

    // ---- helpers ----

    private static final String IMG = "android.resource://com.valravex.wowo/mipmap/icon_logo";

    /**
     * Builds one goods row as JSON: the title is 商品 plus the id, the price is fixed at 9.90,
     * on_line is "0", and kind sets the class field. In the lists tested here, class 0 opens
     * GoodsActivity, 1 the book-goods details page and 2 the puzzle page.
     */
    private static String goods(String id, String kind) {
        return "{\"id\":\"" + id + "\",\"title\":\"商品" + id + "\",\"price\":\"9.90\",\"on_line\":\"0\",\"class\":\""
                + kind + "\",\"icon\":\"" + IMG + "\"}";
    }

    /** Signs in, opens the main screen and picks its shop tab. */
    private ShoppingFragment shopTab() throws Exception {
        // The cart-count and other shop-tab requests carry the user, so sign-in happens before the
        // main screen is opened. The short settle gives the tab time to be created before its
        // fragment is looked up.
        signIn();
        MainActivity main = openTab(R.id.rb_main_shop);
        settle(150);
        return fragment(main, ShoppingFragment.class);
    }

    /**
     * The nearby list lives in a separate fragment hosted by the same activity, not in the shop
     * tab's own view.
     */
    private static AdapterView<?> hotList(ShoppingFragment shop) {
        return fragment(shop.getActivity(), ShopThereeFragment.class).getView().findViewById(R.id.ll_hot_shop);
    }

    /** The goods page of goods 1 of store 8, with or without specs ("1" / "0"). */
    private GoodsActivity openGoods(String specs) {
        // The details reply fixes id 1, store 8, prices 39.00 and 59.00 and sold count 12. The
        // specs flag decides whether buying goes through the spec window.
        signIn();
        backend.setJson("shop/goodsDetails", "{\"id\":\"1\",\"did\":\"8\",\"title\":\"车载香薰\",\"price\":\"39.00\","
                + "\"raw\":\"59.00\",\"count\":\"12\",\"specs\":\"" + specs + "\",\"icon\":[\"" + IMG + "\"]}");
        Intent intent = new Intent(app(), GoodsActivity.class)
                .putExtra("sid", "1").putExtra("type", "0");
        return open(GoodsActivity.class, intent);
    }

    /**
     * Store 8 matches the did used by the goods page. Unlike openGoods, this helper does not sign
     * in.
     */
    private ShopDetailsActivity openStore() {
        Intent intent = new Intent(app(), ShopDetailsActivity.class)
                .putExtra("sid", "8").putExtra("type", "0");
        return open(ShopDetailsActivity.class, intent);
    }

    /** Picks the second colour, then the only size and material, in the spec window. */
    private static void chooseSpecs(View pop) {
        ((ViewGroup) pop.findViewById(R.id.fl_spec_one)).getChildAt(1).performClick();
        ((ViewGroup) pop.findViewById(R.id.fl_spec_two)).getChildAt(0).performClick();
        ((ViewGroup) pop.findViewById(R.id.fl_spec_theree)).getChildAt(0).performClick();
    }

    /** The view of the screen's fragment of that type, once its pager has made it. */
    private static View fragmentView(Activity activity, Class<? extends Fragment> type) throws Exception {
        // Makes up to 100 passes, each settling 25 ms (about 2.5 s in all). A fragment whose view
        // is not made yet is skipped, and the method fails with an AssertionError if none is
        // found.
        for (int i = 0; i < 100; i++) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return f.getView();
                }
            }
            settle(25);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The alpha at the end of the view's current animation. */
    private static float endAlpha(View view) {
        // The view must have an animation set, or this call fails.
        Animation animation = view.getAnimation();
        // Initializing with 10 px sizes and a start time of 0, then sampling at 10 000 ms, puts
        // any animation shorter than ten seconds at its end. The transformation's alpha is then
        // its final alpha.
        animation.initialize(10, 10, 10, 10);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation(10_000, t);
        return t.getAlpha();
    }
}
