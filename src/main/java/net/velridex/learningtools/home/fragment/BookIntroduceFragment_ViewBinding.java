/*
 * Copies the book name, two price text views and a web view from a fragment's root view into the
 * fragment's fields. It fails at once if any id is absent or has another view class. It has no
 * window-based constructor and no click handlers, so unbind only has to clear the fields.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class BookIntroduceFragment_ViewBinding implements Unbinder {
    private BookIntroduceFragment target;

    public BookIntroduceFragment_ViewBinding(BookIntroduceFragment target, View source) {
        this.target = target;

        target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        BookIntroduceFragment target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBookName = null;
        target.tvPrice = null;
        target.tvPrice2 = null;
        target.webView = null;
    }
}
