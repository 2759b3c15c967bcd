package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.WebContract;
import com.valravex.wowo.mvp.model.WebModel;
import com.valravex.wowo.mvp.presenter.WebPresenter;
import com.valravex.wowo.ui.activity.account.LoginActivity;

/**
 * A web page in a WebView: extra "url" followed by extra "id" (a news page is the news-details
 * URL ending in "/id/" plus the article id; a full URL comes with an empty id). The title bar shows
 * the page's title. Extra "type" is "1" when the start-up advert opened the page (the advert
 * finishes itself), so leaving the page goes on to the main screen, or to login without a uid;
 * "0" otherwise. Back steps through the page history first.
 */
public class WebActivity extends BaseActivity<WebPresenter, WebModel> implements WebContract.View {

    private WebView mWebView;
    private TextView mTitle;
    private String type;

    /**
     * A non-empty id is appended to url as is, so a caller with an article id must end url with
     * the path it follows.
     */
    public static void startAction(Activity activity, boolean isFinish, String url, String id, String type) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        mTitle = (TextView) findViewById(R.id.ui_title);
        mWebView = (WebView) findViewById(R.id.webView);
        findViewById(R.id.ui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
        // This placeholder stays until the page reports a usable title.
        mTitle.setText("详情");

        String url = getIntent().getStringExtra("url");
        String id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // With no url the WebView is left unconfigured and blank, but back still leaves through
        // leave().
        if (TextUtils.isEmpty(url)) {
            showToast("页面地址为空");
            return;
        }
        if (!TextUtils.isEmpty(id)) {
            // This is plain concatenation: "…/id/" + "42" gives "…/id/42". A null or empty id
            // leaves url unchanged.
            url = url + id;
        }

        WebSettings settings = mWebView.getSettings();
        // Scripts and DOM storage are on, and the page is fitted to the screen width with zoom
        // allowed.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this view; other schemes (tel:, mailto:, app links) go to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // True is returned below whether or not an app took the link, so the WebView never
                // loads it itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    showToast("无法打开该链接");
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Pages without a title report their URL, so a title starting with "http" keeps
                // the previous one.
                if (!TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    mTitle.setText(title);
                }
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            leave();
        }
    }

    /** Closes the page; after the start-up advert it first opens where the advert would have gone. */
    private void leave() {
        // Only "1" opens another screen; null or "0" just finishes. Both branches pass true, so
        // this page closes either way.
        if ("1".equals(type)) {
            if (TextUtils.isEmpty(PreferencesManager.getString("uid"))) {
                LoginActivity.startAction(this, true);
            } else {
                MainActivity.startAction(this, true);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and the view destroyed before super.onDestroy, so the page's
            // loads and scripts end with the screen.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
