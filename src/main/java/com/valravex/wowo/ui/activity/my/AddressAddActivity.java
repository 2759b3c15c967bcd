/*
 * A form that adds or edits one delivery address. startAction puts the mode and the row's fields
 * into intent extras, and initView copies them into fields and the input views. On confirm the
 * trimmed input texts are sent through the presenter as an add call or an edit call, carrying the
 * default flag from the extras unchanged. Either success callback shows a toast, posts an
 * "address-refresh" MessageEvent so the list screen reloads, and closes the form. The region is
 * chosen in a city picker, which writes "province-city-district" into the region view.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.AddressAddContract;
import com.valravex.wowo.mvp.model.my.AddressAddModel;
import com.valravex.wowo.mvp.presenter.my.AddressAddPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.zx.zxutils.util.ZXToastUtil;

import org.greenrobot.eventbus.EventBus;

public class AddressAddActivity extends BaseActivity<AddressAddPresenter, AddressAddModel> implements AddressAddContract.View {
    private String uid, openid;
    /**
     * All of these are filled from extras in initView. name, phone, area and address are
     * overwritten from the inputs on confirm, while id and defaul keep their extra values.
     */
    private String id, type, area, name, phone, address, defaul;
    private String region;
    /**
     * The city picker config is built once, while the activity is constructed, and reused for
     * every picker shown.
     */
    CityConfig cityConfig = new CityConfig.Builder(this).build();

    @BindView(R.id.ui_title)
    TextView mTtile;
    @OnClick({R.id.ui_back, R.id.btn_address_add_ok, R.id.tv_address_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
            case R.id.btn_address_add_ok:
                // Inputs are trimmed, so values padded with spaces are sent without them.
                name = mName.getText().toString().trim();
                phone = mPhone.getText().toString().trim();
                area = mTvRegion.getText().toString().trim();
                address = mAddress.getText().toString().trim();
                // The mode string alone decides the call: "新增" adds, and any other value edits the
                // address with this id.
                if (type.equals("新增")) {
                    mPresenter.getTypeAddAddress(ApiParamUtil.getaddress(uid, name, phone, area, address,defaul));
                }else{
                    mPresenter.getTypeEditAddress(ApiParamUtil.getaddressdeit(uid, id, name, phone, area, address,defaul));
                }

                break;
            case R.id.tv_address_region:
                CityPickerView cityPickerView = new CityPickerView(cityConfig);
                cityPickerView.show();
                cityPickerView.setOnCityItemClickListener(new CityPickerView.OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // Each part is turned into text with its own toString. The joined string
                        // is shown in the region view and is read back as area on confirm.
                        region = province + "-" + city + "-" + district;
                        mTvRegion.setText(region);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
        }
    }

    /**
     * The default flag is stored under the key "default", which initView reads back into defaul.
     */
    public static void startAction(Activity activity, boolean isFinish, String type, String id, String name, String phone, String area, String address, String defaultx) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("area", area);
        intent.putExtra("address", address);
        intent.putExtra("default", defaultx);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
       // Only add mode replaces the title; in edit mode the title from the layout stays.
       if (type.equals("新增")){
           mTtile.setText("新增收货地址");
       }

        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        defaul = getIntent().getStringExtra("default");

        mName.setText(name);
        mPhone.setText(phone);
        mTvRegion.setText(area);
        mAddress.setText(address);
    }

    /**
     * The input fields are bound by id, so declaring them after initView does not matter; they are
     * set before initView uses them.
     */
    @BindView(R.id.et_address_name)
    EditText mName;
    @BindView(R.id.et_addrss_iphone)
    EditText mPhone;
    @BindView(R.id.tv_address_region)
    TextView mTvRegion;
    @BindView(R.id.et_address_address)
    EditText mAddress;

    @Override
    public int getLayoutId() {
        // Unlike the other screens in this package, this one leaves the status bar unchanged.
        return R.layout.activity_address_add;
    }

    @Override
    public void onTypeEditAddressResult(LoginBean loginBean) {
        ZXToastUtil.showToast("编辑成功");
        // Both add and edit success post the same event, so the list screen reloads in either case
        // before this form closes.
        EventBus.getDefault().post(new MessageEvent("address-refresh"));
        finish();
    }

    @Override
    public void onTypeAddAddressResult(LoginBean loginBean) {
        ZXToastUtil.showToast("添加成功");
        EventBus.getDefault().post(new MessageEvent("address-refresh"));
        finish();
    }


}
