/*
 * Connects StudyAgreementActivity's annotated fields and click methods to its views. The
 * constructor looks up each required view by id, assigns the seven TextView fields and attaches
 * debouncing listeners that call AddTime, goContract and back. unbind undoes this by nulling the
 * fields and removing the listeners, and it may be called only once per binding.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class StudyAgreementActivity_ViewBinding implements Unbinder {
  private StudyAgreementActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131297882;

  private View view2131297170;

  private View view2131297018;

  public StudyAgreementActivity_ViewBinding(StudyAgreementActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public StudyAgreementActivity_ViewBinding(final StudyAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // description names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvExaminationTime = Utils.findRequiredViewAsType(source, R.id.tvExaminationTime, "field 'tvExaminationTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvIsFreed = Utils.findRequiredViewAsType(source, R.id.tvIsFreed, "field 'tvIsFreed'", TextView.class);
    target.tvLearnTimes = Utils.findRequiredViewAsType(source, R.id.tvLearnTimes, "field 'tvLearnTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvAddTime, "method 'AddTime'");
    view2131297882 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after one it has already
    // handled, so rapid taps do not fire duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.llContract, "method 'goContract'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    StudyAgreementActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvProductName = null;
    target.tvPayTime = null;
    target.tvExaminationTime = null;
    target.tvState = null;
    target.tvIsFreed = null;
    target.tvLearnTimes = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
  }
}
