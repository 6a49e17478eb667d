/*
 * A GridLayoutManager that refuses vertical scrolling, leaving vertical scroll gestures to the
 * enclosing scrollable view.
 */
package net.velridex.learningtools.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 嵌在可滚动页面里的网格：列表按内容高度全部展开，自己不竖向滚动，交给外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false here is the whole change; horizontal scrolling keeps the default
        // behavior.
        return false;
    }
}
