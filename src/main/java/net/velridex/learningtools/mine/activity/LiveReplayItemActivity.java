/*
 * Sets up a screen holding one RecyclerView. onCreate inflates the layout and gives the list a
 * vertical linear layout manager built from the application context.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.LiveReplayItemAdapter;

public class LiveReplayItemActivity extends BaseActivity {
  private LiveReplayItemAdapter liveReplayItemAdapter;

  @BindView(R.id.rvLiveReplayItem)
  RecyclerView rvLiveReplayItem;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_replay_item);
    rvLiveReplayItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
  }
}
