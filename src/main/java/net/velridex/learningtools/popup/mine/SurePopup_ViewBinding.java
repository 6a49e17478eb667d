/*
 * Looks up SurePopup's views in the given root view, stores them in its fields, and routes clicks
 * on the confirm and close views to sure() and close(). unbind() reverses this once by clearing
 * the fields and the click listeners; a second call throws.
 */
package net.velridex.learningtools.popup.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class SurePopup_ViewBinding implements Unbinder {
    private SurePopup target;

    private View tvSureView;
    private View ivCloseView;

    public SurePopup_ViewBinding(SurePopup target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is absent or the view has
        // another type, so the layout must contain every bound id.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
        target.rvWebView = Utils.findRequiredViewAsType(source, R.id.rvWebView, "field 'rvWebView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'sure'");
        target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // The debouncing listener ignores another click until the main thread next runs, so a
        // double tap calls sure() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure();
            }
        });
        target.tvNotSure = Utils.findRequiredViewAsType(source, R.id.tvNotSure, "field 'tvNotSure'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        SurePopup target = this.target;
        // The nulled target marks the binding as used up, which is why a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.rvWebView = null;
        target.tvSure = null;
        target.tvNotSure = null;

        // Dropping the listeners releases the anonymous classes that hold the popup.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
