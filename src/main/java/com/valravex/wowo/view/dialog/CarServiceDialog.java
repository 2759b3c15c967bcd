/*
 * Shows a bottom, full-width dialog that lists the caller's HeadlineBean.ServiceBean rows through
 * CarPriceAdapter and reacts to its two buttons. The constructor keeps the caller's list reference
 * rather than a copy, so the isok flags cleared here belong to the caller's own objects. The
 * names, price and ids fields hold the running result of one confirm and are reset once it is
 * posted.
 */
package com.valravex.wowo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.view.utils.DoubleUtil;
import com.valravex.wowo.widget.adapter.CarPriceAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-sheet dialog listing car services. Confirming posts the chosen ids, names and summed
 * price as a CardBean on EventBus. Clearing unticks every row and posts an empty selection.
 */
public class CarServiceDialog extends Dialog {


    ListView listView;
    TextView mOk;
    TextView mClean;
    private Context context;
    private boolean isRecharge;
    private CarPriceAdapter adapter;

    /**
     * price starts as the text "0.00", and the confirm handler uses that exact text to tell that
     * nothing was chosen. It must therefore be restored after each post.
     */
    private String names = "";
    private String price = "0.00";
    private String ids = "";
    private List<String> listname = new ArrayList<>();
    private List<String> listnid = new ArrayList<>();
    private List<HeadlineBean.ServiceBean> pricebean = new ArrayList<>();

    public CarServiceDialog(Context context, int themeResId, boolean isRecharge, List<HeadlineBean.ServiceBean> servicepricebean) {
        super(context, themeResId);
        this.context = context;
        this.isRecharge = isRecharge;
        this.pricebean = servicepricebean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_price_pop);
        // Gravity BOTTOM, MATCH_PARENT width and y 0 pin the dialog to the bottom edge across the
        // full screen width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置弹出位置
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.y = 0;
        window.setAttributes(lay);
        listView = (ListView) findViewById(R.id.lv_car_price);
        mOk = (TextView)findViewById(R.id.tv_service_ok);
        mClean = (TextView)findViewById(R.id.tv_service_clean);


        adapter = new CarPriceAdapter(context, pricebean);
        listView.setAdapter(adapter);
        listView.setDivider(null);



        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row is unticked. Receivers treat empty ids with null names and price as
                // "no service chosen".
                for (HeadlineBean.ServiceBean service : pricebean) {
                    service.setIsok("0");
                }
                EventBus.getDefault().post(new CardBean("",null,null));
                dismiss();
            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lists are cleared on every tap, so each confirm starts with no names or ids,
                // even after a toast or when the dialog is reopened.
                listname.clear();
                listnid.clear();
                for (int i = 0; i < pricebean.size(); i++) {
                    // A row with a null isok counts as not chosen, and only the exact text "1"
                    // selects a row. Each chosen row's price text is parsed and added to the
                    // running total through DoubleUtil.sum. A price that is not a number makes
                    // parseDouble throw NumberFormatException.
                    if (pricebean.get(i).getIsok()!= null) {
                        if (pricebean.get(i).getIsok().equals("1")) {
                            price = String.valueOf(DoubleUtil.sum(Double.parseDouble(price), Double.parseDouble(pricebean.get(i).getPrice())));
                            listname.add(pricebean.get(i).getName());
                            listnid.add(pricebean.get(i).getIdX());
                        }
                    }
                }
                // The starting text survives only when no row was ticked, so this branch shows a
                // toast asking the user to pick a service and leaves the dialog open.
                if (price.equals("0.00")) {
                    ZXToastUtil.showToast("请选择服务");
                } else {
                    // String.valueOf on a list gives "[a, b]", and stripping the brackets leaves
                    // comma-separated text. For example, names Wash and Wax become "Wash, Wax",
                    // and ids 3 and 7 become "3, 7".
                    names = String.valueOf(listname).replaceAll("\\[", "").replaceAll("\\]", "");
                    ids = String.valueOf(listnid).replaceAll("\\[", "").replaceAll("\\]", "");
                    EventBus.getDefault().post(new CardBean(ids, names, price));
                    // Resetting here keeps the next confirm from adding onto this total.
                    ids = "";
                    names = "";
                    price = "0.00";
                    dismiss();
                }
            }
        });

    }
    
    
    /**
     * Sets the ListView's height to the sum of every row's measured height plus the dividers
     * between rows, so all rows show without scrolling. For example, three rows of 100 px with a 2
     * px divider give 300 + 2 × 2 = 304. The method returns without change when no adapter is set.
     */
    public void setListViewHeight(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {

            return;

        }

        int totalHeight = 0;

        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            // measure(0, 0) passes an UNSPECIFIED spec with size 0, which lets each row report its
            // natural size.
            listItem.measure(0, 0); // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = totalHeight

                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);

    }



    /**
     * This is the target of the click listeners set up by CarServiceDialog_ViewBinding. It has no
     * body; the work for both buttons is done by the listeners attached in onCreate.
     */
    @OnClick({R.id.tv_service_clean, R.id.tv_service_ok})
    public void onClick(View view) {
    }
}
