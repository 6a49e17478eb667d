/*
 * A popup window whose content is the popup_withdrawal layout. The constructor inflates it with
 * createPopupById and installs it with setContentView, so a new instance already has its content.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.view.View;

import net.velridex.learningtools.R;

import razerdp.basepopup.BasePopupWindow;

public class WithdrawalPopup extends BasePopupWindow {

    private Context context;

    public WithdrawalPopup(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.popup_withdrawal);
    }
}
