/*
 * Popup on the BasePopupWindow library; its constructor sets as content the view that
 * onCreateContentView inflates, through createPopupById, from the popup_teacher_wechat layout
 * resource.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.view.View;

import net.velridex.learningtools.R;

import razerdp.basepopup.BasePopupWindow;

public class TeacherPopup extends BasePopupWindow {

    public TeacherPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_teacher_wechat);
    }
}
