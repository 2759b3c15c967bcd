/*
 * Shows a paged list of shop orders of one type and lets the user act on each row according to its
 * status id. initView reads the user ids and arguments, requests the cancel reasons and the first
 * page, and builds the adapter, whose button callbacks branch on status "5", "6" and "7".
 * Pull-to-refresh resets the page to the first one, and load-more moves to the next page. The
 * presenter callbacks merge each page into dataList. A successful cancel or confirm-receipt
 * reloads the first page, and onOrderCause keeps the reasons that the cancel popup shows.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.bean.ShopingBean;
import com.valravex.wowo.mvp.contract.shop.ShoppingOrderContract;
import com.valravex.wowo.mvp.model.shop.ShoppingOrderModel;
import com.valravex.wowo.mvp.presenter.shop.ShoppingOrderPresenter;
import com.valravex.wowo.ui.activity.order.ViewLogisticsActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderDetailsActivity;
import com.valravex.wowo.ui.activity.shop.ShopPayActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.ui.fragment.my.OrderFragment;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.widget.adapter.ShoppingOrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderFragment extends BaseFragment<ShoppingOrderPresenter, ShoppingOrderModel> implements ShoppingOrderContract.View {

    private static boolean isFirstEnter = true;
    private static final String TAG = OrderFragment.class.getSimpleName();
    @BindView(R.id.ll_home_ae)
    LinearLayout linearlayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_order)
    ListView listView;
    private String type;
    private ShoppingOrderAdapter adapter;
    private List<ShopingBean> dataList = new ArrayList<>();
    private String uid;
    /**
     * Set from the row on each adapter button click. The confirm-receipt dialog later sends oid,
     * so it refers to the row clicked most recently.
     */
    private String wsn;
    private String oid;
    /**
     * PAGEINDEX_FROM can be used above its declaration because it is a static compile-time
     * constant. When page equals it, onTypeOrder replaces the list instead of appending.
     */
    private int page = PAGEINDEX_FROM;
    private static final int PAGEINDEX_FROM = 1;
    private String code;
    private String shop_a;
    private String openid;
    private String shop;
    private OrderCelanWindow popw;
    /**
     * Stays an empty list until onOrderCause replaces it with the reasons that were fetched.
     */
    private List<OrderDetailsXRBean.ListBean> baen = new ArrayList<>();
    private String desc;

    public ShoppingOrderFragment() {
    }

    public static ShoppingOrderFragment newInstance(String type) {

        ShoppingOrderFragment fragment = new ShoppingOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_order;
    }


    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        // getArguments must not be null, so the fragment has to be created through newInstance.
        // newInstance puts only "type", so code is null for fragments made that way.
        type = getArguments().getString("type");
        code = getArguments().getString("code");
        // Fetches the cancel reasons in advance so that iniDataPopwdin can hand them to the popup.
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("2"));
        getData();
        adapter = new ShoppingOrderAdapter(getActivity(), dataList, new ShoppingOrderAdapter.StatusListener() {
            @Override
            public void onClick(int position) {
                wsn = dataList.get(position).getSn();
                oid = dataList.get(position).getId();
                // Main button by status: "5" opens repayment with the row's pay_sum, "7" asks to
                // confirm receipt, and "6" sends a shipping reminder. Any other status does
                // nothing.
                if (dataList.get(position).getStatus_id().equals("5")) {
                    String pay_sum = dataList.get(position).getPay_sum();
                    ShopPayActivity.startAction(getActivity(), false, "", "", pay_sum, "重新支付", oid, "0", "0");
                } else if (dataList.get(position).getStatus_id().equals("7")) {
                    showListDialog(position);
                } else if (dataList.get(position).getStatus_id().equals("6")) {
                    mPresenter.getTypeReminderShipmen(ApiParamUtil.getOrderDetailsBody(uid, oid));
                }
            }

            @Override
            public void onCelan(int position) {
                // Second button: "5" opens the cancel-reason popup and "7" opens the logistics
                // screen for this order. Other statuses are ignored.
                if (dataList.get(position).getStatus_id().equals("5")) {
                    iniDataPopwdin(position);
                } else if (dataList.get(position).getStatus_id().equals("7")) {
                    ViewLogisticsActivity.startAction(getActivity(), false, dataList.get(position).getId());
                }
            }
        });
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a row opens the order details with the row's sn and id, and a fixed "0"
                // as the middle argument.
                String sn = dataList.get(position).getSn();
                String orderId = dataList.get(position).getId();
                ShopOrderDetailsActivity.startAction(getActivity(), false, sn, "0", orderId);
            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                // Resetting the page before getData makes onTypeOrder clear the list rather than
                // add to it.
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // The page number rises before the request is sent. For example, page 1 becomes 2
                // and that response is appended. An empty page leaves the counter advanced, so the
                // next load-more asks for page 3.
                page++;
                getData();
            }
        });


    }

    public void getData() {
        mPresenter.getTypeOrder(ApiParamUtil.getorderall(uid, type, page));
    }

    //返回订单列表数据
    @Override
    public void onTypeOrder(List<ShopingBean> list) {
        // A null or empty result adds nothing but still notifies the adapter. On the first page
        // this shows an empty list.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    //取消成功回调
    @Override
    public void onTypeShopOrderDetailClean(ShopBean bean) {
        ZXToastUtil.showToast("取消成功");
        // popw was set in iniDataPopwdin, whose callback is what sends the cancel request that
        // leads here.
        popw.dismiss();
        // Reloads from the first page, replacing the list.
        page = PAGEINDEX_FROM;
        getData();
    }

    //确认收货成功回调
    @Override
    public void onTypeShopOrderDetailOk(ShopBean bean) {
        // Reloads from the first page so that the confirmed order shows its new status.
        page = PAGEINDEX_FROM;
        getData();
    }

    //返回取消原因数据
    @Override
    public void onOrderCause(OrderDetailsXRBean bean) {
        // The reasons are read when iniDataPopwdin builds a popup, so a popup built before this
        // response arrives keeps the earlier empty list.
        baen = bean.getList();
        desc = bean.getValue();
    }

    //返回提醒发货数据
    @Override
    public void onTypeReminderShipment(ShopBean bean) {
        ZXToastUtil.showToast("提醒成功");
    }

    public void onViewClicked(View view) {
    }


    /**
     * The positive button sends confirm-receipt for oid, which the adapter click set just before
     * it called this method.
     */
    private void showListDialog(final int position) {
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(getActivity());
        listDialog.setTitle("我已经收到货");
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int wchich) {//Ok
                mPresenter.getTypeShopOrderDetailOk(ApiParamUtil.getOrderDetailsBody(uid, oid));

            }
        });
        listDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {//cancel
                dialog.dismiss();
            }
        });
        listDialog.show();
    }

    //取消订单
    private void iniDataPopwdin(int position) {
        // The popup calls back with the chosen reason id kid. An empty kid shows a prompt and
        // nothing is sent; otherwise the row at the captured position is cancelled with that
        // reason.
        popw = new OrderCelanWindow(getActivity(), baen, desc, null, R.style.Transparent_Dialog, new OrderCelanWindow.StatusListener() {
            @Override
            public void onCelan(String kid) {
                String id = dataList.get(position).getId();
                if (TextUtils.isEmpty(kid)) {
                    ZXToastUtil.showToast("请选择取消原因");
                } else {
                    mPresenter.getTypeShopOrderDetailCelan(ApiParamUtil.getcarorderclean(uid, id, kid));
                }
            }
        });
        // Dims the activity to 0.7 while the popup shows; dismissing it restores 1.
        popw.showDimmed(getActivity(), linearlayout);

        // The size is set after showDimmed has already been called.
        popw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }


}
