/*
 * Shows a screen with a back button and the activity_gain_integral layout. initView sets no title
 * text, and onViewClicked finishes on a back click. startAction opens the screen and, when
 * isFinish is true, finishes the caller.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.GainIntegralContract;
import com.valravex.wowo.mvp.model.my.GainIntegralModel;
import com.valravex.wowo.mvp.presenter.my.GainIntegralPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/**
 * 赚积分界面；
 *
 */
public class GainIntegralActivity extends BaseActivity<GainIntegralPresenter, GainIntegralModel> implements GainIntegralContract.View {

    @BindView(R.id.ui_title)
    TextView mTtile;
    /**
     * With isFinish true, the caller is removed from the back stack, so back from here skips it.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, GainIntegralActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void initView() {
    }


    @OnClick({R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_gain_integral;
    }

}
