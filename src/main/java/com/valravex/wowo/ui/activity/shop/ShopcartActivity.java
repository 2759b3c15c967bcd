/*
 * Shows the user's shopping cart as an expandable list grouped by shop, with selection, edit mode,
 * deletion and checkout. getData asks the presenter for the cart on every onResume and on
 * pull-to-refresh. onTypeShoppingTrolleyResult turns the returned TrolleyBean list into a GoodBean
 * tree with convert, builds a new adapter on it and expands every group. goodBean is the shared
 * state: selectAll, edit and commit walk and change its groups and items. The adapter reports
 * changes back through update, which redraws the settle button, the total and the select-all box.
 * Checkout gathers the selected items into resList and hands them to ShopOrderActivity.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.bean.TrolleyBean;
import com.valravex.wowo.mvp.contract.shop.ShopcartContract;
import com.valravex.wowo.mvp.model.shop.ShopcartModel;
import com.valravex.wowo.mvp.presenter.shop.ShopcartPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.tool.SmoothCheckBox;
import com.valravex.wowo.view.view.UpdateView;
import com.valravex.wowo.widget.adapter.ExpandableListAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopcartActivity extends BaseActivity<ShopcartPresenter,
        ShopcartModel> implements ShopcartContract.View, UpdateView {
    @BindView(R.id.lv_discover)
    ExpandableListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ui_title)
    TextView mTtile;

    @BindView(R.id.tv_AllMoney)
    TextView tvAllMoney;
    @BindView(R.id.tv_Transport)
    TextView tvTransport;
    @BindView(R.id.btn_Settlement)
    Button btnSettlement;
    @BindView(R.id.btn_Edit)
    Button btnEdit;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.cb_SelectAll)
    SmoothCheckBox cbSelectAll;

    private ExpandableListAdapter adapter;
    private String uid, openid;
    /**
     * The last total that update formatted to two decimals.
     */
    private String allmoeny;
    StringBuffer stringBuffer;
    /**
     * Null until the first cart result arrives. The edit branch and selectAll check it before
     * touching any items.
     */
    GoodBean goodBean;

    /**
     * A reused list that commit refills on each checkout tap. This same instance is passed to
     * ShopOrderActivity.
     */
    List<GoodBean.ContentBean.GooddetailBean> resList = new ArrayList<GoodBean.ContentBean.GooddetailBean>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcart;
    }

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, ShopcartActivity.class);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }


    @Override
    public void initView() {

        mTtile.setText("购物车");

        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");

        init();

        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ZXToastUtil.showToast("刷新成功");
                // finishRefresh(2000) closes the header after a 2000 ms delay. The cart itself
                // arrives later, in onTypeShoppingTrolleyResult.
                refreshlayout.finishRefresh(2000);
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests no data. It only closes the footer after 2000 ms and shows a
                // toast.
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
            }
        });

    }

    @OnClick({R.id.btn_Edit, R.id.btn_Settlement, R.id.ui_back, R.id.cb_SelectAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_SelectAll://全选
                selectAll();
                break;
            case R.id.btn_Edit://编辑
                if (goodBean == null) {
                    ZXToastUtil.showToast("没有商品");
                } else {
                    edit();
                }
                break;
            case R.id.btn_Settlement:
                // commit must run before the size check, because it rebuilds resList from the
                // current selection.
                commit();
                if (resList.size() == 0) {
                    ZXToastUtil.showToast("未勾选商品");
                } else {
                    // An empty string and the selected items are passed to ShopOrderActivity.
                    ShopOrderActivity.startAction(this, false,"",resList);
                }
                break;
            case R.id.ui_back:
                finish();
                break;
        }
    }

    /**
     * isEdit true means normal mode. A tap in normal mode sets every item's isedit flag and
     * changes the button label. The next tap clears the flags and restores the "编辑" label. The
     * adapter redraws after either branch.
     */
    private void edit() {
        if (isEdit) {
            isEdit = false;
            btnEdit.setText("完成");
            if (goodBean.getContent() != null) {
                for (int i = 0; i < goodBean.getContent().size(); i++) {
                    for (int j = 0; j < goodBean.getContent().get(i).getGooddetail().size(); j++) {
                        goodBean.getContent().get(i).getGooddetail().get(j).setIsedit(true);
                    }
                }
            }
        } else {
            isEdit = true;
            btnEdit.setText("编辑");
            for (int i = 0; i < goodBean.getContent().size(); i++) {
                for (int j = 0; j < goodBean.getContent().get(i).getGooddetail().size(); j++) {
                    goodBean.getContent().get(i).getGooddetail().get(j).setIsedit(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts as true, and onTypeShoppingTrolleyResult sets it back to true each time new cart data
     * arrives.
     */
    boolean isEdit = true;

    /**
     * The box's current checked state chooses the branch: unchecked selects every group and item,
     * checked clears them all.
     */
    private void selectAll() {
        if (goodBean == null) {
            return;
        }
        // Starts from the stored totals, so only items not yet selected are added. Example:
        // allcount 1 and allmoney 10.0, plus one unselected item with count "2" and price "3.5",
        // gives count 2 and money 17.0. Count rises by one per item, not by quantity.
        int count = goodBean.getAllcount();
        double money = goodBean.getAllmoney();
        if (!cbSelectAll.isChecked()) {//显示未全选
            goodBean.setAllSelect(true);
            for (int i = 0; i < goodBean.getContent().size(); i++) {
                goodBean.getContent().get(i).setIsselected(true);
                for (int j = 0; j < goodBean.getContent().get(i).getGooddetail().size(); j++) {
                    if (!goodBean.getContent().get(i).getGooddetail().get(j).isselected()) {
                        count += 1;
                        // Count and price are strings parsed here, so a non-numeric value throws
                        // NumberFormatException.
                        money += Integer.valueOf(goodBean.getContent().get(i).getGooddetail().get(j).getCount()) *
                                Double.valueOf(goodBean.getContent().get(i).getGooddetail().get(j).getPrice());
                        goodBean.getContent().get(i).getGooddetail().get(j).setIsselected(true);
                    }
                }
            }
        } else {
            goodBean.setAllSelect(false);
            for (int i = 0; i < goodBean.getContent().size(); i++) {
                goodBean.getContent().get(i).setIsselected(false);
                for (int j = 0; j < goodBean.getContent().get(i).getGooddetail().size(); j++) {
                    goodBean.getContent().get(i).getGooddetail().get(j).setIsselected(false);
                }
                // The totals are zeroed while walking the groups. With no groups, the stored
                // totals pass through unchanged.
                count = 0;
                money = 0;
            }
        }
        // Writes the totals back so the next selection change starts from them. Then update
        // redraws the bottom bar.
        goodBean.setAllmoney(money);
        goodBean.setAllcount(count);
        update(goodBean.isAllSelect(), count, money);
        adapter.notifyDataSetChanged();
    }


    /**
     * 结算
     **/


    private List<GoodBean.ContentBean.GooddetailBean> commit() {
        // Collects every selected item and stamps it with its shop's id, name and icon, so the
        // order screen knows each item's shop. The name comes from adress, which convert filled
        // with the shop name. Returns the cleared, empty list when no cart is loaded.
        resList.clear();
        if (goodBean == null) {
            return resList;
        }

        for (int i = 0; i < goodBean.getContent().size(); i++) {
            GoodBean.ContentBean iEntity = goodBean.getContent().get(i);
            List<GoodBean.ContentBean.GooddetailBean> data = goodBean.getContent().get(i).getGooddetail();//当个商品小组

            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).isselected()) {
                    GoodBean.ContentBean.GooddetailBean childEntity = data.get(j);
                    childEntity.setShopId(iEntity.getId());
                    childEntity.setShopName(iEntity.getAdress());
                    childEntity.setShopImg(iEntity.getIcon());
                    resList.add(childEntity);
                }
            }
        }
        return resList;
    }

    /**
     * A long press on a cart line asks before deleting it; the cart reloads after the delete.
     */
    public void onLongClick(String id) {
        new AlertDialog.Builder(this)
                .setTitle("确定删除该商品?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The body is built from uid and the item id. Nothing changes locally
                        // until onTypeShopGoodsDelResult triggers a reload.
                        mPresenter.getTypeShopGoodsDel(ApiParamUtil.getgidall(uid, id));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onTypeShopGoodsDelResult(AllBean result) {
        // Reloads the whole cart after every delete result, without looking at result.
        getData();
    }

    @Override
    public void onTypeShoppingTrolleyResult(List<TrolleyBean> data) {
        // A null list leaves the current cart and adapter in place.
        if (data == null) {
            return;
        } else {
            goodBean = convert(data);
        }
        // A new adapter is built for each result, so the selection and edit flags are whatever
        // convert produced. Edit mode and the button label are reset to match.
        adapter = new ExpandableListAdapter(this, goodBean);
        adapter.setChangedListener(this);
        listView.setAdapter(adapter);
        isEdit = true;
        btnEdit.setText("编辑");
        update(goodBean.isAllSelect(), goodBean.getAllcount(), goodBean.getAllmoney());
        // Every group is expanded here because init consumes group clicks, which means the user
        // cannot expand them.
        for (int i = 0; i < goodBean.getContent().size(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Maps each TrolleyBean shop to a ContentBean (id, name stored in adress, icon) and each goods
     * entry to a GooddetailBean, keeping their order. Only these fields are copied; selection
     * flags and totals are not set. An empty list gives a GoodBean with no groups.
     */
    public static GoodBean convert(List<TrolleyBean> list) {
        GoodBean goodbean = new GoodBean();
        List<GoodBean.ContentBean> contentList = new ArrayList<>();
        for (int m = 0; m < list.size(); m++) {
            GoodBean.ContentBean contentBean = new GoodBean.ContentBean();
            TrolleyBean bean = list.get(m);

            contentBean.setId(bean.getId());
            contentBean.setAdress(bean.getName());
            contentBean.setIcon(bean.getIcon());
            List<TrolleyBean.GoodsListBean> good_list = bean.getGoods_list();
            List<GoodBean.ContentBean.GooddetailBean> gooddetailBeans = new ArrayList<>(); //商品详情列表
            for (int i = 0; i < good_list.size(); i++) {
                TrolleyBean.GoodsListBean good_bean = good_list.get(i);
                GoodBean.ContentBean.GooddetailBean detailBean = new GoodBean.ContentBean.GooddetailBean();
                detailBean.setId(good_bean.getId());
                detailBean.setCount(good_bean.getNumber());
                detailBean.setName(good_bean.getTitle());
                detailBean.setPic(good_bean.getSicon());
                detailBean.setPrice(good_bean.getPrice());
                detailBean.setGid(good_bean.getGid());
                detailBean.setSpec(good_bean.getSpec());
                detailBean.setSpecs(good_bean.getSpecs());
                gooddetailBeans.add(detailBean);
            }
            contentBean.setGooddetail(gooddetailBeans);
            contentList.add(contentBean);
        }
        goodbean.setContent(contentList);
        return goodbean;
    }

    public void getData() {
        mPresenter.getTypeShoppingTrolley(ApiParamUtil.getAllBodyjm(uid));
    }

    @Override
    protected void onResume() {
        // The cart is fetched again each time this screen returns to the front, including the
        // first start.
        super.onResume();
        getData();
    }

    private void init() {
        // A null indicator removes the default expand arrow from group rows.
        listView.setGroupIndicator(null);
        //点击分组不会收起
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups stay expanded.
                return true;
            }
        });
    }

    @Override
    public void update(boolean isSelectAll, int count, double money) {
        // Called by selectAll, by onTypeShoppingTrolleyResult, and by the adapter through
        // UpdateView. Example: count 3 and money 17.5 show "结算(3)" and "¥17.50". String.format
        // uses the default locale, so the decimal separator follows the device locale.
        btnSettlement.setText("结算(" + count + ")");
        allmoeny = String.format("%.2f", money);
        tvAllMoney.setText("¥" + allmoeny);
        cbSelectAll.setChecked(isSelectAll);
    }
}
