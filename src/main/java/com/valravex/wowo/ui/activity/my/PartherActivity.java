/*
 * Shows the apply-as-partner screen; it sets the title and closes on the back view, with no
 * presenter calls.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.PartherContract;
import com.valravex.wowo.mvp.model.my.PartherModel;
import com.valravex.wowo.mvp.presenter.my.PartherPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/**
 * 文件描述：申请合伙人
 */
public class PartherActivity extends BaseActivity<PartherPresenter,PartherModel> implements PartherContract.View{

    @BindView(R.id.ui_title)
    TextView mTtile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_parther;
    }

    /**
     * Launches the screen; isCloseSelf true also finishes the caller.
     */
    public static void startAction(Activity mActivity, boolean isCloseSelf) {
        mActivity.startActivity(new Intent(mActivity,PartherActivity.class));
        if(isCloseSelf) {
            mActivity.finish();
        }
    }

    @Override
    public void initView() {
        mTtile.setText("申请合伙人");
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish(); //直接返回上一个页面
                break;
        }
    }
}
