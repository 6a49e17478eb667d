// Stand-in for the CC demo module's BasePopupWindow (demo source, not in the repo): a full-screen PopupWindow
// whose content (getContentView()) is inflated on the first show, after the subclass has set its fields; then
// onViewCreated runs. The enter and exit animations play on the content.
package com.bokecc.dwlivedemo.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    protected Context mContext;
    private final PopupWindow popupWindow;
    private View contentView;

    public BasePopupWindow(Context context) {
        mContext = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popupWindow.setFocusable(true);
    }

    protected abstract void onViewCreated();

    protected abstract int getContentView();

    protected abstract Animation getEnterAnimation();

    protected abstract Animation getExitAnimation();

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    /** Shows the popup over the window that parent belongs to, its content centred. */
    public void show(View parent) {
        if (contentView == null) {
            FrameLayout frame = new FrameLayout(mContext);
            contentView = LayoutInflater.from(mContext).inflate(getContentView(), frame, false);
            frame.addView(contentView, new FrameLayout.LayoutParams(contentView.getLayoutParams().width,
                    contentView.getLayoutParams().height, Gravity.CENTER));
            popupWindow.setContentView(frame);
            onViewCreated();
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        Animation enter = getEnterAnimation();
        if (enter != null) contentView.startAnimation(enter);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Plays the exit animation, then closes the popup. */
    public void dismiss() {
        if (!popupWindow.isShowing()) return;
        Animation exit = getExitAnimation();
        if (exit == null) {
            popupWindow.dismiss();
            return;
        }
        contentView.startAnimation(exit);
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        }, exit.getDuration());
    }
}
