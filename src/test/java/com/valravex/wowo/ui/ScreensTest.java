/*
 * A table maps each manifest activity to a lambda that starts it from a throwaway host activity.
 * The test first compares the table's class names with the activities the package declares, then
 * passes each entry to open(). open() captures the Intent the start produced, builds the real
 * screen from it, waits for backend traffic to stop, draws the window and checks the result. The
 * backend and rxErrors are shared across screens. open() records the sizes of the request list,
 * the error list and the toast count before each screen, so each screen is judged only by what
 * came after. Each screen's failure is caught on its own, so one broken screen does not stop the
 * rest from being tried.
 */
package com.valravex.wowo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.frame.zxmvp.baserx.ServerException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valravex.wowo.api.ApiConstants;
import com.valravex.wowo.backend.ApiBackend;
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.ui.activity.ActivityGoActivity;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.GuiActivity;
import com.valravex.wowo.ui.activity.HtmlActivity;
import com.valravex.wowo.ui.activity.ImgaerActivity;
import com.valravex.wowo.ui.activity.IntegralTypeActivity;
import com.valravex.wowo.ui.activity.LauncherActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.WebViewfiveActivity;
import com.valravex.wowo.ui.activity.account.FindPwdActivity;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.ui.activity.account.RegisterActivity;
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
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.home.HomeleftActivity;
import com.valravex.wowo.ui.activity.home.MessageActivity;
import com.valravex.wowo.ui.activity.home.PopupActivityActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.my.AboutActivity;
import com.valravex.wowo.ui.activity.my.ActivityCenterActivity;
import com.valravex.wowo.ui.activity.my.AddressActivity;
import com.valravex.wowo.ui.activity.my.AddressAddActivity;
import com.valravex.wowo.ui.activity.my.AwardActivity;
import com.valravex.wowo.ui.activity.my.BankActivity;
import com.valravex.wowo.ui.activity.my.BankCardActivity;
import com.valravex.wowo.ui.activity.my.CardAddActivity;
import com.valravex.wowo.ui.activity.my.CdkConversionActivity;
import com.valravex.wowo.ui.activity.my.ChargeBackActivity;
import com.valravex.wowo.ui.activity.my.CodeActivity;
import com.valravex.wowo.ui.activity.my.ConversionActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.ui.activity.my.DsPayActivity;
import com.valravex.wowo.ui.activity.my.ExpenseCalendarActivity;
import com.valravex.wowo.ui.activity.my.FeedBackActivity;
import com.valravex.wowo.ui.activity.my.GainActivity;
import com.valravex.wowo.ui.activity.my.GainIntegralActivity;
import com.valravex.wowo.ui.activity.my.HistoryOpinionActivity;
import com.valravex.wowo.ui.activity.my.IntegralActivity;
import com.valravex.wowo.ui.activity.my.IntegralRecordActivity;
import com.valravex.wowo.ui.activity.my.IntegralWithdrawActivity;
import com.valravex.wowo.ui.activity.my.JoinUsActivity;
import com.valravex.wowo.ui.activity.my.MyInvitationCodeActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.my.PartherActivity;
import com.valravex.wowo.ui.activity.my.PwdModificationActivity;
import com.valravex.wowo.ui.activity.my.RechargeActivity;
import com.valravex.wowo.ui.activity.my.SettingUpActivity;
import com.valravex.wowo.ui.activity.my.TopUpdetailsActivity;
import com.valravex.wowo.ui.activity.my.TopUprecordActivity;
import com.valravex.wowo.ui.activity.my.TransferActivity;
import com.valravex.wowo.ui.activity.my.TransferInfoActivity;
import com.valravex.wowo.ui.activity.my.UserModificationActivity;
import com.valravex.wowo.ui.activity.my.VehicleActivity;
import com.valravex.wowo.ui.activity.my.WebViewActivity;
import com.valravex.wowo.ui.activity.my.WithdrawSubmitActivity;
import com.valravex.wowo.ui.activity.order.ShoppingOrderActivity;
import com.valravex.wowo.ui.activity.order.ViewLogisticsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.MoreRecommendActivity;
import com.valravex.wowo.ui.activity.shop.MoreSpecialActivity;
import com.valravex.wowo.ui.activity.shop.SaleShopOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopGoodsActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderDetailsActivity;
import com.valravex.wowo.ui.activity.shop.ShopPayActivity;
import com.valravex.wowo.ui.activity.shop.ShopTypeActivity;
import com.valravex.wowo.ui.activity.shop.ShopWithinTypeActivity;
import com.valravex.wowo.ui.activity.shop.ShopcartActivity;
import com.valravex.wowo.view.tool.SearchDemox;
import com.valravex.wowo.wxapi.WXPayEntryActivity;
import com.valravex.wowo.wxapi.WXPayLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rx.exceptions.OnErrorThrowable;
import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Opens every activity of the manifest the way the app does: the screen's own startAction with
 * the arguments its real callers give (or the plain Intent, or what the system and WeChat send),
 * called from a host activity; the Intent it started is built with Robolectric and set up with the
 * API backend stand-in on its default data and a logged-in user. Each screen must be created,
 * resumed and drawn without an exception and must have reached initView. All failures are
 * collected and reported together.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * An android.resource URI for a drawable in the app's own package, used wherever a start
     * argument or a bean expects an image address.
     */
    private static final String IMG = "android.resource://com.valravex.wowo/mipmap/icon_logo";
    /** How long replies are waited for after a screen opens with no new request coming. */
    private static final long QUIET_MS = 300;
    /**
     * Hard cap for settle(): a screen that keeps sending requests is still left after 3000 ms.
     * With the 10 ms sleep per pass, that is at most about 300 passes of the loop.
     */
    private static final long MAX_SETTLE_MS = 3000;

    /**
     * Created and started in setUp and stopped in tearDown. Its requests() list only grows during
     * the test, so open() and paths() use its size as an offset instead of clearing it.
     */
    private ApiBackend backend;

    /** Starts one screen from host as its callers do. */
    private interface Start {
        /**
         * Declared to throw Exception so the table's lambdas can call start methods that declare
         * checked exceptions without wrapping them.
         */
        void from(Activity host) throws Exception;
    }

    /** Every error that reached an Rx subscriber (a failure reply, a broken connection or a throwing handler). */
    private final List<Throwable> rxErrors = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // RxJava 1 accepts only one registered error handler and throws IllegalStateException on a
        // second registration. Resetting first clears any handler left by an earlier test.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                // The handler runs on whatever thread the subscriber failed on, which is why
                // rxErrors is a synchronized list and open() copies from it before iterating.
                rxErrors.add(e);
            }
        });
        // Started before the preferences below because the public key written to them is read from
        // the running backend.
        backend = new ApiBackend().useDefaultData().start();
        // What LoginActivity stores from the login answer.
        PreferencesManager.putString("uid", "10001");
        PreferencesManager.putString("token", "standin-token-10001");
        PreferencesManager.putString("openid", "");
        PreferencesManager.putString("publickey", backend.getPublicKeyPem());
        PreferencesManager.putString("username", "13800000000");
        PreferencesManager.putString("password", "123456");
    }

    @After
    public void tearDown() {
        // Stopping here and resetting the plugins means nothing later in the run adds to this
        // test's rxErrors or requests.
        backend.stop();
        RxJavaPlugins.getInstance().reset();
    }

    /** One line per screen: how the app starts it. */
    private Map<Class<? extends Activity>, Start> screens() {
        // A LinkedHashMap keeps the order of the lines below, so screens open and log in this
        // order. The manifest comparison uses sorted sets and does not depend on this order.
        Map<Class<? extends Activity>, Start> s = new LinkedHashMap<>();
        // Started the way the launcher starts the app, with ACTION_MAIN and CATEGORY_LAUNCHER.
        // setClass makes the Intent explicit, so open() can match its component against the class.
        s.put(LauncherActivity.class, h -> h.startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(h, LauncherActivity.class)));
        // GuiActivity, SearchDemox and WXPayEntryActivity have no startAction call in this table;
        // they are started with an explicit Intent instead.
        s.put(GuiActivity.class, h -> h.startActivity(new Intent(h, GuiActivity.class)));
        s.put(ActivityGoActivity.class, h -> ActivityGoActivity.startAction(h, true));
        s.put(MainActivity.class, h -> MainActivity.startAction(h, true));
        s.put(HtmlActivity.class, h -> HtmlActivity.startAction(h, false, "1", ""));
        // The image address points at the backend started in setUp, built from its own URL.
        s.put(ImgaerActivity.class, h -> ImgaerActivity.startAction(h, false, backend.getUrl() + "/uploads/car1.jpg"));
        s.put(IntegralTypeActivity.class, h -> IntegralTypeActivity.startAction(h, false, "1"));
        s.put(WebActivity.class, h -> WebActivity.startAction(h, false, ApiConstants.RELEASE_URL + "Content/newsDetails/id/", "1", "0"));
        s.put(WebViewfiveActivity.class, h -> WebViewfiveActivity.startAction(h, false, "分享二维码"));
        s.put(FindPwdActivity.class, h -> FindPwdActivity.startAction(h, false));
        s.put(LoginActivity.class, h -> LoginActivity.startAction(h, true));
        s.put(RegisterActivity.class, h -> RegisterActivity.startAction(h, false));
        s.put(CarBeautyActivity.class, h -> CarBeautyActivity.startAction(h, false));
        s.put(CarBrandActivity.class, h -> CarBrandActivity.startAction(h, false));
        s.put(CarOrderActivity.class, h -> CarOrderActivity.startAction(h, false));
        s.put(CarOrderListActivity.class, h -> CarOrderListActivity.startAction(h, false));
        s.put(CheckActivity.class, h -> CheckActivity.startAction(h, false, "1"));
        s.put(EvaluateActivity.class, h -> EvaluateActivity.startAction(h, false, "1", "精致洗车"));
        s.put(MotorcycleActivity.class, h -> MotorcycleActivity.startAction(h, true));
        s.put(PayActivity.class, h -> PayActivity.startAction(h, false, "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "30.00", "0", "1"));
        s.put(VehicleAddActivity.class, h -> VehicleAddActivity.startAction(h, false));
        s.put(VehicleInfoActivity.class, h -> VehicleInfoActivity.startAction(h, false));
        s.put(BookGoodsDetailsActivity.class, h -> BookGoodsDetailsActivity.startAction(h, false, "1"));
        s.put(HomeleftActivity.class, h -> HomeleftActivity.startAction(h, false, "0"));
        s.put(MessageActivity.class, h -> MessageActivity.startAction(h, false));
        s.put(PopupActivityActivity.class, h -> PopupActivityActivity.startAction(h, false, IMG, "#FF7043", IMG, "#FFFFFF"));
        s.put(ShopDetailsActivity.class, h -> ShopDetailsActivity.startAction(h, false, "1", "0"));
        s.put(AboutActivity.class, h -> AboutActivity.startAction(h, false));
        s.put(ActivityCenterActivity.class, h -> ActivityCenterActivity.startAction(h, false));
        s.put(AddressActivity.class, h -> AddressActivity.startAction(h, false, "0"));
        s.put(AddressAddActivity.class, h -> AddressAddActivity.startAction(h, false, "新增", "", "", "", "", "", "0"));
        s.put(AwardActivity.class, h -> AwardActivity.startAction(h, false));
        s.put(BankActivity.class, h -> BankActivity.startAction(h, false));
        s.put(BankCardActivity.class, h -> BankCardActivity.startAction(h, false));
        s.put(CardAddActivity.class, h -> CardAddActivity.startAction(h, false));
        s.put(CdkConversionActivity.class, h -> CdkConversionActivity.startAction(h, false));
        s.put(ChargeBackActivity.class, h -> ChargeBackActivity.startAction(h, false, "1"));
        s.put(CodeActivity.class, h -> CodeActivity.startAction(h, false));
        s.put(ConversionActivity.class, h -> ConversionActivity.startAction(h, false));
        s.put(DiscountCouponActivity.class, h -> DiscountCouponActivity.startAction(h, false, 520, ""));
        s.put(DsPayActivity.class, h -> DsPayActivity.startAction(h, false, "5", "1"));
        s.put(ExpenseCalendarActivity.class, h -> ExpenseCalendarActivity.startAction(h, false));
        s.put(FeedBackActivity.class, h -> FeedBackActivity.startAction(h, false));
        s.put(GainActivity.class, h -> GainActivity.startAction(h, false));
        s.put(GainIntegralActivity.class, h -> GainIntegralActivity.startAction(h, false));
        s.put(HistoryOpinionActivity.class, h -> HistoryOpinionActivity.startAction(h, false));
        s.put(IntegralActivity.class, h -> IntegralActivity.startAction(h, false));
        s.put(IntegralRecordActivity.class, h -> IntegralRecordActivity.startAction(h, false));
        s.put(IntegralWithdrawActivity.class, h -> IntegralWithdrawActivity.startAction(h, false));
        s.put(JoinUsActivity.class, h -> JoinUsActivity.startAction(h, false));
        s.put(MyInvitationCodeActivity.class, h -> MyInvitationCodeActivity.startAction(h, false));
        s.put(MyOrderActivity.class, h -> MyOrderActivity.startAction(h, false));
        s.put(PartherActivity.class, h -> PartherActivity.startAction(h, false));
        s.put(PwdModificationActivity.class, h -> PwdModificationActivity.startAction(h, true, "1", "123456", "13800000000"));
        s.put(RechargeActivity.class, h -> RechargeActivity.startAction(h, false));
        s.put(SettingUpActivity.class, h -> SettingUpActivity.startAction(h, false));
        s.put(TopUpdetailsActivity.class, h -> TopUpdetailsActivity.startAction(h, false, "R20240101001", "50.00", "1",
                "1704067200", "1704067260", "1"));
        s.put(TopUprecordActivity.class, h -> TopUprecordActivity.startAction(h, false));
        s.put(TransferActivity.class, h -> TransferActivity.startAction(h, false));
        s.put(TransferInfoActivity.class, h -> TransferInfoActivity.startAction(h, true, "1"));
        s.put(UserModificationActivity.class, h -> UserModificationActivity.startAction(h, false, "姓名"));
        s.put(VehicleActivity.class, h -> VehicleActivity.startAction(h, false));
        s.put(WebViewActivity.class, h -> WebViewActivity.startAction(h, false));
        s.put(WithdrawSubmitActivity.class, h -> WithdrawSubmitActivity.startAction(h, false, "100", "1"));
        s.put(ShoppingOrderActivity.class, h -> ShoppingOrderActivity.startAction(h, true));
        s.put(ViewLogisticsActivity.class, h -> ViewLogisticsActivity.startAction(h, false, "1"));
        s.put(BookGoodsPuzzleActivity.class, h -> BookGoodsPuzzleActivity.startAction(h, false, "1"));
        s.put(GoodsActivity.class, h -> GoodsActivity.startAction(h, false, "1", "0"));
        s.put(MoreRecommendActivity.class, h -> MoreRecommendActivity.startAction(h, false));
        s.put(MoreSpecialActivity.class, h -> MoreSpecialActivity.startAction(h, false));
        // Passes a parsed GoodsDetailsBean object, not a string, plus one null argument, so this
        // screen's extras carry a whole bean.
        s.put(SaleShopOrderActivity.class, h -> SaleShopOrderActivity.startAction(h, false, goodsDetails(), "0", null, "1", "0", "0"));
        s.put(ShopGoodsActivity.class, h -> ShopGoodsActivity.startAction(h, false, "1", "沃沃汽车用品店"));
        s.put(ShopOrderActivity.class, h -> ShopOrderActivity.startAction(h, false, "", cartLines()));
        s.put(ShopOrderDetailsActivity.class, h -> ShopOrderDetailsActivity.startAction(h, false, "S20240101001", "0", "1"));
        s.put(ShopPayActivity.class, h -> ShopPayActivity.startAction(h, false, "", "", "99.00", "重新支付", "1", "0", "0"));
        s.put(ShopTypeActivity.class, h -> ShopTypeActivity.startAction(h, false, "1"));
        s.put(ShopWithinTypeActivity.class, h -> ShopWithinTypeActivity.startAction(h, false, "车载用品", "2"));
        s.put(ShopcartActivity.class, h -> ShopcartActivity.startAction(h, false));
        s.put(SearchDemox.class, h -> h.startActivity(new Intent(h, SearchDemox.class)));
        // The Intent is built with the host as its context, and the pay preferences are written
        // inside this lambda, just before open() builds the screen.
        s.put(WXPayEntryActivity.class, h -> h.startActivity(weChatPayReply(h)));
        return s;
    }

    @Test
    public void everyScreenOfTheManifestOpensWithItsCallersExtras() throws Exception {
        // Built once, so the manifest check and the run both use the same entries. A table that
        // does not match the manifest fails at the assertEquals before any screen opens.
        Map<Class<? extends Activity>, Start> screens = screens();

        // TreeSets sort the names, so a failed assertEquals prints two sorted lists that are easy
        // to compare line by line.
        TreeSet<String> inManifest = new TreeSet<>();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills packageInfo.activities. info.name is the fully qualified class
        // name, which is why the table side uses Class.getName rather than getSimpleName.
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            inManifest.add(info.name);
        }
        TreeSet<String> inTable = new TreeSet<>();
        for (Class<? extends Activity> cls : screens.keySet()) {
            inTable.add(cls.getName());
        }
        // Checks both directions: a manifest activity with no table line fails, and so does a
        // table line whose class the manifest does not declare.
        assertEquals("the table names every activity of the manifest", inManifest, inTable);

        List<String> failures = new ArrayList<>();
        for (Map.Entry<Class<? extends Activity>, Start> screen : screens.entrySet()) {
            String name = screen.getKey().getSimpleName();
            // Catching Throwable also covers AssertionError and linkage errors from loading a
            // screen class, so each failure is logged with its stack and recorded while the loop
            // goes on.
            try {
                System.out.println("OK   " + name + open(screen.getKey(), screen.getValue()));
            } catch (Throwable t) {
                System.out.println("FAIL " + name + ": " + describe(t));
                t.printStackTrace(System.out);
                failures.add(name + ": " + describe(t));
            }
        }
        if (!failures.isEmpty()) {
            // For example, two failing screens give "2 of <table size> screens failed:" followed
            // by one indented line per failure, each produced by describe().
            fail(failures.size() + " of " + screens.size() + " screens failed:\n  " + String.join("\n  ", failures));
        }
    }

    /** Opens one screen as the app does and checks it; returns what it did, for the log. */
    private String open(Class<? extends Activity> cls, Start start) throws Exception {
        // The host is a plain Activity taken to the resumed state. It only serves as the context
        // whose startActivity calls Robolectric records instead of launching.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(host).getNextStartedActivity() != null) {
            // Started activities are kept app-wide: forget those of the screens before.
        }
        start.from(host);
        // Only the first Intent recorded after the start is checked. It must name cls, so a start
        // method that opens a different class, or nothing at all, fails here.
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("its start opened " + (intent == null ? "nothing" : intent.getComponent()));
        }
        // Counts taken before the screen is built, so the toast note, paths() and the Rx error
        // check below see only what this screen produced.
        int toasts = ShadowToast.shownToastCount();
        int requests = backend.requests().size();
        int errors = rxErrors.size();

        // setup() runs create, start, postCreate, resume and visible in turn, so an exception from
        // any of those callbacks surfaces here.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        Activity activity = controller.get();
        try {
            // Replies are handled before drawing so that views filled from them are drawn too. The
            // finally block logs the requested paths even when settle or draw throws.
            settle(requests);
            draw(activity);
        } finally {
            System.out.println("     " + cls.getSimpleName() + " requested " + paths(requests));
        }
        // A reply handler that throws is turned by RxJava into an error for the subscriber (the
        // app then shows "网络错误"): it fails the screen. Failure replies (ServerException) don't.
        List<String> thrown = new ArrayList<>();
        // Copies the new entries first: the synchronized list can still grow from Rx threads, and
        // iterating a live subList view while it grows would throw
        // ConcurrentModificationException.
        for (Throwable error : new ArrayList<>(rxErrors.subList(errors, rxErrors.size()))) {
            if (!(error instanceof ServerException)) {
                error.printStackTrace(System.out);
                thrown.add(describe(error));
            }
        }
        if (!thrown.isEmpty()) {
            throw new AssertionError("a reply's handling threw: " + String.join("; ", thrown));
        }

        StringBuilder note = new StringBuilder();
        // android.R.id.content is the frame that setContentView fills, so a frame with no children
        // means the screen never set a layout.
        View content = activity.findViewById(android.R.id.content);
        boolean hasContent = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0;
        // peek leaves the Intent recorded; the drain loop at the start of the next open() clears
        // it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (activity instanceof BaseActivity) {
            // Only screens whose first type argument is a concrete class must end with a non-null
            // mPresenter. A raw or type-variable superclass skips this check.
            if (hasPresenterType(cls) && ((BaseActivity<?, ?>) activity).mPresenter == null) {
                throw new AssertionError("BaseActivity set up no presenter: initView not reached");
            }
            if (!hasContent) {
                throw new AssertionError("no content view");
            }
        } else if (activity instanceof LauncherActivity || activity instanceof WXPayEntryActivity) {
            // These show nothing: they hand on to the next screen and finish.
            if (next == null || !activity.isFinishing()) {
                throw new AssertionError("handed on to no screen");
            }
        } else if (!hasContent) {
            throw new AssertionError("no content view");
        }

        // For example, 4 toasts counted before the screen and 6 now give "toasts 2". The quoted
        // text is only the latest of them.
        int shown = ShadowToast.shownToastCount() - toasts;
        if (shown > 0) {
            note.append("  toasts ").append(shown).append(", last \"").append(ShadowToast.getTextOfLatestToast())
                    .append('"');
        }
        if (next != null) {
            // getShortClassName drops the package prefix when the class lies under the package,
            // giving e.g. ".ui.activity.MainActivity".
            note.append("  opened ").append(next.getComponent().getShortClassName());
        }
        if (activity.isFinishing()) {
            note.append("  finished");
        }
        try {
            // Closing runs pause, stop and destroy, so errors in those callbacks also fail the
            // screen. The cause is kept for the printed stack.
            controller.pause().stop().destroy();
        } catch (Throwable t) {
            throw new AssertionError("closing: " + describe(t), t);
        }
        // Empty when nothing happened worth noting, so the log line is just "OK" and the screen
        // name.
        return note.toString();
    }

    /** The paths requested since the first count of requests, in order. */
    private List<String> paths(int from) {
        // Example: with 12 requests counted before the screen and 15 now, from is 12 and the three
        // newer paths are listed in arrival order.
        List<String> paths = new ArrayList<>();
        List<ApiBackend.Request> all = backend.requests();
        for (ApiBackend.Request request : all.subList(from, all.size())) {
            // Marks a request whose body the backend could not decrypt with the appended note.
            paths.add(request.path + (request.decryptFailed ? " (解密失败)" : ""));
        }
        return paths;
    }

    /** Idles the main looper, where replies arrive, until no new request has come for a while. */
    private void settle(int requestsBefore) throws InterruptedException {
        // Deadlines use the wall clock because replies come from the backend's own threads. Idling
        // the looper alone would not wait for them.
        long end = System.currentTimeMillis() + MAX_SETTLE_MS;
        long quietSince = System.currentTimeMillis();
        int seen = requestsBefore;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = backend.requests().size();
            // Trace: a request at 0 ms resets quietSince. If none follows, the loop leaves a
            // little after 300 ms. A request every 200 ms keeps it running until the 3000 ms cap.
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > QUIET_MS) {
                break;
            }
            // The short sleep gives the backend threads time to answer instead of spinning on the
            // looper.
            Thread.sleep(10);
        }
        // One last idle delivers replies that arrived after the final count or during the last
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out (when the window has not yet) and draws the whole window into a bitmap. */
    private static void draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A window that was never laid out reports size 0. Measuring it exactly at the display
        // size gives its views real bounds before drawing.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        // createBitmap throws IllegalArgumentException for a width or height of 0, hence the floor
        // of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        // Drawing runs the onDraw of every view in the window, so a view that throws while drawing
        // fails the screen here. The bitmap is recycled right after because nothing reads it.
        decor.draw(new Canvas(bitmap));
        bitmap.recycle();
    }

    /** Whether the screen names a presenter class as BaseActivity's first type argument. */
    private static boolean hasPresenterType(Class<?> cls) {
        // Only the direct superclass is inspected. For "extends BaseActivity<SomePresenter,
        // SomeModel>" the first argument is a Class and the result is true; a raw superclass or a
        // type variable gives false.
        Type type = cls.getGenericSuperclass();
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class;
    }

    /**
     * Walks the cause chain to its root but stops on a self-cause. It also stops before an RxJava
     * OnNextValue, which only records the value being handled, so its parent is the real error.
     */
    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root
                && !(root.getCause() instanceof OnErrorThrowable.OnNextValue)) {
            root = root.getCause();
        }
        StringBuilder text = new StringBuilder(root.getClass().getSimpleName());
        if (root.getMessage() != null) {
            // Keeps only the first line of the message so each failure fits on one log line.
            text.append(": ").append(root.getMessage().split("\n")[0]);
        }
        for (StackTraceElement frame : root.getStackTrace()) {
            String where = frame.getClassName();
            // Takes the first frame from the app or framework packages, skipping this test and its
            // inner and lambda classes, which share its name as a prefix.
            if ((where.startsWith("com.valravex.") || where.startsWith("com.frame.") || where.startsWith("com.zx."))
                    && !where.startsWith(ScreensTest.class.getName())) {
                // The regex strips the package: "com.valravex.wowo.ui.activity.LoginActivity"
                // becomes "LoginActivity", giving e.g. "NullPointerException: msg at
                // LoginActivity:88".
                text.append(" at ").append(frame.getClassName().replaceAll(".*\\.", ""))
                        .append(':').append(frame.getLineNumber());
                break;
            }
        }
        if (root != t) {
            // A wrapped error reads outer first, for example "RuntimeException <-
            // NullPointerException: msg at X:12".
            text.insert(0, t.getClass().getSimpleName() + " <- ");
        }
        return text.toString();
    }

    /** A goods detail as the goods screens hold it from their detail reply (shop/goodsDetails). */
    private static GoodsDetailsBean goodsDetails() {
        // Gson sets only the named fields and leaves the others at their defaults, so the bean has
        // the shape that parsing a detail reply gives it.
        return new Gson().fromJson("{\"id\":\"1\",\"did\":\"1\",\"title\":\"车载香薰\",\"name\":\"沃沃汽车用品店\","
                + "\"img\":\"" + IMG + "\",\"icon\":[\"" + IMG + "\"],\"price\":\"39.00\",\"sum\":\"29.00\","
                + "\"raw\":\"59.00\",\"count\":\"12\",\"specs\":\"0\",\"number\":\"1\"}", GoodsDetailsBean.class);
    }

    /** The ticked cart lines ShopcartActivity hands to the order. */
    private static List<GoodBean.ContentBean.GooddetailBean> cartLines() {
        // The anonymous TypeToken keeps the generic element type, so Gson builds GooddetailBean
        // objects rather than generic maps.
        return new Gson().fromJson("[{\"id\":\"11\",\"gid\":\"1\",\"name\":\"车载香薰\",\"pic\":\"" + IMG + "\","
                        + "\"price\":\"39.00\",\"count\":\"2\",\"spec\":\"柠檬\",\"specs\":\"3\",\"shopId\":\"1\","
                        + "\"shopName\":\"沃沃汽车用品店\",\"shopImg\":\"" + IMG + "\"}]",
                new TypeToken<List<GoodBean.ContentBean.GooddetailBean>>() { }.getType());
    }

    /**
     * What WeChat sends WXPayEntryActivity after a mall payment: the pay answer with WeChat's
     * message fields and checksum (made by the SDK's own message helper), after WXPayLauncher has
     * stored which order list to open and the order number.
     */
    private static Intent weChatPayReply(Activity host) {
        // Written inside the start lambda, so the values are stored before open() builds the
        // screen from the returned Intent.
        PreferencesManager.putString("pay_interface", WXPayLauncher.PAY_MALL);
        PreferencesManager.putString("wsn", "W20240101001");
        PayResp resp = new PayResp();
        // 0 is the SDK's success code (ERR_OK).
        resp.errCode = 0;
        resp.prepayId = "wx-prepay-1";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, and putExtras below copies them onto
        // the Intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        String wechat = "com.tencent.mm";
        // The checksum extra is computed from the same content, SDK_INT and package values placed
        // beside it, so a change to any of those three must be made in both places.
        return new Intent(host, WXPayEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, wechat));
    }
}
