/*
 * Connects DataMailedFragment's list and no-data image to views in an inflated layout. unbind
 * clears both fields, and the fragment's request callbacks check for that null before using them.
 */
package net.velridex.learningtools.mine.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class DataMailedFragment_ViewBinding implements Unbinder {
  private DataMailedFragment target;

  public DataMailedFragment_ViewBinding(DataMailedFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.rvMailed = Utils.findRequiredViewAsType(source, R.id.rvMailed, "field 'rvMailed'", RecyclerView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataMailedFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMailed = null;
    target.ivNoData = null;
  }
}
