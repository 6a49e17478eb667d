/*
 * Builds a loading dialog in code: a vertical layout with a spinner above a white label, on a
 * rounded, semi-transparent dark background, inside a transparent window.
 */
package net.velridex.learningtools.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：转圈加上"加载中..."，内容在代码里搭，不用布局
 */
public class Loading_View extends Dialog {

    public Loading_View(Context context) {
        super(context);
        // 20 dp in pixels, reused for padding, corner radius and label spacing; at density 3 this
        // is 60, so the radius and the label gap are both 30.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        TextView tvLoading = new TextView(context);
        tvLoading.setText("加载中...");
        tvLoading.setTextColor(Color.WHITE);
        tvLoading.setPadding(0, padding / 2, 0, 0);
        layout.addView(tvLoading);

        setContentView(layout);
        // Touches outside do not close it; setCancelable is not changed, so the back key still
        // can.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Clears the default dialog window background so only the rounded layout shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
