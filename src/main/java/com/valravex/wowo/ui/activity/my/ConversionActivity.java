package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.ConversionContract;
import com.valravex.wowo.mvp.model.my.ConversionModel;
import com.valravex.wowo.mvp.presenter.my.ConversionPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

/**
 * Static page "积分兑换" on how points are converted and deducted (the points centre's conversion
 * and deduction entries both open it); its contract has no calls, so nothing is loaded.
 */
public class ConversionActivity extends BaseActivity<ConversionPresenter, ConversionModel> implements ConversionContract.View {

    public static void startAction(Activity activity, boolean isFinish) {
        // isFinish also closes the calling screen.
        activity.startActivity(new Intent(activity, ConversionActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversion;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("积分兑换");
        // Back is the only control. Nothing is requested, so the layout's own text is all the page
        // shows.
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
