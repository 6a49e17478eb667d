// Stand-in for XPopup's AttachPopupView (not served by any registry here): the content sits below the builder's
// atView, or above it when the view is in the lower half of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected LayoutParams popupLayoutParams(ViewGroup content) {
        View anchor = popupInfo.atView;
        if (anchor != null) {
            int[] a = new int[2];
            int[] c = new int[2];
            anchor.getLocationInWindow(a);
            content.getLocationInWindow(c);
            int top = a[1] - c[1];
            boolean below = top + anchor.getHeight() / 2 <= content.getHeight() / 2;
            LayoutParams lp = (LayoutParams) implView.getLayoutParams();
            lp.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | Gravity.START;
            lp.leftMargin = a[0] - c[0];
            lp.topMargin = below ? top + anchor.getHeight() + popupInfo.offsetY : 0;
            lp.bottomMargin = below ? 0 : content.getHeight() - top + popupInfo.offsetY;
            implView.setLayoutParams(lp);
        }
        return super.popupLayoutParams(content);
    }
}
