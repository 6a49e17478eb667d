/*
 * Shows the collection screen as a list. onCreate binds the views, sets the title, fills
 * stringList with three empty strings and hands that list to a MineCollectionAdapter on a vertical
 * RecyclerView. Nothing is requested from the network, so the screen always shows those three
 * rows.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.MineCollectionAdapter;

public class MineCollectionActivity extends BaseActivity {
  private MineCollectionAdapter mineCollectionAdapter;
  
  @BindView(R.id.rvCollection)
  public RecyclerView rvCollection;
  
  private List<String> stringList = new ArrayList<String>();
  
  @BindView(R.id.tvTitle)
  public TextView tvTitle;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_mine_collection);
    // Binding first ensures tvTitle and rvCollection are set before they are used below.
    ButterKnife.bind(this);
    this.tvTitle.setText("我的收藏");
    // Each empty string becomes one adapter row, so these three calls produce exactly three rows.
    this.stringList.add("");
    this.stringList.add("");
    this.stringList.add("");
    // The activity itself serves as the layout manager's context here, while the other screens
    // pass the application context.
    this.rvCollection.setLayoutManager(new LinearLayoutManager(this));
    this.mineCollectionAdapter = new MineCollectionAdapter(this.stringList);
    this.rvCollection.setAdapter(this.mineCollectionAdapter);
  }
  
  @OnClick({R.id.layoutBack})
  void back() {
    finish();
  }
}
