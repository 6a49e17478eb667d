/*
 * Connects ClassifiedProductsActivity to its layout. The constructor finds each required view
 * under the given root, casts it and stores it in the activity's matching field. It also makes a
 * tap on the back area call the activity's back(). unbind() reverses this: it clears the fields
 * and detaches that listener, and it may run only once for each binding.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.velridex.learningtools.R;

public class ClassifiedProductsActivity_ViewBinding implements Unbinder {
    /**
     * Activity that the views are written into. unbind() sets it to null, which is how a second
     * unbind() is detected.
     */
    private ClassifiedProductsActivity target;

    /**
     * Kept so that unbind() can remove the back listener without looking the view up again.
     */
    private View view7f0902fa;

    public ClassifiedProductsActivity_ViewBinding(ClassifiedProductsActivity target) {
        // Searches the window's decor view, so the lookups only succeed after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifiedProductsActivity_ViewBinding(final ClassifiedProductsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent under source or the view is
        // not of the requested class. The quoted text names the field in that message.
        target.ivShopCar = Utils.findRequiredViewAsType(source, R.id.ivShopCar, "field 'ivShopCar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvClassified = Utils.findRequiredViewAsType(source, R.id.rvClassified, "field 'rvClassified'", RecyclerView.class);
        target.rvClassItem = Utils.findRequiredViewAsType(source, R.id.rvClassItem, "field 'rvClassItem'", RecyclerView.class);
        target.appbarMore = Utils.findRequiredViewAsType(source, R.id.appbarMore, "field 'appbarMore'", AppBarLayout.class);
        target.layoutTitle1 = Utils.findRequiredViewAsType(source, R.id.layoutTitle1, "field 'layoutTitle1'", LinearLayout.class);
        target.rvClassProduct = Utils.findRequiredViewAsType(source, R.id.rvClassProduct, "field 'rvClassProduct'", RecyclerView.class);
        target.tvClassProducts = Utils.findRequiredViewAsType(source, R.id.tvClassProducts, "field 'tvClassProducts'", TextView.class);
        target.tvClassOpen = Utils.findRequiredViewAsType(source, R.id.tvClassOpen, "field 'tvClassOpen'", TextView.class);
        target.tvClassBook = Utils.findRequiredViewAsType(source, R.id.tvClassBook, "field 'tvClassBook'", TextView.class);
        target.layoutCarShow = Utils.findRequiredViewAsType(source, R.id.layoutCarShow, "field 'layoutCarShow'", RelativeLayout.class);
        target.tvCarNum2 = Utils.findRequiredViewAsType(source, R.id.tvCarNum2, "field 'tvCarNum2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        view7f0902fa = view;
        // The debouncing listener ignores taps until the main thread re-enables clicks, so a fast
        // double tap reaches back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ClassifiedProductsActivity target = this.target;
        // A second call finds target already null and fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopCar = null;
        target.tvTitle = null;
        target.rvClassified = null;
        target.rvClassItem = null;
        target.appbarMore = null;
        target.layoutTitle1 = null;
        target.rvClassProduct = null;
        target.tvClassProducts = null;
        target.tvClassOpen = null;
        target.tvClassBook = null;
        target.layoutCarShow = null;
        target.tvCarNum2 = null;

        // Detaching the listener stops a later tap from calling back() on an activity whose
        // bindings are gone.
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
