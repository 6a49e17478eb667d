// Stand-in for XPopup's BottomPopupView (not served by any registry here): the content sits at the bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int implGravity() {
        return Gravity.BOTTOM;
    }
}
