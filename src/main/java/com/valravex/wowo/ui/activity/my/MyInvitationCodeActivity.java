/*
 * Shows an invitation center with four counters for today's and all-time invitations, plus a paged
 * list of invitation records filtered by a tab. Every load goes through getData, which asks the
 * presenter for the statistics and for one page of the list using the shared uid, type and page
 * fields. The presenter answers through onTypeStatistics and onTypeIntegral. Pull-to-refresh and
 * tab changes reset page to 1 and load-more increments it; onTypeIntegral uses that page value to
 * decide whether to replace or append rows in dataList, which the adapter displays.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.valravex.wowo.bean.IntegralBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.MyInvitationCodeContract;
import com.valravex.wowo.mvp.model.my.MyInvitationCodeModel;
import com.valravex.wowo.mvp.presenter.my.MyInvitationCodePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.InvitataionCodeAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationCodeActivity extends BaseActivity<MyInvitationCodePresenter,MyInvitationCodeModel> implements MyInvitationCodeContract.View{


    @BindView(R.id.lv_invitation_code)
    ListView listView;
    /**
     * The same list object is handed to the adapter, so it is changed in place and never
     * reassigned; the adapter only shows changes after notifyDataSetChanged.
     */
    private List<IntegralBean> dataList = new ArrayList<>();      //全部邀请码数据
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ui_title)
    TextView mTtile;
    private InvitataionCodeAdapter adapter;
    @BindView(R.id.tv_day_a)
    TextView mDayA;         //当日新进用户
    @BindView(R.id.tv_day_b)
    TextView mDayB;         //当日新进用户有效邀请
    @BindView(R.id.tv_whole_a)
    TextView mWholeA;       //全部用户
    @BindView(R.id.tv_whole_b)
    TextView mWholeB;       //全部用户有效邀请

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    //列表筛选类型：全部为空，其余为 5、6
    private String type,openid,uid;

    /**
     * Page numbers start at 1, and onTypeIntegral treats a page equal to this constant as a fresh
     * load.
     */
    private static final int PAGEINDEX_FROM = 1;
    private int page = PAGEINDEX_FROM;
    @Override
    public int getLayoutId() {
        // On API 21 and above the status bar is made translucent, content is laid out behind it,
        // and dark status-bar icons are requested; this runs whenever the base class asks for the
        // layout id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_my_invitation_code;
    }
    @Override
    public void initView() {
        mTtile.setText("邀请中心");
        // uid comes from stored preferences and is sent with every request; type starts empty so
        // the first load is the unfiltered tab.
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        type = "";

        // Loads page 1 of the unfiltered tab using the fields set just above.
        getData();
        adapter = new InvitataionCodeAdapter( this,dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        //刷新
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a fixed 2000 ms whether or not the
                // requests have returned, and the toast shows at once, before any response.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                // Resetting to page 1 before getData makes onTypeIntegral clear the old rows
                // instead of appending a second copy of them.
                page =PAGEINDEX_FROM;
                getData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Example: after pages 1 and 2 are shown, page becomes 3 and the returned rows are
                // appended because page is no longer 1; an empty reply leaves page at 3.
                page ++;
                getData();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Each tab stores its filter value: empty for all, "6" for the second tab and "5"
                // for the third. A tab starts at page 1.
                page =PAGEINDEX_FROM;
                // An unmatched id leaves type as it was and sends no request, although page has
                // already been reset to 1.
                switch (checkedId) {
                    case R.id.rb_one:
                        type = "";
                        getData();
                        break;
                    case R.id.rb_two:
                        type = "6";
                        getData();
                        break;
                    case R.id.rb_theree:
                        type = "5";
                        getData();
                        break;
                    default:
                        break;
                }
            }
        });

    }
    /**
     * Opens this screen; with isCloseSelf true the caller is finished, so back does not return to
     * it.
     */
    public static void startAction(Activity mActivity, boolean isCloseSelf) {
        mActivity.startActivity(new Intent(mActivity,MyInvitationCodeActivity.class));
        if(isCloseSelf) {
            mActivity.finish();
        }
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }

    /**
     * Both requests read the current fields, so callers set type and page first; the statistics
     * are reloaded on every page and tab change, not only on refresh.
     */
    public void getData(){
        mPresenter.getTypeStatistics(ApiParamUtil.getAllBodyjm(uid));
        mPresenter.getTypeIntegral(ApiParamUtil.getuserInviteList(uid,type,page));
    }

    //邀请统计
    @Override
    public void onTypeStatistics(LoginBean res) {
        // Each count is shown with the suffix "个" appended as is.
        mDayA.setText(res.getDay_a()+"个");
        mDayB.setText(res.getDay_b()+"个");
        mWholeA.setText(res.getWhole_a()+"个");
        mWholeB.setText(res.getWhole_b()+"个");
    }

    //邀请数据列表
    @Override
    public void onTypeIntegral(List<IntegralBean> res) {
        // The first page means a fresh load, so old rows are dropped before the new ones are added.
        if (page == PAGEINDEX_FROM){
            dataList.clear();
        }

        // A null reply adds nothing, and on page 1 the list stays cleared; an empty reply shows
        // the no-more-data toast. The adapter is notified in every case, so a page-1 clear is also
        // shown.
        if (res != null){
            if (res.isEmpty()){
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(res);
        }
        adapter.notifyDataSetChanged();
    }
}
