/*
 * Sets up the mailing-information screen. It inflates activity_mailing_information and gives the
 * rvMail list a vertical LinearLayoutManager so its rows stack top to bottom.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.MailingInformationAdapter;

public class MailingInformationActivity extends BaseActivity {
  private MailingInformationAdapter mailingInformationAdapter;
  
  @BindView(R.id.rvMail)
  public RecyclerView rvMail;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_mailing_information);
    initView();
  }
  
  private void initView() {
    // Runs after setContentView, because rvMail must already be bound to a view in that layout
    // when this line runs.
    this.rvMail.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
  }
}
