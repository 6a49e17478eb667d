/*
 * Binds MyopenLiveFragment's rvCourse field to the RecyclerView with id rvCourse in the inflated
 * view, and sets it to null on unbind; because target is set to null first, calling unbind twice
 * throws an IllegalStateException.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MyopenLiveFragment_ViewBinding implements Unbinder {
  private MyopenLiveFragment target;

  public MyopenLiveFragment_ViewBinding(MyopenLiveFragment target, View source) {
    this.target = target;

    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyopenLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
  }
}
