/*
 * Shows a vertical list of course categories, each row holding a title and a nested four-column
 * grid of that category's entries. For each bound row, convert sets the title and gives the inner
 * RecyclerView a new GridLayoutManager. When the category has entries, it builds a
 * CourseDetailsAdapter with the shared contract id and context; an empty category hides its card
 * instead.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.StudyCourseDetailsResult;

public class BaseCourseDetailsAdapter extends BaseQuickAdapter<StudyCourseDetailsResult.DataBean.PowerBean, BaseViewHolder> {
    private Context context;
    private String contractContentID;

    /**
     * Overwritten on every bind, so it refers only to the inner adapter of the most recently bound
     * non-empty row; each row keeps its own instance through its RecyclerView.
     */
    private CourseDetailsAdapter courseDetailsAdapter;

    public BaseCourseDetailsAdapter(List<StudyCourseDetailsResult.DataBean.PowerBean> data, String contractContentID, Context context) {
        super(R.layout.basestudy_curriculum_item, data);
        this.contractContentID = contractContentID;
        this.context = context;

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyCourseDetailsResult.DataBean.PowerBean item) {
        TextView tvCourseItem = helper.getView(R.id.tvCourseItemName);
        tvCourseItem.setText(item.getCategoryName());
        RecyclerView rvCourse = helper.getView(R.id.rvCourseItem);
        // A new manager with 4 spans is created on each bind, so a rebound row never shares a
        // manager with another RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        rvCourse.setLayoutManager(gridLayoutManager);
        CardView cardCourse = helper.getView(R.id.cardCourse);

        // A null entry list throws here; an empty list takes the else branch, so no grid adapter
        // is set and the card is gone.
        if (item.getPowerItems().size() > 0) {
            cardCourse.setVisibility(View.VISIBLE);
            courseDetailsAdapter = new CourseDetailsAdapter(item.getPowerItems(), contractContentID, context);
            rvCourse.setAdapter(courseDetailsAdapter);
        } else {
            cardCourse.setVisibility(View.GONE);
        }

    }
}
