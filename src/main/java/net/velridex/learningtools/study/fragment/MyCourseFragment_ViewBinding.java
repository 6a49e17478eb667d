/*
 * Assigns the tab layout and the course RecyclerView found in the inflated view to
 * MyCourseFragment's fields, and sets both to null on unbind. A lookup fails if the layout lacks
 * either id, and a second unbind throws because target is already cleared.
 */
package net.velridex.learningtools.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import net.velridex.learningtools.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    target.tabCourse = Utils.findRequiredViewAsType(source, R.id.tabCourse, "field 'tabCourse'", XTabLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabCourse = null;
    target.rvCourse = null;
  }
}
