/*
 * Lets the user search for an entry by phone number, pick one, and return the choice to the
 * earlier screen through EventBus. Pressing the keyboard's search action sends the typed number to
 * the presenter, and the result replaces the list. Tapping a row posts a HomeBean with that row's
 * uid and phone and closes the screen. The clear button closes the screen after posting a HomeBean
 * with both values null.
 */
package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.HomeBean;
import com.valravex.wowo.mvp.contract.car.CarBeautyContract;
import com.valravex.wowo.mvp.model.CarBeautyModel;
import com.valravex.wowo.mvp.presenter.car.CarBeautyPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.CarBeautyAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarBeautyActivity extends BaseActivity<CarBeautyPresenter, CarBeautyModel> implements CarBeautyContract.View{
    /**
     * This backing list is shared with the adapter and is changed in place, so the adapter keeps
     * seeing the same object.
     */
    private List<AllBean> dataList = new ArrayList<>();

    private CarBeautyAdapter adapter;
    private String uid;
    private String openid;
    private String type;
    private String phone;

    @BindView(R.id.lv_car_beauty)
    ListView listView;
    @BindView(R.id.et_search)
    EditText mSearch;



    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, CarBeautyActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();

    }

    @Override
    public void initView() {
        mSearch.setHint("请输入美车师联系电话");
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        adapter = new CarBeautyAdapter(this,dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row directly from dataList, whose positions match the adapter's
                // because both use the same list.
                EventBus.getDefault().post(new HomeBean(dataList.get(position).getUid(),dataList.get(position).getPhone()));
                finish();

            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled here; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    phone = mSearch.getText().toString();

                    // Empty input is consumed without sending a request; the text is not trimmed,
                    // so input made only of spaces still triggers a search.
                    if (TextUtils.isEmpty(phone)){
                        return true;

                    }else {
                        mPresenter.getTypeAssignCarBeauty(ApiParamUtil.getAllkey(phone));
                    }



                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_beauty;
    }

    @Override
    public void onAssignCarBeauty(List<AllBean> allBeanList) {
        // An empty result shows a toast and still clears the list, so earlier matches disappear.
        if (allBeanList.isEmpty()){
            ZXToastUtil.showToast("未搜索到该美车师");
        }
        dataList.clear();
        dataList.addAll(allBeanList);
        adapter .notifyDataSetChanged();


    }

    @OnClick(R.id.seek_clean)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seek_clean:
                finish();
                // finish() is called before the post, but the post still runs within this call,
                // and subscribers receive a HomeBean with null uid and phone.
                EventBus.getDefault().post(new HomeBean(null,null));

                break;
            default:
                break;
        }
    }
}
