/*
 * Runs an add-to-cart popup. show fills up to three spec groups with selectable value names, and
 * each selection records the chosen value id and name. Once every group that has values has a
 * choice, the price and stock for that combination are fetched. A successful lookup stores the
 * combination's id in specid, and the OK button requires that id before it posts the counter's
 * quantity to the add-goods endpoint. The spec lists, chosen ids and specid are fields shared
 * across these callbacks, so show must run before any selection or OK tap has data to work with.
 * The popup closes on the cancel icon, on a tap above the content panel, or after a successful
 * add.
 */
package com.valravex.wowo.view.popupwindow;

import android.app.Activity;
import android.content.Context;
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
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.GoodsDetailsBean;
import com.valravex.wowo.bean.SpecBean;
import com.valravex.wowo.view.view.CustomCarGoodsCounterView;
import com.valravex.wowo.view.view.MyRadioGroup;
import com.valravex.wowo.view.view.XCFlowLayout;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeAddPopWin extends PopupWindow {

    private View view;
    private Context mContext;
    private TextView btn_ok;
    private TextView mMoney;
    private ImageView btn_cancel;
    private ImageView mIvSell;
    private TextView mName;

    public TakeAddPopWin(final Context mContext) {
        super();
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // 引入窗口配置文件
        view = inflater.inflate(R.layout.shoping_pop, null);
        mMoney = (TextView) view.findViewById(R.id.pop_money);
        btn_ok = (TextView) view.findViewById(R.id.pop_ok);
        btn_cancel = (ImageView) view.findViewById(R.id.iv_clean);
        mIvSell = (ImageView) view.findViewById(R.id.iv_sell);
        // mNmber and CustChebox are both bound to counter_chebox, so they refer to the same
        // counter view; the OK handler reads the quantity through mNmber.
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
        CustChebox = (CustomCarGoodsCounterView) view.findViewById(R.id.counter_chebox);

        btn_cancel.setOnClickListener(new View.OnClickListener() {


            public void onClick(View v) {
                dismiss();
            }
        });

        setOutsideTouchable(true);

        // 点击弹窗上方的外部区域时关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the touch y, in the root view's coordinates, with the top of
                // pop_layout, and only an ACTION_UP above that top dismisses. Returning true on
                // every event means the root consumes every touch that reaches it, including the
                // ones that don't dismiss.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The quantity is read at tap time and stored in num, which goodsAdd sends right
                // away.
                num = mNmber.getGoodsNumber();
                // specid is set only by a successful price lookup, and that lookup runs only after
                // every spec group that has values is chosen. Until then the add request is blocked.
                if (specid!=null){
                    goodsAdd();//请求接口
                }else {
                    ZXToastUtil.showToast("属性未选择完整!");
                }
            }

        });

        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(Math.round(mContext.getResources().getDisplayMetrics().heightPixels * 0.8f));
        // Together with the height above, the popup spans the full width and 80% of the screen
        // height: on a 1920 px tall screen that is round(1920*0.8f)=1536 px.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }

    GoodsDetailsBean bean;
    ActivityBean goods;
    /**
     * specone, spectwo and spectheree hold the value ids chosen in groups one to three, and the
     * matching ...name fields hold their display names. Each stays null until its group gets a
     * selection, which is what pd checks.
     */
    private String sell_id1, type, type_apis, user_id1, user_id, shopprice,
            ptys_price, sale_ids, goods_ids, kc, gid, yunfei, specone, spectwo, spectheree, spec, specid,speconename,spectwoname,specthereename;
    private String id, sid, openid, uid;
    List<ActivityBean.SpecBean> resList = new ArrayList<ActivityBean.SpecBean>();
    private CustomCarGoodsCounterView mNmber;
    private XCFlowLayout mSpecDescOne;
    private MyRadioGroup mRgSpecOne;
    private TextView mSpecTvOne;
    private XCFlowLayout mSpecDescTwo;
    private MyRadioGroup mRgSpecTwo;
    private TextView mSpecTvTwo;
    private XCFlowLayout mSpecDescTheree;
    private MyRadioGroup mRgSpecTheree;
    private TextView mSpecTvTheree;
    private List<String> one = new ArrayList<>();
    private List<String> two = new ArrayList<>();
    private List<String> theree = new ArrayList<>();
    private List<String> oneid = new ArrayList<>();
    private List<String> twoid = new ArrayList<>();
    private List<String> thereeid = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<String> listname = new ArrayList<>();
    private int selectedOne = 0;
    private int selectedTwo = 0;
    private int selectedTheree = 0;
    private int num;
    private int positons;
    private TextView mKc;
    private CustomCarGoodsCounterView CustChebox;
    private boolean isoks;


    /**
     * The type argument is stored and sent with every spec price query; the quantity comes from
     * the counter. The spec lists are only appended to, so a second call on the same
     * instance adds duplicate entries and buttons.
     */
    public void show(Activity activity, String sid, List<SpecBean> spec, String url,
                     String price, boolean ok, String type, GoodsDetailsBean detailsBean, String uid) {
        // Only spec indexes 0, 1 and 2 are used, so a fourth or later group is read but ignored. A
        // group's title is set inside the per-value loop, so a group with no values keeps whatever
        // title text the layout gives it.
        this.isoks = ok;
        this.type = type;
        this.sid = sid;
        this.bean = detailsBean;
        this.uid = uid;
        mMoney.setText("¥" + price);
        for (int i = 0; i < spec.size(); i++) {
            for (int j = 0; j < spec.get(i).getList().size(); j++) {
                if (i == 0) {
                    mSpecTvOne.setText(spec.get(i).getName());
                    one.add(spec.get(i).getList().get(j).getName());
                    // Ids become strings through + "". Each id list stays index-aligned with its
                    // name list, so a single radio-group position picks both the id and the name.
                    oneid.add(spec.get(i).getList().get(j).getId() + "");
                } else if (i == 1) {
                    mSpecTvTwo.setText(spec.get(i).getName());
                    two.add(spec.get(i).getList().get(j).getName());
                    twoid.add(spec.get(i).getList().get(j).getId() + "");
                } else if (i == 2) {
                    mSpecTvTheree.setText(spec.get(i).getName());
                    theree.add(spec.get(i).getList().get(j).getName());
                    thereeid.add(spec.get(i).getList().get(j).getId() + "");
                }
            }
        }
        for (int i = 0; i < one.size(); i++) {
            mSpecDescOne.addView(i, one.get(i));
        }

        for (int i = 0; i < two.size(); i++) {
            mSpecDescTwo.addView(i, two.get(i));
        }

        for (int i = 0; i < theree.size(); i++) {
            mSpecDescTheree.addView(i, theree.get(i));
        }

        mRgSpecOne.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton rb, final int position) {
                // position indexes one and oneid directly, so the group's buttons must follow the
                // order of those lists; a position outside their range would throw.
                selectedOne = position;
                specone = oneid.get(position);
                speconename=one.get(position);
                pd();
            }
        });

        mRgSpecTwo.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton rb, final int position) {
                selectedTwo = position;
                spectwo = twoid.get(position);
                spectwoname=two.get(position);
                pd();
            }
        });

        mRgSpecTheree.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId, RadioButton rb, final int position) {
                selectedTheree = position;
                spectheree = thereeid.get(position);
                specthereename=theree.get(position);
                pd();
            }
        });
        // Removing before adding keeps addView from throwing when the flow layout is already this
        // group's child, and it leaves the flow layout as the group's last child.
        mRgSpecOne.removeView(mSpecDescOne);
        mRgSpecOne.addView(mSpecDescOne);
        mRgSpecTwo.removeView(mSpecDescTwo);
        mRgSpecTwo.addView(mSpecDescTwo);
        mRgSpecTheree.removeView(mSpecDescTheree);
        mRgSpecTheree.addView(mSpecDescTheree);


        // Picasso loads the image asynchronously, so show returns before the image appears.
        Picasso.with(activity).load(url).into(mIvSell);


    }

    // 有值的规格都选中后查询对应价格与库存
    private void pd() {
        // Example: with two spec groups, thereeid is empty, so the lookup runs as soon as specone
        // and spectwo are both set and passes null for spectheree. Every later change to any
        // choice triggers a new lookup.
        if ((specone!=null||oneid.isEmpty())&&(spectwo!=null||twoid.isEmpty())&&(spectheree!=null||thereeid.isEmpty())){
            SpecPrice(specone,spectwo,spectheree);
        }
    }


    /**
     * Sends the spec ids of groups one, two and three, together with the goods id and the stored
     * type.
     */
    public void SpecPrice(String specone, String spectwo, String spectheree) {
        MyApplication.appComponent
                .repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getspecprice(ApiParamUtil.GoodsSpecPrice(this.sid, specone,spectwo,spectheree,type))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<GoodsDetailsBean>() {
                    @Override
                    protected void _onNext(GoodsDetailsBean bean) {
                        // On success the price and stock labels update and specid is replaced. If
                        // a later lookup fails, only a toast appears and specid keeps the id from
                        // the previous success, so the OK check still passes with that earlier id.
                        mMoney.setText("¥"+bean.getPrice());
                        mKc.setText("剩余库存"+bean.getNumber());
                        specid=bean.getId();

                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }
    public void goodsAdd() {
        // Posts the user id, goods id, combination id and the quantity as a string, for example
        // num 2 becomes "2". The popup dismisses only on success; on error the message is shown as
        // a toast and the popup stays open for another try.
        MyApplication.appComponent
                .repositoryManager()
                .obtainRetrofitService(ApiService.class)
                .getgoodsaddnew(ApiParamUtil.getshopgoodsaddnew(uid,sid,specid,String.valueOf(num)))
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean bean) {
                        ZXToastUtil.showToast("添加成功,在购物车等亲~");
                        TakeAddPopWin.this.dismiss();
                    }

                    @Override
                    protected void _onError(String message) {
                        ZXToastUtil.showToast(message);
                    }
                });
    }

}
