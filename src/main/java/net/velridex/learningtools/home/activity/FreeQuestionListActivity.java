/*
 * Shows the free practice question list screen. It sets a fixed title, adds three tab labels in
 * order to a scrollable tab strip, and finishes the activity when the back area is tapped.
 */
package net.velridex.learningtools.home.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;

/**
 * 免费做题的题目列表
 */
public class FreeQuestionListActivity extends BaseActivity {

    @BindView(R.id.layoutChapter)
    public RelativeLayout layoutChapter;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tabList)
    public XTabLayout tabList;
    private List<String> strName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_question_list);
        // initView() uses the bound tvTitle and tabList, so it must run after setContentView.
        initView();
    }

    private void initView() {
        tvTitle.setText("初级会计");
        // Scrollable mode lets the tab strip run wider than the screen instead of squeezing the
        // labels into equal widths.
        tabList.setTabMode(XTabLayout.MODE_SCROLLABLE);
        strName.add("章节测试");
        strName.add("真题模拟");
        strName.add("考前押题");
        // Tabs are created in list order, so the tab at position 0 carries the first label added
        // above.
        for (int i = 0; i < strName.size(); i++) {
            tabList.addTab(tabList.newTab().setText(strName.get(i)));
        }

    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
