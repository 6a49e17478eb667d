/*
 * Shows the withdrawal management screen, with a title and two swipeable tabs that each hold one
 * fragment. onCreate inflates the layout and binds the views with ButterKnife. initView then pairs
 * each fragment with a title by index and passes both lists to MyPagerAdapter. Tapping ivLeft
 * closes the screen.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.fragment.DryRunReplayFragment;
import net.velridex.learningtools.mine.fragment.LiveReplayFragment;
import net.velridex.learningtools.util.MyPagerAdapter;

public class WithdrawalActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutTab)
    public XTabLayout layoutTab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must come before setText and initView, because tvTitle, layoutTab and viewpager
        // stay null until this call.
        ButterKnife.bind(this);
        tvTitle.setText("提现管理");
        initView();
    }

    private void initView() {
        LiveReplayFragment liveReplayFragment = new LiveReplayFragment();
        DryRunReplayFragment dryRunReplayFragment = new DryRunReplayFragment();

        // The fragments and titles are added in the same order, so index i labels fragment i: 0 is
        // live-stream cashback and 1 is mock-exam cashback.
        fragmentList.add(liveReplayFragment);
        fragmentList.add(dryRunReplayFragment);
        List<String> title = new ArrayList<>();
        title.add("直播返现");
        title.add("模考返现");
        for (int i = 0; i < title.size(); i++) {
            layoutTab.addTab(layoutTab.newTab().setText(title.get(i)));
        }
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title));
        // Links the tab strip to the pager so that choosing a tab and swiping a page follow each
        // other.
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.ivLeft)
    void back() {
        finish();
    }
}
