/*
 * Hosts two cash-back fragments, live and mock exam, in a ViewPager with a matching tab bar.
 * onCreate binds the views, sets the title, creates the fragment list and then builds the pager.
 * The list must exist before initView fills it.
 */
package net.velridex.learningtools.mine.activity.cashback;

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

//提现管理

public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    private List<Fragment> fragmentList;
    @BindView(R.id.layoutTab)
    public XTabLayout layoutTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        // Binding must follow setContentView so the ids can be found, and must come before tvTitle
        // is used on the next line.
        ButterKnife.bind(this);
        tvTitle.setText("提现管理");
        fragmentList = new ArrayList<>();
        initView();
    }

    private void initView() {

        // Pages go in at index 0 (live) and 1 (mock exam), matching the order of titles below.
        LiveReplayFragment liveReplayFragment = new LiveReplayFragment();
        DryRunReplayFragment dryRunReplayFragment = new DryRunReplayFragment();
        fragmentList.add(liveReplayFragment);
        fragmentList.add(dryRunReplayFragment);


        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("直播返现");
        mTitleList.add("模考返现");
        for (int i = 0; i < mTitleList.size(); i++) {
            layoutTab.addTab(layoutTab.newTab().setText(mTitleList.get(i)));
        }
        // The same titles are handed to the pager adapter along with the fragments and the
        // fragment manager.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, mTitleList));
        // Links the tabs and the pager, so selecting a tab changes the page and swiping changes
        // the tab.
        layoutTab.setupWithViewPager(viewpager);
    }

    @OnClick(R.id.layoutBack)
    void back() {
        // Closing the activity returns to the previous screen.
        this.finish();
    }
}
