/*
 * Shows a store's categories in a grid: startAction puts the store id in the "did" extra, initView
 * wires the grid to dataList through ShopGoodsTypedapter and sends the category request, and
 * onTypeShopSortGoods replaces dataList's contents when the reply arrives. The grid's adapter and
 * its click handler read the same dataList, so a clicked position indexes straight into it.
 */
package com.valravex.wowo.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopTypeContract;
import com.valravex.wowo.mvp.model.shop.ShopTypeModel;
import com.valravex.wowo.mvp.presenter.shop.ShopTypePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.ShopGoodsTypedapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods categories of one store (shop/shopStoreSort); a category opens its goods in
 * ShopWithinTypeActivity.
 */
public class ShopTypeActivity extends BaseActivity<ShopTypePresenter, ShopTypeModel> implements ShopTypeContract.View {

    /**
     * Final and handed to the adapter once, so replies must change its contents in place rather
     * than assign a new list.
     */
    private final List<ShopBean> dataList = new ArrayList<>();
    private ShopGoodsTypedapter adapter;

    /** did is the store id. */
    public static void startAction(Activity activity, boolean isFinish, String did) {
        Intent intent = new Intent(activity, ShopTypeActivity.class);
        intent.putExtra("did", did);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.ui_title)).setText("商品分类");
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.gv_shop_type);
        adapter = new ShopGoodsTypedapter(this, dataList);
        gridView.setAdapter(adapter);
        // While dataList is empty, before the first reply or after an empty or null one, the empty
        // text shows instead of the grid.
        gridView.setEmptyView(findViewById(R.id.tv_shop_type_empty));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopBean type = dataList.get(position);
                // Passes the tapped category's name and id on to the goods screen.
                ShopWithinTypeActivity.startAction(ShopTypeActivity.this, false, type.getName(), type.getId());
            }
        });

        String did = getIntent().getStringExtra("did");
        // did is only sent with this request and not kept in a field; a missing extra goes on as
        // null.
        mPresenter.getTypeShopSortGoods(ApiParamUtil.getShopDataBody(did));
    }

    @Override
    public void onTypeShopSortGoods(List<ShopBean> result) {
        // Clearing first makes a repeated reply replace the list instead of appending; a null
        // result leaves it empty, so the empty text shows.
        dataList.clear();
        if (result != null) {
            dataList.addAll(result);
        }
        adapter.notifyDataSetChanged();
    }
}
