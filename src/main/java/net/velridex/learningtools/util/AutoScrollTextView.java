/*
 * Draws its own text as a marquee: init reads the text, paint and width once, startScroll sets the
 * running flag, and each onDraw moves the text 1.5 pixels left and schedules the next frame.
 * onSizeChanged refreshes the width-based bounds after init without resetting the position. Text
 * set after init is not picked up until init runs again.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 首页公告：文字从右向左循环滚动的 TextView。先 setText，再 init(WindowManager)，然后 startScroll()
 */
public class AutoScrollTextView extends AppCompatTextView {

    private float textLength;   // 文字宽度
    private float viewWidth;    // 控件宽度（未测量时取屏幕宽度）
    private float step;         // 已滚过的距离
    private float tempPlusText; // viewWidth + textLength
    private float tempPlusTwoText; // viewWidth + 2 * textLength
    private boolean isStarting;
    private Paint paint;
    private String text = "";

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按当前文字和屏幕宽度算好滚动参数
     */
    public void init(WindowManager windowManager) {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        text = getText().toString();
        textLength = paint.measureText(text);
        viewWidth = getWidth();
        if (viewWidth == 0 && windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            viewWidth = metrics.widthPixels;
        }
        // Starting step at textLength puts the first draw at x = viewWidth, just past the right
        // edge; with width 1080 and text width 300 the text starts at x = 1080.
        step = textLength;
        tempPlusText = viewWidth + textLength;
        tempPlusTwoText = viewWidth + textLength * 2;
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (paint != null && w > 0) {
            viewWidth = w;
            tempPlusText = viewWidth + textLength;
            tempPlusTwoText = viewWidth + textLength * 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            super.onDraw(canvas);
            return;
        }
        // 文字垂直居中
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative, so this centers the text box vertically; with height 100, top -30
        // and bottom 8 the baseline lands at (100 - 8 + 30) / 2 = 61.
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        canvas.drawText(text, tempPlusText - step, y, paint);
        if (!isStarting) {
            return;
        }
        step += 1.5f;
        // Past viewWidth + 2 * textLength the x falls below -textLength, so the text has fully
        // left the left edge and resetting restarts it at the right. With 1080 and 300, one pass
        // takes (1680 - 300) / 1.5 = 920 frames.
        if (step > tempPlusTwoText) {
            step = textLength;
        }
        invalidate();
    }
}
