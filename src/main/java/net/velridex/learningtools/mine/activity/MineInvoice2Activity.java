/*
 * Hosts two invoice pages in a ViewPager under a two-segment tab bar, plus a header action that
 * opens MergeInvoiceActivity. onCreate sets up the header, then getInvoice builds the page list
 * and adapter and attaches the listeners. Each tab click moves the pager and each page change
 * highlights the matching tab, so tapping and swiping stay in step.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.fragment.AppliedInvoiceFragments;
import net.velridex.learningtools.mine.fragment.NotAppliedFragments;
import net.velridex.learningtools.util.MyPagerAdapter;

public class MineInvoice2Activity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Page titles handed to the adapter. They are appended in getInvoice, which onCreate calls
     * once, so the list holds exactly two entries.
     */
    private List<String> title = new ArrayList<>();
    private ArrayList<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invoice);
        tvTitle.setText("我的发票");
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setText("合并开票");
        tvFinish.setTextSize(15);
        getInvoice();
    }
    private void getInvoice() {
        title.add("未开票");
        title.add("已开票");
        String[] tabArray = {"未开票", "已开票"};
        mFragments = new ArrayList<>();
        // Pages pair with tabs by index: page 0 is shown under tab 0 and page 1 under tab 1.
        mFragments.add(new AppliedInvoiceFragments());
        mFragments.add(new NotAppliedFragments());
        // The adapter receives the same list objects held in the fields, built before the tab data
        // is set.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, title);
        viewPager.setAdapter(adapter);
        tab.setTabData(tabArray);
        initEvent();
    }
    private void initEvent() {

        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moving the pager fires onPageSelected, which sets the same tab again; that is
                // harmless because the position is unchanged.
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight matching a page reached by swiping rather than by
                // tapping.
                tab.setCurrentTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @OnClick(R.id.tvFinish)
    void goMergeInvoice() {
        // Opens the merge screen with the application context and passes no extras.
        startActivity(new Intent(getApplicationContext(), MergeInvoiceActivity.class));
    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
