/*
 * Lets the user choose a points payment type and posts that choice over EventBus. initView reads
 * uid and openid from preferences and open_type from the intent, requests the user's balances, and
 * hides the wash option when open_type is "1". onTypeLoginResult stores the three balances in
 * preferences and writes them into the radio labels. Checking a radio sets score_pay, and the
 * confirm button posts a PayBean carrying it and then closes. The balance request goes out in
 * initView and again in every onResume.
 */
package com.valravex.wowo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.PayBean;
import com.valravex.wowo.mvp.contract.IntegralTypeContract;
import com.valravex.wowo.mvp.model.IntegralTypeModel;
import com.valravex.wowo.mvp.presenter.IntegralTypePresenter;
import com.zx.zxutils.util.ZXToastUtil;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class IntegralTypeActivity extends BaseActivity<IntegralTypePresenter, IntegralTypeModel> implements IntegralTypeContract.View{

    @BindView(R.id.ui_title)
    TextView mTtile; //标题
    @BindView(R.id.rb_member)
    RadioButton mMember;
    @BindView(R.id.rb_diamond)
    RadioButton mDiamond;
    @BindView(R.id.rb_wash)
    RadioButton mWash;  //洗车积分
    @BindView(R.id.rb_clean)
    RadioButton mCelan;
    @BindView(R.id.radioGroup_integral)
    RadioGroup rgContent;

    private String open_type; //开通状态
    private String score_pay; //选择类型
    private String car_score; //洗车积分
    private String money;
    private String score;
    private String uid;
    private String openid;
    private String pay_a;
    private String pay_b;
    private String integral;
    private String pice;
    private String ratio;
    private String deduction;
    /**
     * Starts true. When false, confirm shows a no-points toast and posts nothing.
     */
    private boolean isPricego = true; //是否可支付

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_type;
    }

    public static void startAction(Activity activity, boolean isFinish, String open_type) {
        Intent intent = new Intent(activity, IntegralTypeActivity.class);
        intent.putExtra("open_type", open_type);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public void initView() {
        mTtile.setText("积分支付方式");
        uid  = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        open_type = getIntent().getStringExtra("open_type");
        //先动态获取用户积分
        mPresenter.getTypeLogin(ApiParamUtil.getAllBodyjm(uid));
        // With open_type "1" the wash option is hidden, so only member, diamond and clean can be
        // checked.
        if (open_type.equals("1")) {
            mWash.setVisibility(View.GONE);
        } else {
            mWash.setVisibility(View.VISIBLE);
        }
        // Maps the checked radio to score_pay, and the code depends on open_type. With "1": member
        // gives "1", diamond "2", clean "0". Otherwise: member gives "0", diamond "2", wash "1",
        // clean "3". For example, open_type "2" with clean checked yields "3".
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_member:
                        if (open_type.equals("1")) {
                            score_pay = "1";
                        } else {
                            score_pay = "0";
                        }
                        break;
                    case R.id.rb_diamond:
                        score_pay = "2";
                        break;
                    case R.id.rb_wash:
                        score_pay = "1";
                        break;
                    case R.id.rb_clean:
                        if (open_type.equals("1")) {
                            score_pay = "0";
                        } else {
                            score_pay = "3";
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ui_back, R.id.button_pay_type_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.button_pay_type_choose:
                if (!isPricego) {
                    ZXToastUtil.showToast("很抱歉,您没有积分");
                    return;
                }
                // score_pay stays null until a radio is checked, so confirm requires a choice.
                if (score_pay == null) {
                    ZXToastUtil.showToast("请选择积分支付方式");
                    return;
                }
                // The chosen code leaves this screen only through this event, and the screen
                // closes right after posting.
                EventBus.getDefault().post(new PayBean(score_pay));
                finish();
                break;
                default:
                    break;
        }
    }

    /**
     * Multiplies pirce by pice and formats the product to two decimals into integral, so "1.5"
     * times "2" gives "3.00". Nothing happens while pice is null, and a non-numeric string throws
     * NumberFormatException.
     */
    public void onPirce(String pirce) {
        if (pice != null) {
            double value = Double.parseDouble(pirce) * Double.parseDouble(pice);
            DecimalFormat fnum = new DecimalFormat("0.00");
            integral = fnum.format(value);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows initView on first start, so the screen sends this request twice then.
        // Here getuid builds the parameters, while initView uses getAllBodyjm.
        mPresenter.getTypeLogin(ApiParamUtil.getuid(uid));
    }

    @Override
    public void onTypeLoginResult(LoginBean bean) {
        money = bean.getMoney();
        score = bean.getScore();
        car_score = bean.getCoin();
        PreferencesManager.putString("money",money);
        PreferencesManager.putString("score",score);
        PreferencesManager.putString("car_score", car_score);
        mMember.setText("钻石积分"+money);
        mDiamond.setText("会员积分"+score);
        mWash.setText("洗车积分"+car_score);
    }
}
