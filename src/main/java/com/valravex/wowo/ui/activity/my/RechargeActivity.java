/*
 * Runs the points recharge screen. initView asks for the banner and the tiers in two separate
 * requests. onTypeRechargListType replaces dataList and clears the choice, and a grid tap records
 * selected and highlights that tile. pay checks the tier and the pay way, then asks for an order.
 * Its reply goes through onTypePayType or onTypePayWxType to AliPayLauncher or WXPayLauncher with
 * PAY_RECHARGE. A "pay-refresh" MsgBean on EventBus closes the screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.MsgBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.bean.PayxBean;
import com.valravex.wowo.mvp.contract.my.RechargeContract;
import com.valravex.wowo.mvp.model.my.RechargeModel;
import com.valravex.wowo.mvp.presenter.my.RechargePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.GridViewRechargeAdapter;
import com.valravex.wowo.wxapi.AliPayLauncher;
import com.valravex.wowo.wxapi.WXPayLauncher;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points recharge: a banner (home/banner), the recharge tiers (index/chargeList, price and detail
 * in GridViewRechargeAdapter's tiles), WeChat or Alipay as the pay way. Paying asks Score/ScorePay
 * for an order of the chosen tier (ApiParamUtil.getScorePay: id, mode "1" = WeChat, "0" = Alipay)
 * and hands it to that app with pay_interface "充值". "充值记录" opens the recharge records.
 */
public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View {

    /** Pay ways the server takes: WeChat and Alipay. */
    private static final String PAY_WECHAT = "1";
    private static final String PAY_ALIPAY = "0";

    private TextView mTitle;
    private ImageView mBanner;
    private GridView mGrid;
    private TextView mEmpty;
    private RadioButton mWx;
    private RadioButton mAli;
    private Button mOk;

    private String uid;
    /**
     * Shared with GridViewRechargeAdapter, which draws the tiles from it; selected is an index
     * into it.
     */
    private final List<AllBean> dataList = new ArrayList<>();
    private GridViewRechargeAdapter adapter;
    /** The chosen tier's position, -1 when none. */
    private int selected = -1;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mBanner = (ImageView) findViewById(R.id.iv_recharge_banner);
        mGrid = (GridView) findViewById(R.id.gv_recharge);
        mEmpty = (TextView) findViewById(R.id.tv_recharge_empty);
        mWx = (RadioButton) findViewById(R.id.rb_recharge_wx);
        mAli = (RadioButton) findViewById(R.id.rb_recharge_ali);
        mOk = (Button) findViewById(R.id.bt_recharge_ok);
        mTitle.setText("积分充值");
        uid = PreferencesManager.getString("uid");

        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_recharge_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFinish is false, so this screen stays underneath the records and back returns
                // here.
                TopUprecordActivity.startAction(RechargeActivity.this, false);
            }
        });
        adapter = new GridViewRechargeAdapter(this, dataList);
        mGrid.setAdapter(adapter);
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field and the adapter's highlight are set together so the tile shown and the
                // tier paid for match.
                selected = position;
                adapter.setselecter(position);
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        // The two requests are independent and their replies may come in either order; each
        // callback touches only its own views.
        mPresenter.getTypeBanner(ApiParamUtil.getAllBody());
        mPresenter.getRechargListType(ApiParamUtil.getAllBody());
    }

    private void pay() {
        // selected is -1 before any tap and after every list reply, so paying first needs a tap on
        // a tile from the current list.
        if (selected < 0 || selected >= dataList.size()) {
            ZXToastUtil.showToast("请选择充值金额");
            return;
        }
        // Alipay is tested before WeChat; when neither is checked, the toast asks for a pay way.
        if (mAli.isChecked()) {
            // Only the tier's id and the mode are sent, not a price; the order amount comes back
            // in the reply.
            mPresenter.getTypeRPayStatus(ApiParamUtil.getScorePay(uid, dataList.get(selected).getId(), PAY_ALIPAY));
            return;
        }
        if (!mWx.isChecked()) {
            ZXToastUtil.showToast("请选择支付方式");
            return;
        }
        mPresenter.getTypeRPayWxStatus(ApiParamUtil.getScorePay(uid, dataList.get(selected).getId(), PAY_WECHAT));
    }

    @Override
    public void onTypePayType(PayBean IL) {
        // No order is kept, so each tap of pay asks the server for a new one.
        AliPayLauncher.pay(this, IL, WXPayLauncher.PAY_RECHARGE);
    }

    @Override
    public void onTypeBanner(List<HomeBean> listBeans) {
        // Only the first banner is used. With no entries or an empty image, the banner keeps the
        // visibility the layout gives it.
        if (listBeans == null || listBeans.isEmpty() || TextUtils.isEmpty(listBeans.get(0).getImg())) {
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        Glide.with(this).load(listBeans.get(0).getImg()).into(mBanner);
    }

    @Override
    public void onTypeRechargListType(List<AllBean> listBeans) {
        dataList.clear();
        if (listBeans != null) {
            dataList.addAll(listBeans);
        }
        // A new list makes the old position meaningless, so both the field and the adapter
        // highlight go back to none.
        selected = -1;
        adapter.setselecter(-1);
        // The empty text is toggled by hand here, because no empty view is attached to the grid.
        mEmpty.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTypePayWxType(PayxBean listBeans) {
        WXPayLauncher.pay(this, listBeans, WXPayLauncher.PAY_RECHARGE);
    }

    /**
     * The pay reply (WeChat's or Alipay's) has been shown by WXPayEntryActivity; this screen is
     * done (the points centre reloads the balances when it shows again).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(MsgBean bean) {
        // Any other MsgBean message is ignored, and the screen stays open.
        if ("pay-refresh".equals(bean.getMsg())) {
            finish();
        }
    }
}
