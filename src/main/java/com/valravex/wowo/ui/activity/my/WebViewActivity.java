/*
 * Shows an HTML text fetched through the presenter in a WebView. initView sends the request with
 * the common body from ApiParamUtil. onTextWebResult later loads the returned bean's value as
 * HTML, and until then the WebView stays empty. The back view closes the screen.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.mvp.contract.my.WebViewContract;
import com.valravex.wowo.mvp.model.my.WebViewModel;
import com.valravex.wowo.mvp.presenter.my.WebViewPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;

public class WebViewActivity extends BaseActivity<WebViewPresenter, WebViewModel> implements WebViewContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.webview)
    WebView webview;

    public static void startAction(Activity mActivity, boolean isFinish) {
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
        if (isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // The request starts as soon as the views are bound. Nothing is drawn in the WebView until
        // the presenter calls back onTextWebResult.
        mPresenter.getTypeTextWeb(ApiParamUtil.getAllBody());
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }

    @Override
    public void onTextWebResult(LoginBean loginBean) {
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The value string is the markup itself, not a URL. With a null base URL, relative links
        // inside it resolve against about:blank.
        webview.loadDataWithBaseURL(null, loginBean.getValue(), "text/html", "utf-8", null);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to an
        // external browser.
        webview.setWebViewClient(new WebViewClient());
    }
}
