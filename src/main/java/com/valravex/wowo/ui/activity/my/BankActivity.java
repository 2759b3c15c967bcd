/*
 * Lets the user pick a bank from a list. On start it asks the presenter for the bank list and
 * shows the entries through BankAdapter. When an entry is tapped, it posts that bank's id and name
 * on the default EventBus and closes. dataList is shared between the adapter and the item-click
 * callback, so the same list object is refilled rather than replaced.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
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
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.BankContract;
import com.valravex.wowo.mvp.model.my.BankModel;
import com.valravex.wowo.mvp.presenter.my.BankPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.BankAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行选择
 */
public class BankActivity extends BaseActivity<BankPresenter, BankModel> implements BankContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.lv_bank)
    ListView listView;
    private BankAdapter adapter;
    /**
     * The adapter is given this very list, so it must be changed in place; assigning a new list to
     * the field would leave the adapter showing the old rows.
     */
    private List<CardBean> dataList = new ArrayList<>();
    private String uid;
    private String openid;
    private String id;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, BankActivity.class);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        // On Lollipop and later the status bar is made translucent and the layout is drawn under
        // it, with the light-status-bar flag also set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        mTtile.setText("银行选择");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        // Requests the bank list; the answer arrives in onTypeBankList, which fills dataList.
        mPresenter.getTypeBankList(ApiParamUtil.getAllBody());
        adapter = new BankAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen bank's id and name reach subscribers of MessageEvent, and then this
                // screen closes; nothing is returned as an activity result.
                String bank_id=dataList.get(position).getId();
                String bank_name=dataList.get(position).getName();
                EventBus.getDefault().post(new MessageEvent(bank_id,bank_name));
                finish();
            }
        });
    }


    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }

    @Override
    public void onTypeBankList(List<CardBean> datas) {
        // Clears the contents before adding, so repeated loads do not duplicate rows; an empty
        // result leaves the list empty.
        dataList.clear();
        dataList.addAll(datas);
        adapter.notifyDataSetChanged();
    }
}
