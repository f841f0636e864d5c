/*
 * Stand-in for the KProgressHUD library (com.kaopiz:kprogresshud, not served): a small Dialog with a
 * spinner and an optional label. The obfuscated members a/b/c/d/e/f that the decompiled callers use
 * are dismiss/isShowing/setCancellable/setLabel/setStyle/show.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE }

    public final Context context;
    public Style style = Style.SPIN_INDETERMINATE;
    public String label;
    public boolean cancellable = true;
    public Dialog dialog;

    public KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        if (dialog != null) {
            // The dialog was built without a title, so a label set while it shows does not change
            // the text shown, unlike the library, which updates its label view.
            dialog.setTitle(label);
        }
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(pad / 2f);
            box.setBackground(background);
            // Every style gets this same spinner, since style is not read here, whereas the
            // KProgressHUD library draws a pie, annulus or bar for its determinate styles.
            box.addView(new ProgressBar(context));
            if (label != null) {
                TextView text = new TextView(context);
                text.setTextColor(Color.WHITE);
                text.setText(label);
                text.setPadding(0, pad / 2, 0, 0);
                box.addView(text);
            }
            dialog.setContentView(box);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancellable);
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    // Obfuscated names used by the decompiled callers.

    public void a() {
        dismiss();
    }

    public boolean b() {
        return isShowing();
    }

    public KProgressHUD c(boolean cancellable) {
        return setCancellable(cancellable);
    }

    public KProgressHUD d(String label) {
        return setLabel(label);
    }

    public KProgressHUD e(Style style) {
        return setStyle(style);
    }

    public KProgressHUD f() {
        return show();
    }
}
