/*
 * Full-screen promotion page styled from four intent extras: a background image URL, a color, a
 * button image URL and a text color. initView reads them along with the stored uid, builds the
 * share link from uid, and applies the colors and images. Clicking share opens a MoreWindow whose
 * position callback maps 1 to 4 onto four share targets and 5 onto a not-ready toast. The code
 * button opens a web page screen, and back closes this one.
 */
package com.valravex.wowo.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.squareup.picasso.Picasso;
import com.valravex.wowo.R;
import com.valravex.wowo.mvp.contract.home.PopupActivityContract;
import com.valravex.wowo.mvp.model.home.PopupActivityModel;
import com.valravex.wowo.mvp.presenter.home.PopupActivityPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.ui.activity.WebViewfiveActivity;
import com.valravex.wowo.view.popupwindow.MoreWindow;
import com.valravex.wowo.view.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zx.zxutils.util.ZXToastUtil;

public class PopupActivityActivity extends BaseActivity<PopupActivityPresenter, PopupActivityModel> implements PopupActivityContract.View {
    @BindView(R.id.iv_pop_Bg)
    ImageView mBg;
    private String hot;
    private String color;
    private String btnimg;
    private String foncolor;
    @BindView(R.id.ll_code)
    ImageView mIvCode;
    @BindView(R.id.ll_share)
    ImageView mIvshare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.pop_bg)
    RelativeLayout mBgColor;
    @BindView(R.id.rv_title)
    RelativeLayout mRlTitle;
    MoreWindow mMoreWindow;
    private String url;
    private String uid;
    private String openid;

    /**
     * The extra keys match the ones initView reads, and all four are passed as strings.
     */
    public static void startAction(Activity activity, boolean finish, String hot, String color, String btnimg, String foncolor) {
        Intent intent = new Intent(activity, PopupActivityActivity.class);
        intent.putExtra("hot", hot);
        intent.putExtra("color", color);
        intent.putExtra("btnimg", btnimg);
        intent.putExtra("foncolor", foncolor);
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_popup;
    }

    @Override
    public void initView() {
        hot = getIntent().getStringExtra("hot");
        color = getIntent().getStringExtra("color");
        btnimg = getIntent().getStringExtra("btnimg");
        foncolor = getIntent().getStringExtra("foncolor");
        uid = PreferencesManager.getString("uid");
        // The share link depends only on uid, so it is built once here and reused by every share
        // method.
        url = "http://api.carwash.example/user/index/ejectHotQrCode/uid/"+uid;
        // color and foncolor must be strings Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB"; otherwise it throws IllegalArgumentException and initView stops there.
        mBgColor.setBackgroundColor(Color.parseColor(color));
        mRlTitle.setBackgroundColor(Color.parseColor(color));
        // The same button image is loaded into both action icons.
        Picasso.with(this).load(btnimg).into(mIvCode);
        Picasso.with(this).load(btnimg).into(mIvshare);
        mTvShare.setTextColor(Color.parseColor(foncolor));
        mTvCode.setTextColor(Color.parseColor(foncolor));
        // Picasso loads images asynchronously, so the views fill in after initView returns.
        Picasso.with(this).load(hot).into(mBg);
    }

    @OnClick({R.id.ui_back, R.id.rl_share, R.id.rl_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.rl_share:
                showMoreWindow(v);
                break;
            case R.id.rl_code:
                WebViewfiveActivity.startAction(PopupActivityActivity.this,false,"面对面");
                break;

        }
    }

    private void showMoreWindow(View view) {
        // The window and its callback are built once and reused; the callback keeps the view from
        // the first click, which the share methods do not read.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this, new MoreWindow.posionCallBack() {
                @Override
                public void OnListener(int positon) {
                    // positon values come from MoreWindow: 1 to 4 each start a share, 5 only shows
                    // a toast, and any other value does nothing.
                    if(positon ==  1){
                        weiXin(view);
                    }else if(positon ==  2) {
                        weixinCircle(view);
                    }else if(positon ==  3){
                        qq(view);
                    }else if(positon ==  4){
                        Qzone(view);
                    }else if(positon ==  5){
                        ZXToastUtil.showToast("等待开发~");
                    }

                }
            });

            mMoreWindow.init();
        }
        // 据点击view顶部的距离
        mMoreWindow.showMoreWindow(view, 100);
    }


    /**
     * The share methods differ only in the SHARE_MEDIA target; the link, texts and logo are the
     * same for each.
     */
    public void qq(View view) {
        ShareUtils.shareWeb(PopupActivityActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.QQ);
    }
    public void weiXin(View view) {
        ShareUtils.shareWeb(PopupActivityActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN);
    }

    public void weixinCircle(View view) {
        ShareUtils.shareWeb(PopupActivityActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public void sina(View view) {
        ShareUtils.shareWeb(PopupActivityActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.SINA);
    }
    public void Qzone(View view) {
        ShareUtils.shareWeb(PopupActivityActivity.this, url, "123上门洗车", "专业的上门洗车", "", R.mipmap.icon_logo, SHARE_MEDIA.QZONE);
    }
}
