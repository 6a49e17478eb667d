// Stand-in for XPopup's XPopupUtils (not served by any registry here): the screen height the app sizes popups by.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
