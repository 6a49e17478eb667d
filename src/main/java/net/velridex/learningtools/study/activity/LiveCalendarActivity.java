/*
 * Shows a live-schedule screen with twelve month tabs, from 1月 to 12月, above a list. onCreate
 * binds the views, puts three empty strings in stringList, gives the list a vertical layout
 * manager and builds the tabs. The back control finishes the activity.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

/**
 * 直播预告
 */
public class LiveCalendarActivity extends BaseActivity {
    @BindView(R.id.TabLayout)
    public XTabLayout TabLayout;
    @BindView(R.id.rvLiveList)
    public RecyclerView rvLiveList;
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_calendar2);
        // Must run before rvLiveList and TabLayout are used below, since those fields are null
        // until bound.
        ButterKnife.bind(this);
        stringList.add("");
        stringList.add("");
        stringList.add("");
        rvLiveList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initView();
    }

    private void initView() {
        // Scrollable mode lets the twelve tabs run past the screen width instead of being squeezed
        // to fit.
        TabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        List<String> tab = new ArrayList<>();
        tab.add("1月");
        tab.add("2月");
        tab.add("3月");
        tab.add("4月");
        tab.add("5月");
        tab.add("6月");
        tab.add("7月");
        tab.add("8月");
        tab.add("9月");
        tab.add("10月");
        tab.add("11月");
        tab.add("12月");
        // Tabs are added in month order, so position 0 is 1月 and position 11 is 12月.
        for (int i = 0; i < tab.size(); i++) {
            TabLayout.addTab(TabLayout.newTab().setText(tab.get(i)));
        }
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
