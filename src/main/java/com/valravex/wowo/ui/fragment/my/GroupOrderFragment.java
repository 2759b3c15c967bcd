/*
 * Shows orders of one type as a paged list, with row actions that depend on each row's status id.
 * initView reads the stored uid and the type argument, then requests the cancel reasons and the
 * first page, and wires the list, the row buttons and the refresh layout. A button tap stores the
 * row's sn and id in fields. The confirm-receipt dialog later sends that stored id, while cancel
 * goes through a reason popup that posts the row's id with the chosen reason. Each successful
 * confirm or cancel resets page to 1 and reloads, so onTypeOrder replaces the rows.
 */
package com.valravex.wowo.ui.fragment.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.valravex.wowo.mvp.contract.my.GroupOrderContract;
import com.valravex.wowo.mvp.model.my.GroupOrderModel;
import com.valravex.wowo.mvp.presenter.my.GroupOrderPresenter;
import com.valravex.wowo.ui.activity.order.ViewLogisticsActivity;
import com.valravex.wowo.ui.activity.shop.ShopOrderDetailsActivity;
import com.valravex.wowo.ui.activity.shop.ShopPayActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.widget.adapter.ShoppingOrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderFragment extends BaseFragment<GroupOrderPresenter, GroupOrderModel>implements GroupOrderContract.View{
    private static final String TAG = OrderFragment.class.getSimpleName();
    /**
     * First page number; onTypeOrder clears the rows when page equals it.
     */
    private static final int PAGEINDEX_FROM = 1;
    @BindView(R.id.lv_order)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private ShoppingOrderAdapter adapter;
    /**
     * ShoppingOrderAdapter reads this list directly, and the positions reported by the adapter and
     * the list view are indexes into it.
     */
    private List<ShopingBean> dataList = new ArrayList<>();
    private int page = PAGEINDEX_FROM;

    private String uid, openid, type;
    private static boolean isFirstEnter = true;
    private String code;
    private String shop;
    /**
     * Id of the order last tapped through a row button; the confirm-receipt request reads it
     * later.
     */
    private String oid;
    private String wsn;
    private String shop_a;
    /**
     * Cancel-reason popup; it is rebuilt each time a cancel is confirmed and dismissed after a
     * successful cancel.
     */
    private OrderCelanWindow popw;
    /**
     * Cancel reasons handed to the popup; until onOrderCause runs, this is the initial empty list
     * and desc is null.
     */
    private List<OrderDetailsXRBean.ListBean> baen = new ArrayList<>();
    private String desc;

    /**
     * The type is stored as "type" and sent with each list request.
     */
    public static GroupOrderFragment newInstance(String type) {
        GroupOrderFragment fragment = new GroupOrderFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        // getArguments() returns null unless the fragment was created through newInstance, so any
        // other creation path fails here.
        type = getArguments().getString("type");
        code = getArguments().getString("code");
        // Loads cancel reasons up front so the cancel popup has them.
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("2"));
        getData();

        adapter = new ShoppingOrderAdapter(getActivity(), dataList, new ShoppingOrderAdapter.StatusListener() {
            @Override
            public void onClick(int i) {
                // Both fields are set before the status check, so they hold this row's values
                // whatever its status is.
                wsn = dataList.get(i).getSn();
                oid = dataList.get(i).getId();
                // Acts by status id, as the adapter shows the buttons; getStatus_id() must not be
                // null here or equals throws.
                if (dataList.get(i).getStatus_id().equals("5")) {
                    String sum = dataList.get(i).getPay_sum();
                    // Status "5" opens the payment screen again with the sum to pay and the id.
                    ShopPayActivity.startAction(getActivity(), false, "", "", sum, "重新支付", oid, "0", "0");

                } else if (dataList.get(i).getStatus_id().equals("6")) {
                    // Status "6" sends a reminder request for this order; its reply only shows a
                    // toast.
                    mPresenter.getTypeReminderShipmen(ApiParamUtil.getOrderDetailsBody(uid, oid));
                } else if (dataList.get(i).getStatus_id().equals("7")) {
                    // Status "7" asks the user to confirm receipt of the goods.
                    showListDialog(i, "0");//确认收货
                }

            }

            @Override
            public void onCelan(int i) {
                if (dataList.get(i).getStatus_id().equals("5")) {
                    // Cancel is offered only for status "5".
                    showListDialog(i, "1");//取消订单
                } else if (dataList.get(i).getStatus_id().equals("7")) {
                    // For status "7", the second button opens the logistics screen with this
                    // order's id.
                    ViewLogisticsActivity.startAction(getActivity(), false, dataList.get(i).getId());
                }

            }
        });
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sn = dataList.get(position).getSn();
                // This local oid shadows the field, so opening the details does not change the id
                // that the confirm dialog uses.
                String oid = dataList.get(position).getId();
                ShopOrderDetailsActivity.startAction(getActivity(), false, sn, "1", oid);
            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after 2000 ms regardless of the reply; page is reset so the
                // reply replaces the rows.
                refreshLayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Raising page before the request fetches the next page, for example page 2 after
                // the first load, and onTypeOrder appends it.
                page++;
                getData();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_order;
    }

    public void getData() {
        mPresenter.getTypeOrder(ApiParamUtil.getorderall(uid, type, page));
    }

    @Override
    public void onTypeOrder(List<ShopingBean> shopingBeanList) {
        // Only page 1 clears the rows; a null or empty list adds nothing and shows no message.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        if (shopingBeanList != null) {
            if (shopingBeanList.isEmpty()) {
            }
            dataList.addAll(shopingBeanList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeShopOrderDetailOk(ShopBean shopBean) {
        // After a confirm, the list is reloaded from page 1, so the rows are replaced.
        page = PAGEINDEX_FROM;
        getData();
    }

    @Override
    public void onTypeShopOrderDetailClean(ShopBean shopBean) {
        ZXToastUtil.showToast("取消成功");
        // popw is assigned in iniDataPopwdin before any cancel request is sent, so it refers to
        // the popup that sent this cancel.
        popw.dismiss();
        page = PAGEINDEX_FROM;
        getData();
    }

    @Override
    public void onOrderCause(OrderDetailsXRBean bean) {
        // Stored for the next popup; reassigning these fields does not change a popup that has
        // already been built.
        baen = bean.getList();
        desc = bean.getValue();
    }

    @Override
    public void onTypeReminderShipment(ShopBean shopBean) {
        ZXToastUtil.showToast("提醒成功");
    }

    private void showListDialog(int position, String title) {
        String name = null;
        // Title "0" means confirm receipt; any other value is handled as a cancel.
        if (title.equals("0")) {
            name = "我已经收到货";
        } else {
            name = "是否要取消订单?";
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(name)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm-receipt sends its request; the cancel choice goes on to ask
                        // for the reason.
                        if (title.equals("0")) {
                            // Uses the oid field set when the row button was tapped, not the
                            // position passed to this dialog.
                            mPresenter.getTypeShopOrderDetailOk(ApiParamUtil.getOrderDetailsBody(uid, oid));
                        } else {
                            iniDataPopwdin(position);
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void onViewClicked(View view) {
    }

    //取消订单
    private void iniDataPopwdin(int position) {
        // A new popup is built on each call with the current reasons; its listener posts the order
        // at this position in dataList together with the chosen reason id.
        popw = new OrderCelanWindow(getActivity(), baen, desc, null, R.style.Transparent_Dialog, new OrderCelanWindow.StatusListener() {
            @Override
            public void onCelan(String kid) {
                // An empty reason id sends no request and asks the user to pick a reason.
                if (TextUtils.isEmpty(kid)) {
                    ZXToastUtil.showToast("请选择取消原因");
                } else {
                    mPresenter.getTypeShopOrderDetailCelan(ApiParamUtil.getcarorderclean(uid, dataList.get(position).getId(), kid));
                }
            }
        });
        // The popup is shown dimmed and anchored to the list view.
        popw.showDimmed(getActivity(), listView);
    }
}
