/*
 * Binds the news detail screen's title, headline, time text and the custom web view onto the
 * activity, and routes back layout taps to back. A missing id or a mismatched view class fails in
 * the constructor rather than later. unbind nulls all four fields and removes the click listener.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.ExamWebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    private View view7f0902fa;

    /**
     * No root given, so the lookups start from the window's decor view.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tvNewTitle, "field 'tvNewTitle'", TextView.class);
        target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tvNewTime, "field 'tvNewTime'", TextView.class);
        // The view must be an instance of the custom web view class, or binding fails with the
        // quoted field name.
        target.webNew = Utils.findRequiredViewAsType(source, R.id.webNew, "field 'webNew'", ExamWebView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking the local copy and clearing this.target before the nulls makes a repeated unbind
        // throw.
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNewTitle = null;
        target.tvNewTime = null;
        target.webNew = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
