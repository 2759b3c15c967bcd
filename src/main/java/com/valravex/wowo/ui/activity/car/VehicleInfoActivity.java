/*
 * Lists the user's cars and lets one be picked, added, deleted or marked as default. initView
 * requests the list for uid, and onVehiclen replaces dataList in place and refreshes the adapter
 * built on it. Tapping a row posts a MessageEvent carrying that car's fields and closes the
 * screen. The add button opens VehicleAddActivity, and any MessageEvent makes this screen request
 * the list again. Delete and default changes read the field id, which is set from the chosen row
 * before the presenter call.
 */
package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.car.VehicleInfoContract;
import com.valravex.wowo.mvp.model.car.VehicleInfoModel;
import com.valravex.wowo.mvp.presenter.car.VehicleInfoPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.view.ListViewForScrollView;
import com.valravex.wowo.widget.adapter.LocationInfoListAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleInfoActivity extends BaseActivity<VehicleInfoPresenter, VehicleInfoModel> implements VehicleInfoContract.View {

    @BindView(R.id.lv_vehicle_info)
    ListViewForScrollView listView;
    @BindView(R.id.ui_title)
    TextView mTtile;
    private String uid;
    private String openid;
    /**
     * This is the list object given to the adapter in initView. It is cleared and refilled, never
     * reassigned.
     */
    private List<BrandBean> dataList = new ArrayList<>();
    private LocationInfoListAdapter adapter;
    /**
     * Holds the id of the car targeted by the pending delete or default change. It is set in
     * onLongClick or onLongCelan.
     */
    private String id;

    /**
     * 启动该页面的方法
     *
     * @param activity activity对象
     * @param finish   是否需要finish掉当前页面
     */
    public static void startAction(Activity activity, boolean finish) {
        activity.startActivity(new Intent(activity, VehicleInfoActivity.class));
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_info;
    }

    @Override
    public void initView() {
        mTtile.setText("我的车辆");
        uid = PreferencesManager.getString("uid");
        // Requests the cars for uid. The adapter is then created on the still-empty dataList,
        // which onVehiclen fills later.
        mPresenter.getTypeVehiclen(ApiParamUtil.getAllBodyjm(uid));
        adapter = new LocationInfoListAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int arg2, long arg3) {
                // arg2 is the tapped row's position in dataList. Six of its values travel in one
                // MessageEvent, and then the screen closes.
                String carid = dataList.get(arg2).getCar_id();
                String mark = dataList.get(arg2).getMark();
                String area = dataList.get(arg2).getArea();
                String color_name = dataList.get(arg2).getColor_name();
                String car_name = dataList.get(arg2).getCar_name();
                String id = dataList.get(arg2).getId();
                EventBus.getDefault().post(new MessageEvent(area, mark, color_name, car_name, carid, id));
                finish();
            }
        });
    }

    @OnClick({R.id.ui_back, R.id.ll_cehicle_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.ll_cehicle_add:
                VehicleAddActivity.startAction(this, false);
                break;
        }
    }


    /**
     * Stores the row's id in the field before the dialog opens, because the confirm button reads
     * id rather than a position.
     */
    public void onLongClick(int position) {
        id = dataList.get(position).getId();
        showListDialog(position);

    }

    /**
     * Confirm sends uid and the stored id to the delete request; cancel only dismisses the dialog.
     */
    private void showListDialog(int position) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("是否删除此爱车档案？");
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.getTypeVehiclenDel(ApiParamUtil.getidall(uid, id));
                    }
                });
        listDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        listDialog.show();
    }

    /**
     * Any MessageEvent triggers a new list request. notifyDataSetChanged here only redraws the
     * current rows; the new ones come in onVehiclen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        mPresenter.getTypeVehiclen(ApiParamUtil.getAllBodyjm(uid));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onVehiclen(List<BrandBean> data) {
        dataList.clear();
        dataList.addAll(data);
        // The empty view is attached on every load, so layout_empty shows whenever the returned
        // list is empty.
        listView.setEmptyView(findViewById(R.id.layout_empty));
        adapter.notifyDataSetChanged();

    }


    /**
     * Makes the row at position the only local default, sends the change, redraws, and posts an
     * AllBean tagged "address-refresh". With three cars and position 1, rows 0 and 2 get defaultX
     * "0" and row 1 gets "1". An out-of-range position leaves every row at "0" and then throws at
     * the id lookup.
     */
    public void onLongCelan(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setDefaultX("1");
            } else {
                dataList.get(i).setDefaultX("0");
            }
        }
        id = dataList.get(position).getId();
        String carid = dataList.get(position).getCar_id();
        String carno = dataList.get(position).getMark();
        // The color argument is the value from getColor, not getColor_name. The final "1" is
        // passed literally.
        String colorid = dataList.get(position).getColor();
        mPresenter.getTypeVehiclenModification(ApiParamUtil.getaddvehiclemodification(uid, id, carid, carno, colorid, "1"));
        // Redraws at once with the local defaults, without waiting for onVehiclenModification.
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new AllBean("address-refresh"));


    }

    @Override
    public void onVehiclenDel(LoginBean data) {
        ZXToastUtil.showToast("成功删除");
        // After a delete the list is requested again. The deleted row stays visible until
        // onVehiclen refills dataList.
        mPresenter.getTypeVehiclen(ApiParamUtil.getAllBodyjm(uid));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onVehiclenModification(LoginBean data) {
        ZXToastUtil.showToast("设置成功");
    }

    /**
     * Builds a guide labelled guide1 that shows every time, with two pages. Each page highlights
     * the title in a circle and uses its own layout.
     */
    private void guide() {
        NewbieGuide.with(this)
                .setLabel("guide1")//设置引导层标示
                .alwaysShow(true)//总是显示
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {


                    }
                })
                .addGuidePage(GuidePage.newInstance()//添加一页引导页
                        .addHighLight(mTtile, HighLight.Shape.CIRCLE)//添加高亮的view
                        .setLayoutRes(R.layout.guide_theree))//设置引导页布局
                .addGuidePage(GuidePage.newInstance()//添加一页引导页
                        .addHighLight(mTtile, HighLight.Shape.CIRCLE)//添加高亮的view
                        .setLayoutRes(R.layout.guide_four))//设置引导页布局
                .show();
    }
}
