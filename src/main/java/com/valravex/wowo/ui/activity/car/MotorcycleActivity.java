/*
 * Lets the user search vehicle models by name and hand one back to whoever is listening on the
 * default EventBus. Each edit of the search field, and each keyboard search action with non-empty
 * text, passes a search body to the presenter. Results come back through onAssignMototcycle, which
 * refills the list shown by the adapter. Tapping a row posts a CarMesEvent and closes the screen,
 * while the seek_clean button closes it without posting anything.
 */
package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.CarMesEvent;
import com.valravex.wowo.mvp.contract.car.MotorcycleContract;
import com.valravex.wowo.mvp.model.car.MotorcycleModel;
import com.valravex.wowo.mvp.presenter.car.MotorcyclePresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.MotorcycleAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MotorcycleActivity extends BaseActivity<MotorcyclePresenter, MotorcycleModel> implements MotorcycleContract.View {


    @BindView(R.id.et_search)
    EditText mSearch;
    @BindView(R.id.lv_car_beauty)
    ListView listView;
    /**
     * Shared with the adapter, so it is only ever changed in place and never reassigned.
     */
    private List<AllBean> dataList = new ArrayList<>();
    private String key,type;
    private MotorcycleAdapter adapter;
    private String openid;
    private String uid;

    /**
     * When isFinish is true, the calling activity is finished right after this one is launched.
     */
    public static void startAction(Activity activity, boolean isFinish) {
        activity.startActivity(new Intent(activity, MotorcycleActivity.class));
        if (isFinish) activity.finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motorcycle;
    }


    @Override
    public void initView() {
        mSearch.setHint("请输入您的车型");

        adapter = new MotorcycleAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        // The position indexes dataList, the same list the adapter renders, so the event carries
        // the tapped row's name, title and id.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new CarMesEvent(dataList.get(position).getName(), dataList.get(position).getTitle(), dataList.get(position).getId()));
                finish();
            }


        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed even for blank text, but no request is sent in that case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key = mSearch.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        return true;
                    }

                    mPresenter.getTypeAssignMototcycle(ApiParamUtil.getSearchBody(key));
                    return true;
                }
                return false;
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the search-key path, this fires on every edit, including when the field
                // is cleared to empty text.
                mPresenter.getTypeAssignMototcycle(ApiParamUtil.getSearchBody(String.valueOf(s)));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Closes the screen without posting a CarMesEvent, so listeners receive no selection.
     */
    @OnClick(R.id.seek_clean)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seek_clean:
                finish();
                break;
        }
    }

    @Override
    public void onAssignMototcycle(List<AllBean> list) {
        // The toast is only a notice; the list is still cleared below, so earlier results
        // disappear.
        if (list.isEmpty()) {
            ZXToastUtil.showToast("没有该车型");
        }
        // Clearing and refilling keeps the instance the adapter holds; assigning a new list would
        // leave the adapter showing stale rows.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
