package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HiPermission library (not served by any registry). checkMutiPermission
 * reports onFinish at once when every permission is already granted; otherwise it shows a dialog
 * (title, message, one row with icon and name per missing permission). Closing it reports
 * onClose; accepting asks for the missing permissions through the framework, from the calling
 * activity (a fragment without a view is added to it to receive the result), then reports
 * onGuarantee/onDeny per permission and onFinish when all are granted, onClose otherwise.
 */
public class HiPermission {
    private static final int REQUEST_CODE = 0x48;
    private static final String FRAGMENT_TAG = "me.weyye.hipermission.request";

    private final Context context;
    private String title;
    private String msg;
    private List<PermissionItem> items = new ArrayList<>();
    private int filterColor;
    private int styleRes;
    private int animStyleRes;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items != null ? items : new ArrayList<PermissionItem>();
        return this;
    }

    /** Colour the permission icons are tinted with; 0 leaves them as they are. */
    public HiPermission filterColor(int color) {
        this.filterColor = color;
        return this;
    }

    /** Theme of the dialog (an AppCompat dialog theme). */
    public HiPermission style(int styleRes) {
        this.styleRes = styleRes;
        return this;
    }

    /** Window animation style of the dialog. */
    public HiPermission animStyle(int animStyleRes) {
        this.animStyleRes = animStyleRes;
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        final List<PermissionItem> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onFinish();
            }
            return;
        }
        AlertDialog.Builder builder = styleRes != 0
                ? new AlertDialog.Builder(context, styleRes) : new AlertDialog.Builder(context);
        final AlertDialog dialog = builder
                .setTitle(TextUtils.isEmpty(title) ? "亲爱的用户" : title)
                .setView(buildContent(missing))
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        request(missing, callback);
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (callback != null) {
                            callback.onClose();
                        }
                    }
                })
                .create();
        if (animStyleRes != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(animStyleRes);
        }
        dialog.show();
    }

    /** The dialog body: the message, then one row per permission. */
    private LinearLayout buildContent(List<PermissionItem> missing) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad / 2, pad, 0);

        TextView message = new TextView(context);
        message.setText(TextUtils.isEmpty(msg)
                ? "为了您能正常使用" + context.getApplicationInfo().loadLabel(context.getPackageManager())
                + "，需要以下权限" : msg);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(message);

        int iconSize = Math.round(32 * density);
        for (PermissionItem item : missing) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, pad / 2, 0, 0);
            ImageView icon = new ImageView(context);
            if (item.permissionIconRes != 0) {
                icon.setImageResource(item.permissionIconRes);
            }
            if (filterColor != 0) {
                icon.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN);
            }
            row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setText(item.permissionName);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setPadding(pad / 2, 0, 0, 0);
            row.addView(name);
            content.addView(row);
        }
        return content;
    }

    /** Asks for the missing permissions from the calling activity. */
    private void request(List<PermissionItem> missing, PermissionCallback callback) {
        String[] permissions = new String[missing.size()];
        for (int i = 0; i < permissions.length; i++) {
            permissions[i] = missing.get(i).permission;
        }
        // Unlike HiPermission, which always answers through the callback, this stub reports only
        // for a FragmentActivity. For a plain Activity the result reaches only that activity, and
        // any other context asks nothing and never calls back.
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.owner = this;
            fragment.callback = callback;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else if (context instanceof Activity) {
            // No fragment host: the result reaches only the activity itself.
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
        }
    }

    /** Reports one request's result to the callback. */
    private void report(String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            int position = positionOf(permissions[i]);
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(permissions[i], position);
            } else {
                callback.onDeny(permissions[i], position);
            }
        }
        // The permissions not asked for were already granted, so the answer decides it.
        boolean allGranted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }

    private int positionOf(String permission) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).permission.equals(permission)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A fragment without a view, added to the calling activity only to receive the permission
     * result, then removed.
     */
    public static class RequestFragment extends Fragment {
        HiPermission owner;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                // Re-created by the system after the request was made: nobody waits for it.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            if (requestCode != REQUEST_CODE || owner == null) {
                return;
            }
            HiPermission request = owner;
            owner = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            request.report(permissions, grantResults, callback);
        }
    }
}
