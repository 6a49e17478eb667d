/*
 * Binds the activity's title, note and answer sections, answer list, note text and video player to
 * its fields by resource id, and routes clicks on the note-edit icon to noteEdit. The constructor
 * does all lookups at once, and unbind reverses them by nulling each field and detaching the click
 * listener.
 */
package net.velridex.learningtools.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

import net.velridex.learningtools.R;

public class VideoNoteAnswerActivity_ViewBinding implements Unbinder {
  private VideoNoteAnswerActivity target;

  /**
   * Kept only so unbind can detach the click listener, since no activity field holds the note-edit
   * view.
   */
  private View view7f09028a;

  @UiThread
  public VideoNoteAnswerActivity_ViewBinding(VideoNoteAnswerActivity target) {
    // The window's decor view is used as the search root, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoNoteAnswerActivity_ViewBinding(final VideoNoteAnswerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or has another
    // type, so a layout mismatch fails here rather than later as a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layoutNote, "field 'layoutNote'", LinearLayout.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'layoutAnswer'", LinearLayout.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tvNoteContent, "field 'tvNoteContent'", TextView.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.videoTest, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    // The view is looked up only as a click target; no field receives it.
    view = Utils.findRequiredView(source, R.id.ivNoteEdit, "method 'noteEdit'");
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noteEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNoteAnswerActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutNote = null;
    target.layoutAnswer = null;
    target.rvAnswer = null;
    target.tvNoteContent = null;
    target.mAliyunVodPlayerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
  }
}
