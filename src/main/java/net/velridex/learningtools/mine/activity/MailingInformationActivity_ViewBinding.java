/*
 * Connects MailingInformationActivity to its layout in the ButterKnife style. It looks up the
 * RecyclerView with ID rvMail in the activity's view tree and assigns it to the activity's field.
 * unbind then nulls that field and releases the activity.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MailingInformationActivity_ViewBinding implements Unbinder {
  private MailingInformationActivity target;
  
  public MailingInformationActivity_ViewBinding(MailingInformationActivity activity) {
    // Searches from the window's decor view, so the lookup covers every view the activity has
    // inflated.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public MailingInformationActivity_ViewBinding(MailingInformationActivity target, View view) {
    this.target = target;
    // Throws if the layout has no rvMail view or that view is not a RecyclerView, naming the field
    // in the message.
    target.rvMail = Utils.<RecyclerView>findRequiredViewAsType(view, R.id.rvMail, "field 'rvMail'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    MailingInformationActivity mailingInformationActivity = this.target;
    if (mailingInformationActivity != null) {
      // Nulling target here makes a repeated unbind hit the IllegalStateException instead of
      // silently succeeding.
      this.target = null;
      mailingInformationActivity.rvMail = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
