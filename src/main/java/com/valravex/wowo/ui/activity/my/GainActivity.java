/*
 * Shows a screen titled 赚积分 that has only a back button. initView sets the title, and
 * onViewClicked finishes the activity on a back click. startAction opens the screen and, when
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
import com.valravex.wowo.mvp.contract.my.GainContract;
import com.valravex.wowo.mvp.model.my.GainModel;
import com.valravex.wowo.mvp.presenter.my.GainPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/**
 * 赚积分界面；
 *
 */
public class GainActivity extends BaseActivity<GainPresenter, GainModel> implements GainContract.View {

    @BindView(R.id.ui_title)
    TextView mTtile;
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, GainActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public void initView() {
        mTtile.setText("赚积分");
    }


    /**
     * Only ui_back is bound, so the switch has a single case.
     */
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
        return R.layout.activity_gain;
    }

}
