/*
 * Shows a launch screen whose image, target and wait time come from the presenter, then routes the
 * user to login or the main screen. initView requests the banner, and onTypeBannergrid loads the
 * image and stores type, sid and wait. If the wait is "0" it routes at once; otherwise it starts a
 * visible countdown and schedules handler message 0 for the same duration. A tap on the image or
 * on the skip label removes the pending message 0, so the timed route does not also fire; the
 * image tap opens a content screen chosen by type. onDestroy clears the pending message and the
 * timer.
 */
package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.ActivityGoContract;
import com.valravex.wowo.mvp.model.ActivityGoModel;
import com.valravex.wowo.mvp.presenter.ActivityGoPresenter;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.ui.activity.home.ShopDetailsActivity;
import com.valravex.wowo.ui.activity.shop.GoodsActivity;

public class ActivityGoActivity extends BaseActivity<ActivityGoPresenter, ActivityGoModel> implements ActivityGoContract.View {


    @BindView(R.id.iv_bg)
    ImageView mBg;
    @BindView(R.id.start_skip_count_down)
    TextView mCountDownTextView;

    private MyCountDownTimer mCountDownTimer;
    /**
     * These are filled only in onTypeBannergrid, so type stays null until the result arrives and
     * image taps before then do nothing.
     */
    private String type, sid, stime, url;


    /**
     * When b is true, the calling activity is finished after this one is started.
     */
    public static void startAction(Activity activity, boolean b) {
        activity.startActivity(new Intent(activity, ActivityGoActivity.class));
        if (b == true) {
            activity.finish();
        }

    }

    @Override
    public void initView() {
        mPresenter.getTypeBannergrid(ApiParamUtil.getHomeStarBody("1"));


        mBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removing message 0 first stops the timed route from firing after a content
                // screen has been opened. Type "0" opens goods, "2" opens the shop and "1" opens
                // the web page.
                if (type != null) {
                    handler.removeMessages(0);
                    if (type.equals("0")) {
                        GoodsActivity.startAction(ActivityGoActivity.this, true, sid, "1");
                    } else if (type.equals("2")) {
                        ShopDetailsActivity.startAction(ActivityGoActivity.this, true, sid, "1");
                    } else if (type.equals("1")) {
                        WebActivity.startAction(ActivityGoActivity.this, true, "http://api.service.example/user/Content/newsDetails/id/", sid, "1");
                    }

                }


            }
        });

    }

    /**
     * Message 0 is the routing event: a missing or empty "uid" goes to login, any other uid goes
     * to the main screen, and then this activity finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                String uid = PreferencesManager.getString("uid");
                if (uid != null) {
                    if (uid.equals("")) {
                        LoginActivity.startAction(ActivityGoActivity.this, true);

                    } else {
                        MainActivity.startAction(ActivityGoActivity.this, true);
                    }

                } else {
                    LoginActivity.startAction(ActivityGoActivity.this,true);
                }
                finish();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_go;
    }

    @Override
    public void onTypeBannergrid(HomeBean result) {

        Glide.with(this).load(result.getImg()).into(mBg);
        type = result.getType();
        sid = result.getSid();
        stime = result.getWait();
        url = result.getUrl();
        // The wait is a whole number of seconds held as text; "0" routes immediately without
        // showing the countdown.
        if (stime.equals("0")) {
            handler.sendEmptyMessage(0);
        } else {
            mCountDownTextView.setText(stime + "s 跳过");
            // Appending "000" converts seconds to milliseconds as text, so "5" becomes 5000 ms; a
            // non-numeric wait makes parseLong throw NumberFormatException.
            long delayMillis = Long.parseLong(stime+"000");
            // Ticks every 1000 ms only update the label; the route comes from the delayed handler
            // message, not from the timer's onFinish.
            mCountDownTimer = new MyCountDownTimer(delayMillis, 1000);
            mCountDownTimer.start();

            handler.sendEmptyMessageDelayed(0, delayMillis);

            // The skip label becomes clickable only when a countdown runs; it cancels the timed
            // route and applies the same uid rule as the handler.
            mCountDownTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeMessages(0);
                    String uid = PreferencesManager.getString("uid");
                    if (uid != null) {
                        if (uid.equals("")) {
                            LoginActivity.startAction(ActivityGoActivity.this, true);

                        } else {
                            MainActivity.startAction(ActivityGoActivity.this, true);
                        }

                    } else {
                        LoginActivity.startAction(ActivityGoActivity.this,true);
                    }
                }
            });


        }
    }

    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the value, so 4300 ms shows as "4s".
            mCountDownTextView.setText((millisUntilFinished / 1000) + "s 跳过");
        }

        @Override
        public void onFinish() {
            mCountDownTextView.setText("0s 跳过");
        }
    }


    @Override
    protected void onDestroy() {
        // Dropping message 0 and cancelling the timer keeps them from routing or updating views
        // after the activity is gone.
        handler.removeMessages(0);
        if (mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onViewClicked(ActivityGoContract.View view) {
    }
}
