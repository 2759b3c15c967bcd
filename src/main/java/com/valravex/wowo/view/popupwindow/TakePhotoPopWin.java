/*
 * Builds a product purchase popup in which the buyer picks up to three spec levels and a quantity
 * before ordering. show() loads each level's value names and ids into parallel lists and flow
 * layouts, then wires a radio listener per level that records the chosen id and name. Once every
 * level that has values is chosen, pd() sends the chosen ids to a spec-price request. A reply that
 * still matches the current choice updates the shown price and stock, writes the price into the
 * detail bean and sets the combination id. The confirm button opens the order screen only when
 * that id is set, so show() must run before anything can be ordered.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.app.MyApplication;
import com.valravex.wowo.bean.ActivityBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.ui.activity.shop.SaleShopOrderActivity;
import com.valravex.wowo.view.view.CustomCarGoodsCounterView;
import com.valravex.wowo.view.view.MyRadioGroup;
import com.valravex.wowo.view.view.XCFlowLayout;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TakePhotoPopWin extends PopupWindow {

    private View view;

    private TextView mMoney;

    private TextView btn_ok;

    private ImageView btn_cancel;

    private ImageView mIvSell;

    private CustomCarGoodsCounterView mNmber;

    private TextView mName;

    private XCFlowLayout mSpecDescOne;

    private MyRadioGroup mRgSpecOne;

    private TextView mSpecTvOne;

    private XCFlowLayout mSpecDescTwo;

    private MyRadioGroup mRgSpecTwo;

    private TextView mSpecTvTwo;

    private XCFlowLayout mSpecDescTheree;

    private MyRadioGroup mRgSpecTheree;

    private TextView mSpecTvTheree;

    private Context mContext;

    List<ActivityBean.SpecBean> resList = new ArrayList<>();

    /**
     * Value names of the first spec level, kept index-aligned with oneid, so one radio position
     * picks both the label and the id; the two and theree lists pair the same way.
     */
    private List<String> one = new ArrayList<>();

    private List<String> oneid = new ArrayList<>();

    private List<String> two = new ArrayList<>();

    private List<String> twoid = new ArrayList<>();

    private List<String> theree = new ArrayList<>();

    private List<String> thereeid = new ArrayList<>();

    private List<String> list = new ArrayList<>();

    private List<String> listname = new ArrayList<>();

    /**
     * Position of the last checked value in each level, taken straight from the radio group's
     * callback.
     */
    private int selectedOne = 0;
    private int selectedTwo = 0;
    private int selectedTheree = 0;

    /**
     * Each id stays null until its level is chosen, and pd() reads null as "not chosen yet".
     */
    private String specone; //规格一id
    private String spectwo; //规格二id
    private String spectheree; //规格三id
    private String speconename; //规格一名
    private String spectwoname;  //规格二名
    private String specthereename; //规格三名
    private String spec; //拼接规格

    private String type; //拼单类型 开团还是参团
    private String sid;
    private String gid;

    private TextView mKc;
    private CustomCarGoodsCounterView CustChebox;

    private int positons; //标记哪一项

    private String shopprice;

    private boolean isoks;

    private String sell_id1; //商品id
    private String kc; //库存
    private String goods_ids; //商品id
    /**
     * Null means no priced combination exists for the current choice; pd() clears it before each
     * lookup and only a matching price reply sets it.
     */
    private String specid; //所选规格组合对应的id

    ActivityBean goods;

    private int num;

    private String ptys_price;
    private String yunfei;

    private String id;


    private String type_apis;


    private String user_id;

    private String user_id1;

    /**
     * Detail bean handed in by show(); each matching price reply overwrites its price, and the
     * confirm button passes it to the order screen.
     */
    GoodsDetailsBean bean;

    /**
     * Inflates the layout, looks up every view and wires cancel, outside-area dismissal and
     * confirm, then sizes the window; no spec data exists until show() runs.
     */
    public TakePhotoPopWin(final Context mContext) {
        this.mContext = mContext;
        this.view  = LayoutInflater.from(mContext).inflate(R.layout.shoping_pop, null);
        mMoney = (TextView) view.findViewById(R.id.pop_money);
        btn_ok = (TextView) view.findViewById(R.id.pop_ok);
        btn_cancel = (ImageView) view.findViewById(R.id.iv_clean);
        mIvSell = (ImageView) view.findViewById(R.id.iv_sell);
        mNmber = (CustomCarGoodsCounterView) view.findViewById(R.id.counter_chebox);
        mName = (TextView) view.findViewById(R.id.pop_shoping_name);



        mSpecDescOne = (XCFlowLayout) view.findViewById(R.id.fl_spec_one);
        mRgSpecOne = (MyRadioGroup) view.findViewById(R.id.rg_spec_one);
        mSpecTvOne = (TextView) view.findViewById(R.id.tv_spec_one);

        mSpecDescTwo = (XCFlowLayout) view.findViewById(R.id.fl_spec_two);
        mRgSpecTwo = (MyRadioGroup) view.findViewById(R.id.rg_spec_two);
        mSpecTvTwo = (TextView) view.findViewById(R.id.tv_spec_two);

        mSpecDescTheree = (XCFlowLayout) view.findViewById(R.id.fl_spec_theree);
        mRgSpecTheree = (MyRadioGroup) view.findViewById(R.id.rg_spec_theree);
        mSpecTvTheree = (TextView) view.findViewById(R.id.tv_spec_theree);

        mKc = (TextView) view.findViewById(R.id.shopping_pop_kc);

        // Looks up the same id as mNmber, so both fields refer to one counter view.
        CustChebox = (CustomCarGoodsCounterView) view.findViewById(R.id.counter_chebox);


        // 取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置PopupWindow是否能响应外部点击事件
        setOutsideTouchable(true);

        // 点击弹框内容区域上方时关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are in the content view's own coordinates, so lifting a finger at
                // y=120 with pop_layout's top at 300 counts as a tap above the panel and closes
                // the popup.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                // Returning true for every action, ACTION_DOWN included, keeps the later ACTION_UP
                // coming to this listener.
                return true;
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The quantity is read at click time, so the counter's current value is used.
                num = mNmber.getGoodsNumber();

                // specid is set only by a successful price lookup, which needs every level that has
                // values chosen. Until then it blocks ordering.
                if(specid != null) {
                    // The chosen names are joined with "-", so a spec chosen as Red, L and Cotton is
                    // sent as "Red-L-Cotton".
                    List<String> names = new ArrayList<>();
                    for (String name : new String[]{speconename, spectwoname, specthereename}) {
                        if (name != null) {
                            names.add(name);
                        }
                    }
                    String spec = TextUtils.join("-", names);
                    // The cast requires the popup to have been built with an Activity context; any
                    // other Context throws ClassCastException here.
                    SaleShopOrderActivity.startAction((Activity) mContext, false, bean, specid, spec, String.valueOf(num),type,gid);

                }else {
                    ZXToastUtil.showToast("属性未选择完整!");
                }
            }
        });


        // 设置SelectPicPopupWindow的View
        this.setContentView(view);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(Math.round(mContext.getResources().getDisplayMetrics().heightPixels*0.8F));
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    /***
     *
     * @param mContext
     * @param sid
     * @param specs  规格参数
     * @param image 商品图片
     * @param price 价格
     * @param  isok 是否立即购买
     * @param  type 类型
     */
    public void show(final Activity mContext, final String sid, final List<SpecBean> specs, final String image, final String price, final boolean isok,String type,GoodsDetailsBean detailsBean,String gid) {
        // Keeps the order context for later: sid and type go into every price request, and type,
        // gid and the bean go to the order screen.
        this.isoks = isok;
        this.type = type;
        this.sid = sid;
        this.bean = detailsBean;
        this.gid = gid;

        // The given price is shown until a spec-price reply replaces it.
        mMoney.setText("¥" + price);

        // Only the first three spec groups are read, and any further group is skipped. Each
        // level's heading is set inside the inner loop, so a group with an empty value list leaves
        // its heading unchanged.
        for (int index = 0; index < specs.size(); index++) {
            for (int ind = 0; ind < specs.get(index).getList().size(); ind++) {
                    if (index == 0) {
                        mSpecTvOne.setText(specs.get(index).getName());
                        one.add(specs.get(index).getList().get(ind).getName());
                        oneid.add(String.valueOf(specs.get(index).getList().get(ind).getId()));
                    } else if (index == 1) {
                        mSpecTvTwo.setText(specs.get(index).getName());
                        two.add(specs.get(index).getList().get(ind).getName());
                        twoid.add(String.valueOf(specs.get(index).getList().get(ind).getId()));
                    } else if (index == 2) {
                        mSpecTvTheree.setText(specs.get(index).getName());
                        theree.add(specs.get(index).getList().get(ind).getName());
                        thereeid.add(String.valueOf(specs.get(index).getList().get(ind).getId()));
                    }
            }
        }
            // Passes each value name with its index to the level's flow layout; that index matches
            // the position used in the id and name lists.
            for (int i = 0; i < one.size(); i++) {
                mSpecDescOne.addView(i, one.get(i));
            }

            for (int i = 0; i < two.size(); i++) {
                mSpecDescTwo.addView(i, two.get(i));
            }


            for (int i = 0; i < theree.size(); i++) {
                mSpecDescTheree.addView(i, theree.get(i));
            }


        // The reported position indexes the parallel lists, so the id and name always come from
        // the same entry before pd() re-checks completeness.
        mRgSpecOne.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton radioButton, int position) {
                selectedOne = position;
                specone = oneid.get(position);
                speconename = one.get(position);
                pd();
            }
        });

        mRgSpecTwo.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton radioButton, int position) {
                selectedTwo = position;
                spectwo = twoid.get(position);
                spectwoname = two.get(position);
                pd();
            }
        });


        mRgSpecTheree.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton radioButton, int position) {
                selectedTheree = position;
                spectheree = thereeid.get(position);
                specthereename = theree.get(position);
                pd();
            }
        });

        // Removing and then adding leaves each flow layout attached exactly once to its radio
        // group, whether or not it was a child before.
        mRgSpecOne.removeView(mSpecDescOne);
        mRgSpecOne.addView(mSpecDescOne);


        mRgSpecTwo.removeView(mSpecDescTwo);
        mRgSpecTwo.addView(mSpecDescTwo);


        mRgSpecTheree.removeView(mSpecDescTheree);
        mRgSpecTheree.addView(mSpecDescTheree);

        // Picasso loads the product image asynchronously into mIvSell.
        Picasso.with(mContext).load(image).into(mIvSell);

    }

    // 有值的规格都选择后查询对应价格
    private void pd() {
        // Clearing first means any change of choice blocks ordering until a new lookup for that
        // choice succeeds.
        specid = null;
        // No price request is sent until every level that has values is chosen.
        if((specone != null || oneid.isEmpty()) && (spectwo != null || twoid.isEmpty()) && (spectheree != null || thereeid.isEmpty())) {
            // With levels one and two filled and three empty, choosing A then B sends a request
            // with spectheree null.
            SpecPrice(specone, spectwo, spectheree);
        }


    }

    /**
     * Sends the three ids (null for an empty level) with sid and type. The reply goes through
     * RxHelper.handleResult and reaches _onNext or _onError.
     */
    public void SpecPrice(final String specone,final String spectwo,final String spectheree) {

        MyApplication.appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getspecprice(ApiParamUtil.GoodsSpecPrice(sid,specone,spectwo,spectheree,type))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<GoodsDetailsBean>() {
                    @Override
                    protected void _onNext(GoodsDetailsBean bean) {
                        // The ids captured when the request was sent are compared with the current
                        // ones. If level two changed while the request was in flight, the stale
                        // reply is dropped and specid stays null until the newer reply arrives.
                        if (!TextUtils.equals(specone, TakePhotoPopWin.this.specone) || !TextUtils.equals(spectwo, TakePhotoPopWin.this.spectwo)
                                || !TextUtils.equals(spectheree, TakePhotoPopWin.this.spectheree)) {
                            return;
                        }
                        mMoney.setText("¥" + bean.getPrice());
                         // The detail bean carries this price on to the order screen, so the order
                         // uses the spec's price rather than the starting one.
                         TakePhotoPopWin.this.bean.setPrice(bean.getPrice());
                        mKc.setText("剩余库存"+bean.getNumber());
                        // Set last, after price and stock are shown, because a non-null value is
                        // what lets the confirm button order.
                        specid = bean.getId();

                    }

                    @Override
                    protected void _onError(String message) {
                        // specid stays null after a failed lookup, so ordering stays blocked until
                        // a later choice succeeds.
                        ZXToastUtil.showToast(message);

                    }
                });

    }




}
