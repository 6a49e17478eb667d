/*
 * Shows live open-course items in the study_curriculum_item layout, with the product name as title
 * and the course picture loaded into a rounded image. Rows have no click handling. The Context
 * from the constructor is used only for Glide and resource lookups.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.openClassResult;

public class MyOpenLiveAdapter extends BaseQuickAdapter<openClassResult.DataBean.LiveOpenCourseBean, BaseViewHolder> {
    /**
     * Context used for Glide loading and for resolving the fallback drawable.
     */
    private Context context;

    // layoutResId is ignored; the layout is always study_curriculum_item
    public MyOpenLiveAdapter(int layoutResId, List<openClassResult.DataBean.LiveOpenCourseBean> data, Context context) {
        super(R.layout.study_curriculum_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final openClassResult.DataBean.LiveOpenCourseBean item) {
        ImageView ivCurriculum = helper.getView(R.id.ivStudyCurriculum);
        TextView tvTitle = helper.getView(R.id.tvCurriculumTitle);
        TextView tvTime = helper.getView(R.id.tvCurriculumTime);
        tvTitle.setText(item.getProductName());

        // A start or end date counts as present only when it is non-null and is neither the text
        // "null" nor an empty string.
        if (item.getStartDate() != null && !item.getStartDate().equals("null") && !item.getStartDate().equals("")) {
            String startDate = item.getStartDate();
        }
        if (item.getEndDate() != null && !item.getEndDate().equals("null") && !item.getEndDate().equals("")) {
            String endDate = item.getEndDate();
        }

        // Every row hides its time text, whatever its dates, so only the title and picture are
        // visible.
        tvTime.setVisibility(View.GONE);

        // The 15 px corner radius and the shared placeholder/error icon match the other
        // course-list adapters, so a failed picture load still leaves an icon in place.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        Glide.with(context).load(item.getPictureUrl())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(requestOptions)
                .into(ivCurriculum);
    }
}
