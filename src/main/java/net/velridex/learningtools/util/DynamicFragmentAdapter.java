/*
 * Serves fragments straight from the list given at construction, by position, so the pager's page
 * count and order follow that list.
 */
package net.velridex.learningtools.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 做题页的 ViewPager 适配器：一题一页。
 * 用默认行为（setUserVisibleHint），BaseFragment/LazyloadFragment 靠它在翻到本页时懒加载
 */
public class DynamicFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public DynamicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The same list object is kept; after changing it the caller must call
        // notifyDataSetChanged for the pager to see the change.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
