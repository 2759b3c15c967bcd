/*
 * Presents one GoodBean as shop groups with goods-line children, read through groups() and
 * children(), which turn null lists into empty ones. The beans are not copied: tick-box and
 * quantity taps write isselected and count straight into the caller's GoodBean. Then recount()
 * walks every line to rebuild the totals, and notifyDataSetChanged() redraws the rows from the
 * changed beans. A quantity change is shown at once and then sent to the server with the stored
 * uid and the line's id. The UpdateView receives totals only after setChangedListener has been
 * called.
 */
package com.valravex.wowo.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.frame.zxmvp.baserx.RxHelper;
import com.frame.zxmvp.baserx.RxSchedulers;
import com.frame.zxmvp.baserx.RxSubscriber;
import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.api.ApiParamUtil;
import com.valravex.wowo.api.service.ApiService;
import com.valravex.wowo.app.MyApplication;
import com.valravex.wowo.bean.AllBean;
import com.valravex.wowo.bean.GoodBean;
import com.valravex.wowo.ui.activity.shop.ShopcartActivity;
import com.valravex.wowo.view.view.UpdateView;
import com.zx.zxutils.util.ZXToastUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * The shopping cart: one group per shop (select box, icon, name) and one child per goods line
 * (select box, picture, name, spec, price and quantity). Ticking a shop ticks all its lines;
 * ticking every line of a shop ticks the shop. In edit mode a line shows "-"/"+" to change its
 * quantity (at least 1), which is saved to the server (Shop_Ping/ShopPingCartNumberSid); a long
 * press on a line goes to ShopcartActivity.onLongClick with the line's cart id. After every
 * change the totals are worked out again and stored on the GoodBean (allcount = selected lines,
 * allmoney = sum of quantity x price over them, allSelect) and passed to the UpdateView.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Shared with the caller: selections, counts and the allcount/allmoney/allSelect totals are
     * written into this same object.
     */
    private GoodBean goodBean;
    private LayoutInflater mInflater;
    /**
     * Stays null until setChangedListener; before that, recount still stores the totals on
     * goodBean but tells no one.
     */
    private UpdateView updateView;

    /**
     * No totals are worked out here; the first recount runs in setChangedListener or on the first
     * tap.
     */
    public ExpandableListAdapter(Context context, GoodBean goodBean) {
        this.context = context;
        this.goodBean = goodBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The screen that shows the totals; it is told them once straight away.
     */
    public void setChangedListener(UpdateView updateView) {
        this.updateView = updateView;
        // Recounting at once makes the screen show totals that match the current selection, not
        // zeros.
        recount();
    }

    /**
     * A null bean or null content gives an empty list, so the counts become 0 instead of throwing.
     */
    private List<GoodBean.ContentBean> groups() {
        List<GoodBean.ContentBean> content = goodBean == null ? null : goodBean.getContent();
        return content == null ? Collections.<GoodBean.ContentBean>emptyList() : content;
    }

    private List<GoodBean.ContentBean.GooddetailBean> children(int groupPosition) {
        // A shop with null gooddetail counts as having no lines; groupPosition must still be a
        // valid index into groups().
        List<GoodBean.ContentBean.GooddetailBean> list = groups().get(groupPosition).getGooddetail();
        return list == null ? Collections.<GoodBean.ContentBean.GooddetailBean>emptyList() : list;
    }

    @Override
    public int getGroupCount() {
        return groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across shops (the first line of every shop is 0), which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = mInflater.inflate(R.layout.item_shopcart_group, parent, false);
            holder.mSelect = (CheckBox) convertView.findViewById(R.id.cb_shopcart_group_select);
            holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_shopcart_group_icon);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_shopcart_group_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        final GoodBean.ContentBean group = groups().get(groupPosition);
        // The shop name travels in the adress field (see ShopcartActivity.convert).
        holder.mName.setText(text(group.getAdress()));
        String icon = group.getIcon();
        // A null or empty icon clears the image, so a reused row does not keep another shop's
        // icon.
        if (icon != null && !icon.isEmpty()) {
            Glide.with(context).load(icon).into(holder.mIcon);
        } else {
            holder.mIcon.setImageDrawable(null);
        }
        // The checkbox uses a click listener, not a checked-change listener, so this setChecked
        // does not trigger the toggle below.
        holder.mSelect.setChecked(group.isselected());
        holder.mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state flips the bean, not the checkbox, and every line follows it.
                // Example: a shop with 3 lines, 1 of them ticked and the shop unticked; a tap
                // ticks all 3.
                boolean select = !group.isselected();
                group.setIsselected(select);
                for (GoodBean.ContentBean.GooddetailBean child : children(groupPosition)) {
                    child.setIsselected(select);
                }
                // Recount before redrawing, so the totals and the redrawn boxes come from the same
                // state.
                recount();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = mInflater.inflate(R.layout.item_shopcart_child, parent, false);
            holder.mSelect = (CheckBox) convertView.findViewById(R.id.cb_shopcart_child_select);
            holder.mPic = (ImageView) convertView.findViewById(R.id.iv_shopcart_child_pic);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_shopcart_child_name);
            holder.mSpec = (TextView) convertView.findViewById(R.id.tv_shopcart_child_spec);
            holder.mPrice = (TextView) convertView.findViewById(R.id.tv_shopcart_child_price);
            holder.mCount = (TextView) convertView.findViewById(R.id.tv_shopcart_child_count);
            holder.mEditBox = convertView.findViewById(R.id.ll_shopcart_child_edit);
            holder.mReduce = (TextView) convertView.findViewById(R.id.tv_shopcart_child_reduce);
            holder.mNumber = (TextView) convertView.findViewById(R.id.tv_shopcart_child_number);
            holder.mAdd = (TextView) convertView.findViewById(R.id.tv_shopcart_child_add);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final GoodBean.ContentBean group = groups().get(groupPosition);
        final GoodBean.ContentBean.GooddetailBean child = children(groupPosition).get(childPosition);

        holder.mName.setText(text(child.getName()));
        String spec = child.getSpec();
        if (spec != null && !spec.isEmpty()) {
            holder.mSpec.setVisibility(View.VISIBLE);
            holder.mSpec.setText(spec);
        } else {
            holder.mSpec.setVisibility(View.GONE);
        }
        // The price string is shown as stored; a null price shows just "¥".
        holder.mPrice.setText("¥" + text(child.getPrice()));
        holder.mCount.setText("x" + text(child.getCount()));
        // The number inside the edit box and the "xN" label show the same stored count.
        holder.mNumber.setText(text(child.getCount()));
        String pic = child.getPic();
        if (pic != null && !pic.isEmpty()) {
            Glide.with(context).load(pic).into(holder.mPic);
        } else {
            holder.mPic.setImageDrawable(null);
        }
        // Edit mode swaps the plain "xN" for the -/+ quantity controls.
        if (child.isedit()) {
            holder.mEditBox.setVisibility(View.VISIBLE);
            holder.mCount.setVisibility(View.GONE);
        } else {
            holder.mEditBox.setVisibility(View.GONE);
            holder.mCount.setVisibility(View.VISIBLE);
        }

        holder.mSelect.setChecked(child.isselected());
        holder.mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the tap, the shop is ticked only if every one of its lines is. Example:
                // with 2 lines, ticking the first leaves the shop unticked; ticking the second
                // ticks it. Unticking any line unticks the shop.
                child.setIsselected(!child.isselected());
                boolean all = true;
                for (GoodBean.ContentBean.GooddetailBean c : children(groupPosition)) {
                    if (!c.isselected()) {
                        all = false;
                        break;
                    }
                }
                group.setIsselected(all);
                recount();
                notifyDataSetChanged();
            }
        });
        holder.mReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseCount gives 0 for a null or non-numeric count, so reduce is refused for
                // such a line too, while add sets it to 1.
                int count = parseCount(child.getCount());
                // Below 1 the tap only shows the toast; nothing changes and nothing is sent.
                if (count <= 1) {
                    ZXToastUtil.showToast("数量不能少于1");
                    return;
                }
                changeCount(child, count - 1);
            }
        });
        holder.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is checked here.
                changeCount(child, parseCount(child.getCount()) + 1);
            }
        });
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is handled only when the adapter's context is a ShopcartActivity.
                // Returning false otherwise leaves the event unconsumed.
                if (context instanceof ShopcartActivity) {
                    ((ShopcartActivity) context).onLongClick(child.getId());
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shows the new quantity at once (totals included) and saves it for the cart line.
     */
    private void changeCount(GoodBean.ContentBean.GooddetailBean child, int count) {
        // The count is stored back as a string, the form the bean holds it in.
        child.setCount(String.valueOf(count));
        recount();
        notifyDataSetChanged();
        // The stored uid, the line's cart id and the new count are the request's parameters, built
        // by ApiParamUtil.getCartNumberSid.
        String uid = PreferencesManager.getString("uid");
        MyApplication.appComponent.repositoryManager().obtainRetrofitService(ApiService.class)
                .getshopgoodsnumber(ApiParamUtil.getCartNumberSid(uid, child.getId(), String.valueOf(count)))
                .compose(RxHelper.<AllBean>handleResult())
                .compose(RxSchedulers.<AllBean>io_main())
                .subscribe(new RxSubscriber<AllBean>() {
                    @Override
                    protected void _onNext(AllBean allBean) {
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only the message is shown; the count already written to the
                        // bean stays as it is.
                        ZXToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Works the totals out again from the selection and hands them to the UpdateView.
     */
    private void recount() {
        if (goodBean == null) {
            return;
        }
        int count = 0;
        BigDecimal money = BigDecimal.ZERO;
        // An empty cart reports allSelect false. A shop with no lines leaves the flag unchanged,
        // so one shop without lines gives true.
        boolean all = !groups().isEmpty();
        for (int i = 0; i < groups().size(); i++) {
            for (GoodBean.ContentBean.GooddetailBean child : children(i)) {
                if (child.isselected()) {
                    // count counts selected lines, not pieces: a line with quantity 3 adds 1.
                    count += 1;
                    // Summing in BigDecimal keeps the exact decimal values until the final
                    // doubleValue. Example: "12.50" x 3 plus "0.10" x 2 gives 37.50 + 0.20 =
                    // 37.70. An unparsable price adds 0 but the line still counts.
                    money = money.add(decimal(child.getPrice()).multiply(BigDecimal.valueOf(parseCount(child.getCount()))));
                } else {
                    all = false;
                }
            }
        }
        goodBean.setAllcount(count);
        goodBean.setAllmoney(money.doubleValue());
        goodBean.setAllSelect(all);
        if (updateView != null) {
            updateView.update(all, count, money.doubleValue());
        }
    }

    /**
     * Trims first: " 3 " gives 3. Null, "" or "3.0" give 0.
     */
    private static int parseCount(String count) {
        try {
            return count == null ? 0 : Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Null or unparsable gives 0; "12.50" keeps its two decimal places.
     */
    private static BigDecimal decimal(String price) {
        try {
            return price == null ? BigDecimal.ZERO : new BigDecimal(price.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Views of one shop row, cached in its tag.
     */
    class GroupHolder {
        private CheckBox mSelect;
        private ImageView mIcon;
        private TextView mName;
    }

    /**
     * Views of one goods-line row, cached in its tag; mEditBox holds mReduce, mNumber and mAdd.
     */
    class ChildHolder {
        private CheckBox mSelect;
        private ImageView mPic;
        private TextView mName;
        private TextView mSpec;
        private TextView mPrice;
        private TextView mCount;
        private View mEditBox;
        private TextView mReduce;
        private TextView mNumber;
        private TextView mAdd;
    }
}
