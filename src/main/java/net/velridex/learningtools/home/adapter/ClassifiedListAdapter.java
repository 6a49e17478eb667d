/*
 * Shows each subject as a labeled button with an icon. The subject whose name equals the content
 * string given at construction is highlighted with the clicked background and white text, and all
 * other subjects get the normal style.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.ClassTypeResult;

/**
 * 首页 - 课程adapter
 */

public class ClassifiedListAdapter extends BaseQuickAdapter<ClassTypeResult.DataBean.SubjectBean, BaseViewHolder> {
    private Context context;
    /**
     * Name of the selected subject; it is set once in the constructor and nothing here changes it.
     */
    private String Content;

    public ClassifiedListAdapter(List<ClassTypeResult.DataBean.SubjectBean> data, String content, Context context) {
        super(R.layout.classified_item, data);
        this.context = context;
        Content = content;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeResult.DataBean.SubjectBean item) {
        TextView btn = helper.getView(R.id.tvClassName);
        ImageView iv_icon_class = helper.getView(R.id.iv_icon_class);
        btn.setText(item.getSubjectName());
        // The icon is loaded from the subject's phone picture URL without any transform.
        Glide.with(context).load(item.getPhonePictureURL()).into(iv_icon_class);
        // The comparison is exact and case-sensitive, and a null Content gives false, so no row is
        // highlighted. Both branches set the background and text color so recycled rows don't keep
        // the old style.
        if (item.getSubjectName().equals(Content)) {
            btn.setBackground(context.getResources().getDrawable(R.drawable.class_type_click));
            btn.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            btn.setBackground(context.getResources().getDrawable(R.drawable.class_type_nor));
            btn.setTextColor(context.getResources().getColor(R.color.gray333));
        }
    }
}
