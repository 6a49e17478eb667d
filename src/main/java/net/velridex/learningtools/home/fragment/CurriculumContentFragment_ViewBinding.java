/*
 * Fills the curriculum fragment's tab strip, no-data layout and both recycler views from its
 * inflated root, and clears them again in unbind. The fragment binds before initView and unbinds
 * in onDestroy. Fields read between those two calls are non-null; reads after them must be
 * checked.
 */
package net.velridex.learningtools.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import net.velridex.learningtools.R;

public class CurriculumContentFragment_ViewBinding implements Unbinder {
    private CurriculumContentFragment target;

    public CurriculumContentFragment_ViewBinding(CurriculumContentFragment target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        target.rvCurriculumQuestion = Utils.findRequiredViewAsType(source, R.id.rvCurriculumQuestion, "field 'rvCurriculumQuestion'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurriculumContentFragment target = this.target;
        // Calling unbind a second time throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.layoutNoData = null;
        target.rvVideo = null;
        target.rvCurriculumQuestion = null;
    }
}
