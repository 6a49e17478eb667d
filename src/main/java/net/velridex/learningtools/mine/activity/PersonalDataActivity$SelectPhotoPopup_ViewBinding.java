/*
 * Connects a SelectPhotoPopup to its content view. tvCancel fills the popup's textView field and
 * calls cancel, while tvPhoto and tvPhotoSelect call photo and photoSelect, each through a
 * debounced click listener. Every clicked view is kept in a field so that unbind can remove its
 * listener later. ButterKnife.bind in the popup's constructor builds this binder after
 * setContentView, and unbind may run only once.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.PersonalDataActivity.SelectPhotoPopup;

public class PersonalDataActivity$SelectPhotoPopup_ViewBinding implements Unbinder {
  private SelectPhotoPopup target;

  private View tvCancelView;

  private View tvPhotoView;

  private View tvPhotoSelectView;

  public PersonalDataActivity$SelectPhotoPopup_ViewBinding(final SelectPhotoPopup target,
      View source) {
    this.target = target;

    View view;
    // tvCancel serves both the textView field and the cancel handler, so it is looked up once.
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'textView' and method 'cancel'");
    target.textView = Utils.castView(view, R.id.tvCancel, "field 'textView'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on one of these
    // items does not run its handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoto, "method 'photo'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhotoSelect, "method 'photoSelect'");
    tvPhotoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoSelect();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoPopup target = this.target;
    // target is nulled before the views are cleared, so a repeated unbind throws
    // IllegalStateException rather than failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvPhotoSelectView.setOnClickListener(null);
    tvPhotoSelectView = null;
  }
}
