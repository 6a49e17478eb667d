/*
 * Binds CancellationActivity's six views and its two click handlers with ButterKnife, and undoes
 * that in unbind. The constructor looks up each required view in the source, typed to its field.
 * It then sends tvGo clicks to go and layoutBack clicks to back through debouncing listeners.
 * unbind nulls the fields and listeners and throws if it is called twice.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View view7f0906e1;

  private View view7f0902fa;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Defaults the source to the window's decor view, so views anywhere in the activity layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is absent or has
    // another type, so a layout mismatch shows up at bind time.
    target.tvCurrPhone = Utils.findRequiredViewAsType(source, R.id.tvCurrPhone, "field 'tvCurrPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webImage = Utils.findRequiredViewAsType(source, R.id.webImage, "field 'webImage'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layoutCode, "field 'layoutCode'", EditText.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layoutImage, "field 'layoutImage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGo, "method 'go'");
    // Stored so that unbind can detach this listener later.
    view7f0906e1 = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled, so a double tap does not open UserKnowActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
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
    CancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvCurrPhone = null;
    target.tvTitle = null;
    target.webImage = null;
    target.tvCode = null;
    target.layoutCode = null;
    target.layoutImage = null;

    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
  }
}
