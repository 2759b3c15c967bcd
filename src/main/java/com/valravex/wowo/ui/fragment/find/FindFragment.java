package com.valravex.wowo.ui.fragment.find;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.mvp.contract.find.FindContract;
import com.valravex.wowo.mvp.model.find.FindModel;
import com.valravex.wowo.mvp.presenter.find.FindPresenter;
import com.valravex.wowo.ui.fragment.BaseFragment;
import com.valravex.wowo.widget.adapter.DiscoverAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The news list of the discover tab (Content/newsList) for the category its host picks; a row
 * opens the article. The like (the collect icon, counting zan) sends api/content/news_zan for the
 * row's article; the favourite and comment icons only toggle in the list: no request records them.
 */
public class FindFragment extends BaseFragment<FindPresenter, FindModel> implements FindContract.View,
        DiscoverAdapter.Lovecallback, DiscoverAdapter.Collectcallback, DiscoverAdapter.Conmmetncallback {

    @BindView(R.id.lv_find)
    ListView mListView;
    @BindView(R.id.tv_find_empty)
    TextView mEmpty;

    /** The category id sent as "type"; null until the host picks one. */
    private String type;
    private final List<DiscoverBean> datalist = new ArrayList<>();
    private DiscoverAdapter adapter;

    public static FindFragment newInstance() {
        return new FindFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // This fragment serves as all three row callbacks.
        adapter = new DiscoverAdapter(getActivity(), datalist, this, this, this);
        mListView.setAdapter(adapter);
        mListView.setEmptyView(mEmpty);
        // A type set before the view was made is stored only, and is loaded here.
        if (type != null) {
            load();
        }
    }

    /** Shows the news of the category with this id; loads at once when the view is made. */
    public void setType(String type) {
        this.type = type;
        // Both are null until the view is first made, so an early call leaves the load to
        // initView.
        if (mPresenter != null && adapter != null) {
            load();
        }
    }

    private void load() {
        mPresenter.getTypeDiscoverList(ApiParamUtil.gettypeall(type));
    }

    @Override
    public void onTypeDiscoverList(List<DiscoverBean> bean) {
        // A null reply clears the list, so the empty text shows.
        datalist.clear();
        if (bean != null) {
            datalist.addAll(bean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLovePostion(int postion) {
    }

    @Override
    public void onCollectPostion(int postion) {
        // postion indexes datalist, which is the list the adapter shows.
        mPresenter.getTypeGood(ApiParamUtil.getheadHtml(datalist.get(postion).getId()));
    }

    @Override
    public void onCommentPostion(int postion) {
    }
}
