/*
 * Shows the mail-data screen with two pages, "applied" and "not applied", switched by a segmented
 * tab bar and a swipeable ViewPager. onCreate sets the layout and title, then initView builds the
 * fragments, adapter and tab labels. initEvent then wires listeners in both directions so the tab
 * bar and the pager always show the same index.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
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
import net.velridex.learningtools.mine.fragment.DataMailFragment;
import net.velridex.learningtools.mine.fragment.DataMailedFragment;
import net.velridex.learningtools.util.MyPagerAdapter;

public class DataMailActivity extends BaseActivity {

  @BindView(R.id.tabDataMail)
  SegmentTabLayout tabLayout;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private List<String> title = new ArrayList<>();
  private ArrayList<Fragment> mFragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_data_mail);
    tvTitle.setText("邮寄资料");
    initView();

  }

  private void initView() {
    title.add("已申请");
    title.add("未申请");
    // Position matters here. Index 0 ("applied") pairs with DataMailedFragment and index 1 ("not
    // applied") pairs with DataMailFragment, so title, str and mFragments must be kept in the same
    // order.
    String[] str = {"已申请","未申请"};

    mFragments = new ArrayList<>();
    mFragments.add(new DataMailedFragment());
    mFragments.add(new DataMailFragment());
    MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(),mFragments,title);
    viewPager.setAdapter(adapter);
    tabLayout.setTabData(str);
    initEvent();
  }
  private void initEvent() {
    // Tapping tab 1 calls setCurrentItem(1), which moves the pager to the "not applied" page.
    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {

      }
    });
    // Swiping to page 0 fires onPageSelected(0), which sets tab 0 so the bar follows the swipe.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Tapping the back layout closes this screen.
   */
  @OnClick(R.id.layoutBack)
  void back() {
    finish();
  }
}
