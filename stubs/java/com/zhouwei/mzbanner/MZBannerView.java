// Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView, not served by any registry here): a ViewPager
// of pages made by the holder creator, turning every 3 s once started, with optional indicator dots.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Each page fills the whole banner with no page transformer, whereas the library by default shows
 * a strip of the neighbouring pages and scales them beside the current one.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final long DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private boolean canLoop = true;
    private boolean playing;
    private BannerPageClickListener pageClickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            if (next >= pages.size()) {
                if (!canLoop) return;
                next = 0;
            }
            // Wrapping from the last page to page 0 jumps without a scroll animation, whereas the
            // library loops through an adapter with many times the real page count and keeps
            // scrolling forward.
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) {
                    indicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBannerPageClickListener(BannerPageClickListener pageClickListener) {
        this.pageClickListener = pageClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<T> data, MZHolderCreator creator) {
        pages.clear();
        indicator.removeAllViews();
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            MZViewHolder<T> holder = creator.createViewHolder();
            final View page = holder.createView(getContext());
            holder.onBind(getContext(), i, data.get(i));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) pageClickListener.onPageClick(page, position);
                }
            });
            pages.add(page);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            View point = new View(getContext());
            point.setBackground(circle);
            point.setAlpha(i == 0 ? 1f : 0.4f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(point, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void start() {
        playing = true;
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
