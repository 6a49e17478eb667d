/*
 * Shows the user's course contracts as rows of mine_data_item, binding the item name as the title
 * and loading the phone cover image through Glide with rounded corners. The same null-icon
 * drawable serves as the placeholder while loading and as the image shown when the load fails.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.CourseContractResult;

public class MineAgreementAdapter extends BaseQuickAdapter<CourseContractResult.DataBean.ContractBean, BaseViewHolder> {

    private Context context;

    public MineAgreementAdapter(List<CourseContractResult.DataBean.ContractBean> data, Context context) {
        super(R.layout.mine_data_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseContractResult.DataBean.ContractBean item) {

        ImageView ivStudyCurriculum = helper.getView(R.id.ivStudyCurriculum);//封面

        TextView tvCurriculumTitle = helper.getView(R.id.tvCurriculumTitle);//标题
        tvCurriculumTitle.setText(item.getItemName());

        TextView tvCurriculumTime = helper.getView(R.id.tvCurriculumTime);//老师和契约类型

        ImageView ivStudyContract = helper.getView(R.id.ivStudyContract);//契约状态
        ImageView ivStudyTeacher = helper.getView(R.id.ivStudyTeacher);//合格证

        RelativeLayout layoutCourse = helper.getView(R.id.layoutCourse);
        RelativeLayout layoutCurriculum = helper.getView(R.id.layoutCurriculum);


        //设置圆角弧度
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        // load, placeholder and error build one request; apply then adds the rounding, and into
        // starts it on the cover view, which also cancels any earlier load on that view.
        RequestBuilder builder = Glide.with(context).load(item.getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2)) //异常占位图
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2)); //站位图
        builder.apply(options) //圆角弧度
                .into(ivStudyCurriculum);

    }
}
