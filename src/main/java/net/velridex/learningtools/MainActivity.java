/*
 * Hosts four tabs in one container. Each tab's fragment is created on first selection; after that
 * it is only hidden and shown. Fragments are tagged "tab0" to "tab3" so they can be found again
 * after the activity is recreated. A sticky EventBus event with id 33 discards the first two
 * fragments so they are rebuilt the next time they are displayed.
 */
package net.velridex.learningtools;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.curriculum.CurriculumFragment;
import net.velridex.learningtools.home.HomePageFragment;
import net.velridex.learningtools.mine.MineFragment;
import net.velridex.learningtools.study.StudyFragment;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页：首页、课程、学习、我的 四个标签
public class MainActivity extends BaseActivity {
    private TextView[] tabs;
    /**
     * One slot per tab, in the same order as the tab views. A null slot means that tab's fragment
     * has not been created or was discarded.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means no tab is shown, which lets showTab(index) run for any index.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{findViewById(R.id.tabHome), findViewById(R.id.tabCurriculum), findViewById(R.id.tabStudy), findViewById(R.id.tabMine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // After recreation the fragment manager restores the fragments itself. They are found by
        // tag and all hidden, so the showTab(0) below shows only the first tab, whatever tab was
        // open before.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
                if (fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
            transaction.commitNow();
        }
        showTab(0);
        EventBus.getDefault().register(this);
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomePageFragment();
            case 1:
                return new CurriculumFragment();
            case 2:
                return new StudyFragment();
            default:
                return new MineFragment();
        }
    }

    //切换标签：隐藏当前的，显示选中的（BaseFragment 由 onHiddenChanged 得知重新可见）
    private void showTab(int index) {
        // Selecting the tab already shown does nothing. subjectChanged relies on this by setting
        // current to -1 before it re-shows a tab.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            // The tag added here is the one the restore loop in onCreate searches for.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so the fragments array and the fragment manager
        // agree before current is updated.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == index ? Color.parseColor("#1E6FD9") : Color.parseColor("#666666"));
        }
    }

    //专业已切换：重建依赖专业的首页和课程页
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subjectChanged(StringEvent event) {
        if (event.getId() != 33) {
            return;
        }
        // The event is sticky, so it can arrive during register in onCreate. Removing it stops it
        // from being handled again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tabs 0 and 1 are removed unless one of them is showing. They are then created again the
        // next time they are selected.
        for (int i = 0; i < 2; i++) {
            if (fragments[i] != null && i != current) {
                transaction.remove(fragments[i]);
                fragments[i] = null;
            }
        }
        transaction.commitNow();
        // A tab that is showing is removed and shown again at once. Example: with current 1, the
        // loop removes tab 0, then this block removes tab 1, sets current to -1 and calls
        // showTab(1), which creates a new CurriculumFragment.
        if (current >= 0 && current < 2) {
            int index = current;
            getSupportFragmentManager().beginTransaction().remove(fragments[index]).commitNow();
            fragments[index] = null;
            current = -1;
            showTab(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super still happens before the activity object is released, so no
        // event reaches it afterwards.
        EventBus.getDefault().unregister(this);
    }
}
