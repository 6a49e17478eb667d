/*
 * Connects VideoNoteFragment's annotated fields and click handlers to views in its layout;
 * ButterKnife.bind locates this class by the fragment's class name. The constructor looks up the
 * RecyclerView and the comment TextView, requiring each to exist, and wires et_comment to edit()
 * and btn_finish to commit() through debouncing click listeners. unbind clears those fields and
 * listeners and may run once; a second call throws IllegalStateException.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class VideoNoteFragment_ViewBinding implements Unbinder {
    private VideoNoteFragment target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View etCommentClickView;
    private View finishClickView;

    public VideoNoteFragment_ViewBinding(VideoNoteFragment target, View source) {
        this.target = target;

        target.rvVideoNote = Utils.findRequiredViewAsType(source, R.id.rvVideoNote, "field 'rvVideoNote'", RecyclerView.class);
        // The description string becomes part of the exception message when the id is missing from
        // the layout.
        View etComment = Utils.findRequiredView(source, R.id.et_comment, "field 'et_comment' and method 'edit'");
        target.et_comment = Utils.castView(etComment, R.id.et_comment, "field 'et_comment'", TextView.class);
        etCommentClickView = etComment;
        etComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        View btn_finish = Utils.findRequiredView(source, R.id.btn_finish, "method 'commit'");
        finishClickView = btn_finish;
        btn_finish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    public void unbind() {
        VideoNoteFragment target = this.target;
        // target is nulled right after this check, which is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvVideoNote = null;
        target.et_comment = null;

        etCommentClickView.setOnClickListener(null);
        etCommentClickView = null;
        finishClickView.setOnClickListener(null);
        finishClickView = null;
    }
}
