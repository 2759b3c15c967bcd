/*
 * Shows the goods of one shop category in a grid. startAction passes the category id and title as
 * the "id" and "name" extras. initView reads them, asks the presenter for that category's goods,
 * and binds a grid adapter to dataList. onTypeShopWithinSortGoods later refills that same list in
 * place. Tapping a cell opens GoodsActivity for the tapped item's id.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopWithinTypeContract;
import com.valravex.wowo.mvp.model.shop.ShopWithinTypeModel;
import com.valravex.wowo.mvp.presenter.shop.ShopWithinTypePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.ShopGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopWithinTypeActivity
        extends BaseActivity<ShopWithinTypePresenter,
        ShopWithinTypeModel> implements ShopWithinTypeContract.View {

    private String title;
    private String uid;
    private String openid;
    private String gid;

    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.shop_gridvew)
    GridView listView;

    private ShopGridViewAdapter adapter;

    private List<ShopBean> dataList = new ArrayList<>();

    /**
     * When isFinish is true, the calling activity is closed after this one starts. The extra keys
     * "id" and "name" must match the ones read in initView.
     */
    public static void startAction(Activity activity, boolean isFinish, String title, String gid) {
        Intent intent = new Intent(activity,ShopWithinTypeActivity.class);
        intent.putExtra("id",gid);
        intent.putExtra("name",title);
        activity.startActivity(intent);

        if (isFinish) {
            activity.finish();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_within_type;
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("name");
        gid = getIntent().getStringExtra("id");

        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");

        mTtile.setText(title);

        mPresenter.getTypeShopSortWithinGoods(ApiParamUtil.getshopsortwithingoodbody(gid));

        // The adapter keeps the dataList instance, and onTypeShopWithinSortGoods refills that
        // instance, so the field must never point to a new list.
        adapter = new ShopGridViewAdapter(this, dataList);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local gid hides the category field. It holds the tapped item's id and is
                // passed to GoodsActivity together with "0".
                String gid = dataList.get(position).getId();
                GoodsActivity.startAction(ShopWithinTypeActivity.this,false,gid,"0");
            }
        });

    }

    @OnClick({R.id.ui_back})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ui_back) {
            finish();
        }
    }


    @Override
    public void onTypeShopWithinSortGoods(List<ShopBean> data) {
        // Clearing and refilling keeps the adapter's list reference valid, and
        // notifyDataSetChanged redraws the grid. An empty result leaves the grid empty.
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
    }
}
