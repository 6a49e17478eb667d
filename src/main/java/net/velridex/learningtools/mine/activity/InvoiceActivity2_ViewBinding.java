/*
 * Connects InvoiceActivity2 to its layout. The constructors look up each annotated view by id,
 * store it in the activity's fields, and attach debounced click listeners that call commit and
 * back. unbind reverses this by nulling every bound field and detaching both listeners, and it may
 * run only once per binding.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class InvoiceActivity2_ViewBinding implements Unbinder {
  private InvoiceActivity2 target;

  private View btnCommitView;

  private View layoutBackView;

  /**
   * Uses the window's decor view as the root, so every id must be found in the activity's current
   * view hierarchy.
   */
  public InvoiceActivity2_ViewBinding(InvoiceActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceActivity2_ViewBinding(final InvoiceActivity2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rb_group = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rb_group'", RadioGroup.class);
    target.rb_ordinary = Utils.findRequiredViewAsType(source, R.id.rb_ordinary, "field 'rb_ordinary'", RadioButton.class);
    target.rb_dedicated = Utils.findRequiredViewAsType(source, R.id.rb_dedicated, "field 'rb_dedicated'", RadioButton.class);
    target.layout_ordinary = Utils.findRequiredViewAsType(source, R.id.layout_ordinary, "field 'layout_ordinary'", LinearLayout.class);
    target.rb_group_mine = Utils.findRequiredViewAsType(source, R.id.rb_group_mine, "field 'rb_group_mine'", RadioGroup.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.rb_more = Utils.findRequiredViewAsType(source, R.id.rb_more, "field 'rb_more'", RadioButton.class);
    target.layout_ordinary_enterprise = Utils.findRequiredViewAsType(source, R.id.layout_ordinary_enterprise, "field 'layout_ordinary_enterprise'", LinearLayout.class);
    target.edit_gs = Utils.findRequiredViewAsType(source, R.id.edit_gs, "field 'edit_gs'", EditText.class);
    target.edit_gscode = Utils.findRequiredViewAsType(source, R.id.edit_gscode, "field 'edit_gscode'", EditText.class);
    target.edit_sdPerson = Utils.findRequiredViewAsType(source, R.id.edit_sdPerson, "field 'edit_sdPerson'", EditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.layoutPersonInvoice = Utils.findRequiredViewAsType(source, R.id.layoutPersonInvoice, "field 'layoutPersonInvoice'", LinearLayout.class);
    // Click views are kept so that unbind can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btnCommitView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBack, "method 'back'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes the check above fire on any later call.
    this.target = null;

    target.tvTitle = null;
    target.rb_group = null;
    target.rb_ordinary = null;
    target.rb_dedicated = null;
    target.layout_ordinary = null;
    target.rb_group_mine = null;
    target.rb_one = null;
    target.rb_more = null;
    target.layout_ordinary_enterprise = null;
    target.edit_gs = null;
    target.edit_gscode = null;
    target.edit_sdPerson = null;
    target.rvList = null;
    target.layoutPersonInvoice = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
