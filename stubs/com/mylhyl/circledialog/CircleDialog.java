package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;

/**
 * Stand-in for the CircleDialog library (not served by any registry): a plain dialog on a
 * rounded panel with a title, a message and a row of negative/positive buttons. A button click
 * closes the dialog, then calls its listener (a null listener only closes it). Shown as a
 * DialogFragment through the caller's FragmentManager.
 */
public class CircleDialog {

    private CircleDialog() {
    }

    /** Collects the dialog's settings; show() builds and shows it. */
    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final TextParams textParams = new TextParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String title;
        private String text;
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private View.OnClickListener positiveListener;

        public Builder() {
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder configText(ConfigText config) {
            config.onConfig(textParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton config) {
            config.onConfig(negativeParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogHost host = new DialogHost();
            host.builder = this;
            host.setCancelable(cancelable);
            host.show(manager, "CircleDialog");
            return host;
        }
    }

    /** The fragment holding the shown dialog. */
    public static class DialogHost extends DialogFragment {
        Builder builder;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // Re-created by the system: the listeners are gone, so the dialog is not shown.
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = getActivity();
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder == null) {
                return dialog;
            }
            dialog.setContentView(buildPanel(context));
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private View buildPanel(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            int radius = Math.round(12 * density);
            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.dialogParams.backgroundColor);
            background.setCornerRadius(radius);
            panel.setBackground(background);

            if (builder.title != null) {
                TextView title = new TextView(context);
                title.setText(builder.title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(Color.BLACK);
                title.setGravity(Gravity.CENTER);
                int pad = Math.round(16 * density);
                title.setPadding(pad, pad, pad, pad / 2);
                panel.addView(title);
            }
            if (builder.text != null) {
                TextView text = new TextView(context);
                text.setText(builder.text);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(Color.DKGRAY);
                text.setGravity(Gravity.CENTER);
                int[] p = builder.textParams.padding;
                if (p != null && p.length == 4) {
                    text.setPadding(p[0], p[1], p[2], p[3]);
                }
                panel.addView(text);
            }
            if (builder.negativeText == null && builder.positiveText == null) {
                return panel;
            }
            panel.addView(divider(context), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int height = Math.round(48 * density);
            if (builder.negativeText != null) {
                row.addView(button(context, builder.negativeText, builder.negativeParams,
                        builder.negativeListener), new LinearLayout.LayoutParams(0, height, 1));
            }
            if (builder.negativeText != null && builder.positiveText != null) {
                row.addView(divider(context), new LinearLayout.LayoutParams(1, height));
            }
            if (builder.positiveText != null) {
                row.addView(button(context, builder.positiveText, builder.positiveParams,
                        builder.positiveListener), new LinearLayout.LayoutParams(0, height, 1));
            }
            panel.addView(row);
            return panel;
        }

        private View divider(Context context) {
            View line = new View(context);
            line.setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
            return line;
        }

        private TextView button(Context context, String label, ButtonParams params,
                                final View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setText(label);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setTextColor(Color.rgb(0x00, 0x7A, 0xFF));
            button.setGravity(Gravity.CENTER);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed},
                    new ColorDrawable(params.backgroundColorPress));
            states.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(states);
            button.setClickable(true);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return button;
        }
    }
}
