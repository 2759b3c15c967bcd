/*
 * Shows a bottom sheet of share targets and turns a tapped entry into a SHARE_MEDIA value passed
 * to a callback. The callback must be set with setItemClickCallBack before the dialog is first
 * shown, because onCreate attaches the click listeners only if a callback is already present.
 * Otherwise taps do nothing, and the dialog stays open until it is cancelled, for example by a
 * touch outside.
 */
package com.valravex.wowo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valravex.wowo.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zx.zxutils.util.ZXToastUtil;

/**
 * 分享Dialog
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private ShareDialogItemClickCallBack itemClickCallBack;

    private TextView mQQTextView;
    private TextView mWxTextView;
    private TextView mZoneTextView;
    private TextView mCircleTextView;
    private TextView mSinaTextView;
    private TextView mSmsTextView;
    private TextView mQRCodeTextView;
    private TextView mCopyTextView;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogNoFrame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        setCanceledOnTouchOutside(true);
        // The attributes are set to wrap the content in height and fill the width, then written
        // back to the window, which is anchored to the bottom edge.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        getWindow().setGravity(Gravity.BOTTOM);
        onWindowAttributesChanged(attributes);

        mQQTextView = (TextView) findViewById(R.id.text_share_qq);
        mWxTextView = (TextView) findViewById(R.id.text_share_wx);
        mZoneTextView = (TextView) findViewById(R.id.text_share_qq_zone);
        mCircleTextView = (TextView) findViewById(R.id.text_share_friend_circle);
        mSinaTextView = (TextView) findViewById(R.id.text_share_sina);
        mSmsTextView = (TextView) findViewById(R.id.text_share_sms);
        mQRCodeTextView = (TextView) findViewById(R.id.text_share_qr_code);
        mCopyTextView = (TextView) findViewById(R.id.text_share_copy);

        // All eight entries share this listener, and onClick tells them apart by view id.
        if (itemClickCallBack != null) {
            mWxTextView.setOnClickListener(this);
            mQQTextView.setOnClickListener(this);
            mZoneTextView.setOnClickListener(this);
            mCircleTextView.setOnClickListener(this);
            mSinaTextView.setOnClickListener(this);
            mSmsTextView.setOnClickListener(this);
            mQRCodeTextView.setOnClickListener(this);
            mCopyTextView.setOnClickListener(this);
        }
    }

    /**
     * 设置点击回调
     */
    public void setItemClickCallBack(ShareDialogItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    /**
     * Each of the six mapped ids sends its SHARE_MEDIA value to the callback, and QQ also shows a
     * toast first. The QR code and copy entries match no branch, so they only close the dialog.
     * dismiss runs after every tap.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.text_share_qq) {
            ZXToastUtil.showToast("点击");

            // The null check in each branch covers a callback that was replaced with null after
            // onCreate had already attached the listeners.
            if (itemClickCallBack != null) itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.QQ);

        } else if (view.getId() == R.id.text_share_wx) {

            if (itemClickCallBack != null)
                itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.WEIXIN);

        } else if (view.getId() == R.id.text_share_qq_zone) {

            if (itemClickCallBack != null)
                itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.QZONE);

        } else if (view.getId() == R.id.text_share_friend_circle) {

            if (itemClickCallBack != null)
                itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.WEIXIN_CIRCLE);

        } else if (view.getId() == R.id.text_share_sina) {

            if (itemClickCallBack != null)
                itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.SINA);

        } else if (view.getId() == R.id.text_share_sms) {

            if (itemClickCallBack != null)
                itemClickCallBack.shareDialogItemClick(SHARE_MEDIA.SMS);

        }
        dismiss();
    }

    /**
     * Receives the platform the user picked. The dialog closes right after this call returns.
     */
    public interface ShareDialogItemClickCallBack {
        void shareDialogItemClick(SHARE_MEDIA share_media);
    }

}
