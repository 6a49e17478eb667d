/*
 * Finds the materials RecyclerView in the inflated view, assigns it to MyDataFragment's rvData and
 * sets it to null on unbind; target is cleared first, so a second unbind throws.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class MyDataFragment_ViewBinding implements Unbinder {
  private MyDataFragment target;

  public MyDataFragment_ViewBinding(MyDataFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
