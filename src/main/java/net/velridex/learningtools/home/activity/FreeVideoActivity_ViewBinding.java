/*
 * Connects FreeVideoActivity to its layout. The constructor finds each required view under the
 * given root, casts it and stores it in the activity's field. It also wires the add-to-cart and
 * buy views to addCar() and buy(). unbind() clears every stored field and detaches both listeners,
 * and it can run once for each binding.
 */
package net.velridex.learningtools.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class FreeVideoActivity_ViewBinding implements Unbinder {
    private FreeVideoActivity target;

    /**
     * The two clickable views are held so that unbind() can remove their listeners.
     */
    private View viewAddCar;
    private View viewBuy;

    public FreeVideoActivity_ViewBinding(FreeVideoActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FreeVideoActivity_ViewBinding(final FreeVideoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, throws IllegalStateException with the field
        // named in the message.
        target.ivCurriculum = Utils.findRequiredViewAsType(source, R.id.ivCurriculum, "field 'ivCurriculum'", ImageView.class);
        target.rvFreeVideoClassType = Utils.findRequiredViewAsType(source, R.id.rvFreeVideoClassType, "field 'rvFreeVideoClassType'", RecyclerView.class);
        target.tabType = Utils.findRequiredViewAsType(source, R.id.tabType, "field 'tabType'", XTabLayout.class);
        target.vpFreeVideo = Utils.findRequiredViewAsType(source, R.id.vpFreeVideo, "field 'vpFreeVideo'", ViewPager.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvClassTypeText = Utils.findRequiredViewAsType(source, R.id.tvClassTypeText, "field 'tvClassTypeText'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layoutBuy, "field 'layoutBuy'", RelativeLayout.class);
        target.layoutOpenClassCheck = Utils.findRequiredViewAsType(source, R.id.layoutOpenClassCheck, "field 'layoutOpenClassCheck'", RelativeLayout.class);
        // tvAddCar is both a field and a click target. The view is looked up once, then cast for
        // the field and used for the listener.
        view = Utils.findRequiredView(source, R.id.tvAddCar, "field 'tvAddCar' and method 'addCar'");
        target.tvAddCar = Utils.castView(view, R.id.tvAddCar, "field 'tvAddCar'", TextView.class);
        viewAddCar = view;
        // The debouncing listener ignores taps until the main thread re-enables clicks, so a fast
        // double tap sends one cart request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCar();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBuy, "field 'tvBuy' and method 'buy'");
        target.tvBuy = Utils.castView(view, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        viewBuy = view;
        // tvBuy follows the same pattern: one lookup serves both the field and the listener that
        // calls buy().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buy();
            }
        });
        // layoutCar and tvCarNum have package access in the activity. That is enough here because
        // this class sits in the same package.
        target.layoutCar = Utils.findRequiredViewAsType(source, R.id.layoutCar, "field 'layoutCar'", RelativeLayout.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tvCarNum, "field 'tvCarNum'", TextView.class);
    }

    @Override
    public void unbind() {
        FreeVideoActivity target = this.target;
        // A second unbind() finds target null and throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCurriculum = null;
        target.rvFreeVideoClassType = null;
        target.tabType = null;
        target.vpFreeVideo = null;
        target.ivSelect = null;
        target.tvTitle = null;
        target.tvClassTypeText = null;
        target.layout = null;
        target.layoutBuy = null;
        target.layoutOpenClassCheck = null;
        target.tvAddCar = null;
        target.tvBuy = null;
        target.layoutCar = null;
        target.tvCarNum = null;

        // Removing the listeners stops a late tap from calling addCar() or buy() on an unbound
        // activity.
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
