/*
 * Lists the user's past feedback in a pull-to-refresh list. initView reads uid from preferences,
 * requests the history through the presenter and attaches a HistoryAdapter over dataList.
 * onTypeHistoryFeedback later replaces dataList's contents with the reply and refreshes the list.
 * Pulling down requests the whole list again. Pulling up only closes the footer after 2000 ms and
 * shows a toast; no further request is sent.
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
import com.valravex.wowo.mvp.contract.my.HistoryOpinionContract;
import com.valravex.wowo.mvp.model.my.HistoryOpinionModel;
import com.valravex.wowo.mvp.presenter.my.HistoryOpinionPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.HistoryAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史意见界面；
 */
public class HistoryOpinionActivity extends BaseActivity<HistoryOpinionPresenter, HistoryOpinionModel> implements HistoryOpinionContract.View {

    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_history_opinion)
    ListView listView;
    private HistoryAdapter adapter;
    private String openid;
    private String uid ;
    /**
     * Backing list shared with the adapter; it is refilled in place so the adapter keeps the same
     * instance.
     */
    private List<AllBean> dataList = new ArrayList<>();
    private static boolean isFirstEnter = true;

    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, HistoryOpinionActivity.class));
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            //设置沉浸状态栏后,让状态栏字体颜色变为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_history_opinion;
    }

    @Override
    public void initView() {
        mTtile.setText("历史意见");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        getData();
        // The adapter wraps dataList itself, so later changes to that list show after
        // notifyDataSetChanged.
        adapter = new HistoryAdapter(HistoryOpinionActivity.this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Water-drop header for pull-down; the classic footer scales in for pull-up.
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(HistoryOpinionActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(HistoryOpinionActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Closes the header after 2000 ms and fetches the data again.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only closes the footer after 2000 ms; no data is loaded.
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
            }
        });
    }

    @OnClick({R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }

    /**
     * Sends a request built from uid alone; the reply comes back in onTypeHistoryFeedback.
     */
    public void getData() {
        mPresenter.getTypeHistoryFeedback(ApiParamUtil.getAllBodyjm(uid));
    }

    @Override
    public void onTypeHistoryFeedback(List<AllBean> result) {
        // Clearing first makes a refresh replace the list instead of appending duplicates.
        dataList.clear();
        dataList.addAll(result);
        adapter.notifyDataSetChanged();
    }
}
