// Stand-in for XPopup's BubbleAttachPopupView (not served by any registry here): an attached popup next to atView.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleAttachPopupView extends AttachPopupView {

    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
