/*
 * Hosts the order center, a ViewPager filled by MyOrderFragmentAdapter with a TabLayout linked to
 * it. Leaving goes to MainActivity and finishes this screen, both from the title bar's back view
 * and from the hardware back key, instead of returning to whichever screen opened it.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.MyOrderContract;
import com.valravex.wowo.mvp.model.my.MyOrderModel;
import com.valravex.wowo.mvp.presenter.my.MyOrderPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.MainActivity;
import com.valravex.wowo.widget.factory.MyOrderFragmentAdapter;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter,MyOrderModel> implements MyOrderContract.View{

    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    private MyOrderFragmentAdapter myFragmentPagerAdapter;
    private String[] mTitles = {
            "洗车订单" , "购物订单" , "拼团订单"

    };

    @Override
    public void initView() {
        mTtile.setText("订单中心");

        // The adapter manages its pages through the support fragment manager, and after
        // setupWithViewPager the tabs take their labels from the adapter's page titles.
        myFragmentPagerAdapter = new MyOrderFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myFragmentPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        // MODE_FIXED shares the width among all tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    public static void startAction(Activity mActivity, boolean isCloseSelf) {
        mActivity.startActivity(new Intent(mActivity,MyOrderActivity.class));
        if(isCloseSelf) {
            mActivity.finish();
        }
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                // Opens MainActivity and finishes this one, because isCloseSelf is true.
                MainActivity.startAction(MyOrderActivity.this,true);

                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default finish does not run and the same navigation as the
        // title-bar back view happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            MainActivity.startAction(MyOrderActivity.this,true);
            return true;
        }
        // Only back is reported as consumed; other keys reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

  @Override
  public int getLayoutId() {
      return R.layout.activity_my_order;
  }

}
