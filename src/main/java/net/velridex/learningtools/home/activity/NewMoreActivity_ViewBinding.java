/*
 * Binds the news list and title text onto the activity and wires the back layout to back, with
 * rapid repeat taps filtered. unbind clears both fields and detaches the listener. It can run only
 * once.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class NewMoreActivity_ViewBinding implements Unbinder {
    private NewMoreActivity target;

    private View view7f0902fa;

    /**
     * Uses the window's decor view as the search root, so this form fits only after the content
     * view is set.
     */
    public NewMoreActivity_ViewBinding(NewMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewMoreActivity_ViewBinding(final NewMoreActivity target, View source) {
        this.target = target;

        View view;
        target.rvNew = Utils.findRequiredViewAsType(source, R.id.rvNew, "field 'rvNew'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        view7f0902fa = view;
        // The listener captures the final target, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        NewMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared on the captured local because this.target is already null at this
        // point.
        target.rvNew = null;
        target.tvTitle = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
