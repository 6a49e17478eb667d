/*
 * A screen whose onCreate only inflates activity_search and loads no data; tvTitle is annotated
 * for ButterKnife to bind to the R.id.tvTitle view.
 */
package net.velridex.learningtools.search;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }
}
