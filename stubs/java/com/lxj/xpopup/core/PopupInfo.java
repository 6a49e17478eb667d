// Stand-in for XPopup's PopupInfo (not served by any registry here): the settings XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Context context;
    public View atView;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean isClickThrough;
    public XPopupCallback xPopupCallback;
}
