/*
 * Binds the view fields of PersonalDataActivity to views found by id under a root view and routes
 * clicks on nine views to the activity's handler methods. The constructor assigns each field and
 * attaches a debouncing click listener in one pass, keeping every clicked view in its own field.
 * unbind undoes both: it nulls the activity's view fields, detaches each listener and drops the
 * stored views. It may run only once per binding, because a second call finds the target already
 * cleared and throws.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Each ...Click field keeps the view that got a listener so unbind can detach it, even for views
   * such as card4 that have no field in the activity.
   */
  private View tvFinishClick;

  private View ivUserClick;

  private View tvSexClick;

  private View tvEducationClick;

  private View tvUserBindClick;

  private View card4Click;

  private View layoutBackClick;

  private View tvLoginClick;

  private View card8Click;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the quoted description
    // names the field or method in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The cardSex field is filled from the view with id card3, not from an id of the same name.
    target.cardSex = Utils.findRequiredViewAsType(source, R.id.card3, "field 'cardSex'", CardView.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", CardView.class);
    // tvFinish serves both as a field and as a click target: it is looked up once, cast for the
    // field, and the untyped view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'setNickNames'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    tvFinishClick = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so setNickNames is not called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNickNames();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'initImage'");
    target.ivUser = Utils.castView(view, R.id.ivUser, "field 'ivUser'", ImageView.class);
    ivUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initImage();
      }
    });
    // edtNickName is typed as TextView, so any TextView subclass with this id passes the cast.
    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edtNickName, "field 'edtNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'sex'");
    target.tvSex = Utils.castView(view, R.id.tvSex, "field 'tvSex'", TextView.class);
    tvSexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tvUserEducation, "field 'tvUserEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'education'");
    target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    tvEducationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.education();
      }
    });
    // tvPhone must be an EditText in the layout, otherwise castView throws.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvUserBind, "field 'tvUserBind' and method 'userBind'");
    target.tvUserBind = Utils.castView(view, R.id.tvUserBind, "field 'tvUserBind'", TextView.class);
    tvUserBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userBind();
      }
    });
    target.layoutUserName = Utils.findRequiredViewAsType(source, R.id.layoutUserName, "field 'layoutUserName'", ConstraintLayout.class);
    // From card4 on, the views only get click handlers, with no activity field, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.card4, "method 'Identity'");
    card4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Identity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'loginOut'");
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.card8, "method 'card8'");
    card8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.card8();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Fails fast on a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields are nulled, so the binding itself no longer holds
    // the activity.
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.tvTitle = null;
    target.cardSex = null;
    target.card5 = null;
    target.tvFinish = null;
    target.ivUser = null;
    target.edtNickName = null;
    target.tvSex = null;
    target.tvUserEducation = null;
    target.tvEducation = null;
    target.tvPhone = null;
    target.tvUserBind = null;
    target.layoutUserName = null;

    // Listeners capture the target activity, so each one is removed before its view reference is
    // dropped, so the views no longer keep the activity reachable.
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
    ivUserClick.setOnClickListener(null);
    ivUserClick = null;
    tvSexClick.setOnClickListener(null);
    tvSexClick = null;
    tvEducationClick.setOnClickListener(null);
    tvEducationClick = null;
    tvUserBindClick.setOnClickListener(null);
    tvUserBindClick = null;
    card4Click.setOnClickListener(null);
    card4Click = null;
    layoutBackClick.setOnClickListener(null);
    layoutBackClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    card8Click.setOnClickListener(null);
    card8Click = null;
  }
}
