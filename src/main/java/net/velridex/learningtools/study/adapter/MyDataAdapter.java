/*
 * Shows each teaching item as a row in the mine_data_item layout, with the item name as title and
 * the phone picture URL loaded into a rounded image. The row's curriculum layout gets a click
 * listener that opens CourseDetailsActivity with the item name and contract content ID. Tapping a
 * row opens the details screen only when that ID is non-null. The Context kept from the
 * constructor serves both the Glide image load and the startActivity call.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.activity.CourseDetailsActivity;
import net.velridex.learningtools.study.vo.StudyDataResult;

public class MyDataAdapter extends BaseQuickAdapter<StudyDataResult.DataBeanX.TeachingBean.DataBean, BaseViewHolder> {
    /**
     * Caller-supplied Context, used for Glide requests, for drawable lookups and to start the
     * details screen from outside an Activity.
     */
    private Context context;

    public MyDataAdapter(List<StudyDataResult.DataBeanX.TeachingBean.DataBean> data, Context context) {
        //R.layout.mine_data_item就是我们要绑定的Item布局
        super(R.layout.mine_data_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyDataResult.DataBeanX.TeachingBean.DataBean item) {
        ImageView ivCurriculum = helper.getView(R.id.ivStudyCurriculum);
        TextView tvTitle = helper.getView(R.id.tvCurriculumTitle);
        TextView tvTime = helper.getView(R.id.tvCurriculumTime);
        ImageView ivContract = helper.getView(R.id.ivStudyContract);
        ImageView ivTeacher = helper.getView(R.id.ivStudyTeacher);
        RelativeLayout layoutCourse = helper.getView(R.id.layoutCourse);


        RelativeLayout layoutCurriculum = helper.getView(R.id.layoutCurriculum);
        // convert runs again each time a recycled row is rebound and replaces this listener, so a
        // tap always opens the item the row currently shows.
        layoutCurriculum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row whose item has no contract content ID does nothing on tap, because no
                // intent is built for it.
                if (item.getContractContentID() != null) {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    intent.putExtra("CourseName", item.getItemName());
                    intent.putExtra("ContractContentID", item.getContractContentID());

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//当你要在非Activity的类中使用startActivity方法的时候.一定要加上这一行
                    context.startActivity(intent);

                }
            }
        });
        // RoundedCorners takes its radius in pixels, so every picture is clipped with 15 px
        // corners.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        tvTitle.setText(item.getItemName());
        // The same icon is the placeholder while the picture loads and the error image if the load
        // fails, so the row never shows an empty image slot.
        Glide.with(context).load(item.getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(requestOptions)
                .into(ivCurriculum);
    }
}
