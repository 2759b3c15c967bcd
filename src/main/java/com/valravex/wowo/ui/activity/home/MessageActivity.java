/*
 * Message-center screen that lists paged messages of two kinds, switched by a radio group, and
 * opens a tapped message in a popup. initView reads uid and openid from preferences, requests page
 * 1, then wires tab changes, row taps, pull-to-refresh and load-more. getData picks the request by
 * the current type, and both replies end in onTypeMsgListResult, which clears on page 1 and
 * appends otherwise. Tapping a row also sends a read-status update whose reply resets to page 1
 * and reloads. The popup makes the window partly transparent until it is dismissed.
 */
package com.valravex.wowo.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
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
import com.valravex.wowo.mvp.contract.home.MessageContract;
import com.valravex.wowo.mvp.model.home.MessageModel;
import com.valravex.wowo.mvp.presenter.home.MessagePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.popupwindow.MeeisgWindow;
import com.valravex.wowo.widget.adapter.MessageListAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter, MessageModel> implements MessageContract.View {
    @BindView(R.id.lv_message)
    ListView listView;
    @BindView(R.id.ui_title)
    TextView mTtile;
    private MessageListAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private static final int PAGEINDEX_FROM = 1;
    /**
     * Pages count from 1; onTypeMsgListResult reads page == 1 as a reload and drops old rows
     * first.
     */
    private int page = PAGEINDEX_FROM;
    /**
     * Read once in initView and sent with every list and read-status request.
     */
    private String uid;
    private String openid;
    private List<AllBean> dataList = new ArrayList<>();
    @BindView(R.id.radioGroup)
    RadioGroup rgContent;
    /**
     * "0" sends the first list request, anything else the Xt one; a tab change sets it before the
     * list reloads.
     */
    private String type="0";
    /**
     * Replaced by a new popup on each row tap.
     */
    private MeeisgWindow pop;
    private static boolean isFirstEnter = true;
    @BindView(R.id.ll_home_ac)
    LinearLayout linearlayout;
    public static void startAction(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        mTtile.setText("消息中心");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        // The first load uses the starting type and page 1.
        getData();
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // An id other than the two buttons keeps the old type but still reloads the list.
                switch (checkedId) {
                    case R.id.rb_one:// 第一个按钮
                        type="0";
                        break;
                    case R.id.rb_two:// 第二个按钮
                        type="1";
                        break;
                }
                // autoRefresh triggers onRefresh, which resets the page and calls getData. While
                // the previous refresh is held it refuses, and the tab loads its list itself.
                if (!mRefreshLayout.autoRefresh()) {
                    page = PAGEINDEX_FROM;
                    getData();
                }

            }
        });
        adapter = new MessageListAdapter(MessageActivity.this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // position indexes dataList directly, since the adapter wraps this same list.
                String title = dataList.get(position).getTitle();
                String content = dataList.get(position).getContent();
                String id = dataList.get(position).getId();
                // The read-status update is sent when the row is tapped; its reply reloads the list
                // to show the new status.
                mPresenter.getupdatestatus(ApiParamUtil.getupdatastuatus(uid, id));
                String mold=dataList.get(position).getMold();
                iniDataPopwdin(id,mold,title,content);

            }
        });
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(MessageActivity.this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(MessageActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2000 ms delay rather than on the reply, so the
                // toast appears before the data does.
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
                // Example: from page 1 a load-more asks for page 2 of the current tab and appends
                // it; an empty reply leaves page at 2.
                page++;
                getData();
            }
        });
    }
    @OnClick({R.id.ui_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ui_back:
                finish();
                break;
        }

    }


    @Override
    public void onTypeMsgListResult(List<AllBean> list) {
        // The check is on the current page: a refresh, a tab change or a status reply resets it to
        // 1, so their replies replace rows.
        if (page == PAGEINDEX_FROM) {
            dataList.clear();
        }
        // A null list leaves rows as they are; an empty one also shows the no-more-data toast.
        if (list != null) {
            if (list.isEmpty()) {
                ZXToastUtil.showToast("没有更多数据了");
            }
            dataList.addAll(list);
        }
        // Also runs on a null reply, so after a reset the cleared list is redrawn empty.
        adapter.notifyDataSetChanged();
    }

    public void getData() {
        if (type.equals("0")) {
            // Both tabs send uid and the page, which load-more advances.
            mPresenter.getTypeMsgList(ApiParamUtil.getmsglist(uid, page));
        } else {
            mPresenter.getTypeXtMsgList(ApiParamUtil.getmsglist(uid, page));
        }

    }

    /**
     * System messages fill the list as the personal ones do.
     */
    @Override
    public void onTypeXtMsgListResult(List<AllBean> list) {
        onTypeMsgListResult(list);
    }

    @Override
    public void onTypeupdatestatusResult(AllBean bean) {
        // Reloading from page 1 replaces all rows: a message tapped while pages 1 to 3 are shown
        // leaves only page 1 afterwards.
        page = PAGEINDEX_FROM;
        getData();
    }
    private void iniDataPopwdin(String id, String mold, String title, String content) {
        pop = new MeeisgWindow(this, id, mold, title, content, null, R.style.Transparent_Dialog);
        // linearlayout only anchors the popup to this window; the popup is centered with no
        // offset.
        pop.showAtLocation(linearlayout, Gravity.CENTER, 0, 0);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Alpha 0.8 makes the whole activity window partly transparent while the popup is open;
        // onDismiss sets it back to 1.
        params.alpha = 0.8f;
        getWindow().setAttributes(params);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {      // 设置popadow退出监听
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = MessageActivity.this.getWindow().getAttributes();
                params.alpha = 1f;
                MessageActivity.this.getWindow().setAttributes(params);
            }
        });

    }
}
