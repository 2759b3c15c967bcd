/*
 * Shows the about screen: a title, a version label read from saved preferences, and four clickable
 * views that close the screen, open a web address in an outside app, or open in-app web pages.
 * getLayoutId also changes the status bar before returning the layout. initView fills the bound
 * title and version views. Clicks reach onViewClicked through AboutActivity_ViewBinding.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.my.AboutContract;
import com.valravex.wowo.mvp.model.my.AboutModel;
import com.valravex.wowo.mvp.presenter.my.AboutPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.WebActivity;

public class AboutActivity extends BaseActivity<AboutPresenter,AboutModel> implements AboutContract.View {
    /**
     * Holds the stored version string. When the preference is missing it is null, and the version
     * view keeps whatever text the layout gives it.
     */
    private String veresion;
    @BindView(R.id.text_about_versions)
    TextView mCode;
    @BindView(R.id.ui_title)
    TextView mTitle;

    @Override
    public int getLayoutId() {
        // On API 21 and up the content is drawn under a translucent status bar, and the
        // light-status-bar flag asks for dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_about;
    }

    @Override
    public void initView() {

        mTitle.setText("关于我们");
        veresion = PreferencesManager.getString("veresion");
        // With no stored version the label is left untouched rather than showing the prefix
        // followed by "null".
        if(veresion!=null){
            mCode.setText("版本"+veresion);
        }


    }

    /**
     * With isFinish true the calling screen is closed, so pressing back from here does not return
     * to it.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
        if (isFinish)
            activity.finish();
    }

    @OnClick({R.id.ui_back, R.id.tv_set_url, R.id.text_about_website, R.id.text_about_clause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.tv_set_url:
                String url = "http://www.appsite.example";
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                // resolveActivity returns null when no installed app can handle the view intent.
                // Checking first avoids the ActivityNotFoundException that startActivity would
                // throw, and a toast is shown instead.
                if (intent.resolveActivity(getPackageManager())!=null)
                {
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(this,"网址输入错误，请重新输入！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.text_about_website:
                WebViewActivity.startAction(this,false);
                break;
            case R.id.text_about_clause:
                // The privacy page opens inside WebActivity; the trailing empty string and "0" are
                // passed through unchanged.
                WebActivity.startAction(this,false,"http://apix.appsite.example/user/index/privacy","","0");
                break;
        }
    }
}
