/*
 * Shows one category of the user's orders in a paged, pull-to-refresh list, from which the user
 * can open payment, evaluation, check or charge-back screens or cancel an order. initView reads
 * the stored uid and the type argument, asks the presenter for cancellation reasons and for page
 * 1, then wires the adapter and the refresh callbacks; replies come back through onTypeOrder,
 * onOrderCause and onTypeCleanOrder. The page counter and dataList are shared by every path: a
 * reload sets page to 1 so that the reply replaces the list, while load-more increments page so
 * that the reply is appended. Cancelling goes through a popup built from the stored reasons, and a
 * successful cancel reloads from page 1.
 */
package com.valravex.wowo.ui.fragment.my;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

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
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.my.OrderContract;
import com.valravex.wowo.mvp.model.my.OrderModel;
import com.valravex.wowo.mvp.presenter.my.OrderPresenter;
import com.valravex.wowo.ui.activity.car.CheckActivity;
import com.valravex.wowo.ui.activity.car.EvaluateActivity;
import com.valravex.wowo.ui.activity.car.PayActivity;
import com.valravex.wowo.ui.activity.my.ChargeBackActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.widget.adapter.OrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<OrderPresenter, OrderModel> implements OrderContract.View {
    private static final String TAG = "OrderFragment";
    @BindView(R.id.lv_order)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_home_ae)
    LinearLayout linearlayout;

    private OrderAdapter adapter;
    /**
     * Backs the adapter directly. It is cleared and refilled in place and never reassigned, so the
     * adapter always sees the same list.
     */
    private List<OrderBean> dataList = new ArrayList<>();
    private static final int PAGEINDEX_FROM = 1;
    /**
     * Page number sent with each request. Resetting it to PAGEINDEX_FROM is how onTypeOrder tells
     * a first page, which it replaces, from a later one, which it appends.
     */
    private int page = PAGEINDEX_FROM;
    private String uid;
    private String openid;
    private static boolean isFirstEnter = true;
    private String type;
    /**
     * Cancellation reasons and desc, filled by onOrderCause. The popup takes whatever they hold at
     * the moment it is built.
     */
    private List<OrderDetailsXRBean.ListBean> baen = new ArrayList<>();
    private OrderCelanWindow popw;
    private String desc;
    private String wsn;

    /**
     * Stores type in the arguments bundle, and initView reads it back as the order category sent
     * with every list request.
     */
    public static OrderFragment newInstance(String type) {
        OrderFragment fragment = new OrderFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");

        type = getArguments().getString("type");
        //原因
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("1"));
        getData();

        adapter = new OrderAdapter(getActivity(), dataList, new OrderAdapter.StatusListener() {
            @Override
            public void onClick(int posi) {
                // Status button: sta_id "1" opens the payment screen with the row's pay_sum,
                // order_type and id, leaving the other arguments empty. For sta_id "6", evaluation
                // opens only when check is "1" and tab_type is "0", and the check screen opens
                // when check is not "1". Any other status does nothing.
                String id = dataList.get(posi).getId();

                if (dataList.get(posi).getSta_id().equals("1")) {
                    String order_type = dataList.get(posi).getOrder_type();
                    String pay_sum = dataList.get(posi).getPay_sum();
                    PayActivity.startAction(getActivity(), false, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", pay_sum, order_type, id);
                } else if (dataList.get(posi).getSta_id().equals("6")) {
                    if (dataList.get(posi).getCheck().equals("1")) {
                        if (dataList.get(posi).getTab_type().equals("0"))
                            EvaluateActivity.startAction(getActivity(), false, dataList.get(posi).getId(), dataList.get(posi).getName());
                    } else {
                        CheckActivity.startAction(getActivity(), false, id);
                    }
                }
            }

            @Override
            public void onCelan(int posi) {
                iniDataPopwdin(posi);

            }
        });
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // A tap on the row itself, as opposed to its status button, opens the charge-back screen
        // for that order's id.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                String id = dataList.get(position).getId();
                ChargeBackActivity.startAction(getActivity(), false, id);
            }
        });

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 2000 ms delay, independent of when the reply
                // arrives, and the toast shows before any data comes back.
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
                // Example: on page 1, one pull moves page to 2, and onTypeOrder appends that reply
                // because page no longer equals PAGEINDEX_FROM.
                page++;
                getData();
            }
        });
    }

    public void getData() {
        mPresenter.getTypeOrder(ApiParamUtil.getorderall(uid, type, page));
    }

    @Override
    public void onTypeOrder(List<OrderBean> mDatas) {
        // Clearing only on the first page is what turns a reload into a replace. As a result, a
        // null reply on page 1 leaves the list empty.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }

        if (mDatas != null) {
            // An empty list still reaches addAll, which adds nothing, so only the toast marks the
            // end of the data.
            if (mDatas.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(mDatas);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderCause(OrderDetailsXRBean mAll) {
        // Replaces the reasons list and desc wholesale. A popup that is already built keeps the
        // references it was given.
        baen = mAll.getList();
        desc = mAll.getValue();
    }

    @Override
    public void onTypeCleanOrder(AllBean bean) {
        ZXToastUtil.showToast("取消成功");
        // Dismissing triggers the popup's dismiss listener, which restores the window to full
        // opacity.
        popw.dismiss();
        // The reload starts again from page 1, so the whole list is replaced with fresh rows.
        page = PAGEINDEX_FROM;
        getData();
    }

    public void onViewClicked(View view) {
    }

    //接收post 消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any MessageEvent reloads the list from page 1. The notify call redraws the current rows
        // immediately, before the reply comes back.
        page = PAGEINDEX_FROM;
        getData();
        adapter.notifyDataSetChanged();
    }

    public void iniDataPopwdin(int posi) {
        popw = new OrderCelanWindow(getActivity(), baen, desc, null, R.style.Transparent_Dialog, new OrderCelanWindow.StatusListener() {
            @Override
            public void onCelan(String kid) {
                // The id is read when the user confirms, using the row index captured when the
                // popup opened. An empty reason id stops here with a toast and sends no request.
                String id = dataList.get(posi).getId();
                if (TextUtils.isEmpty(kid)) {
                    ZXToastUtil.showToast("请选择取消原因");
                    return;
                }
                mPresenter.getTypeCleanOrder(ApiParamUtil.getcarorderclean(uid, id, kid));
            }
        });

        // The window is dimmed to 60% opacity while the popup shows. The dismiss listener restores
        // full opacity whether the popup is closed by the user or by onTypeCleanOrder.
        popw.showAtLocation(linearlayout, Gravity.CENTER, 0, 0);
        popw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.6f;
        getActivity().getWindow().setAttributes(lp);
        popw.setBackgroundDrawable(new BitmapDrawable());
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }
}
