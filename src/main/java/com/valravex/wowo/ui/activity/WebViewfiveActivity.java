/*
 * Loads the signed-in user's QR page into a WebView by appending the saved uid to the release base
 * URL, after setting the title bar from the intent extra and making back close the screen. Without
 * a uid it shows a toast and returns before any WebView setup, so the view stays blank. onDestroy
 * stops and destroys the WebView before the superclass teardown.
 */
package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiConstants;
import com.valravex.wowo.mvp.contract.WebViewfiveContract;
import com.valravex.wowo.mvp.model.WebViewfiveModel;
import com.valravex.wowo.mvp.presenter.WebViewfivePresenter;

/**
 * The user's invitation QR code page (index/ejectHotQrCode/uid/&lt;uid&gt;, the link the promo page
 * shares) in a WebView, for someone beside the user to scan. Extra "title" is the title bar's text:
 * "面对面" from the promo page, "分享二维码" from the My tab.
 */
public class WebViewfiveActivity extends BaseActivity<WebViewfivePresenter, WebViewfiveModel> implements WebViewfiveContract.View {

    private WebView mWebView;

    /**
     * With isFinish true the caller is finished right after this screen starts, so back will not
     * return to it.
     */
    public static void startAction(Activity activity, boolean isFinish, String title) {
        Intent intent = new Intent(activity, WebViewfiveActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_viewfive;
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        ((TextView) findViewById(R.id.ui_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Same "uid" preference that login stores; TextUtils.isEmpty treats null and "" alike.
        String uid = PreferencesManager.getString("uid");
        if (TextUtils.isEmpty(uid)) {
            showToast("请先登录");
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of opening an
        // external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(ApiConstants.RELEASE_URL + "index/ejectHotQrCode/uid/" + uid);
    }

    @Override
    protected void onDestroy() {
        // Null when initView never ran; destroy releases the WebView's resources once the screen
        // is gone.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
