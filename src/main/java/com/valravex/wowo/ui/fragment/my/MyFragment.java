/*
 * Shows the signed-in user's profile summary and opens other screens when its rows are tapped.
 * initView reads uid and token from PreferencesManager and asks the presenter for the user's data
 * with getTypeLoginOk. onTypeLogin receives that data as a LoginBean and fills the avatar and text
 * views. onResume repeats the same request, and so does the arrival of any MessageEvent on the
 * main thread, so the screen refreshes after the user returns or after another part of the app
 * posts an event. ButterKnife binds the views through @BindView, and every tap listed in @OnClick
 * goes to onViewClicked, which chooses the screen by view id.
 */
package com.valravex.wowo.ui.fragment.my;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.MyContract;
import com.valravex.wowo.mvp.model.my.MyModel;
import com.valravex.wowo.mvp.presenter.my.MyPresenter;
import com.valravex.wowo.ui.activity.WebViewfiveActivity;
import com.valravex.wowo.ui.activity.car.VehicleInfoActivity;
import com.valravex.wowo.ui.activity.my.ActivityCenterActivity;
import com.valravex.wowo.ui.activity.my.CdkConversionActivity;
import com.valravex.wowo.ui.activity.my.DiscountCouponActivity;
import com.valravex.wowo.ui.activity.my.ExpenseCalendarActivity;
import com.valravex.wowo.ui.activity.my.IntegralActivity;
import com.valravex.wowo.ui.activity.my.IntegralWithdrawActivity;
import com.valravex.wowo.ui.activity.my.JoinUsActivity;
import com.valravex.wowo.ui.activity.my.MyInvitationCodeActivity;
import com.valravex.wowo.ui.activity.my.MyOrderActivity;
import com.valravex.wowo.ui.activity.my.RechargeActivity;
import com.valravex.wowo.ui.activity.my.SettingUpActivity;
import com.valravex.wowo.ui.activity.my.UserModificationActivity;
import com.valravex.wowo.ui.fragment.MainBaseFragment;
import com.valravex.wowo.view.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type arguments tie this fragment to MyPresenter and MyModel; mPresenter is not declared
 * here, so it comes from MainBaseFragment.
 */
public class MyFragment extends MainBaseFragment<MyPresenter, MyModel> implements MyContract.View {
    /**
     * The bound views stay null until the layout is bound, and the binding's unbind sets them back
     * to null.
     */
    @BindView(R.id.my_pic_head)
    CircleImageView mPicHead;
    @BindView(R.id.text_profile_signature)
    TextView mSgin;
    @BindView(R.id.text_profile_name)
    TextView mName;
    @BindView(R.id.tv_user_money)
    TextView mMoney;
    @BindView(R.id.tv_user_score)
    TextView mScore;
    @BindView(R.id.tv_user_xichejifen)
    TextView mXichejifen;
    @BindView(R.id.tv_my_Invitation_code)
    TextView mInvitationCode;


    public static final int REQUEST_CODE_CHOOSE = 1;    // 请求值Code

    private File file;
    private File filepoho;
    private File tempFile;

    private List<Uri> mSelected = new ArrayList<>();

    private static final int RESULT_OK = 3;
    private static final int REQUEST_CAMERA = 5;

    /**
     * uid is set once in initView and reused by every later refresh; the other strings keep the
     * values from the most recent onTypeLogin.
     */
    private String uid,avatar,name,phone,sex,age,sign,money,token,score,xichejifen;
    private static final int PHOTO_REQUEST_CAREMA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;
    private static final String PHOTO_FILE_NAME = "head_photo.jpg";
    private Uri uri;

    public static MyFragment newInstance() {
        return new MyFragment();
    }


