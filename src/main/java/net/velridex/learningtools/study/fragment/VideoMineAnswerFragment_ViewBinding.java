/*
 * ButterKnife binding for VideoMineAnswerFragment: the constructor assigns the list, the comment
 * label and the finish button, and wires a click on tv_comment to commit. unbind clears those
 * three fields, removes the click listener and drops the stored view, so a second unbind fails.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class VideoMineAnswerFragment_ViewBinding implements Unbinder {
  private VideoMineAnswerFragment target;

  private View tvCommentView;

  public VideoMineAnswerFragment_ViewBinding(final VideoMineAnswerFragment target, View source) {
    this.target = target;

    target.rvMineVideoAnswer = Utils.findRequiredViewAsType(source, R.id.rvMineVideoAnswer, "field 'rvMineVideoAnswer'", RecyclerView.class);
    View view;
    // The message names both the field and the method because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'commit'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    tvCommentView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // The fragment layout must also contain btn_finish, because findRequiredViewAsType throws when
    // the id is missing.
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoMineAnswerFragment target = this.target;
    // The target is set to null before the fields are cleared, so any repeat call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineVideoAnswer = null;
    target.tv_comment = null;
    target.button = null;

    // Removing the listener stops a late click from calling commit on a fragment that has been
    // unbound.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
