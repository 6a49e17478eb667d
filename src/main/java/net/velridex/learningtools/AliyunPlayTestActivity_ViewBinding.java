/*
 * Looks up the views of the activity's layout by id and assigns them to the activity's fields, and
 * wires two clickable text views to its edit and edit2 methods; unbind later reverses all of it.
 * The single-argument constructor binds against the window's decor view, so the activity's content
 * view must already be set when it runs. The two clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's references are cleared.
 * Calls must go constructor first, then unbind at most once.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.tablayout.SegmentTabLayout;

public class AliyunPlayTestActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AliyunPlayTestActivity target;
    /**
     * Kept apart from the activity's field so that unbind can still remove this view's click
     * listener.
     */
    private View viewEtComment;
    private View viewEtComment2;

    public AliyunPlayTestActivity_ViewBinding(AliyunPlayTestActivity target) {
        // Uses the decor view as the search root, so every id below must be present in the
        // activity's current view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public AliyunPlayTestActivity_ViewBinding(final AliyunPlayTestActivity target, View source) {
        this.target = target;
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tabVideo, "field 'tabVideo'", XTabLayout.class);
        target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", LinearLayout.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", RecyclerView.class);
        target.layoutVideoNote = Utils.findRequiredViewAsType(source, R.id.layoutVideoNote, "field 'layoutVideoNote'", RelativeLayout.class);
        target.layoutVideoAnswer = Utils.findRequiredViewAsType(source, R.id.layoutVideoAnswer, "field 'layoutVideoAnswer'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
        target.rvVideoNote = Utils.findRequiredViewAsType(source, R.id.rvVideoNote, "field 'rvVideoNote'", RecyclerView.class);
        // Found first as a plain View because one view serves both the field and the click
        // handler. The description string names both, for the error raised if the id is missing.
        View view = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'edit'");
        target.et_comment = Utils.castView(view, R.id.et_comment, "field 'et_comment'", TextView.class);
        this.viewEtComment = view;
        // The debouncing listener suppresses rapid repeat clicks before it calls edit on the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit();
            }
        });
        target.rvOtherAnswer = Utils.findRequiredViewAsType(source, R.id.rvOtherAnswer, "field 'rvOtherAnswer'", RecyclerView.class);
        target.rvVideoAnswer = Utils.findRequiredViewAsType(source, R.id.rvVideoAnswer, "field 'rvVideoAnswer'", RecyclerView.class);
        target.layoutMineAnswer = Utils.findRequiredViewAsType(source, R.id.layoutMineAnswer, "field 'layoutMineAnswer'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.et_comment2, "field 'et_comment2' and method 'edit2'");
        target.et_comment2 = Utils.castView(view2, R.id.et_comment2, "field 'et_comment2'", TextView.class);
        this.viewEtComment2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit2();
            }
        });
        target.ivNoNoteData = Utils.findRequiredViewAsType(source, R.id.ivNoNoteData, "field 'ivNoNoteData'", ImageView.class);
        target.ivMineAnswerNoData = Utils.findRequiredViewAsType(source, R.id.ivMineAnswerNoData, "field 'ivMineAnswerNoData'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copies the target to a local so the field can be cleared first. This marks the binding
        // as spent even if a later step fails.
        AliyunPlayTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabVideo = null;
        target.Timer = null;
        target.layoutVideo = null;
        target.rvVideo = null;
        target.layoutVideoNote = null;
        target.layoutVideoAnswer = null;
        target.tab = null;
        target.rvVideoNote = null;
        target.et_comment = null;
        target.rvOtherAnswer = null;
        target.rvVideoAnswer = null;
        target.layoutMineAnswer = null;
        target.et_comment2 = null;
        target.ivNoNoteData = null;
        target.ivMineAnswerNoData = null;
        // Listeners are removed before the references are dropped, because the anonymous listeners
        // capture the activity and would otherwise keep it reachable through the views.
        this.viewEtComment.setOnClickListener(null);
        this.viewEtComment = null;
        this.viewEtComment2.setOnClickListener(null);
        this.viewEtComment2 = null;
    }
}
