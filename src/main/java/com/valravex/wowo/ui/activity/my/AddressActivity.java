/*
 * Lists the user's delivery addresses and lets the user set the default, edit, delete or add one.
 * When opened with address_type "1", tapping a row posts that address as an AllBean over EventBus
 * and closes the screen. initView asks the presenter for the list using the stored uid, and
 * onTypeAddress replaces dataList in place for the adapter. selectPosition, addaddress and
 * onLongClick act on the row at a given position. The id field carries the row chosen for deletion
 * from onLongClick to the dialog's confirm button. Every MessageEvent delivered here reloads the
 * list.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AddressBean;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.AddressContract;
import com.valravex.wowo.mvp.model.my.AddressModel;
import com.valravex.wowo.mvp.presenter.my.AddressPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.AddressAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity<AddressPresenter, AddressModel> implements AddressContract.View {
    /**
     * uid comes from preferences and goes with every list, default and delete request.
     */
    private String uid, openid;
    /**
     * Id of the row last acted on. The delete dialog reads it only when confirm is pressed, so it
     * must still hold the row from onLongClick at that point.
     */
    private String id;
    /**
     * This one list instance is shared with the adapter and is only changed in place with clear
     * and addAll. That is why notifyDataSetChanged is enough to show new rows.
     */
    private List<AddressBean> dataList = new ArrayList<>();
    private AddressAdapter adapter;
    private int seletedP = 1;
    /**
     * "1" switches row taps into pick mode; any other value leaves taps without effect.
     */
    private String address_type;

    @BindView(R.id.lv_address)
    ListView listView;
    @BindView(R.id.ui_title)
    TextView mTitle;

    @OnClick({R.id.ui_back, R.id.bt_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.bt_address_add:
                // Add mode passes empty field values and "0" as the default flag, so a new address
                // does not start as the default.
                AddressAddActivity.startAction(this, false, "新增", "", "", "", "", "", "0");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_address;
    }

    @Override
    public void initView() {
        mTitle.setText("收货地址");

        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");

        address_type = getIntent().getStringExtra("address_type");

        mPresenter.getTypeAddress(ApiParamUtil.getAllBodyjm(uid));

        adapter = new AddressAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // Only in pick mode does a tap send the row back; in other modes a tap does
                // nothing here.
                if (address_type.equals("1")){
                    String id = dataList.get(position).getId();
                    String name = dataList.get(position).getName();
                    String phone = dataList.get(position).getPhone();
                    String area = dataList.get(position).getArea();
                    String address = dataList.get(position).getAddress();
                    // The subscriber receives id, name, phone, area and address in that order, and
                    // finishing the screen returns the user to it.
                    EventBus.getDefault().post(new AllBean(id, name, phone, area, address));
                    finish();
                }
            }
        });
    }

    /**
     * Marks the chosen row "1" and every other row "0" locally, so the list redraws before the
     * server replies. For three rows and position 1 the flags become 0, 1, 0. The row's id is then
     * sent with uid to save the default.
     */
    public void selectPosition(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).setDefaultX("1");
            } else {
                dataList.get(i).setDefaultX("0");
            }
        }
        adapter.notifyDataSetChanged();
        // position must be a valid index into dataList, or get throws IndexOutOfBoundsException.
        id = dataList.get(position).getId();
        mPresenter.getTypeAddressDefault(ApiParamUtil.getidall(uid, id));
    }

    /**
     * Opens the form in edit mode, filled with the row's current values, including its default
     * flag, which the form sends back unchanged.
     */
    public void addaddress(int position) {
        id = dataList.get(position).getId();
        String name = dataList.get(position).getName();
        String phone = dataList.get(position).getPhone();
        String area = dataList.get(position).getArea();
        String address = dataList.get(position).getAddress();
        String defaultX = dataList.get(position).getDefaultX();
        AddressAddActivity.startAction(this, false, "编辑", id, name, phone, area, address, defaultX);
    }

    /**
     * The row id is stored before the dialog opens because the confirm listener reads the id
     * field, not the position.
     */
    public void onLongClick(int position) {
        id = dataList.get(position).getId();
        showListDialog(position);
    }

    private void showListDialog(int position) {
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("确认要删除改地址吗？");
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // On success onTypeAddressDel reloads the list; the row is not removed locally.
                mPresenter.getTypeAddressDel(ApiParamUtil.getidall(uid, id));

            }
        });
        listDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        listDialog.show();
    }

    /**
     * Any MessageEvent delivered here reloads the list, whatever its text. That includes
     * "default-address", posted by this screen, and "address-refresh", posted by the add and edit
     * form.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        mPresenter.getTypeAddress(ApiParamUtil.getAllBodyjm(uid));
        // Redraws the list as it stands; the reloaded rows are applied when onTypeAddress runs.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeAddress(List<AddressBean> addressbeans) {
        dataList.clear();
        dataList.addAll(addressbeans);
        // The empty layout is shown whenever the adapter has zero rows, for example after the last
        // address is deleted.
        listView.setEmptyView(findViewById(R.id.layout_empty));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeAddressDefault(LoginBean loginBean) {
        ZXToastUtil.showToast("设置默认地址成功");
        // Posts a "default-address" event, which also reaches this screen's own handler if it is
        // subscribed, and triggers a reload.
        EventBus.getDefault().post(new MessageEvent("default-address"));
    }

    @Override
    public void onTypeAddressDel(LoginBean loginBean) {
        ZXToastUtil.showToast("成功删除");
        mPresenter.getTypeAddress(ApiParamUtil.getAllBodyjm(uid));
        adapter.notifyDataSetChanged();
    }

    public static void startAction(Activity activity, boolean isFinish, String address_type){
        Intent intent = new Intent(activity,AddressActivity.class);
        intent.putExtra("address_type",address_type);
        activity.startActivity(intent);
        if(isFinish) activity.finish();
    }
}
