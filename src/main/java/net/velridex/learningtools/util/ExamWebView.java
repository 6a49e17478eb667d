/*
 * A WebView whose three constructors all run init, so each instance, whether inflated from a
 * layout or built in code, starts with UTF-8 as its default text encoding.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示题目、解析、答疑等 HTML 的 WebView（布局里直接使用）
 */
public class ExamWebView extends WebView {

    public ExamWebView(Context context) {
        super(context);
        init();
    }

    public ExamWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExamWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 调用方 loadData 时常不给编码，这里默认按 UTF-8 解中文
    private void init() {
        getSettings().setDefaultTextEncodingName("UTF-8");
    }
}
