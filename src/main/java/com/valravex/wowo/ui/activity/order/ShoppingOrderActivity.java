/*
 * Opens the mall order list as a screen of its own. startAction launches it, initView titles the
 * bar and wires back to finish, and one ShopxxOrderFragment is placed into the fl_shopping_order
 * container, which then runs the order tabs itself.
 */
package com.valravex.wowo.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.order.ShoppingOrderContract;
import com.valravex.wowo.mvp.model.order.ShoppingOrderModel;
import com.valravex.wowo.mvp.presenter.order.ShoppingOrderPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.fragment.shop.ShopxxOrderFragment;

/**
 * The mall orders on their own screen, as the WeChat pay result opens them: the order tabs of
 * ShopxxOrderFragment (all, to pay, to ship, to receive, done) under a title bar.
 */
public class ShoppingOrderActivity extends BaseActivity<ShoppingOrderPresenter, ShoppingOrderModel> implements ShoppingOrderContract.View {

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, ShoppingOrderActivity.class);
        activity.startActivity(intent);
        // With isFinish true the caller is closed, so back from the orders does not return to it.
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_order;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("购物订单");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the activity is recreated, the fragment manager brings back the fragment it held,
        // so adding another here would stack two order lists in the same container.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_shopping_order) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_shopping_order, ShopxxOrderFragment.newInstance())
                    .commit();
        }
    }
}
