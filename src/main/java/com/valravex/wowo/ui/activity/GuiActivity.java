/*
 * Runs the first-run guide: three pages in a ViewPager, three gray dots, and a highlight dot that
 * slides beneath them to follow the scroll. onCreate requests phone, storage, camera and location
 * permissions through HiPermission, then builds views, pages, adapter, dots and listeners in that
 * order. That order matters because addDots fills mIn_ll and setClickListener uses mBtn_next, both
 * set in initView. The gap between the dots is measured after the first layout and drives the
 * highlight's left margin. The button appears only on the last page; it stores "guide" = "1" and
 * opens login.
 */
package com.valravex.wowo.ui.activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.shawnlin.preferencesmanager.PreferencesManager;
import com.valravex.wowo.R;
import com.valravex.wowo.ui.activity.account.LoginActivity;
import com.valravex.wowo.view.tool.DepthPageTransformer;
import com.valravex.wowo.widget.adapter.ViewPagerAdatper;
import com.zx.zxutils.util.ZXToastUtil;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class GuiActivity extends AppCompatActivity {

    private ViewPager mIn_vp;
    private LinearLayout mIn_ll;
    private List<View> mViewList;
    private ImageView mOne_dot;
    private ImageView mTwo_dot;
    private ImageView mThree_dot;
    private Button mBtn_next;
    private ImageView mLight_dots;
    /**
     * Pixel gap between the left edges of the first two dots; it stays 0 until the first global
     * layout, so scrolling before then leaves the highlight at the far left.
     */
    private int mDistance;
    private boolean isGuide = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS exists from API 19, hence the version check.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_gui);

        // The callbacks only log or show toasts, so the guide continues whether or not permissions
        // are granted.
        iniPermission();
        //初始化view
        initView();
        //初始化数据
        initData();
        //设置viewpager适配器
        mIn_vp.setAdapter(new ViewPagerAdatper(mViewList));
        //动态添加点
        addDots();
        //移动小圆点
        moveDots();
        //设置viewpager动画
        mIn_vp.setPageTransformer(true, new DepthPageTransformer());
    }

    private void iniPermission() {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机", R.drawable.permission_ic_phone));
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "储存", R.drawable.permission_ic_phone));
        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissonItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "定位", R.drawable.permission_ic_location));


        HiPermission.create(this)
                .permissions(permissonItems)
                .animStyle(R.style.PermissionAnimModal)
                .style(R.style.PermissionDefaultBlueStyle)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()))
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.i("permission-data", "onClose");
                        ZXToastUtil.showToast("用户关闭权限申请");

                    }

                    @Override
                    public void onFinish() {
                        ZXToastUtil.showToast("所有权限申请完成");

                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.i("permission", "onDeny");


                    }

                    @Override
                    public void onGuarantee(String permission, int position) {


                        Log.i("permission", "onGuarantee");
                    }
                });
    }

    private void moveDots() {
        //onGlobalLayoutListener监听 通过视图数状结构 监听第一个小灰点与第二小灰点移动的距离
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                            ViewTreeObserver.OnGlobalLayoutListener() {
                                                                                @Override
                                                                                public void onGlobalLayout() {
                                                                                    //间距distance应该是第二个点的left - 第一个点的left
                                                                                    mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll
                                                                                            .getChildAt(0).getLeft();
                                                                                    // Removing the listener after its first call means
                                                                                    // the distance is measured only once.
                                                                                    mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                }
                                                                            });

        mIn_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //position 当前页面，与viewpager里对应的view之间的关系  0---1----2
            //positionOffset：滑动过程中偏移的百分比
            //positionOffsetPixels：偏移的像素值
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {
                //当前页面移动的距离=（当前页面的position + 百分比）* 两个灰色小圆点之间的距离
                float leftMargin = (position + positionOffset) * mDistance;
                // The cast requires the highlight dot's parent to be a RelativeLayout; any other
                // parent would throw ClassCastException.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                // For example, position 1 with offset 0.5 and a distance of 60 gives a leftMargin
                // of 90, halfway between the second and third dots.
                layoutParams.leftMargin = (int) leftMargin;
                //给亮点设置左边的距离
                mLight_dots.setLayoutParams(layoutParams);
                //控制按钮在哪页显示
                if (position == 2) {
                    // Index 2 is the last of three pages; the button shows there and is hidden on
                    // any other page.
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mBtn_next.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                int distance = mDistance;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                mLight_dots.setLayoutParams(layoutParams);
                //控制按钮在哪页显示
                if (position == 2) {
                    // Repeats the visibility rule so that a page reached by selection, such as a
                    // dot tap, also updates the button.
                    mBtn_next.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (mBtn_next.getVisibility() == View.VISIBLE) {
                        mBtn_next.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void addDots() {
        //动态添加三个小圆点
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.icon_gray);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object with a 40 px right margin is shared by all three dots, giving them
        // equal spacing; that spacing is what mDistance measures.
        params.setMargins(0, 0, 40, 0);
        mIn_ll.addView(mOne_dot, params);

        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.icon_gray);
        mIn_ll.addView(mTwo_dot, params);

        mThree_dot = new ImageView(this);
        mThree_dot.setImageResource(R.drawable.icon_gray);
        mIn_ll.addView(mThree_dot, params);
        //设置点击事件
        setClickListener();
    }

    private void setClickListener() {
        //点击第一个点把viewpager位置移动到第一个角标 0
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each dot tap jumps the pager to the page with that dot's index.
                mIn_vp.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIn_vp.setCurrentItem(1);
            }
        });
        mThree_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIn_vp.setCurrentItem(2);
            }
        });


        mBtn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferencesManager.putString("guide", "1");
                // Passing false leaves closing this activity to the finish() call below.
                LoginActivity.startAction(GuiActivity.this, false);

                finish();

            }
        });


    }


    private void initData() {
        //把三个引导页布局添加到viewpager的数据集合里
        mViewList = new ArrayList<>();

        getLayoutInflater();
        LayoutInflater from = LayoutInflater.from(this);
        View inflate = from.inflate(R.layout.we_indicator1, null);
        View inflate2 = from.inflate(R.layout.we_indicator2, null);
        View inflate3 = from.inflate(R.layout.we_indicator3, null);
        // The list order is the page index: 0, 1 and 2 must line up with the three dots and with
        // the last-page check for index 2.
        mViewList.add(inflate);
        mViewList.add(inflate2);
        mViewList.add(inflate3);
    }

    private void initView() {
        // This must run before addDots and moveDots, which use these fields.
        mIn_vp = (ViewPager) findViewById(R.id.in_viewpager);
        mIn_ll = (LinearLayout) findViewById(R.id.in_ll);
        mLight_dots = (ImageView) findViewById(R.id.iv_light_dots);
        mBtn_next = (Button) findViewById(R.id.bt_next);

    }
}
