/*
 * Connects ChapterListActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id and throws if a required view is missing or has the
 * wrong type. It also wires debounced click listeners to clearChapterRecord and back. unbind
 * reverses this by nulling the activity's fields and removing the listeners, and it may run only
 * once.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ChapterListActivity_ViewBinding implements Unbinder {
    private ChapterListActivity target;

    /**
     * Kept so unbind can remove the listeners it attached; the back layout has no field on the
     * activity, so this reference is the only way to reach it.
     */
    private View tvClearChapterView;
    private View layoutBackView;

    public ChapterListActivity_ViewBinding(ChapterListActivity target) {
        // Searches the window's decor view, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterListActivity_ViewBinding(final ChapterListActivity target, View source) {
        this.target = target;

        View view;
        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rvChapter, "field 'rvChapter'", RecyclerView.class);
        target.tvProgressNum = Utils.findRequiredViewAsType(source, R.id.tvProgressNum, "field 'tvProgressNum'", TextView.class);
        target.tvChapterCount = Utils.findRequiredViewAsType(source, R.id.tvChapterCount, "field 'tvChapterCount'", TextView.class);
        target.pbChapter = Utils.findRequiredViewAsType(source, R.id.pbChapter, "field 'pbChapter'", ProgressBar.class);
        // The same view serves as both the field and the click target, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tvClearChapter, "field 'tvClearChapter' and method 'clearChapterRecord'");
        target.tvClearChapter = Utils.castView(view, R.id.tvClearChapter, "field 'tvClearChapter'", TextView.class);
        tvClearChapterView = view;
        // The debouncing listener collapses rapid repeated taps into a single call to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearChapterRecord();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
        layoutBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        ChapterListActivity target = this.target;
        // A second unbind throws instead of passing silently, because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvChapter = null;
        target.tvProgressNum = null;
        target.tvChapterCount = null;
        target.pbChapter = null;
        target.tvClearChapter = null;
        target.tvTitle = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        tvClearChapterView.setOnClickListener(null);
        tvClearChapterView = null;
        layoutBackView.setOnClickListener(null);
        layoutBackView = null;
    }
}
