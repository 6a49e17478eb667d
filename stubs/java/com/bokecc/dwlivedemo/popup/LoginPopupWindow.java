// Stand-in for the CC demo module's LoginPopupWindow (demo source, not in the repo): a "logging in" notice.
package com.bokecc.dwlivedemo.popup;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bokecc.dwlivedemo.base.BasePopupWindow;
import com.bokecc.livemodule.utils.PopupAnimUtil;

/**
 * A popup whose stock list row reads "logging in", growing in and shrinking out.
 */
public class LoginPopupWindow extends BasePopupWindow {

    public LoginPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected void onViewCreated() {
        TextView text = findViewById(android.R.id.text1);
        text.setText("登录中…");
    }

    @Override
    protected int getContentView() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }
}
