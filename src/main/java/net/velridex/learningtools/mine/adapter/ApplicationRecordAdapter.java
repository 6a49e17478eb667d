/*
 * Shows application records as rows with a rounded course image and the course name. Tapping a
 * row's relearn text opens ReLearnRecordActivity with that row's contract content id and course
 * name.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.ReLearnRecordActivity;
import net.velridex.learningtools.mine.vo.RecordResult;

public class ApplicationRecordAdapter extends BaseQuickAdapter<RecordResult.DataBean.ContractBean, BaseViewHolder> {
    private Context context;
    public ApplicationRecordAdapter(int layoutResId, List<RecordResult.DataBean.ContractBean> data,Context context) {
        super(R.layout.mine_application_record_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RecordResult.DataBean.ContractBean item) {

        ImageView ivCourse = helper.getView(R.id.ivCourse);
        // RoundedCorners(15) rounds the loaded bitmap's corners with a radius of 15 pixels.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // Glide ties the request to context's lifecycle, and the same drawable serves as the
        // placeholder while loading and as the error image when the load fails or the URL is null,
        // since no fallback is set.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(item.getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(requestOptions);
        // into() clears any earlier request on this recycled ImageView, so a slow image for an old
        // row cannot land in this one.
        requestBuilder.into(ivCourse);

        TextView tvCourseName = helper.getView(R.id.tvCourseName);
        tvCourseName.setText(item.getItemName());

        TextView tvRelearn = helper.getView(R.id.tvRelearn);
        tvRelearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course name is passed along with the id, so the record screen can show a
                // title without fetching it again.
                Intent intent=new Intent(context, ReLearnRecordActivity.class);
                intent.putExtra("ContractContentID",item.getContractContentID());
                intent.putExtra("CourseName",item.getItemName());
                // context may not be an Activity, so the new-task flag is needed to start the
                // screen from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }


}
