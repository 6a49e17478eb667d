/*
 * Connects FindPassWordActivity's annotated fields and its back() handler to views in a layout.
 * The constructor looks each view up by id and assigns it. unbind() reverses this by nulling the
 * fields and clearing the click listener it set.
 */
package net.velridex.learningtools.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class FindPassWordActivity_ViewBinding implements Unbinder {
    private FindPassWordActivity target;

    /**
     * Keeps the layoutBack view so unbind can still remove the listener after the target's field
     * is nulled.
     */
    private View view7f0902fa;

    public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, naming both the
        // field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.layoutBack, "field 'layoutBack' and method 'back'");
        target.layoutBack = Utils.castView(view, R.id.layoutBack, "field 'layoutBack'", RelativeLayout.class);
        view7f0902fa = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'layoutPhone'", EditText.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", EditText.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", EditText.class);
        target.webImage = Utils.findRequiredViewAsType(source, R.id.webImage, "field 'webImage'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvcodes = Utils.findRequiredViewAsType(source, R.id.tvcodes, "field 'tvcodes'", TextView.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.layoutpwd, "field 'etNewPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        FindPassWordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBack = null;
        target.layoutPhone = null;
        target.layoutImage = null;
        target.layoutCode = null;
        target.webImage = null;
        target.tvCode = null;
        target.tvcodes = null;
        target.etNewPassword = null;

        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
