/*
 * Shows a looping image banner and a grid of shop entries, each filled from a presenter callback.
 * initView and refurbish send the same two requests. onTypeBanner rebuilds the banner from the
 * returned images, and onTypeShopSort replaces the grid data in place. A banner tap is routed by
 * the tapped item's type field to a goods, shop or web screen. A grid tap opens the shop goods
 * screen for the tapped entry.
 */
package com.valravex.wowo.ui.fragment.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.shop.ShopOneContract;
import com.valravex.wowo.mvp.model.shop.ShopOneModel;
import com.valravex.wowo.mvp.presenter.shop.ShopOnePresenter;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.activity.shop.ShopGoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.view.LocalImageHolderView;
import com.valravex.wowo.view.view.MyGridView;
import com.valravex.wowo.widget.adapter.GridViewShopAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopOneFragment extends BaseFragment<ShopOnePresenter, ShopOneModel> implements ShopOneContract.View, OnItemClickListener {

    @BindView(R.id.shop_banner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.home_gv)
    MyGridView gridView;

    /**
     * Backing list of the grid adapter. It is cleared and refilled in place and never reassigned,
     * so the adapter keeps reading the same list object.
     */
    private List<ShopBean> datalist = new ArrayList<>();
    /**
     * Image sources handed to the banner. Index i holds the image of datalistimg entry i, which is
     * how a banner position maps back to its HomeBean.
     */
    private List<String> localImages = new ArrayList<>();
    /**
     * Replaced by reference on each banner response and read by onItemClick(int) at the tapped
     * banner position.
     */
    private List<HomeBean> datalistimg = new ArrayList<>();
    private GridViewShopAdapter adapter;
    private String uid;
    private String openid;
    private String type;
    private String id;
    private String url;
    private String value;


    public static ShopOneFragment newInstance() {
        return new ShopOneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_one;
    }

    @Override
    protected void initView() {
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        mPresenter.getTypeBanner(ApiParamUtil.getAllBody());
        mPresenter.getTypeShopSortr(ApiParamUtil.getAllBody());

        // The adapter has to exist before onTypeShopSort runs, because that callback calls
        // notifyDataSetChanged on it.
        adapter = new GridViewShopAdapter(getActivity(), datalist);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String id1 = datalist.get(position).getId();
                String name = datalist.get(position).getName();
                ShopGoodsActivity.startAction(getActivity(), false, id1, name);
            }
        });


    }

    public void onViewClicked(View view) {
    }

    /*   公告轮播图*/
    private void init() {
        // Runs after every banner response, so the pages are rebuilt from the current localImages
        // each time rather than appended.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                //设置指示器的方向
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .startTurning(4000).setOnItemClickListener(this).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);
        // Moves back to the first page after the rebuild, so a position left over from an older
        // image list is not kept.
        convenientBanner.setcurrentitem(0);

    }

    @Override
    public void onTypeBanner(List<HomeBean> datalistimg) {
        // Cleared first so that a later response, such as one after refurbish, replaces the images
        // instead of adding to them. A response with 3 items therefore gives exactly 3 pages.
        localImages.clear();
        this.datalistimg = datalistimg;
        for (int i = 0; i < datalistimg.size(); i++) {
            localImages.add(datalistimg.get(i).getImg());
        }
        init();
    }

    @Override
    public void onTypeShopSort(List<ShopBean> list) {
        datalist.clear();
        datalist.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /*0商品1店铺2文章3url*/
    @Override
    public void onItemClick(int position) {
        // Pages were built in the same order as datalistimg, so a tap on the second page reads
        // entry 1.
        type = datalistimg.get(position).getType();
        id = datalistimg.get(position).getId();
        value = datalistimg.get(position).getValue();
        // A null type, or any value other than "0" to "3", opens nothing.
        if (type != null) {
            if (type.equals("0")) {
                GoodsActivity.startAction(getActivity(), false, value, "0");
            } else if (type.equals("1")) {
                ShopDetailsActivity.startAction(getActivity(), false, value, "0");
            } else if (type.equals("2")) {
                // For articles, the fixed base address and the item's value are passed as separate
                // arguments. For type "3", the value itself is passed as the address and the
                // second argument is empty.
                WebActivity.startAction(getActivity(), false, "http://apix.shop.example/user/Content/newsDetails/id/", value, "0");
            } else if (type.equals("3")) {
                WebActivity.startAction(getActivity(), false, value, "", "0");
            }
        }
    }
    /**
     * Both callbacks clear old content before filling, so repeated calls do not duplicate entries.
     */
    public void refurbish() {
        mPresenter.getTypeBanner(ApiParamUtil.getAllBody());
        mPresenter.getTypeShopSortr(ApiParamUtil.getAllBody());
    }
}
