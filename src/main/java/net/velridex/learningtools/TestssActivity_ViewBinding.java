/*
 * Binds TestssActivity's three buttons with ButterKnife. Each of tv1, tv2 and tv3 gets a debounced
 * click listener that calls the activity method of the same name. No fields are set on the
 * activity. unbind() detaches the three listeners and may run only once.
 */
package net.velridex.learningtools;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestssActivity_ViewBinding implements Unbinder {
  private TestssActivity target;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  /**
   * Uses the window's decor view as the root, so tv1, tv2 and tv3 must be in the activity's
   * content.
   */
  public TestssActivity_ViewBinding(TestssActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestssActivity_ViewBinding(final TestssActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names the method that was being bound.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'tv1'");
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'tv2'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'tv3'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv3();
      }
    });
  }

  @Override
  public void unbind() {
    TestssActivity target = this.target;
    // A repeated unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener drops its captured reference to the activity.
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
  }
}
