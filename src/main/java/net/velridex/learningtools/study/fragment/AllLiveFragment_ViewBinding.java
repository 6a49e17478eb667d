/*
 * Binds and releases the fragment's rvLive field. The constructor looks the RecyclerView up by ID
 * in the inflated view and stores it on the fragment. unbind clears both that field and its own
 * reference, and throws if called a second time.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class AllLiveFragment_ViewBinding implements Unbinder {
  private AllLiveFragment target;

  public AllLiveFragment_ViewBinding(AllLiveFragment target, View source) {
    this.target = target;

    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLive = null;
  }
}
