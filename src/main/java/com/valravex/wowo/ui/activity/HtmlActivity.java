/*
 * Shows an article body as rendered HTML. startAction passes an id and a body text as extras.
 * initView renders the body directly when it is non-empty, and otherwise asks the presenter to
 * fetch it by id. onTypeHtmlResult then renders the fetched text into the same view.
 */
package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.HtmlContract;
import com.valravex.wowo.mvp.model.HtmlModel;
import com.valravex.wowo.mvp.presenter.HtmlPresenter;

public class HtmlActivity extends BaseActivity<HtmlPresenter, HtmlModel> implements HtmlContract.View{

    @BindView(R.id.ui_title)
    TextView mTtile; //标题
    @BindView(R.id.tv_html_desc)
    TextView mDesc; //内容
    private String id; //文章id
    private String desc; //文章内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    /**
     * Opens this screen with the article id and body. When isFinish is true, the calling activity
     * finishes right after starting it.
     */
    public static void startAction(Activity activity, boolean isFinish, String id, String desc) {
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("desc",desc);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public void initView() {
        mTtile.setText("文章详情");
        id = getIntent().getStringExtra("id");
        desc = getIntent().getStringExtra("desc");
        // An empty body means the text must be fetched by id, and the presenter answers through
        // onTypeHtmlResult.
        if (desc.equals("")){
            mPresenter.getTypeHtml(ApiParamUtil.getheadHtml(id));
        }else{
            mDesc.setText(Html.fromHtml(desc));
        }
    }


    @OnClick({R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTypeHtmlResult(LoginBean bean) {
        // Renders the getNeirong value of the reply as HTML, replacing whatever text the view
        // held.
        mDesc.setText(Html.fromHtml(bean.getNeirong()));
    }
}
