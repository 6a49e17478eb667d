/*
 * Shows contract agreements in a popup, with a scrollable tab for each agreement above a vertical
 * list of the same agreements, and keeps the two in step. Selecting a tab scrolls the list to that
 * item. A user-driven scroll moves the tab indicator to the first visible item, or to the last tab
 * once the last item shows. The isScrolled flag, set from the list's scroll state, separates the
 * two paths so the tab and the list do not fight each other. The confirm button appears only once
 * the last agreement is scrolled fully to the bottom; confirming posts an AddTimeEvent and
 * dismisses, and the popup stays registered with EventBus from construction until dismissal.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.SureListAdapter;
import net.velridex.learningtools.mine.vo.SureOrderResult;
import net.velridex.learningtools.util.AddTimeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

//合同界面的popuwindow
public class SurePopup extends BasePopupWindow {
    //页卡
    @BindView(R.id.tab)
    public XTabLayout tab;
    private LinearLayoutManager manager;
    private SureListAdapter sureListAdapter;
    @BindView(R.id.rvWebView)
    public RecyclerView rvWebView;
    @BindView(R.id.tvSure)
    public TextView tvSure;
    @BindView(R.id.tvNotSure)
    public TextView tvNotSure;
    /**
     * True while the list is being dragged or is settling; tab selection scrolls the list only
     * while this is false.
     */
    private boolean isScrolled = false;
    private Context context;
    private List<SureOrderResult.DataBean.AgreementBean> agreementBeans;
    /**
     * Maps each tab index to the list position where its agreement starts; it is filled with
     * 0..n-1 because each agreement is one list item.
     */
    private int[] positions;

    /**
     * @param context   context
     * @param sureResult 合同协议内容
     */
    public SurePopup(Context context, List<SureOrderResult.DataBean.AgreementBean> sureResult) {
        super(context);
        setContentView(R.layout.sure_item);
        ButterKnife.bind(this, getContentView());
        // Registered here and unregistered in onDismiss, so each instance must be dismissed to
        // leave the bus.
        EventBus.getDefault().register(this);
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);//设置页卡
        rvWebView.setLayoutManager(new LinearLayoutManager(context));//设置页面
        this.context = context;
        agreementBeans = sureResult;
        positions = new int[sureResult.size()];
        for (int i = 0; i < sureResult.size(); i++) {
            positions[i] = i;
        }
        //初始化数据
        initData(sureResult);
    }

    private void initData(List<SureOrderResult.DataBean.AgreementBean> sureResult) {
        //tab栏
        for (int i = 0; i < sureResult.size(); i++) {
            tab.addTab(tab.newTab().setText(sureResult.get(i).getItemName()));
        }
        //点击切换位置
        tab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            //记录tab的position,并且滑动至该item
            @Override
            public void onTabSelected(XTabLayout.Tab selectedTab) {
                int position = selectedTab.getPosition();
                //可以判断点击tab自己滑动的，而不是手动滑动的
                if (!isScrolled) manager.scrollToPositionWithOffset(positions[position], 0);
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tabLayout) {
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tabLayout) {
            }
        });
        sureListAdapter = new SureListAdapter(agreementBeans, context);
        rvWebView.setAdapter(sureListAdapter);
        // Assigned before any tab click or scroll event can arrive, so both listeners can read it.
        manager = new LinearLayoutManager(context);
        rvWebView.setLayoutManager(manager);
        //recycleview滑动监听
        rvWebView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState==0的时候表示静止，其他值表示正在滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolled = false;
                } else {
                    isScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //当recycleview滑动的时候,才会改变tab选中的的位置
                if (isScrolled) {
                    int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    int tabIndex = 0;
                    //整个布局，已经滑至底部
                    if (manager.findLastVisibleItemPosition() == sureResult.size() - 1) {
                        tabIndex = positions.length - 1;
                    } else {
                        //中间区域的判定
                        if (firstVisiblePosition == positions[positions.length - 1]) {
                            tabIndex = positions[positions.length - 1];
                        } else {
                            // Finds i where positions[i] <= first visible < positions[i+1]. With
                            // three agreements, positions {0,1,2} and first visible 1, i=1 matches
                            // and tabIndex is 1. If nothing matches, as when no item is visible
                            // (-1), tabIndex stays 0.
                            for (int i = 0; i < positions.length - 1; i++) {
                                if (firstVisiblePosition == positions[i]
                                        || (firstVisiblePosition > positions[i]
                                        && firstVisiblePosition < positions[i + 1])) {
                                    tabIndex = i;
                                    break;
                                }
                            }
                        }
                    }

                    //匹配位置，移动tab
                    if (tabIndex == sureResult.size() - 1) {
                        if (isSlideToBottom(rvWebView)) {
                            tvNotSure.setVisibility(View.GONE);
                            tvSure.setVisibility(View.VISIBLE);
                        } else {
                            tvNotSure.setVisibility(View.VISIBLE);
                            tvSure.setVisibility(View.GONE);
                        }
                    } else {
                        tvNotSure.setVisibility(View.VISIBLE);
                        tvSure.setVisibility(View.GONE);
                    }
                    tab.setScrollPosition(tabIndex, 0, true);
                }
            }
        });

    }

    /**
     * 判断列表是否滑到底部
     */
    public boolean isSlideToBottom(RecyclerView rvWebView) {
        if (rvWebView == null) return false;
        // The list is at the bottom when the visible extent plus the scrolled offset covers the
        // whole range; for example, extent 800, offset 1200 and range 2000 give 2000 >= 2000,
        // which is true.
        if (rvWebView.computeVerticalScrollExtent() + rvWebView.computeVerticalScrollOffset() >= rvWebView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reSure(AddTimeEvent addTimeEvent) {
    }

    @OnClick(R.id.tvSure)
    void sure() {
        //继续
        //发消息给父活动
        EventBus.getDefault().post(new AddTimeEvent(1930, "sure", ""));
        dismiss();
    }

    //残忍拒绝
    @OnClick(R.id.ivClose)
    void close() {
        // Closes without posting any event.
        dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Pairs with the registration in the constructor; both confirm and close reach this
        // through dismiss.
        EventBus.getDefault().unregister(this);
    }

}
