/*
 * Shows the dry-run replay manager layout; it binds no views and loads no data.
 */
package net.velridex.learningtools.mine.activity.cashback;

import android.os.Bundle;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

//能返现的模考
public class DryRunReplayManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_run_replay_manager);
    }

}
