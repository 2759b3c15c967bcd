/*
 * Lets the user pick a brand and then one of its models, and sends the choice back through
 * EventBus. The brand list comes from the presenter, and onTypeBrand derives the side-bar letters
 * from the items, sorts them with PinyinComparator and passes them to the brand adapter. Tapping a
 * brand stores its id and title, requests its models and slides in the model panel, which
 * onTypeBrandModel fills. Tapping a model posts a CarMesEvent with the brand title, model title
 * and model id, then finishes. The side bar jumps the brand list to the first row for the touched
 * letter.
 */
package com.valravex.wowo.ui.activity.car;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.BrandBean;
import com.valravex.wowo.bean.CarMesEvent;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.car.CarBrandContract;
import com.valravex.wowo.mvp.model.car.CarBrandModel;
import com.valravex.wowo.mvp.presenter.car.CarBrandPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.view.utils.ButtonUtils;
import com.valravex.wowo.view.utils.PinyinUtils;
import com.valravex.wowo.view.view.EditTextWithDel;
import com.valravex.wowo.view.view.PinyinComparator;
import com.valravex.wowo.view.view.SideBar;
import com.valravex.wowo.widget.adapter.CarBrandAdapter;
import com.valravex.wowo.widget.adapter.MailDetailAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarBrandActivity extends BaseActivity<CarBrandPresenter, CarBrandModel> implements CarBrandContract.View {
    private TextView mTvTitle;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    /**
     * These are the brand items in display order, and the brand adapter is built on this same
     * list.
     */
    private List<BrandBean> SourceDateList = new ArrayList<>();
    private CarBrandAdapter adapter;
    private EditTextWithDel mEtSearchName;
    private TextView mEtSearchNameTV;
    private String auto_id;//品牌id
    private MessageEvent messageEvent;
    /**
     * These are the model rows for the brand tapped last, shared with mailDetailAdapter.
     */
    private List<BrandBean> mailDetailBeans = new ArrayList<>();
    private MailDetailAdapter mailDetailAdapter;
    /**
     * This is set on each brand tap and is later posted together with the chosen model.
     */
    private String auto_name;
    private String id_name;
    private String id;
    private String searchtext = "";

    @BindView(R.id.ui_title)
    TextView mTtile;

    @BindView(R.id.rv_mail_detail)
    RecyclerView rvDetail;

    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, CarBrandActivity.class);
        activity.startActivity(intent);
        if (isFinish) activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_brand;
    }

    @Override
    public void initView() {
        mTtile.setText("选择品牌");

        mPresenter.getTypeBrand(ApiParamUtil.getAllBody());

        mEtSearchNameTV = (TextView) findViewById(R.id.tv_search);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        sortListView = (ListView) findViewById(R.id.lv_contact);

        mPresenter.getTypeBrand(ApiParamUtil.getAllBody());
        initDatas();
        initEvents();
        // The adapters are created here, and both presenter callbacks update them, so they must
        // exist before any result arrives.
        setAdapter();
    }

    private void initDatas() {
        sideBar.setTextView(dialog);
    }

    private void setAdapter() {
        Collections.sort(SourceDateList, new PinyinComparator());
        adapter = new CarBrandAdapter(this, SourceDateList);
        sortListView.setAdapter(adapter);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(mailDetailAdapter = new MailDetailAdapter(mailDetailBeans));
        mailDetailAdapter.notifyDataSetChanged();
        mailDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mailDetailBeans directly because that is the list the model
                // adapter shows.
                id_name = mailDetailBeans.get(position).getTitle();
                id = mailDetailBeans.get(position).getId();

                rvDetail.setVisibility(View.GONE);
                rvDetail.setAnimation(AnimationUtils.makeOutAnimation(CarBrandActivity.this, true));
                EventBus.getDefault().post(new CarMesEvent(auto_name, id_name, id));
                finish();
            }
        });

    }

    /**
     * initiation event
     */
    private void initEvents() {
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //此时ss是手指移动的属性字段，将这个字段传入adapter.getPositionForSection返回一个int值，这个int值就是用来定位的数据。
            int position = adapter.getPositionForSection(s.charAt(0));
            // A value of -1 means no row falls under that letter, so the list stays where it is.
            if (position != -1) {
                sortListView.setSelection(position);
            }
        });
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            auto_id = ((BrandBean) adapter.getItem(position)).getId();
            auto_name = ((BrandBean) adapter.getItem(position)).getTitle();
            // The model request is sent on every tap, including fast repeats; only showing the
            // panel is skipped when ButtonUtils reports a fast double click.
            mPresenter.getTypeBrandModel(ApiParamUtil.getBrankId(auto_id));
            if (!ButtonUtils.isFastDoubleClick()) {
                rvDetail.setVisibility(View.VISIBLE);
                rvDetail.setAnimation(AnimationUtils.makeInAnimation(CarBrandActivity.this, false));
            }
        });

        mEtSearchNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MotorcycleActivity with the finish flag set.
                MotorcycleActivity.startAction(CarBrandActivity.this, true);
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新到listview
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<BrandBean> filteredDateList = new ArrayList<BrandBean>();

        // With no filter the source list itself is used, not a copy, so the sort below reorders
        // SourceDateList in place.
        if (TextUtils.isEmpty(filterStr)) {
            filteredDateList = SourceDateList;
        } else {
            filteredDateList.clear();
            for (BrandBean sortModel : SourceDateList) {
                String name = sortModel.getTitle();
                // Keeps a brand if its title contains the filter, ignoring case, or if its pinyin
                // starts with the filter; for example, filter "bm" keeps title "BMW" because "BMW"
                // contains "BM".
                if (name.toUpperCase().contains(filterStr.toUpperCase()) || PinyinUtils.getPingYin(name).toUpperCase().startsWith(filterStr.toUpperCase())) {
                    filteredDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filteredDateList, new PinyinComparator());
        adapter.updateListView(filteredDateList);
    }

    /**
     * 初始化源数据，动态生成索引列表
     */
    private void initSourceData(List<BrandBean> datas) {
        List<String> list_index = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Expects each getE() to have at least one character; its first character, uppercased,
            // becomes the section key, so "audi" gives "A".
            String firStr = datas.get(i).getE().substring(0, 1).toUpperCase();
            // Items whose key is not A to Z, such as one starting with a digit, get no sort letter
            // and add no side-bar entry.
            if (firStr.matches("[A-Z]")) {
                datas.get(i).setSortLetters(firStr.toUpperCase());
                // Each letter is added only once, so ten brands under "A" still give a single "A"
                // in the index.
                if (!list_index.contains(firStr)) {
                    list_index.add(firStr);
                }
            }
        }
        // The index is sorted alphabetically, so keys seen as B then A are shown as A, B.
        Collections.sort(list_index);
        sideBar.setIndexText(list_index);  //此处赋上了排序后的字母
    }

    @OnClick(R.id.ui_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ui_back:
                finish();
                break;
        }
    }

    @Override
    public void onTypeBrand(List<BrandBean> brandBeans) {
        // The index letters are derived first, which writes sortLetters on the received items that
        // are then copied into SourceDateList.
        initSourceData(brandBeans);
        SourceDateList.clear();//先清空
        SourceDateList.addAll(brandBeans);
        // 根据a-z进行排序
        Collections.sort(SourceDateList, new PinyinComparator());
        adapter.updateListView(SourceDateList);
    }

    @Override
    public void onTypeBrandModel(List<BrandBean> brandBeans) {
        // Replaces the previous brand's models rather than adding to them.
        mailDetailBeans.clear();
        mailDetailBeans.addAll(brandBeans);
        mailDetailAdapter.notifyDataSetChanged();
    }
}
