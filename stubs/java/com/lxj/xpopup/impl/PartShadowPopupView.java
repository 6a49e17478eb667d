// Stand-in for XPopup's PartShadowPopupView (not served by any registry here): the popup covers the screen below
// the builder's atView (shadow only there), with the content at its top.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected int implGravity() {
        return Gravity.TOP;
    }

    @Override
    protected LayoutParams popupLayoutParams(ViewGroup content) {
        LayoutParams lp = super.popupLayoutParams(content);
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] a = new int[2];
            int[] c = new int[2];
            anchor.getLocationInWindow(a);
            content.getLocationInWindow(c);
            lp.topMargin = a[1] - c[1] + anchor.getHeight() + popupInfo.offsetY;
        }
        return lp;
    }
}
