/*
 * Shows the user's car-wash orders as a paged, filterable list and sends each row on to payment,
 * review, order view, refund details or cancellation. initView reads uid, asks the presenter for
 * cancellation reasons and the first page, and wires the adapter, row clicks and pull-to-refresh.
 * Every reload goes through getData with uid, the type filter and page, and the presenter answers
 * in onTypeOrder. The type dropdown and the cancel dialog each dim the window while open and
 * restore it on dismiss. Refresh, a filter choice, a finished cancel or any MessageEvent resets
 * page to 1, so the reply replaces the list.
 */
package com.valravex.wowo.ui.activity.car;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.bean.OrderBean;
import com.valravex.wowo.bean.OrderDetailsXRBean;
import com.valravex.wowo.mvp.contract.car.CarOrderListContract;
import com.valravex.wowo.mvp.model.car.CarOrderListModel;
import com.valravex.wowo.mvp.presenter.car.CarOrderListPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.my.ChargeBackActivity;
import com.valravex.wowo.ui.fragment.my.OrderFragment;
import com.valravex.wowo.view.popupwindow.OrderCelanWindow;
import com.valravex.wowo.view.utils.AnimUtil;
import com.valravex.wowo.widget.adapter.OrderAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 洗车订单列表
 */
public class CarOrderListActivity extends BaseActivity<CarOrderListPresenter,CarOrderListModel> implements CarOrderListContract.View, View.OnClickListener{
    private static final int PAGEINDEX_FROM = 1;
    private static boolean isFirstEnter = true;
    @BindView(R.id.lv_order)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_home_ae)
    LinearLayout linearlayout;
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.tv_car_order_type)
    TextView mCarOrderType;

    private static final String TAG = OrderFragment.class.getSimpleName();
    private List<OrderBean> dataList = new ArrayList<>();
    private List<OrderDetailsXRBean.ListBean> baen = new ArrayList<>();
    private OrderAdapter adapter;
    /**
     * Page number sent with each request. Load-more bumps it before asking, and onTypeOrder clears
     * the list only when it is back at 1.
     */
    private int page = PAGEINDEX_FROM;
    /**
     * Filter sent as the order type. It starts empty, which is also what the first dropdown entry
     * sends; onClick sets "1" to "5" for the other entries.
     */
    private String type = "";
    private String wsn;
    private String uid;
    private String openid;
    private String desc;
    /**
     * The latest cancel dialog. onTypeCleanOrder dismisses it, so iniDataPopwdin must have set it
     * before a cancel request can succeed.
     */
    private OrderCelanWindow popw;

    public static void startAction(Activity context, boolean isFinish){
        context.startActivity(new Intent(context,CarOrderListActivity.class));
        if(isFinish){
            context.finish();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_car_order_list;
    }
    @Override
    public void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        // Loads the cancellation reasons up front so baen and desc are ready when a cancel dialog
        // opens. A dialog opened before onOrderCause arrives gets the empty list and a null desc.
        mPresenter.getTypeOrderCause(ApiParamUtil.gettypeall("1"));
        mTtile.setText("洗车订单");
        getData();
        //初始化view
        mPopupWindow = new PopupWindow(this);
        //初始化动画工具类
        animUtil = new AnimUtil();
        adapter = new OrderAdapter(this, dataList, new OrderAdapter.StatusListener() {
            @Override
            public void onClick(int position) {
               String id = dataList.get(position).getId();
                // Routing by status id: "5" opens payment with the row's sum, type and id, "10"
                // opens the review screen and "9" opens the order view. Any other status ignores
                // the tap.
                if (dataList.get(position).getStatus_id().equals("5")){
                String order_type = dataList.get(position).getOrder_type();
                String order_sum = dataList.get(position).getOrder_sum();
                PayActivity.startAction(CarOrderListActivity.this,false,"","","","","","","","","","","","","","","","",order_sum,order_type,id);
               }else if (dataList.get(position).getStatus_id().equals("10")){
                   //评价
                   EvaluateActivity.startAction(CarOrderListActivity.this,false,dataList.get(position).getId(),dataList.get(position).getName());
                }else if(dataList.get(position).getStatus_id().equals("9")){
                   //查看订单
                    CheckActivity.startAction(CarOrderListActivity.this, false,id);
               }
            }
            @Override
            public void onCelan(int position) {
                // The row's cancel button opens the reason dialog bound to this row's position.
                iniDataPopwdin(position);
            }
        });
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the row itself, rather than on its status button, opens refund details
                // for that order id.
                String oid = dataList.get(position).getId();
                //跳转到退款详情
                ChargeBackActivity.startAction(CarOrderListActivity.this, false,oid);

            }
        });
        //设置 Header 为 水滴 样式
        mRefreshLayout.setRefreshHeader(new WaterDropHeader(this));
        //设置 Footer 为 经典 样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner closes after 2000 ms on a timer, not when the reply arrives, and the
                // toast shows before any data comes back.
                refreshlayout.finishRefresh(2000);
                ZXToastUtil.showToast("刷新成功");
                page = PAGEINDEX_FROM;
                getData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                ZXToastUtil.showToast("加载成功");
                // Advances to the next page before the request so onTypeOrder appends instead of
                // clearing. For example, after page 1 a pull-up asks for page 2.
                page++;
                getData();
            }
        });
    }
    @OnClick({R.id.tv_car_order_type,R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_order_type:
                showPop();
                // showPop has to run first, because toggleBright looks up tv_1 to tv_6 in the
                // content view that showPop just set.
                toggleBright();
                break;
            case R.id.ui_back:
                finish();//关闭当前页面
                break;
            default:break;
        }
    }
    public void getData() {
        // Sole path for list requests; the result comes back through onTypeOrder.
        mPresenter.getTypeOrder(ApiParamUtil.getorderall(uid, type,page));
    }

    @Override
    public void onTypeOrder(List<OrderBean> bean) {
        // Only page 1 replaces the rows shown; a load-more page is added under them.
        if (page == PAGEINDEX_FROM)dataList.clear();
        if (bean != null) {
            // An empty non-null list shows the no-more-data toast; a null list adds nothing.
            if (bean.isEmpty()) ZXToastUtil.showToast("没有更多数据了");
            dataList.addAll(bean);
        }
        // Runs even for a null reply, so the list redraws after a page-1 clear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderCause(OrderDetailsXRBean bean) {
        // Kept for the next cancel dialog, which receives these reasons and desc.
        baen = bean.getList();
        desc = bean.getValue();
    }

    @Override
    public void onTypeCleanOrder(AllBean bean) {
        ZXToastUtil.showToast("取消成功");
        // Closes the dialog, whose dismiss listener restores full window alpha, then reloads page
        // 1 so the cancelled order shows its new state.
        popw.dismiss();
        page = PAGEINDEX_FROM;
        getData();
    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Any posted MessageEvent reloads from page 1 on the main thread.
        page = PAGEINDEX_FROM;
        getData();
        adapter.notifyDataSetChanged();
    }
    public void iniDataPopwdin(final int position) {
        // A new dialog is built on each cancel tap and captures position, so the order id is read
        // from dataList at submit time.
        popw = new OrderCelanWindow(this, baen, desc, null, R.style.Transparent_Dialog,
                new OrderCelanWindow.StatusListener() {

            @Override
            public void onCelan(String kid) {
                String id = dataList.get(position).getId();

                // An empty reason id stops the request and asks the user to pick a reason.
                if (TextUtils.isEmpty(kid)){
                    ZXToastUtil.showToast("请选择取消原因");
                    return;
                }
                mPresenter.getTypeCleanOrder(ApiParamUtil.getcarorderclean(uid,id,kid));
            }
        });
        popw.showAtLocation(linearlayout, Gravity.CENTER, 0, 0);
        popw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 0.6 while the dialog shows; the dismiss listener below sets it back
        // to 1.0.
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        popw.setBackgroundDrawable(new BitmapDrawable());
        popw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        }
    //初始化view
    private PopupWindow mPopupWindow;

    //背景亮度
    private boolean bright = false;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;

    //初始化动画工具类
    private AnimUtil animUtil;

    //动画默认时间0.5
    private static final long DURATION = 500;
    //开始透明度
    private static final float START_ALPHA = 0.7f;
    //结束透明度
    private static final float END_ALPHA = 1f;
    private float bgAlpha = 1f;
    /**
     * Inflates a fresh layout on every open, which is why toggleBright looks up the six entries
     * again each time.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_car_order_type, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);//wrap_content
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//wrap_content
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置加入动画
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);//设置PopupWindow可获得焦点
        mPopupWindow.setTouchable(true);//设置PopupWindow可触摸
        // Focusable with outside touch lets a tap outside close the dropdown, which fires the
        // dismiss listener.
        mPopupWindow.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
        //显示在 view下方
        mPopupWindow.showAsDropDown(mCarOrderType, 0, 0);
        //popupwindow消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Dismissing runs toggleBright a second time. Once the opening animation has ended and
            // flipped bright, this second run animates back toward full brightness.
            @Override
            public void onDismiss() {
                //恢复背景亮度
                toggleBright();
            }
        });
    }
    /**
     * 处理背景动画
     */
    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        // bright flips only at the end of an animation, so successive calls alternate between
        // dimming and brightening.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        // After the animation starts, the six dropdown entries are found in the current content
        // view and routed to onClick. On the dismiss run this repeats on the same content.
        animUtil.startAnimator();
        //事件
        tv_1 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_3 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_3);
        tv_4 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_4);
        tv_5 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_5);
        tv_6 = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_6);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // 0.0-1.0
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // Sets the blur-behind flag on every frame, in addition to changing alpha.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }

    @Override
    public void onClick(View v) {
        // A filter starts again at page 1.
        page = PAGEINDEX_FROM;
        switch (v.getId()) {
            case R.id.tv_1:
                // Every filter entry closes the popup, which restores brightness, then reloads
                // with the new type.
                mPopupWindow.dismiss();
                // The first entry sends an empty type; entries two to six send "1" to "5".
                type = "";
                getData();
                break;
            case R.id.tv_2:
                mPopupWindow.dismiss();
                type = "1";
                getData();
                break;
            case R.id.tv_3:
                mPopupWindow.dismiss();
                type = "2";
                getData();
                break;
            case R.id.tv_4:
                mPopupWindow.dismiss();
                type = "3";
                getData();
                break;
            case R.id.tv_5:
                mPopupWindow.dismiss();
                type = "4";
                getData();
                break;
            case R.id.tv_6:
                mPopupWindow.dismiss();
                type = "5";
                getData();
                break;
                // Any other view only resets page and sends no request.
                default:
        }
    }
}
