/*
 * Shows a screen titled "爱车档案" using layout activity_vehicle; its only action is the back view,
 * which closes it. startAction opens the screen and, when isFinish is true, also closes the
 * caller.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.VehicleContract;
import com.valravex.wowo.mvp.model.my.VehicleModel;
import com.valravex.wowo.mvp.presenter.my.VehiclePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

public class VehicleActivity extends BaseActivity<VehiclePresenter, VehicleModel> implements VehicleContract.View {
    @BindView(R.id.ui_title)
    TextView mTitle;

    public static void startAction(Activity mActivity, boolean isFinish) {
        Intent intent = new Intent(mActivity, VehicleActivity.class);
        mActivity.startActivity(intent);
        if (isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void initView() {
        mTitle.setText("爱车档案");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle;
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        // The switch has a single case because ui_back is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }
}
