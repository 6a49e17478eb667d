/*
 * Shows a GeneralPopup as the whole content of this screen and closes the screen when the popup
 * goes away.
 */
package net.velridex.learningtools;

import android.content.DialogInterface;
import android.os.Bundle;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.popup.GeneralPopup;

/**
 * 通用计算器页面：做题页面（计算器设置不是"理财计算器"时）打开，显示通用计算器，关闭计算器即返回
 */
public class Main3Activity extends BaseActivity {

    private GeneralPopup generalPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        generalPopup = new GeneralPopup(this);
        // Dismissing the popup in any way ends the activity, so the screen never stays open
        // without it.
        generalPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        generalPopup.show();
    }

    @Override
    protected void onDestroy() {
        // If the activity is destroyed while the popup is still showing, the popup is dismissed
        // first; its listener then calls finish on an activity that is already ending.
        if (generalPopup != null && generalPopup.isShowing()) {
            generalPopup.dismiss();
        }
        super.onDestroy();
    }
}
