/*
 * Binds BrandBean items to item_mail_detail rows through BaseQuickAdapter, which manages the view
 * holders; convert only writes each item's title into tv_detail_name.
 */
package com.valravex.wowo.widget.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.BrandBean;

import java.util.List;

public class MailDetailAdapter extends BaseQuickAdapter<BrandBean, BaseViewHolder> {

    public MailDetailAdapter(@Nullable List<BrandBean> data) {
        super(R.layout.item_mail_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        helper.setText(R.id.tv_detail_name,item.getTitle());
    }

}
