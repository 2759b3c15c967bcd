/*
 * Lists articles with a thumbnail, a title, and counts for favourites, likes and comments, plus
 * three action icons and a tappable body. Favourite and like states live in two id sets owned by
 * the adapter rather than on the beans. getView binds the icons from those sets, and the click
 * handlers toggle them and show a GoodView pop-up. Each action is then reported to its callback
 * with the row position. Tapping the body opens the article in WebActivity using the bean's id.
 */
package com.valravex.wowo.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valravex.wowo.R;
import com.valravex.wowo.bean.DiscoverBean;
import com.valravex.wowo.ui.activity.WebActivity;
import com.wx.goodview.GoodView;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiscoverAdapter extends BaseAdapter {
    private List<DiscoverBean> mList;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The ids of the articles marked as favourite (isLove) and liked (isCollect): each article
     * keeps its own state.
     */
    private Set<String> isLove = new HashSet<>();
    private Set<String> isCollect = new HashSet<>();


    /**
     * Any of these may be null. A null callback makes its icon ignore taps completely, including
     * the local icon and set change.
     */
    private Lovecallback lovecallback;
    private Collectcallback collectcallback;
    private Conmmetncallback conmmetncallback;


    public DiscoverAdapter(Context context, List<DiscoverBean> lists, Lovecallback lovecallback, Collectcallback collectcallback, Conmmetncallback conmmetncallback) {
        this.mList = lists;
        this.context = context;
        this.lovecallback = lovecallback;
        this.collectcallback = collectcallback;
        this.conmmetncallback = conmmetncallback;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_discover, null);
            viewHolder.mPoho = (ImageView) view.findViewById(R.id.iv_discover_list_poto);
            viewHolder.mTitle = (TextView) view.findViewById(R.id.discover_list_title);
            viewHolder.mLove = (ImageView) view.findViewById(R.id.discover_list_love);
            viewHolder.mCollect = (ImageView) view.findViewById(R.id.discover_list_collect);
            viewHolder.mComment = (ImageView) view.findViewById(R.id.discover_list_comment);
            viewHolder.mtvLove = (TextView) view.findViewById(R.id.tv_discover_list_love);
            viewHolder.mtvCollect = (TextView) view.findViewById(R.id.tv_discover_list_collect);
            viewHolder.mtvComment = (TextView) view.findViewById(R.id.tv_discover_list_comment);
            viewHolder.mLlDesc = (LinearLayout) view.findViewById(R.id.ll_discover_list);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final DiscoverBean bean = mList.get(position);
        if (bean.getTitle() != null) {
            viewHolder.mTitle.setText(bean.getTitle());//标题
        }
        // The counts are shown as the bean's strings and are not changed by taps here; only the
        // icons and pop-ups react locally.
        if (bean.getFavorites() != null) {
            viewHolder.mtvLove.setText(bean.getFavorites());//收藏
        }
        if (bean.getZan() != null) {
            viewHolder.mtvCollect.setText(bean.getZan());//点赞
        }
        if (bean.getComments() != null) {//评论
            viewHolder.mtvComment.setText(bean.getComments());
        }
        // Icons are re-chosen from the id sets on every bind, so a recycled row always shows the
        // state of the article it now holds.
        viewHolder.mLove.setImageResource(isLove.contains(bean.getId())
                ? R.mipmap.icon_discover_love_true : R.mipmap.icon_discover_love_false);
        viewHolder.mCollect.setImageResource(isCollect.contains(bean.getId())
                ? R.mipmap.icon_discover_collect_true : R.mipmap.icon_discover_collect_false);
        // A new GoodView is created on every bind and stored in the shared field. Click handlers
        // read that field when tapped, so they use the instance from the most recent bind,
        // whichever row that was.
        mGoodView = new GoodView(context);
        //喜欢收藏
        viewHolder.mLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DiscoverAdapter.this.lovecallback != null) {
                    // When the article is a favourite, the tap cancels it and shows "取消收藏".
                    // Otherwise it marks the favourite with the blue "成功收藏" pop-up.
                    if (isLove.contains(bean.getId())) {
                        ((ImageView) v).setImageResource(R.mipmap.icon_discover_love_false);
                        mGoodView.setText("取消收藏");
                        mGoodView.show(v);
                        isLove.remove(bean.getId());
                    } else {
                        ((ImageView) v).setImageResource(R.mipmap.icon_discover_love_true);
                        mGoodView.setTextInfo("成功收藏", Color.parseColor("#008cd6"), 12);
                        mGoodView.show(v);
                        isLove.add(bean.getId());
                    }
                    // The callback runs after the local state has flipped. It gets the position
                    // captured at this bind, and because listeners are replaced on every rebind, a
                    // recycled row reports its current position.
                    lovecallback.onLovePostion(position);
                }
            }
        });
        //赞
        viewHolder.mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DiscoverAdapter.this.collectcallback != null) {
                    // This toggles like the love button: "-1" when the article was liked and "+1"
                    // when it was not. The icon swaps to match.
                    if (isCollect.contains(bean.getId())) {
                        ((ImageView) v).setImageResource(R.mipmap.icon_discover_collect_false);
                        mGoodView.setText("-1");
                        mGoodView.show(v);
                        isCollect.remove(bean.getId());
                    } else {
                        ((ImageView) v).setImageResource(R.mipmap.icon_discover_collect_true);
                        mGoodView.setTextInfo("+1", Color.parseColor("#008cd6"), 12);
                        mGoodView.show(v);
                        isCollect.add(bean.getId());
                    }
                    // Same order as the favourite icon: the icon, the pop-up and the set change
                    // first, then the callback with this bind's position.
                    collectcallback.onCollectPostion(position);
                }
            }
        });
        //评论
        viewHolder.mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears only when a comment callback is set, right before the callback
                // is called.
                if (DiscoverAdapter.this.conmmetncallback != null) {
                    ZXToastUtil.showToast("这几个按钮暂时摸的接口");
                    conmmetncallback.onCommentPostion(position);
                }
            }
        });


        //文章详情
        viewHolder.mLlDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context given to the constructor must be an Activity, because it is cast
                // here. The article id is passed along with a fixed base address and the other
                // arguments.
                String id = bean.getId();
                WebActivity.startAction((Activity)context,false,"http://api.shop.example/user/Content/newsDetails/id/",id,"0");

            }
        });

        String thumb = bean.getThumb();
        if (thumb != null) {//图片
            // Glide loads the thumbnail and falls back to R.drawable.tou if loading fails. A null
            // thumb skips the load, leaving the recycled view's previous image.
            Glide.with(context).load(thumb).error(R.drawable.tou).into(viewHolder.mPoho);
        }
        return view;
    }
    class ViewHolder {
        private ImageView mCollect, mLove, mComment, mPoho;
        private TextView mTitle, mtvLove, mtvCollect, mtvComment;
        private LinearLayout mLlDesc;
    }

    private GoodView mGoodView;


    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface Lovecallback {
        void onLovePostion(int postion);

    }

    public interface Collectcallback {
        void onCollectPostion(int postion);

    }

    public interface Conmmetncallback {
        void onCommentPostion(int postion);

    }


}
