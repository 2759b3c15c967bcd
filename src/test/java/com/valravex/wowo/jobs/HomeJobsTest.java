/*
 * These tests drive the home tab, its pre-sale, group-buy and message screens, and the discover
 * tab and its article screens the way a user reaches them. Each test first sets the JSON the
 * inherited backend answers for an API path. It then opens a screen, usually through home(), which
 * signs in first, and waits with until or untilRows for the load to land. Finally it taps views
 * and checks the extras of the started Intent, the fields of recorded requests, toasts or view
 * state. Requests pile up on the backend during a test, so request counts include the loads made
 * while opening the screen.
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
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valravex.wowo.R;
import com.valravex.wowo.ScreenTest;
import com.valravex.wowo.api.ApiConstants;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.ui.activity.HtmlActivity;
import com.valravex.wowo.ui.activity.ImgaerActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.home.HomeleftActivity;
import com.valravex.wowo.ui.activity.home.MessageActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.ShopGoodsActivity;
import com.valravex.wowo.view.tool.TaobaoHeadline;

import org.junit.Test;

import java.util.List;

/**
 * HOME (home tab, pre-sale and group-buy lists, message centre) and NEWS (discover tab, articles,
 * web pages) jobs, driven through the main screen as a user reaches them.
 */
public class HomeJobsTest extends ScreenTest {

    /**
     * Article address prefix without an id; tests that check the url extra read the id from its
     * own extra, and a loaded WebView shows prefix and id joined.
     */
    private static final String NEWS_URL = "http://api.shop.example/user/Content/newsDetails/id/";

    // ---------------------------------------------------------------- HOME

