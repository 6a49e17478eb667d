// Stand-in for the CC demo module's PopupAnimUtil (demo source, not in the repo): the popups' grow-in and
// shrink-out animations.
package com.bokecc.livemodule.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Builds 250 ms animations that scale about the centre between 0.8 and full size while fading,
 * holding the end state.
 */
public class PopupAnimUtil {
    private static final long DURATION = 250;

    public static Animation getDefScaleEnterAnim() {
        return scale(0.8f, 1f, 0f, 1f);
    }

    public static Animation getDefScaleExitAnim() {
        return scale(1f, 0.8f, 1f, 0f);
    }

    private static Animation scale(float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        return set;
    }
}
