/*
 * Connects TestDetailsActivity's layout to the activity: a title text, a number text, three radio
 * buttons, three text views that are both fields and click targets, and a back view. Clicks on
 * tvContent go to go(), clicks on tvCount go to the activity method of the same name, clicks on
 * tvGoTest go to goTest() and clicks on ivBack go to back(). Each clickable view is also kept in a
 * binder field, so unbind() can remove its listener after clearing the activity's eight view
 * fields.
 */
package net.velridex.learningtools.study.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class TestDetailsActivity_ViewBinding implements Unbinder {
  private TestDetailsActivity target;

  /**
   * Each of the four View fields here mirrors one clickable view, so unbind() can detach that
   * view's listener.
   */
  private View tvContentView;

  private View tvCountView;

  private View tvGoTestView;

  private View ivBackView;

  @UiThread
  public TestDetailsActivity_ViewBinding(TestDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDetailsActivity_ViewBinding(final TestDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One findRequiredView call serves both roles: the same view is cast into the field and given
    // the listener. The message names both uses, so an error for a missing id points at each of
    // them.
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'go'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCount, "field 'tvCount' and method 'tvCount'");
    target.tvCount = Utils.castView(view, R.id.tvCount, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity method tvCount() shares its name with the tvCount field; Java keeps methods
        // and fields apart, so both can exist.
        target.tvCount();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoTest, "field 'tvGoTest' and method 'goTest'");
    target.tvGoTest = Utils.castView(view, R.id.tvGoTest, "field 'tvGoTest'", TextView.class);
    tvGoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTest();
      }
    });
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RadioButton.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", RadioButton.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCount = null;
    target.tvNum = null;
    target.tvGoTest = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;

    // The listeners are removed after the fields are cleared; the order of the two groups does not
    // matter, because neither step reads what the other changes.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    tvGoTestView.setOnClickListener(null);
    tvGoTestView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