    @Test
    public void homeBannerShowsItsOwnEntriesAndOpensTheTappedArticle() throws Exception {
        // Two entries: the one with pid 2 is meant for the promo tiles, so only the pid 1 entry
        // (type 2, value 7) should become a banner page.
        backend.setJson("home/banner", "[{\"pid\":2,\"type\":\"0\",\"value\":\"11\",\"img\":\"a\"},"
                + "{\"pid\":1,\"type\":\"2\",\"value\":\"7\",\"img\":\"b\"}]");
        MainActivity main = home();
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        // The banner fills only after the response arrives, so the test waits for both an adapter
        // and a built page before reading the count.
        until(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        // The promo tile (pid 2) is left to the tiles section.
        assertEquals(1, pager.getAdapter().getCount());
        // The only page is the pid 1 entry, so its value 7 must come through as the article id.
        pager.getChildAt(0).performClick();
        Intent web = started(main, WebActivity.class);
        // The url extra holds only the article prefix; the id travels in its own extra.
        assertEquals(ApiConstants.RELEASE_URL + "Content/newsDetails/id/", web.getStringExtra("url"));
        assertEquals("7", web.getStringExtra("id"));
    }

    @Test
    public void pullingTheHomeTabDownReloadsBannerAndSections() throws Exception {
        MainActivity main = home();
        // Waiting for the first recommended-goods load lets the banner count below include every
        // request made on opening.
        until(() -> backend.requests("home/groom").size() == 1);
        // A snapshot of the count is used instead of a fixed number because two sections each read
        // home/banner once per load.
        int banners = backend.requests("home/banner").size();

        ((SmartRefreshLayout) main.findViewById(R.id.home_refresh)).autoRefresh();
        // The banner and the tiles section both read home/banner.
        until(() -> backend.requests("home/groom").size() == 2 && backend.requests("shop/shopsort").size() == 2
                && backend.requests("home/banner").size() == banners + 2);
    }

    @Test
    public void homeCategoriesFillTheGridAndOpenTheTappedCategory() throws Exception {
        // Two categories, so tapping position 1 must send the second one's id 6 and name.
        backend.setJson("shop/shopsort", "[{\"id\":\"5\",\"name\":\"汽车用品\"},{\"id\":\"6\",\"name\":\"餐饮美食\"}]");
        MainActivity main = home();
        AdapterView<?> grid = main.findViewById(R.id.home_gv);
        untilRows(grid, 2);

        // The view argument is null, so the click listener has to take the category from the
        // adapter's data by position, not from the row view.
        grid.performItemClick(null, 1, 1);
        Intent category = started(main, ShopGoodsActivity.class);
        assertEquals("6", category.getStringExtra("pid"));
        assertEquals("餐饮美食", category.getStringExtra("name"));
    }

    @Test
    public void headlineTickerCyclesTheNewsAgainOnRefreshAndOpensTheShownArticle() throws Exception {
        backend.setJson("api/index/news", "[{\"id\":\"51\",\"title\":\"保养\"},{\"id\":\"52\",\"title\":\"用车\"}]");
        MainActivity main = home();
        TaobaoHeadline ticker = main.findViewById(R.id.fragment_taobao_headline_headline);
        // The flipper is looked up inside the ticker view by its class.
        ViewFlipper flipper = find(ticker, ViewFlipper.class, null);
        until(() -> flipper.getChildCount() == 2);
        // With two titles loaded the ticker is already flipping and shows the first title, 保养.
        assertTrue(flipper.isFlipping());
        assertEquals("保养", ((TextView) flipper.getCurrentView()).getText().toString());

        // The refresh answers with one item; the count falling from 2 to 1 shows old views are
        // replaced, not appended.
        backend.setJson("api/index/news", "[{\"id\":\"53\",\"title\":\"新闻\"}]");
        ((SmartRefreshLayout) main.findViewById(R.id.home_refresh)).autoRefresh();
        until(() -> flipper.getChildCount() == 1);
        // Clicking the flipper opens the item it shows, here the only one, id 53.
        click(flipper);
        Intent article = started(main, WebActivity.class);
        assertEquals(NEWS_URL, article.getStringExtra("url"));
        assertEquals("53", article.getStringExtra("id"));
    }

    @Test
    public void categoryGridCollapsesAndExpands() throws Exception {
        MainActivity main = home();
        View grid = main.findViewById(R.id.home_gv);

        // Collapse hides the grid and swaps the collapse icon for the expand icon; the expand
        // click below restores both.
        click(main, R.id.icon_home_put);
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.icon_home_put).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.icon_home_unfold).getVisibility());

        click(main, R.id.icon_home_unfold);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.icon_home_put).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.icon_home_unfold).getVisibility());
    }

    @Test
    public void preSaleListOpensTheBookingPageOfTheTappedGoods() throws Exception {
        // The blue tile leads to the pre-sale list, which reads shop/AdvanceSleGoods.
        Intent goods = tapFirstOfHomeList(R.id.tv_home_bule, "shop/AdvanceSleGoods", BookGoodsDetailsActivity.class);
        assertEquals("41", goods.getStringExtra("sid"));
    }

    @Test
    public void groupBuyListOpensTheGroupPageOfTheTappedGoods() throws Exception {
        // The red tile leads to the group-buy list, which reads shop/shopAssembleGoods.
        Intent goods = tapFirstOfHomeList(R.id.tv_home_red, "shop/shopAssembleGoods", BookGoodsPuzzleActivity.class);
        assertEquals("41", goods.getStringExtra("sid"));
    }

    /**
     * Seeds one goods item with id 41 on the given path, opens the list through the home tile,
     * checks it asked for page 1 and shows the title, then taps the row and returns the Intent
     * started toward target so the caller can check the sid.
     */
    private Intent tapFirstOfHomeList(int tile, String path, Class<? extends Activity> target) throws Exception {
        backend.setJson(path, "[{\"id\":\"41\",\"title\":\"行车记录仪\",\"price\":\"99\"}]");
        MainActivity main = home();
        click(main, tile);
        Activity list = next(main);
        assertSame(HomeleftActivity.class, list.getClass());
        assertEquals("1", request(path).field("page"));
        ListView rows = list.findViewById(R.id.lv_home_lfet);
        untilRows(rows, 1);
        // getView with a null convert view builds a fresh row, so the title is read from bound
        // data, not from a laid-out list.
        assertEquals("行车记录仪", text(rows.getAdapter().getView(0, null, rows), R.id.tv_item_book_title));

        rows.performItemClick(null, 0, 0);
        return started(list, target);
    }

    @Test
    public void homeListPagesOnLoadMoreAndStartsOverOnRefresh() throws Exception {
        String path = "shop/AdvanceSleGoods";
        backend.setJson(path, "[{\"id\":\"1\"},{\"id\":\"2\"}]");
        // The list is opened directly with type 0, which must make it read shop/AdvanceSleGoods,
        // the path seeded above.
        HomeleftActivity list = open(HomeleftActivity.class,
                new Intent().setClassName("com.valravex.wowo", HomeleftActivity.class.getName()).putExtra("type", "0"));
        ListView rows = list.findViewById(R.id.lv_home_lfet);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        untilRows(rows, 2);

        backend.setJson(path, "[{\"id\":\"3\"}]");
        // A pull with false means load-more: the page-2 reply of one row is appended, giving 2 + 1
        // = 3 rows.
        pull(refresh, false);
        untilRows(rows, 3);
        assertEquals("2", last(path).field("page"));

        // An empty page says so and keeps the rows.
        backend.setJson(path, "[]");
        elapse(2100);
        pull(refresh, false);
        // Three requests so far: the initial one, page 2 and this page 3.
        until(() -> backend.requests(path).size() == 3);
        settle(300);
        // The page number still advances to 3 even though the reply is empty, and the three rows
        // stay.
        assertEquals("3", last(path).field("page"));
        assertEquals("没有更多数据了", toast());
        assertEquals(3, rows.getAdapter().getCount());

        // A refresh asks for page 1 again and replaces the rows.
        backend.setJson(path, "[{\"id\":\"9\"}]");
        elapse(2100);
        // Refresh starts over at page 1 and replaces the three rows with the single new one.
        refresh.autoRefresh();
        untilRows(rows, 1);
        assertEquals("1", last(path).field("page"));
    }

    @Test
    public void promoTilesOpenWhatTheirTypeNames() throws Exception {
        // Entries with pid 2 to 5 fill the four tiles in order, and the pid 1 entry goes to the
        // banner. The tile's type decides the target: 0 opens goods (sid = value), 1 opens a shop
        // (sid = value), 2 opens an article (id = value) and 3 opens the entry's own url.
        backend.setJson("home/banner", "[{\"pid\":2,\"type\":\"0\",\"value\":\"11\"},"
                + "{\"pid\":3,\"type\":\"1\",\"value\":\"12\"},{\"pid\":4,\"type\":\"2\",\"value\":\"13\"},"
                + "{\"pid\":5,\"type\":\"3\",\"url\":\"https://promo.example/p\"},"
                + "{\"pid\":1,\"type\":\"3\",\"url\":\"https://banner.example/\"}]");
        MainActivity main = home();
        // Two banner requests are expected on opening, one for the banner and one for the tiles.
        until(() -> backend.requests("home/banner").size() == 2);
        settle(200);

        click(main, R.id.iv_grid_poto_one);
        assertEquals("11", started(main, GoodsActivity.class).getStringExtra("sid"));
        click(main, R.id.iv_grid_poto_two);
        assertEquals("12", started(main, ShopDetailsActivity.class).getStringExtra("sid"));
        click(main, R.id.iv_grid_poto_theree);
        Intent article = started(main, WebActivity.class);
        assertEquals(NEWS_URL, article.getStringExtra("url"));
        assertEquals("13", article.getStringExtra("id"));
        click(main, R.id.iv_grid_poto_four);
        assertEquals("https://promo.example/p", started(main, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void recommendedGoodsAreAskedForNearTheStoredPlaceAndOpenByTheirClass() throws Exception {
        // The stored place is sent as "longitude,latitude" in the order given here, so 113.3 and
        // 23.1 give "113.3,23.1".
        locatedAt(113.3, 23.1);
        backend.setJson("home/groom", "[{\"id\":\"21\",\"class\":\"0\"},{\"id\":\"22\",\"class\":\"1\"},"
                + "{\"id\":\"23\",\"class\":\"2\"}]");
        MainActivity main = home();
        assertEquals("113.3,23.1", request("home/groom").field("location"));
        AdapterView<?> grid = main.findViewById(R.id.theree_home_gv);
        untilRows(grid, 3);

        // A goods item's class picks the target: 0 opens plain goods, 1 the booking page and 2 the
        // group page, each with sid set to the item id.
        grid.performItemClick(null, 0, 0);
        assertEquals("21", started(main, GoodsActivity.class).getStringExtra("sid"));
        grid.performItemClick(null, 1, 1);
        assertEquals("22", started(main, BookGoodsDetailsActivity.class).getStringExtra("sid"));
        grid.performItemClick(null, 2, 2);
        assertEquals("23", started(main, BookGoodsPuzzleActivity.class).getStringExtra("sid"));
    }

    @Test
    public void messageCentreListsTheUsersMessagesWithTheirReadState() throws Exception {
        // Status 1 must show as 未读 and status 2 as 已读.
        MessageActivity messages = messages("[{\"id\":\"1\",\"content\":\"订单已发货\",\"status\":\"1\",\"mold\":\"0\"},"
                + "{\"id\":\"2\",\"content\":\"欢迎\",\"status\":\"2\",\"mold\":\"0\"}]");
        // uid 10001 is the user signed in by home().
        assertEquals("10001", request("user/getUserNews").uid);
        ListView rows = messages.findViewById(R.id.lv_message);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("订单已发货", text(first, R.id.item_msg_desc));
        assertEquals("未读", text(first, R.id.tv_status));
        assertEquals("已读", text(rows.getAdapter().getView(1, null, rows), R.id.tv_status));

        // Load-more asks for the next page and adds it under the first.
        backend.setJson("user/getUserNews", "[{\"id\":\"3\",\"content\":\"新活动\",\"status\":\"1\",\"mold\":\"0\"}]");
        pull(messages.findViewById(R.id.refreshLayout), false);
        // The second request for the path is the load-more one, and it asks for page 2.
        assertEquals("2", request("user/getUserNews", 2).field("page"));
        untilRows(rows, 3);
        assertEquals("新活动", text(row(rows, 2), R.id.item_msg_desc));
    }

    @Test
    public void eachTabShowsItsOwnMessagesWithOneRequestEvenWhileTheRefreshIsHeld() throws Exception {
        // The personal list starts empty, so only the other tab's reply can fill the rows.
        MessageActivity messages = messages("[]");
        backend.setJson("home/GetMessage", "[{\"id\":\"5\",\"content\":\"系统维护\",\"status\":\"1\"}]");
        // The second tab reads home/GetMessage instead of the personal list.
        click(messages, R.id.rb_two);
        assertEquals("10001", request("home/GetMessage").uid);
        ListView rows = messages.findViewById(R.id.lv_message);
        untilRows(rows, 1);
        assertEquals("系统维护", text(row(rows, 0), R.id.item_msg_desc));
        settle(300);
        // After settling, still exactly one GetMessage request: switching tabs while the refresh
        // is held must not send it twice.
        assertEquals(1, backend.requests("home/GetMessage").size());

        // Back to the personal tab while the refresh is still held: it loads its own list.
        backend.setJson("user/getUserNews", "[{\"id\":\"6\",\"content\":\"订单已发货\",\"status\":\"1\"}]");
        click(messages, R.id.rb_one);
        // Waits for the second personal-list request, the one made by switching back.
        request("user/getUserNews", 2);
        until(() -> "订单已发货".equals(text(row(rows, 0), R.id.item_msg_desc)));
        assertEquals(2, backend.requests("user/getUserNews").size());
    }

    @Test
    public void tappingAMessageMarksItReadAndShowsItInADimmingPopup() throws Exception {
        // One unread message; the list is re-seeded below with status 2 so the reload after
        // marking shows it as read.
        MessageActivity messages = messages("[{\"id\":\"8\",\"title\":\"通知\",\"content\":\"内容\",\"status\":\"1\",\"mold\":\"0\"}]");
        ListView rows = messages.findViewById(R.id.lv_message);
        backend.setJson("user/getUserNews", "[{\"id\":\"8\",\"title\":\"通知\",\"content\":\"内容\",\"status\":\"2\",\"mold\":\"0\"}]");
        rows.performItemClick(null, 0, 0);

        // Tapping sends the mark-read request with the message id as sid and the user's uid.
        ApiBackend.Request sent = request("user/UserNewsStatus");
        assertEquals("8", sent.field("sid"));
        assertEquals("10001", sent.uid);
        View popup = windowWith(R.id.tv_msg_title);
        assertEquals("通知", text(popup, R.id.tv_msg_title));
        assertEquals("内容", text(popup, R.id.tv_msg_desc));
        // The window is dimmed to alpha 0.8 while the popup shows; closing it with the cancel icon
        // restores 1.
        assertEquals(0.8f, messages.getWindow().getAttributes().alpha, 0.001f);
        // The read state comes from the reloaded list, so the test waits until the row shows 已读.
        until(() -> "已读".equals(text(row(rows, 0), R.id.tv_status)));

        popup.findViewById(R.id.iv_msg_celan).performClick();
        settle(50);
        assertEquals(1f, messages.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void messageButtonOpensWhatItsMoldNames() throws Exception {
        // Five messages with mold 0 to 4 and ids 30 to 34, so at index i the id is 30 + i.
        MessageActivity messages = messages("[{\"id\":\"30\",\"status\":\"1\",\"mold\":\"0\"},"
                + "{\"id\":\"31\",\"status\":\"1\",\"mold\":\"1\"},{\"id\":\"32\",\"status\":\"1\",\"mold\":\"2\"},"
                + "{\"id\":\"33\",\"status\":\"1\",\"mold\":\"3\"},{\"id\":\"34\",\"status\":\"1\",\"mold\":\"4\"}]");
        ListView rows = messages.findViewById(R.id.lv_message);
        // Indexed by mold: mold 0 has no target, and extras names the Intent key that carries the
        // id (none for the order list).
        Class<?>[] targets = {null, MyOrderActivity.class, ShopDetailsActivity.class, GoodsActivity.class,
                WebActivity.class};
        String[] extras = {null, null, "sid", "sid", "id"};
        for (int i = 0; i < targets.length; i++) {
            rows.performItemClick(null, i, i);
            // Tapping row i opens a popup whose bottom button is pressed next.
            View popup = windowWith(R.id.tv_msg_boom);
            String label = text(popup, R.id.tv_msg_boom);
            popup.findViewById(R.id.tv_msg_boom).performClick();
            if (targets[i] == null) {
                // Mold 0 shows a different label, and pressing it starts nothing.
                assertFalse("查看详情".equals(label));
                settle(100);
                assertNull(shadowOf(messages).getNextStartedActivity());
            } else {
                assertEquals("查看详情", label);
                Intent intent = started(messages, targets[i]);
                if (extras[i] != null) {
                    // For example, at i = 2 the ShopDetailsActivity Intent carries sid "32".
                    assertEquals(String.valueOf(30 + i), intent.getStringExtra(extras[i]));
                }
            }
            // In both branches pressing the button dismisses the popup.
            assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        }
    }

    /**
     * Seeds the personal list, reaches the message centre from the home screen and waits until its
     * first request is seen and its rows are shown.
     */
    private MessageActivity messages(String list) throws Exception {
        backend.setJson("user/getUserNews", list);
        MainActivity main = home();
        click(main, R.id.tv_home_msg);
        MessageActivity messages = (MessageActivity) next(main);
        ListView rows = messages.findViewById(R.id.lv_message);
        request("user/getUserNews");
        // The expected row count is the number of "id" keys: splitting a two-entry list on them
        // gives 3 pieces, so 2 rows, while "[]" gives 1 piece, so 0 rows.
        untilRows(rows, list.split("\"id\"").length - 1);
        return messages;
    }

    // ---------------------------------------------------------------- NEWS

    @Test
    public void discoverTabShowsTheCategoriesAndListsThePickedOne() throws Exception {
        MainActivity main = discover();
        TabLayout tabs = main.findViewById(R.id.tab_discover);
        assertEquals(2, tabs.getTabCount());
        assertEquals("汽车", tabs.getTabAt(0).getText().toString());
        // The first list request uses the first category's id, 3; selecting the second tab below
        // asks with 4.
        assertEquals("3", request("Content/newsList").field("type"));

        tabs.getTabAt(1).select();
        until(() -> backend.requests("Content/newsList").size() == 2);
        assertEquals("4", last("Content/newsList").field("type"));
    }

    @Test
    public void newsListShowsTheArticlesOrSaysItIsEmpty() throws Exception {
        MainActivity main = discover();
        ListView rows = main.findViewById(R.id.lv_find);
        // The counts map favorites to the love count, zan to the collect count and comments to the
        // comment count: 5, 6 and 7.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("洗车小技巧", text(row, R.id.discover_list_title));
        assertEquals("5", text(row, R.id.tv_discover_list_love));
        assertEquals("6", text(row, R.id.tv_discover_list_collect));
        assertEquals("7", text(row, R.id.tv_discover_list_comment));

        backend.setJson("Content/newsList", "[]");
        ((TabLayout) main.findViewById(R.id.tab_discover)).getTabAt(1).select();
        // An empty reply clears the rows and shows the empty-list text.
        untilRows(rows, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_find_empty).getVisibility());
    }

    @Test
    public void newsIconsToggleEachArticlesOwnStateTheLikeIsSentAndCommentSaysItIsNotReady() throws Exception {
        MainActivity main = discover();
        ListView rows = main.findViewById(R.id.lv_find);
        View row = row(rows, 0);
        View second = row(rows, 1);
        ImageView love = row.findViewById(R.id.discover_list_love);

        // Love toggles on, stays independent of the second row's love, and toggles back off on a
        // second click.
        love.performClick();
        assertSameImage(main, R.mipmap.icon_discover_love_true, love);
        second.findViewById(R.id.discover_list_love).performClick();
        assertSameImage(main, R.mipmap.icon_discover_love_true, second.findViewById(R.id.discover_list_love));
        love.performClick();
        assertSameImage(main, R.mipmap.icon_discover_love_false, love);
        ImageView like = row.findViewById(R.id.discover_list_collect);
        like.performClick();
        assertSameImage(main, R.mipmap.icon_discover_collect_true, like);
        // The like request carries the article id (31) in its query, not in its form fields.
        assertEquals("31", request("api/content/news_zan").query.get("id"));
        second.findViewById(R.id.discover_list_collect).performClick();
        assertSameImage(main, R.mipmap.icon_discover_collect_true, second.findViewById(R.id.discover_list_collect));
        assertEquals("32", request("api/content/news_zan", 2).query.get("id"));
        // One like request per tapped article, so two in all.
        assertEquals(2, backend.requests("api/content/news_zan").size());
        // A row's view shows the state of the article it is bound to.
        assertSameImage(main, R.mipmap.icon_discover_love_true,
                rows.getAdapter().getView(1, row, rows).findViewById(R.id.discover_list_love));

        // The comment icon only shows a toast.
        row.findViewById(R.id.discover_list_comment).performClick();
        assertEquals("这几个按钮暂时摸的接口", toast());
    }

    @Test
    public void newsRowOpensTheArticlePage() throws Exception {
        MainActivity main = discover();
        ListView rows = main.findViewById(R.id.lv_find);
        // Clicking the row's container opens the article, and the WebView loads prefix and id
        // joined.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.ll_discover_list).performClick();

        Activity web = next(main);
        assertSame(WebActivity.class, web.getClass());
        assertEquals(NEWS_URL + "31", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Seeds two categories and two articles, switches the main screen to the discover tab and
     * waits until both articles are listed.
     */
    private MainActivity discover() throws Exception {
        backend.setJson("Content/sort", "[{\"id\":\"3\",\"title\":\"汽车\"},{\"id\":\"4\",\"title\":\"生活\"}]");
        backend.setJson("Content/newsList", "[{\"id\":\"31\",\"title\":\"洗车小技巧\",\"favorites\":\"5\","
                + "\"zan\":\"6\",\"comments\":\"7\"},{\"id\":\"32\",\"title\":\"打蜡\"}]");
        MainActivity main = home();
        click(main, R.id.rb_main_discover);
        until(() -> {
            // The list view exists only once the discover tab is built, hence the null check.
            ListView rows = main.findViewById(R.id.lv_find);
            return rows != null && rows.getAdapter().getCount() == 2;
        });
        return main;
    }

    @Test
    public void articleScreenFetchesTheHtmlOnlyWhenNoneIsGiven() throws Exception {
        // With an empty desc extra the screen fetches the article by id and shows its neirong HTML
        // as text.
        backend.setJson("api/news/get_news_details", "{\"neirong\":\"<p>保养指南</p>\"}");
        HtmlActivity fetched = open(HtmlActivity.class, html("9", ""));
        assertEquals("9", request("api/news/get_news_details").query.get("id"));
        until(() -> text(fetched, R.id.tv_html_desc).contains("保养指南"));

        // Clearing the recorded requests makes the emptiness check below see only the second
        // screen's requests.
        backend.clearRequests();
        HtmlActivity given = open(HtmlActivity.class, html("10", "<b>已给内容</b>"));
        settle(300);
        assertEquals("已给内容", text(given, R.id.tv_html_desc).trim());
        assertTrue(backend.requests("api/news/get_news_details").isEmpty());
    }

    private static Intent html(String id, String desc) {
        return new Intent().setClassName("com.valravex.wowo", HtmlActivity.class.getName())
                .putExtra("id", id).putExtra("desc", desc);
    }

    @Test
    public void webPageJoinsUrlAndIdAndAfterTheAdvertGoesOnWhereTheAdvertWould() throws Exception {
        // The url and id extras are joined into the loaded address. With type 1 and no user signed
        // in, back opens the login screen.
        WebActivity page = open(WebActivity.class, web("https://a.example/n/", "5", "1"));
        assertEquals("https://a.example/n/5", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        click(page, R.id.ui_back);
        assertSame(LoginActivity.class, next(page).getClass());

        // Once signed in, back from a type 1 page opens the main screen instead.
        signIn();
        WebActivity later = open(WebActivity.class, web("https://a.example/", "", "1"));
        click(later, R.id.ui_back);
        assertSame(MainActivity.class, next(later).getClass());

        // With type 0, back just finishes the page and starts nothing.
        WebActivity plain = open(WebActivity.class, web("https://a.example/", "", "0"));
        click(plain, R.id.ui_back);
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());

        // An empty url only shows the toast 页面地址为空.
        open(WebActivity.class, web("", "", "0"));
        assertEquals("页面地址为空", toast());
    }

    @Test
    public void webPageBackStepsThroughItsHistoryFirst() throws Exception {
        WebActivity page = open(WebActivity.class, web("https://a.example/", "", "0"));
        WebView view = page.findViewById(R.id.webView);
        // While the WebView can go back, back steps through its history instead of closing the
        // page.
        shadowOf(view).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    private static Intent web(String url, String id, String type) {
        return new Intent().setClassName("com.valravex.wowo", WebActivity.class.getName())
                .putExtra("url", url).putExtra("id", id).putExtra("type", type);
    }

    @Test
    public void imageViewerLoadsTheUrlAndBackLeavesItsHistoryFirst() throws Exception {
        ImgaerActivity viewer = open(ImgaerActivity.class, new Intent()
                .setClassName("com.valravex.wowo", ImgaerActivity.class.getName()).putExtra("url", "https://img.example/1"));
        WebView view = viewer.findViewById(R.id.webView);
        assertEquals("https://img.example/1", shadowOf(view).getLastLoadedUrl());

        shadowOf(view).setCanGoBack(true);
        // The back key goes straight to onKeyDown: with history it steps back once and stays open,
        // and without history it finishes.
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(viewer.isFinishing());

        shadowOf(view).setCanGoBack(false);
        viewer.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(viewer.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen of a signed-in user, on its home tab with the three sections made. */
    private MainActivity home() throws Exception {
        // The recommended-goods grid is the last section looked for, so its presence is taken as
        // the home tab being built.
        signIn();
        MainActivity main = open(MainActivity.class);
        until(() -> main.findViewById(R.id.theree_home_gv) != null);
        // The returned request is not used; the call only checks that the category request was
        // sent.
        request("shop/shopsort");
        return main;
    }

    /**
     * Newest recorded request for a path; with none recorded, get(-1) throws.
     */
    private ApiBackend.Request last(String path) {
        List<ApiBackend.Request> all = backend.requests(path);
        return all.get(all.size() - 1);
    }

    /**
     * Drawables made from the same resource share one ConstantState, so comparing those tells
     * whether a view shows that image without comparing pixels.
     */
    private static void assertSameImage(Activity activity, int res, View view) {
        assertSame(activity.getResources().getDrawable(res, null).getConstantState(),
                ((ImageView) view).getDrawable().getConstantState());
    }
}
