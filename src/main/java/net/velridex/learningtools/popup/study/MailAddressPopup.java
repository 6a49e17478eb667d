/*
 * Popup on the BasePopupWindow library whose constructor installs the view from
 * onCreateContentView; that method returns null here, so no layout is supplied.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

public class MailAddressPopup extends BasePopupWindow {

    public MailAddressPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public android.view.View onCreateContentView() {
        return null;
    }
}
