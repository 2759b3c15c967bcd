/*
 * Manages the user's saved bank cards. It loads the list for the stored uid and shows it through
 * BankCardAdapter. A tapped card's details go to subscribers over EventBus before the screen
 * closes, and a card is deleted after the user confirms in a dialog. A deletion result or an
 * incoming MessageEvent each trigger a fresh load, and onTypeCard refills the shared dataList that
 * the adapter draws from.
 */
package com.valravex.wowo.ui.activity.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.bean.CardBean;
import com.valravex.wowo.bean.LoginBean;
import com.valravex.wowo.bean.MessageEvent;
import com.valravex.wowo.mvp.contract.my.BankCardContract;
import com.valravex.wowo.mvp.model.my.BankCardModel;
import com.valravex.wowo.mvp.presenter.my.BankCardPresenter;
import com.valravex.wowo.ui.activity.BaseActivity;
import com.valravex.wowo.widget.adapter.BankCardAdapter;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 银行卡
 */
public class BankCardActivity extends BaseActivity<BankCardPresenter, BankCardModel> implements BankCardContract.View {
    @BindView(R.id.ui_title)
    TextView mTtile;
    @BindView(R.id.lv_bankcard)
    ListView listView;
    private BankCardAdapter adapter;
    private List<CardBean> dataList = new ArrayList<>();
    private String uid;
    private String openid;
    /**
     * Id of the card chosen for deletion. onLongClick sets it and the confirm handler of the
     * delete dialog reads it, so only the card most recently long-pressed is deleted.
     */
    private String id;


    public static void startAction(Activity activity, boolean isFinish) {
        Intent intent = new Intent(activity, BankCardActivity.class);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return R.layout.activity_bank_card;

    }

    @Override
    public void initView() {
        mTtile.setText("银行卡");
        // uid must be read before the first request, because the request body is built from it.
        uid = PreferencesManager.getString("uid");
        openid = PreferencesManager.getString("openid");
        mPresenter.getTypeCard(ApiParamUtil.getAllBodyjm(uid));

        adapter = new BankCardAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setDivider(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String idbank=dataList.get(position).getId_bank();
                String bank_id=dataList.get(position).getBank_id();
                String bank_img=dataList.get(position).getBank_img();
                String bank_name=dataList.get(position).getBank_name();
                // Sends the card's bank id, card id, image and name as one MessageEvent, then
                // closes; the chosen card is not passed back as an activity result.
                EventBus.getDefault().post(new MessageEvent(bank_id,idbank,bank_img,bank_name));
                finish();
            }
        });
    }

    /**
     * Handles a long press on the row at the given position. It records that card's id before
     * showing the dialog, because the dialog's confirm handler reads the id field.
     */
    public void onLongClick(int position) {

                id = dataList.get(position).getId();
                showListDialog(position);

    }
    private void showListDialog(final int position){
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(BankCardActivity.this);
        listDialog.setTitle("是否删除当前银卡？");
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
            // The deletion uses uid and the id field as they stand at the moment of confirmation;
            // the result comes back through onCardDel.
            mPresenter.getTypeCardDel(ApiParamUtil.getidall(uid, id));
        }
        });
        listDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        } );
        listDialog.show();
    }

    @OnClick({R.id.rl_integral_card_add, R.id.ui_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_integral_card_add:
                CardAddActivity.startAction(this, false);
                break;
            case R.id.ui_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent event) {
        // Any MessageEvent delivered here reloads the card list on the main thread, whatever the
        // event carries.
        mPresenter.getTypeCard(ApiParamUtil.getAllBodyjm(uid));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTypeCard(List<CardBean> datas) {
        dataList.clear();
        dataList.addAll(datas);
        // The empty-state layout is shown in place of the list whenever dataList has no rows.
        listView.setEmptyView(findViewById(R.id.layout_empty));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCardDel(LoginBean bindBean) {
        // After a successful deletion the list is requested again, so the removed card disappears
        // once onTypeCard refills dataList.
        ZXToastUtil.showToast("成功删除");
        mPresenter.getTypeCard(ApiParamUtil.getAllBodyjm(uid));
        adapter.notifyDataSetChanged();
    }
}
