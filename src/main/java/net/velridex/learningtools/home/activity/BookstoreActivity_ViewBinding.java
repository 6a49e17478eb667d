/*
 * Binds the bookstore screen's title text, book list and open-class check layout from a root view
 * onto the activity's fields, and sends taps on the back layout to the activity's back method. The
 * constructor must run before the activity reads those fields. unbind undoes all of it and may run
 * only once.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class BookstoreActivity_ViewBinding implements Unbinder {
    private BookstoreActivity target;

    /**
     * Holds the back layout only so unbind can detach its click listener, which keeps a reference
     * to the activity.
     */
    private View view7f0902fa;

    public BookstoreActivity_ViewBinding(BookstoreActivity target) {
        // With no root given, the lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BookstoreActivity_ViewBinding(final BookstoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvBook = Utils.findRequiredViewAsType(source, R.id.rvBook, "field 'rvBook'", RecyclerView.class);
        target.layoutOpenClassCheck = Utils.findRequiredViewAsType(source, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        view7f0902fa = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
        // back twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        BookstoreActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvBook = null;
        target.layoutOpenClassCheck = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
