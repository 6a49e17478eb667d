/*
 * Binds NoteAnswerActivity's annotated fields by looking up each view ID under a root view, and
 * connects the edit icon and back layout to editNote and back through debouncing click listeners.
 * The two click views are kept so that unbind can remove their listeners after clearing every
 * bound field.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class NoteAnswerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NoteAnswerActivity target;

  /**
   * The edit icon view, kept only so unbind can detach its click listener.
   */
  private View view7f09028a;

  /**
   * The back layout view, kept for the same reason.
   */
  private View view7f0902fa;

  public NoteAnswerActivity_ViewBinding(NoteAnswerActivity target) {
    // Without an explicit source, the activity window's decor view is the root searched for every
    // ID.
    this(target, target.getWindow().getDecorView());
  }

  public NoteAnswerActivity_ViewBinding(final NoteAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the found view to the field's type, so the layout must contain these IDs
    // with matching view classes.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tvNoteContent, "field 'tvNoteContent'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field 'tvQuestionContent'", TextView.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.rvQuestionAnswer = Utils.findRequiredViewAsType(source, R.id.rvQuestionAnswer, "field 'rvQuestionAnswer'", RecyclerView.class);
    target.tvTestSiteContent = Utils.findRequiredViewAsType(source, R.id.tvTestSiteContent, "field 'tvTestSiteContent'", TextView.class);
    target.tvImportantContent = Utils.findRequiredViewAsType(source, R.id.tvImportantContent, "field 'tvImportantContent'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvOtherAnswer = Utils.findRequiredViewAsType(source, R.id.tvOtherAnswer, "field 'tvOtherAnswer'", TextView.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layoutNote, "field 'layoutNote'", LinearLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'layoutAnswer'", LinearLayout.class);
    target.tvUserAnswer = Utils.findRequiredViewAsType(source, R.id.tvUserAnswer, "field 'tvUserAnswer'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    target.tvAnAlysis = Utils.findRequiredViewAsType(source, R.id.tvAnAlysis, "field 'tvAnAlysis'", TextView.class);
    target.ivAnAlysis = Utils.findRequiredViewAsType(source, R.id.ivAnAlysis, "field 'ivAnAlysis'", ImageView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tvRightAnswer, "field 'tvRightAnswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivNoteEdit, "method 'editNote'");
    view7f09028a = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the edit
    // popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NoteAnswerActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.tvNoteContent = null;
    target.tvQuestionContent = null;
    target.ivQuestion = null;
    target.rvQuestionAnswer = null;
    target.tvTestSiteContent = null;
    target.tvImportantContent = null;
    target.tvNote = null;
    target.tvOtherAnswer = null;
    target.layoutNote = null;
    target.layoutAnswer = null;
    target.tvUserAnswer = null;
    target.rvAnswer = null;
    target.tvAnAlysis = null;
    target.ivAnAlysis = null;
    target.tvRightAnswer = null;

    // Removing the listeners stops the retained views from calling back into the activity after
    // unbinding.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
