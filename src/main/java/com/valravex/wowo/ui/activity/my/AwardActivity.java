/*
 * Shows a screen titled 积分奖励 that uses the activity_award layout. startAction opens it and can
 * also close the calling activity, and tapping the back control finishes it.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.AwardContract;
import com.valravex.wowo.mvp.model.my.AwardModel;
import com.valravex.wowo.mvp.presenter.my.AwardPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/**
 * 积分奖励
 */
public class AwardActivity extends BaseActivity<AwardPresenter, AwardModel> implements AwardContract.View {

    @BindView(R.id.ui_title)
    TextView mTtile;
    /**
     * Starts this screen from the given activity; when isFinish is true, the caller is finished
     * right after the start request, which removes it from the back stack.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, AwardActivity.class);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    public void initView() {
        mTtile.setText("积分奖励");
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
                        case R.id.ui_back:
                finish();
                break;
        }
    }
}
