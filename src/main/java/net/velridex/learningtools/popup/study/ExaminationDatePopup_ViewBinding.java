/*
 * Wires the ExaminationDatePopup layout into the popup. It fills seven view fields and attaches
 * debouncing click listeners to editAddress, editTimeData, tvChose, layout and tvOk, each calling
 * the matching popup method. Views that are both stored and clickable are looked up once and then
 * cast, while tvChoseTitle, rvChose and layoutChose are only stored. unbind nulls the popup's
 * fields, removes all five listeners and may run only once.
 */
package net.velridex.learningtools.popup.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ExaminationDatePopup_ViewBinding implements Unbinder {
  private ExaminationDatePopup target;

  private View view7f0901a5;

  private View view7f0901ad;

  private View view7f090680;

  private View view7f0902ef;

  private View view7f090724;

  public ExaminationDatePopup_ViewBinding(ExaminationDatePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then throws if the view is not a
    // TextView, so a change of widget type in the layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.editAddress, "field 'editAddress' and method 'getAddress'");
    target.editAddress = Utils.castView(view, R.id.editAddress, "field 'editAddress'", TextView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.editTimeData, "field 'editTimeData' and method 'timeData'");
    target.editTimeData = Utils.castView(view, R.id.editTimeData, "field 'editTimeData'", TextView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeData();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // click listener.
    target.tvChoseTitle = Utils.findRequiredViewAsType(source, R.id.tvChoseTitle, "field 'tvChoseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChose, "field 'tvChose' and method 'chose'");
    target.tvChose = Utils.castView(view, R.id.tvChose, "field 'tvChose'", TextView.class);
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose();
      }
    });
    target.rvChose = Utils.findRequiredViewAsType(source, R.id.rvChose, "field 'rvChose'", RecyclerView.class);
    target.layoutChose = Utils.findRequiredViewAsType(source, R.id.layoutChose, "field 'layoutChose'", LinearLayout.class);
    // The outer layout is both stored and clickable; its click closes the popup through
    // layoutExamination.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'layoutExamination'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutExamination();
      }
    });
    // tvOk has a listener but no field, so the view reference kept here is what lets unbind clear
    // that listener.
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'ok'");
    view7f090724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    // The popup is copied to a local so this.target can be nulled first while its fields are still
    // cleared through the local.
    ExaminationDatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, any later use of them on the popup fails with a
    // NullPointerException.
    target.editAddress = null;
    target.editTimeData = null;
    target.tvChoseTitle = null;
    target.tvChose = null;
    target.rvChose = null;
    target.layoutChose = null;
    target.layout = null;

    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
    view7f090724.setOnClickListener(null);
    view7f090724 = null;
  }
}