    @Override
    protected void initView() {
        // onResume and onEventMainThread also send this field, so a refresh that runs before
        // initView sends uid while it is still null.
        uid = PreferencesManager.getString("uid");
        token = PreferencesManager.getString("token");
        // The view's onTypeLogin method receives the LoginBean for this uid.
        mPresenter.getTypeLoginOk(ApiParamUtil.getuid(uid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Every id listed here leads to a case below. The avatar case does nothing. Four rows
     * (ll_my_item_car, ll_my_item_diamond, ll_my_item_member and ll_my_item_integral_center) all
     * open IntegralActivity.
     */
    @OnClick({R.id.my_pic_head, R.id.tv_my_love_car,R.id.ll_my_item_carx,R.id.ll_my_item_car,R.id.ll_my_item_diamond, R.id.ll_my_item_activity, R.id.ll_my_item_member, R.id.ll_my_item_invitation_code,
            R.id.ll_my_item_cdk_convers, R.id.ll_my_item_join_us, R.id.ll_my_item_expense_calendar, R.id.ll_my_item_setting_up, R.id.ll_my_item_integral_withdraw, R.id.ll_my_item_my_order,R.id.text_profile_signature,R.id.ll_my_item_discountcoupon,R.id.ll_my_item_share_code, R.id.ll_my_item_integral_center, R.id.ll_my_item_recharge})
    public void onViewClicked(View view) {

        // There is no default branch, so a tap from any id not listed in a case is ignored.
        switch (view.getId()) {
            case R.id.my_pic_head://头像
                break;

            case R.id.text_profile_signature://修改个人信息
                UserModificationActivity.startAction(getActivity(),false,"个性签名");
                break;
            // Both the love-car text and the carx row open the same vehicle screen.
            case R.id.tv_my_love_car:
            case R.id.ll_my_item_carx:
                VehicleInfoActivity.startAction(getActivity(), false);//爱车
                break;
            case R.id.ll_my_item_car:
                IntegralActivity.startAction(getActivity(),false);
                break;
            case R.id.ll_my_item_discountcoupon://zhekou
                // Besides the flag, this screen gets the fixed arguments 520 and an empty string.
                DiscountCouponActivity.startAction(getActivity(),false,520,"");
                break;
            case R.id.ll_my_item_diamond:
                IntegralActivity.startAction(getActivity(),false);
                break;
            case R.id.ll_my_item_activity://个人活动
                ActivityCenterActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_member:
                IntegralActivity.startAction(getActivity(),false);
                break;
            case R.id.ll_my_item_invitation_code://邀请码
                MyInvitationCodeActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_cdk_convers://cdk兑换
                CdkConversionActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_join_us://加入我们
                JoinUsActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_expense_calendar://消费日历
                ExpenseCalendarActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_setting_up://设置
                SettingUpActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_integral_withdraw://积分提现
                IntegralWithdrawActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_my_order://我的订单
                MyOrderActivity.startAction(getActivity(), false);
                break;
            case R.id.ll_my_item_share_code://分享二维码
                WebViewfiveActivity.startAction(getActivity(), false,"分享二维码");
                break;
            case R.id.ll_my_item_integral_center://积分
                IntegralActivity.startAction(getActivity(),false);
                break;
            case R.id.ll_my_item_recharge:
                RechargeActivity.startAction(getActivity(), false);
                break;
        }
    }

    /**
     * Fills the screen from one LoginBean. The avatar falls back to R.drawable.error both when the
     * URL is null and when loading it fails. The name is written without a check. Money, score and
     * xichejifen change only when they are non-null.
     */
    @Override
    public void onTypeLogin(LoginBean data) {
        avatar = data.getAvatar();
        if (avatar!=null){
            Glide.with(this).load(avatar).error(R.drawable.error).into(mPicHead);
        }else {
            Glide.with(this).load(R.drawable.error).into(mPicHead);
        }
        // phone, sex and age are stored in fields; nothing in this class puts them on screen.
        phone = data.getPhone();
        name = data.getName();
        sex = data.getSex();
        age = data.getAge();
        sign = data.getSign();
        money = data.getMoney();
        score = data.getScore();
        xichejifen = data.getCar_score();
        // The invitation-code view shows the uid read from preferences, not a value from the bean.
        mInvitationCode.setText(uid);
        mName.setText(name);
        // Both null and "" show the edit prompt; for example, sign = "" gives "暂无个性签名,点击编辑".
        if (sign == null || sign.equals("")){
            mSgin.setText("暂无个性签名,点击编辑");
        }else {
            mSgin.setText(sign);
        }
        // A null value leaves the old text in place, so if an earlier refresh showed "10" and this
        // one brings null, the view still shows "10".
        if (money!=null){
            mMoney.setText(money);
        }
        if (score!=null){
            mScore.setText(score);
        }
        if (xichejifen!=null){
            mXichejifen.setText(xichejifen);
        }

    }

    /**
     * Fetches the data again each time the fragment resumes, so edits made on screens opened from
     * here show up on return.
     */
    @Override
    public void onResume() {

        super.onResume();
        mPresenter.getTypeLoginOk(ApiParamUtil.getuid(uid));
    }

    /**
     * The event's contents are never read; its arrival alone starts a refresh. ThreadMode.MAIN
     * delivers it on the UI thread, where the views can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent cdkEvent) {
        // Update UI

        mPresenter.getTypeLoginOk(ApiParamUtil.getuid(uid));
    }
}
