/*
 * Shows a paged, pull-to-refresh list of nearby items, requested with the location stored in
 * preferences. refurbish reads the coordinates, builds the "longitude,latitude" string and loads
 * page 1. Pulling down resets the page to 1 and pulling up advances it, and both reuse that cached
 * string through getData. onTypeShopHot clears the list only for page 1 and appends otherwise. An
 * item tap opens a detail screen chosen by classX. The adapter's status button opens a dialog
 * offering two external map apps for navigation.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.GroomBean;
import com.valravex.wowo.mvp.contract.shop.ShopThereeContract;
import com.valravex.wowo.mvp.model.shop.ShopThereeModel;
import com.valravex.wowo.mvp.presenter.shop.ShopThereePresenter;
import com.valravex.wowo.ui.activity.home.BookGoodsDetailsActivity;
import com.valravex.wowo.ui.activity.shop.BookGoodsPuzzleActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.view.ListViewForScrollView;
import com.valravex.wowo.widget.adapter.ShopHotAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopThereeFragment extends BaseFragment<ShopThereePresenter, ShopThereeModel> implements ShopThereeContract.View {
    @BindView(R.id.ll_hot_shop)
    ListViewForScrollView listView;
    private List<GroomBean> datalist = new ArrayList<>();
    private ShopHotAdapter adapter;
    private String uid;
    private String openid;
    /**
     * First page number. Whenever page equals this value, the next response replaces the list
     * instead of appending to it.
     */
    private static final int PAGEINDEX_FROM = 1;
    private int page = PAGEINDEX_FROM;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private String longitude;
    private String latitude;
    /**
     * Built only in refurbish. Pull-to-refresh and load-more send this cached value and do not
     * re-read preferences.
     */
    private String long_lat;

    public static ShopThereeFragment newInstance() {
        return new ShopThereeFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_theree;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        refurbish();

        // The status button passes the tapped item's name together with the coordinates read from
        // preferences in refurbish. The item itself supplies no coordinates here.
        adapter = new ShopHotAdapter(getActivity(), datalist,new ShopHotAdapter.StatusListener() {
            @Override
            public void onClick(int postion) {
                String name = datalist.get(postion).getName();
                setMap(longitude,latitude,name);
            }
        });
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String what_id = datalist.get(position).getId();
                String classX = datalist.get(position).getClassX();
                // "0" opens the goods screen and "1" opens the detail screen. Every other value,
                // including an empty string, opens the puzzle screen.
                if (classX.equals("0")) {
                    GoodsActivity.startAction(getActivity(), false, what_id, "0");
                } else if (classX.equals("1")) {
                    BookGoodsDetailsActivity.startAction(getActivity(), false, what_id);
                } else {
                    BookGoodsPuzzleActivity.startAction(getActivity(), false, what_id);
                }
            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header animation is scheduled to end 2000 ms later, whenever the response
                // arrives. The toast likewise appears before any data comes back.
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
                // Example: after pages 1 and 2 have loaded, this requests page 3, and
                // onTypeShopHot appends its items because page is no longer 1.
                page++;
                getData();
            }
        });
    }

    public void onViewClicked(View view) {
    }
    @Override
    public void onTypeShopHot(List<GroomBean> list) {
        // Only page 1 clears, so a refresh replaces the list and a load-more extends it.
        if (page == PAGEINDEX_FROM)
            datalist.clear();
        // A null list leaves the items unchanged, apart from the clear on page 1. An empty list
        // also shows the no-more-data toast.
        if (list != null) {
            if (list.isEmpty())
                ZXToastUtil.showToast("没有更多数据了");
            datalist.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
    public void refurbish() {
        longitude = PreferencesManager.getString("longitude");
        latitude = PreferencesManager.getString("latitude");
        // Example: a stored longitude of 114.3 and latitude of 30.5 give "114.3,30.5". A missing
        // value is concatenated as the text "null".
        long_lat = longitude + "," + latitude;
        // Always reloads from page 1 so the response replaces the list.
        page = PAGEINDEX_FROM;
        mPresenter.getTypeShopHot(ApiParamUtil.getgroom(long_lat,page));
    }
    private void getData() {
        // Sends the current page without resetting it, so the caller sets page first.
        mPresenter.getTypeShopHot(ApiParamUtil.getgroom(long_lat,page));
    }
    // 导航
    private void setMap(final String longitude, final String latitude, final String name) {
        // The dialog is shown before its window content is replaced with the inflated map-choice
        // layout.
        final Dialog dia = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_map, null);
        dia.show();
        dia.getWindow().setContentView(view);
        TextView tencentView = view.findViewById(R.id.tv_tentenc);
        TextView cancelView = view.findViewById(R.id.tv_quxiao);
        TextView gaodeView = view.findViewById(R.id.tv_gaode);
        tencentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //腾讯地图
                try {
                    // Both strings come from preferences. If either is missing or not a number,
                    // the exception is caught and a toast is shown. The dialog closes in either
                    // case.
                    openTencent(Double.parseDouble(latitude), Double.parseDouble(longitude), name);
                } catch (NumberFormatException | NullPointerException e) {
                    ZXToastUtil.showToast("未获取到位置信息");
                }
                dia.dismiss();
            }
        });
        gaodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //高德地图
                try {
                    // The parsed values go to the helper in latitude, longitude order, which is
                    // the reverse of this method's parameter order.
                    openGaoDeMap(Double.parseDouble(latitude), Double.parseDouble(longitude), name);
                } catch (NumberFormatException | NullPointerException e) {
                    ZXToastUtil.showToast("未获取到位置信息");
                }
                dia.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.dismiss();
            }
        });
    }
    //腾讯地图打开
    private void openTencent(double latitude, double longitude, String name) {
        boolean isInstall = checkMapAppsIsExist(getActivity(), "com.tencent.map");
        if (isInstall == true) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The start is the device's own position, and the destination coordinate is written as
            // latitude then longitude. Example: 30.5 and 114.3 give tocoord=30.5,114.3.
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=0,0&to=" + name + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
            startActivity(intent);
        } else {
            ZXToastUtil.showToast("腾讯地图未安装");
        }
    }
    //高德地图打开
    private void openGaoDeMap(double latitude, double longitude, String name) {
        boolean isInstall = checkMapAppsIsExist(getActivity(), "com.autonavi.minimap");
        if (isInstall == true) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Setting the package limits the intent to that one app, so no chooser appears.
            intent.setPackage("com.autonavi.minimap");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The destination is sent as separate dlat and dlon values, and the app name resource
            // is used as the source application.
            intent.setData(Uri.parse("androidamap://route?" + "sourceApplication=" + getString(R.string.app_name) + "&sname=我的位置" + "&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + name + "&dev=0&m=0&t=5"));
            startActivity(intent);
        } else {
            ZXToastUtil.showToast("高德地图未安装");
        }
    }
    //判断是否存在软件
    public boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws when the package is not installed. Any exception leaves
            // packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
