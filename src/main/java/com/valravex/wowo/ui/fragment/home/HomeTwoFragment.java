/*
 * Shows four image tiles from a banner request and opens a different screen for each tile
 * according to its type. initView and refurbish send the same request. onTypeBannergrid loads each
 * image and stores the tile's id, value, type and url in per-tile fields, keyed by pid 2 to 5.
 * onViewClicked reads those fields back and passes them to getType, which chooses the target
 * screen.
 */
package com.valravex.wowo.ui.fragment.home;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.home.HomeTwoContract;
import com.valravex.wowo.mvp.model.home.HomeTwoModel;
import com.valravex.wowo.mvp.presenter.home.HomeTwoPresenter;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.view.RoundImageView;

import java.util.List;

public class HomeTwoFragment extends BaseFragment<HomeTwoPresenter, HomeTwoModel> implements HomeTwoContract.View {

    @BindView(R.id.iv_grid_poto_one)
    RoundImageView mPotoOne;
    @BindView(R.id.iv_grid_poto_two)
    RoundImageView mPotoTwo;
    @BindView(R.id.iv_grid_poto_theree)
    RoundImageView mPotoTheree;
    @BindView(R.id.iv_grid_poto_four)
    RoundImageView mPotoFour;
    /**
     * Per-tile fields, all null until onTypeBannergrid sees an item with that tile's pid.
     */
    private String oneId;
    private String oneType;
    private String twoId;
    private String twoType;
    private String thereeId;
    private String thereeType;
    private String fourType;
    private String fourId;
    private String oneUrl, twoUrl, thereeUrl, fourUrl;
    /**
     * The *Sid fields hold the item's value, which getType passes on as the identifier for types
     * 0, 1 and 2.
     */
    private String oneSid;
    private String twoSid;
    private String fourSid;
    private String thereeSid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_two;
    }

    public static HomeTwoFragment newInstance() {
        HomeTwoFragment fragment = new HomeTwoFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        mPresenter.getTypeBannergrid(ApiParamUtil.getAllBody());
    }

    @OnClick({R.id.iv_grid_poto_one, R.id.iv_grid_poto_two, R.id.iv_grid_poto_theree, R.id.iv_grid_poto_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_grid_poto_one:
                // A tap before data arrives passes a null type, which matches no branch in
                // getType, so nothing opens.
                getType(oneType, oneSid, oneId, oneUrl);
                break;
            case R.id.iv_grid_poto_two:
                getType(twoType, twoSid, twoId, twoUrl);
                break;
            case R.id.iv_grid_poto_theree:
                getType(thereeType, thereeSid, thereeId, thereeUrl);
                break;
            case R.id.iv_grid_poto_four:
                getType(fourType, fourSid, fourId, fourUrl);
                break;
        }
    }

    @Override
    public void onTypeBannergrid(List<HomeBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            // pid 2, 3, 4 and 5 map to tiles one to four, and items with any other pid are
            // ignored. If two items share a pid, the later one overwrites both the image and the
            // fields.
            if (2 == datas.get(i).getPid()) {
                Glide.with(this).load(datas.get(i).getImg()).into(mPotoOne);
                oneId = datas.get(i).getId();
                oneSid = datas.get(i).getValue();
                oneType = datas.get(i).getType();
                oneUrl = datas.get(i).getUrl();
            }
            if (3 == datas.get(i).getPid()) {
                Glide.with(this).load(datas.get(i).getImg()).into(mPotoTwo);
                twoId = datas.get(i).getId();
                twoSid = datas.get(i).getValue();
                twoType = datas.get(i).getType();
                twoUrl = datas.get(i).getUrl();
            }
            if (4 == datas.get(i).getPid()) {
                Glide.with(this).load(datas.get(i).getImg()).into(mPotoTheree);
                thereeId = datas.get(i).getId();
                thereeSid = datas.get(i).getValue();
                thereeType = datas.get(i).getType();
                thereeUrl = datas.get(i).getUrl();
            }
            if (5 == datas.get(i).getPid()) {
                Glide.with(this).load(datas.get(i).getImg()).into(mPotoFour);
                fourId = datas.get(i).getId();
                fourSid = datas.get(i).getValue();
                fourType = datas.get(i).getType();
                fourUrl = datas.get(i).getUrl();
            }
        }
    }

    public void getType(String type, String sid, String id, String url) {
        // "0" opens GoodsActivity and "1" opens ShopDetailsActivity, both with sid and flag "0".
        // "2" opens WebActivity at the news-detail address with sid as the id. "3" opens
        // WebActivity at the item's own url with an empty id. Any other type does nothing, and
        // constant-first equals lets a null type pass every branch without an exception.
        if ("0".equals(type)) {
            GoodsActivity.startAction(getActivity(), false, sid, "0");
        } else if ("1".equals(type)) {
            ShopDetailsActivity.startAction(getActivity(), false, sid,"0");
        } else if ("2".equals(type)) {
            WebActivity.startAction(getActivity(), false, "http://api.shop.example/user/Content/newsDetails/id/",
                    sid, "0");
        } else if ("3".equals(type)) {
            WebActivity.startAction(getActivity(), false, url, "", "0");
        }

    }
    public void refurbish() {
        mPresenter.getTypeBannergrid(ApiParamUtil.getAllBody());
    }

}
