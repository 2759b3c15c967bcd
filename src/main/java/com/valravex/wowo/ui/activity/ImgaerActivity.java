/*
 * Shows a web page in a WebView, loading a url that startAction passes as an extra. initView reads
 * the url, and init configures the WebView and loads the page, skipping all setup when the url is
 * null or empty. Links stay inside the same WebView, and links with the scheme prefix are also
 * offered to other apps. The back key steps back through page history before it closes the screen.
 */
package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.ImgaerContract;
import com.valravex.wowo.mvp.model.ImgaerModel;
import com.valravex.wowo.mvp.presenter.ImgaerPresenter;

public class ImgaerActivity extends BaseActivity<ImgaerPresenter, ImgaerModel> implements ImgaerContract.View{

    @BindView(R.id.ui_title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView webView;

    private String url; //跳转页面

    @Override
    public int getLayoutId() {
        return R.layout.activity_imgaer;
    }

    /**
     * Opens this screen for url. With isFinish true, the calling activity finishes right after
     * starting it.
     */
    public static void startAction(Activity activity, boolean isFinish, String url) {
        Intent intent = new Intent(activity, ImgaerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        init();
    }

    /*
     * 配置WebView并加载传入的页面地址 */
    private void init() {
        // With no url there is nothing to load, so the WebView keeps its default settings and no
        // clients are set.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);    //将图片调整到适合WebView的大小
        // The single-column layout and overview mode fit page content to the screen width, and
        // zoom stays available.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webView.getSettings().setSupportZoom(true);            // *设置是否支持缩放
        webView.loadUrl(url); //加载Url
        Log.d("TAG", "------url----->" + url);
        webView.setWebViewClient(new WebViewClient() {//覆盖WebView

            // Returning false lets the WebView load every link itself. A url with the scheme
            // prefix is additionally sent as a VIEW intent to any app that handles it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当打开新链接时，使用当前的 WebView
                if (url.startsWith("scheme:") || url.startsWith("scheme:")){
                    //处理自定义scheme协议
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // If no app handles the link, startActivity throws ActivityNotFoundException.
                    // That is only logged, and the page still loads in the WebView.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w("TAG", "no activity for url " + url, e);
                    }
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    /**
     * The back key first walks WebView history and returns true to consume the key. For example,
     * after loading page A and then page B, back shows A, and a second back finishes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack(); //返回上一页面
                return true;
            } else {
                // After finish, the key event still falls through to super.onKeyDown below.
                finish(); //关闭页面

            }
        }
        return super.onKeyDown(keyCode, event);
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
}
