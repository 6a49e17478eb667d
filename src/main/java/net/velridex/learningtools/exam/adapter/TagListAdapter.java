/*
 * Shows the categories of marked questions, each with a Glide-loaded icon and a name, and sends a
 * tap to a different list screen depending on the item's type name. Chapter-practice items open
 * ChapterTagListActivity with the chapter type "章节标记". Exam-paper items open TagExamListActivity
 * with the item name as the list name. Both launches pass the purchased-content ID held by the
 * adapter, and the item's category ID under the key BasicProductContentItemID.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.view.ChapterTagListActivity;
import net.velridex.learningtools.exam.view.TagExamListActivity;
import net.velridex.learningtools.exam.vo.TagListResult;

/*
 * 标记列表
 */
public class TagListAdapter extends BaseQuickAdapter<TagListResult.DataBean.PowerItemsBean,
        BaseViewHolder> {

    private Context context;
    private String contractContentID;

    public TagListAdapter(@Nullable List<TagListResult.DataBean.PowerItemsBean> data,String
            contractContentID,Context context) {
        super(R.layout.wrong_list_item, data);
        this.context=context;
        this.contractContentID=contractContentID;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListResult.DataBean.PowerItemsBean
            powerItemsBean) {
        ImageView ivWrongIcon = helper.getView(R.id.ivWrongIcon);
        // Glide ties the request to the given Context and replaces any earlier load into this
        // recycled ImageView, so an old icon does not land on a reused row.
        Glide.with(context).load(powerItemsBean.getImagesAppUrl()).into(ivWrongIcon);
        TextView tvWrongItem = helper.getView(R.id.tvWrongItem);
        tvWrongItem.setText(powerItemsBean.getItemName());
        CardView cardWrong = helper.getView(R.id.layoutWrong);
        cardWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match is on the exact type strings in the item data. Any other type name
                // fits neither case, and the tap does nothing.
                switch (powerItemsBean.getTypeName()) {
                    case "章节练习":/*章节练习*/
                        Intent intent = new Intent(context, ChapterTagListActivity.class);
                        intent.putExtra("contractContentID", contractContentID);
                        intent.putExtra("BasicProductContentItemID",powerItemsBean
                                .getBasicProductContentCategoryItemID());
                        intent.putExtra("ChapterType","章节标记");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "考卷类型":/*考卷类型*/
                        Intent intents = new Intent(context, TagExamListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        intents.putExtra("BasicProductContentItemID",powerItemsBean
                                .getBasicProductContentCategoryItemID());
                        // ExamListName carries the tapped item's display name to
                        // TagExamListActivity.
                        intents.putExtra("ExamListName",powerItemsBean.getItemName());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                }
            }
        });
    }
}
