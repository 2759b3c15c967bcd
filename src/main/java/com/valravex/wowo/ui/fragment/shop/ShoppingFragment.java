/*
 * Runs the shop home screen. It hosts three child fragments in fixed containers, shows the cart
 * badge count loaded through the presenter, and slides a floating cart button aside while the
 * scroll view is dragged. initView wires everything up. Pull-to-refresh and onResume both send the
 * banner request again, and its result arrives in onTypeBanner, which updates the badge. The touch
 * listener, hideFloatImage, showFloatImage and FloatTask share isShowFloatImage, startY, upTime
 * and timer to decide when the button hides and when it comes back.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingContract;
import com.valravex.wowo.mvp.model.my.ShoppingModel;
import com.valravex.wowo.mvp.presenter.shop.ShoppingPresenter;
import com.valravex.wowo.ui.activity.shop.MoreRecommendActivity;
import com.valravex.wowo.ui.activity.shop.MoreSpecialActivity;
import com.valravex.wowo.ui.activity.shop.ShopcartActivity;
import com.valravex.wowo.ui.fragment.MainBaseFragment;
import com.valravex.wowo.view.tool.SearchDemox;
import com.valravex.wowo.view.view.ObservableScrollView;
import com.zx.zxutils.util.ZXFragmentUtil;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ShoppingFragment extends MainBaseFragment<ShoppingPresenter, ShoppingModel> implements ShoppingContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_cart)
    ImageView mIvCart;
    @BindView(R.id.shop_scrollview)
    ObservableScrollView mListView;

    @BindView(R.id.rl_cart)
    RelativeLayout mrlcart;
    /**
     * Created in initView and refreshed together with the badge on every pull-to-refresh.
     */
    private ShopOneFragment mOneFragment;
    private ShopTwoFragment mTwoFragment;
    private ShopThereeFragment mThreeFragment;
    @BindView(R.id.tv_red_number)
    TextView mNumber;
    /**
     * Read once in initView and reused by every later banner request, including the one in
     * onResume.
     */
    private String uid;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }


    public static ShoppingFragment newInstance() {
        ShoppingFragment fragment = new ShoppingFragment();

        return fragment;
    }


    @Override
    protected void initView() {
        mOneFragment=new ShopOneFragment();
        mTwoFragment=new ShopTwoFragment();
        mThreeFragment=new ShopThereeFragment();
        uid = PreferencesManager.getString("uid");
        // The children are added through the host activity's fragment manager, into container ids
        // that must exist in this fragment's inflated layout.
        ZXFragmentUtil.addFragment(getActivity().getSupportFragmentManager(),mOneFragment,R.id.fl_shop_one);
        ZXFragmentUtil.addFragment(getActivity().getSupportFragmentManager(),mTwoFragment,R.id.fl_shop_two);
        ZXFragmentUtil.addFragment(getActivity().getSupportFragmentManager(),mThreeFragment,R.id.fl_shop_three);
        // First badge request; the response is delivered to onTypeBanner.
        mPresenter.getTypeBanner(ApiParamUtil.getAllBodyjm(uid));
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after a fixed 2-second delay, whether or not the requests
                // below have answered; the toast is shown at once.
                refreshlayout.finishRefresh(2000);
                mPresenter.getTypeBanner(ApiParamUtil.getAllBodyjm(uid));
                mOneFragment.refurbish();
                mTwoFragment.refurbish();
                mThreeFragment.refurbish();
                ZXToastUtil.showToast("刷新成功");
            }
        });


        //购物车动画
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch flow: a drag of more than 10 px hides the button, and lifting the finger
                // schedules FloatTask to show it again after 1000 ms. For example, drag 15 px,
                // lift, then touch again 600 ms later: that touch cancels the pending timer, so
                // the button stays hidden until the next lift restarts the timer.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // upTime starts at 0, so this branch runs only after an ACTION_UP has set
                        // both upTime and timer.
                        if (System.currentTimeMillis() - upTime < 1000) {
                            timer.cancel();
                        }
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The isShowFloatImage check makes hiding run once per drag instead of on
                        // every move event.
                        if ((Math.abs((startY - event.getY())) > 10) && isShowFloatImage) {
                            hideFloatImage(300);
                        }
                        // startY is reset on each move, so the 10 px threshold is measured between
                        // two consecutive events, not over the whole drag.
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!isShowFloatImage) {
                            upTime = System.currentTimeMillis();
                            timer = new Timer();
                            timer.schedule(new FloatTask(), 1000);
                        }
                        break;

                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    /**
     * One handler serves all four views; the binding class attaches a debouncing listener to each
     * of them.
     */
    @OnClick({R.id.iv_cart, R.id.text_home_toolbar_search,R.id.tv_more_recommend,R.id.tv_more_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cart:
                ShopcartActivity.startAction(getActivity(),false);
                break;
            case R.id.text_home_toolbar_search:
                startActivity(new Intent(getActivity(), SearchDemox.class));
                break;
            case R.id.tv_more_recommend:
                MoreRecommendActivity.startAction(getActivity(),false);
                break;
            case R.id.tv_more_special:
                MoreSpecialActivity.startAction(getActivity(),false);
                break;

        }
    }

    //商城头部HBean
    @Override
    public void onTypeBanner(HomeBean bean) {
        String num = bean.getNum();
        // A "0" count hides the badge; a non-zero value shows it. Throws if getNum returns null.
        if(!num.equals("0")){
            mNumber.setVisibility(View.VISIBLE);
            mNumber.setText(num);
        }else {
            mNumber.setVisibility(View.GONE);
        }

    }

    /**
     * Starts true because the button is visible at first. ACTION_MOVE only hides it while this is
     * true, and ACTION_UP only schedules the show while it is false.
     */
    private boolean isShowFloatImage = true;
    private boolean isok = false;

    private int mLastX;
    private int mLastY;
    private float startY;
    private Timer timer;
    private long upTime;

    private int moveDistance;

    /**
     * 隐藏浮动图标
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;

        TranslateAnimation translateAnimation = new TranslateAnimation(
                0, moveDistance, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        mrlcart.startAnimation(animationSet);
        mNumber.startAnimation(animationSet);
    }
    /**
     * 显示浮动图标
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;

        TranslateAnimation translateAnimation = new TranslateAnimation(
                moveDistance, 0, 0, 0);
        translateAnimation.setDuration(300);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        mrlcart.startAnimation(animationSet);
        mNumber.startAnimation(animationSet);
    }
    /**
     * Runs on the Timer's background thread, so it moves the animation onto the UI thread. It
     * returns early when the fragment is no longer attached to an activity.
     */
    private class FloatTask extends TimerTask {

        @Override
        public void run() {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    showFloatImage(300);
                }
            });
        }
    }
    //fragment  每次进入重新走加载接口
    @Override
    public void onResume() {
        super.onResume();
        // Reads the badge again whenever the fragment resumes, so a count that changed on another
        // screen, such as the cart, is shown here.
        mPresenter.getTypeBanner(ApiParamUtil.getAllBodyjm(uid));
    }
}
