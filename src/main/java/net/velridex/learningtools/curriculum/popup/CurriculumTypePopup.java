/*
 * Shows a drop-down list of courses under an anchor view and broadcasts the tapped course over
 * EventBus. The popup registers with EventBus when built and again on each show if needed, and
 * unregisters on dismiss. The same course list feeds both the adapter and the click handler.
 */
package net.velridex.learningtools.curriculum.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.adapter.CurriculumTypeAdapter;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建课程表类型筛选
 */
public class CurriculumTypePopup extends PartShadowPopupView {

    private Context context;

    RecyclerView rvCurriculumTypeItem;

    /**
     * Shared with the adapter, so a clicked adapter position indexes this list directly.
     */
    private List<CurriculumResult.DataBean.CourseBean> courseBeans;

    public CurriculumTypePopup(Context context, List<CurriculumResult.DataBean.CourseBean> courseBeans) {
        super(context);
        this.context = context;
        this.courseBeans = courseBeans;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after the layout from getImplLayoutId is inflated, which is why the view lookup can
        // succeed here.
        rvCurriculumTypeItem = (RecyclerView) findViewById(R.id.rvCurriculumTypeItem);
        rvCurriculumTypeItem.setLayoutManager(new LinearLayoutManager(context));
        CurriculumTypeAdapter adapter = new CurriculumTypeAdapter(R.layout.curriculum_type_item, courseBeans);
        rvCurriculumTypeItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A sticky post keeps the last event, so subscribers that register later still
                // receive this course's id and name.
                EventBus.getDefault().postSticky(new StringEvent(20001,courseBeans.get(position).getCourseId(),courseBeans.get(position).getCourseName()));
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // This guard is needed because onDismiss unregisters and EventBus throws if an object is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popop_curriculum_type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCourseName(StringEvent event) {

    }
}
