/*
 * Builds a home-page panel with two styled text buttons, a collapsible category grid and a
 * scrolling headline strip, and sends taps to other screens. initView styles the texts, asks the
 * presenter for categories and headlines, and attaches the grid adapter. The presenter answers
 * through onTypeShopSort and onTypeHeadline, which refill the lists that the grid and the headline
 * view read. datalist and mListHome are kept in the same order, so one grid position picks both
 * the shown name and its ShopBean.
 */
package com.valravex.wowo.ui.fragment.home;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HeadlineBean;
import com.valravex.wowo.bean.ShopBean;
import com.valravex.wowo.mvp.contract.home.HomeOneContract;
import com.valravex.wowo.mvp.model.home.HomeOneModel;
import com.valravex.wowo.mvp.presenter.home.HomeOnePresenter;
import com.valravex.wowo.ui.activity.WebActivity;
import com.valravex.wowo.ui.activity.home.HomeleftActivity;
import com.valravex.wowo.ui.activity.shop.ShopGoodsActivity;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.view.tool.TaobaoHeadline;
import com.valravex.wowo.view.view.MyGridView;
import com.valravex.wowo.widget.adapter.GridViewHomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeOneFragment extends BaseFragment<HomeOnePresenter, HomeOneModel> implements HomeOneContract.View {
    /**
     * Filled by the companion binding class, which also forwards taps on this view to
     * onViewClicked.
     */
    @BindView(R.id.tv_home_red)
    TextView mRed;
    @BindView(R.id.tv_home_bule)
    TextView mBlue;
    @BindView(R.id.home_gv)
    MyGridView gridView;
    @BindView(R.id.icon_home_unfold)
    ImageView mIvUnfold;
    @BindView(R.id.icon_home_put)
    ImageView mIvPut;
    @BindView(R.id.fragment_taobao_headline_headline)
    TaobaoHeadline taobaoHeadline;//头条
    //首页列表
    private List<String> mListHome = new ArrayList<>();
    /**
     * Created in initView over mListHome; onTypeShopSort refills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private GridViewHomeAdapter adapter;
    private String uid;
    private String qid;
    private String sid;
    private String openid;
    private String longitude;
    private String mylocation;
    /**
     * Holds the headline items from the last onTypeHeadline; it is cleared and refilled on each
     * delivery before being handed to the headline view.
     */
    private List<HeadlineBean> data = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_one;
    }

    /**
     * Takes no arguments, so the fragment carries no bundle; everything it shows is fetched in
     * initView.
     */
    public static HomeOneFragment newInstance() {
        HomeOneFragment fragment = new HomeOneFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        //实现文字大小不一
        SpannableString mRedTxt = new SpannableString("产品预订\n好物抢先一步");
        // Enlarges characters 0 to 3, the four-character title before the line break, to 16 dp,
        // because the true flag makes the size density-independent. EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        mRedTxt.setSpan(new AbsoluteSizeSpan(16, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBlue.setText(mRedTxt);
        // Same layout for the other button: a four-character title, a newline, then a subtitle at
        // the TextView's own size.
        SpannableString mBuleTxt = new SpannableString("产品拼团\n优质好物等你来");
        mBuleTxt.setSpan(new AbsoluteSizeSpan(16, true), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRed.setText(mBuleTxt);
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        //数据
        mPresenter.getTypeShopSortr(ApiParamUtil.getAllBody());
        mPresenter.getTypeHeadline(ApiParamUtil.gethead());
        //列表
        adapter = new GridViewHomeAdapter(getActivity(), mListHome);
        gridView.setAdapter(adapter);
        //监听
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // datalist is filled in the same order as mListHome, so position indexes the
                // ShopBean behind the tapped name.
                String pid = datalist.get(position).getId();
                String name = datalist.get(position).getName();
                ShopGoodsActivity.startAction(getActivity(), false, pid, name);
            }
        });
    }

    /**
     * 头条
     */
    private void initTaobao() {
        // Runs after every headline delivery, so the data is set again and a new listener is
        // registered each time.
        taobaoHeadline.setData(data);
        taobaoHeadline.setHeadlineClickListener(new TaobaoHeadline.HeadlineClickListener() {
            @Override
            public void onHeadlineClick(HeadlineBean headline) {
                // The headline id goes as a separate argument after the news-detail base address,
                // with "0" as the last flag; this is the same call shape HomeTwoFragment uses for
                // type "2".
                String id = headline.getId();
                WebActivity.startAction(getActivity(), false, "http://api.shop.example/user/Content/newsDetails/id/",
                        id, "0");
            }

            @Override
            public void onMoreClick() {
                showToast("更多");
            }
        });
    }

    private void initDatas() {
        mListHome.add("汽车用品");
        mListHome.add("餐饮美食");
        mListHome.add("酒店宾馆");
        mListHome.add("加油充值");
        mListHome.add("美容保健");
        mListHome.add("汽车保养");
        mListHome.add("汽车轮胎");
        mListHome.add("娱乐休闲");
    }

    /**
     * Category beans from the last onTypeShopSort, index-aligned with mListHome for item clicks.
     */
    private List<ShopBean> datalist = new ArrayList<>();

    @OnClick({R.id.icon_home_unfold, R.id.icon_home_put, R.id.tv_home_bule, R.id.tv_home_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collapse hides the grid and swaps the put icon for the unfold icon; the unfold case
            // reverses all three, so one icon shows at a time.
            case R.id.icon_home_put:
                gridView.setVisibility(View.GONE);
                mIvUnfold.setVisibility(View.VISIBLE);
                mIvPut.setVisibility(View.GONE);
                break;
            case R.id.icon_home_unfold:
                gridView.setVisibility(View.VISIBLE);
                mIvUnfold.setVisibility(View.GONE);
                mIvPut.setVisibility(View.VISIBLE);
                break;
            // Both text buttons open HomeleftActivity and differ only in the flag: "0" for mBlue
            // and "1" for mRed.
            case R.id.tv_home_bule:
                HomeleftActivity.startAction(getActivity(), false,"0");
                break;
            case R.id.tv_home_red:
                HomeleftActivity.startAction(getActivity(), false,"1");
                break;
        }
    }

    @Override
    public void onTypeShopSort(List<ShopBean> datas) {
        // Replaces the lists rather than appending, so repeated loads from refurbish don't
        // duplicate entries. Example: beans named A, B, C give mListHome [A, B, C], with the same
        // three beans in datalist at indexes 0 to 2.
        datalist.clear();
        datalist.addAll(datas);
        mListHome.clear();
        for (int i = 0; i < datas.size(); i++) {
            mListHome.add(datas.get(i).getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeHeadline(List<HeadlineBean> datas) {
        // Copies into the field list before initTaobao hands it to the headline view.
        data.clear();
        data.addAll(datas);
        initTaobao();
    }
    /**
     * Called from outside to reload the category list and the headlines with the same requests
     * initView sends.
     */
    public void refurbish() {
        mPresenter.getTypeShopSortr(ApiParamUtil.getAllBody());
        mPresenter.getTypeHeadline(ApiParamUtil.gethead());
    }
}
