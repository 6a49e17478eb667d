/*
 * Binds each wrong-question record entry to a wrong_list_item card that shows its image and item
 * name, and makes the card open a follow-up screen chosen by the entry's type name. The
 * constructor stores the Context and contractContentID. The base adapter calls convert once per
 * row, and convert uses both values for image loading and for each Intent it launches.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.view.ChapterTagListActivity;
import net.velridex.learningtools.exam.view.WrongExamListActivity;
import net.velridex.learningtools.exam.vo.WrongListResult;

/**
 * @describe 错题记录的适配器
 */

public class WrongListAdapter extends BaseQuickAdapter<WrongListResult.DataBean.PowerItemsBean, BaseViewHolder> {


    /**
     * Used both as the owner of each Glide request and to start activities. It may not be an
     * Activity, so each Intent carries FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * Forwarded unchanged as the contractContentID extra to both target screens.
     */
    private String contractContentID;

    public WrongListAdapter(List<WrongListResult.DataBean.PowerItemsBean> data,String contractContentID,Context context) {
        super(R.layout.wrong_list_item, data);
        this.context = context;
        this.contractContentID = contractContentID;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongListResult.DataBean.PowerItemsBean item) {

        ImageView ivIcon = helper.getView(R.id.ivWrongIcon);
        Glide.with(context)
                .load(item.getImagesAppUrl())
                .into(ivIcon);
        ((TextView) helper.getView(R.id.tvWrongItem)).setText(item.getItemName());

        CardView layoutWrong = helper.getView(R.id.layoutWrong);
        layoutWrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typeName = item.getTypeName();
                // Only the two type names below launch anything, and a row with any other type
                // name ignores the click. "章节练习" opens the chapter tag list with ChapterType
                // "章节错题". "考卷类型" opens the exam list and passes the item name as ExamListName.
                switch (typeName){
                    case "章节练习":
                        Intent chapterWrong = new Intent(context, ChapterTagListActivity.class);
                        chapterWrong.putExtra("contractContentID",contractContentID);
                        chapterWrong.putExtra("ChapterType","章节错题");
                        chapterWrong.putExtra("BasicProductContentItemID",item.getBasicProductContentCategoryItemID());
                        chapterWrong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(chapterWrong);
                        break;
                    case "考卷类型":
                        Intent intent = new Intent(context, WrongExamListActivity.class);
                        intent.putExtra("contractContentID",contractContentID);
                        intent.putExtra("BasicProductContentItemID",item.getBasicProductContentCategoryItemID());
                        intent.putExtra("ExamListName",item.getItemName());
                        // setFlags replaces the flags instead of adding to them. The Intent is
                        // newly created, so the result matches the addFlags call in the other
                        // branch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                }
            }
        });

    }





}
