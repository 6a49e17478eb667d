// Stand-in for XPopup's PopupAnimation (not served by any registry here): the animation the app names.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
