/*
 * Shows the activity-centre screen with a title and two clickable views. One closes the screen.
 * The other opens DiscountCouponActivity with the fixed value 520 and an empty string. The status
 * bar is made translucent with dark icons before the layout id is returned, and clicks are wired
 * by ActivityCenterActivity_ViewBinding.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.ActivityCenterContract;
import com.valravex.wowo.mvp.model.my.ActivityCenterModel;
import com.valravex.wowo.mvp.presenter.my.ActivityCenterPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

public class ActivityCenterActivity extends BaseActivity<ActivityCenterPresenter,ActivityCenterModel> implements ActivityCenterContract.View {
    @BindView(R.id.ui_title)
    TextView mTitle;

    /**
     * Opens this screen from the caller; isFinish true also closes the caller.
     */
    public static void startAction(Activity activity, boolean isFinish){
        activity.startActivity(new Intent(activity,ActivityCenterActivity.class));
        if(isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        // The translucent, light status bar is applied only on API 21 and up; older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_center;
    }

    @Override
    public void initView() {

        mTitle.setText("活动中心");
    }

    @OnClick({R.id.ui_back, R.id.iv_family_recall})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ui_back:
                finish();
                break;
            case R.id.iv_family_recall:
                // The value 520 and the empty string are passed unchanged to the coupon screen,
                // and this screen stays open underneath it.
                DiscountCouponActivity.startAction(this,false,520,"");
                break;
        }
    }
}
