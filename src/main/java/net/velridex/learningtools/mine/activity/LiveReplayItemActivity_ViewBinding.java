/*
 * Connects LiveReplayItemActivity to its layout in the ButterKnife style. It finds the
 * RecyclerView with ID rvLiveReplayItem in the activity's view tree and stores it in the
 * activity's field. unbind later clears that field and drops the reference to the activity.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveReplayItemActivity_ViewBinding implements Unbinder {
  private LiveReplayItemActivity target;
  
  public LiveReplayItemActivity_ViewBinding(LiveReplayItemActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public LiveReplayItemActivity_ViewBinding(LiveReplayItemActivity target, View view) {
    this.target = target;
    // Throws if no view with this ID exists under the root or if it is not a RecyclerView. The
    // quoted field description is used in the error message.
    target.rvLiveReplayItem = Utils.<RecyclerView>findRequiredViewAsType(view, R.id.rvLiveReplayItem, "field 'rvLiveReplayItem'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    LiveReplayItemActivity liveReplayItemActivity = this.target;
    if (liveReplayItemActivity != null) {
      // Clearing target first makes a second unbind call fall through to the exception below.
      this.target = null;
      liveReplayItemActivity.rvLiveReplayItem = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
