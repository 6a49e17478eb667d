/*
 * Lists exam papers that hold marked questions and opens the marked-question screen for one paper.
 * The constructor stores the product and chapter IDs from the hosting screen. convert shows each
 * paper's name and wires its state text so that a tap launches MarkExamActivity with those IDs
 * plus the paper's ID, name and mark count. The new-task flag lets the stored Context be any
 * Context, not only an Activity.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.MarkExamActivity;
import net.velridex.learningtools.exam.vo.TagExamListResult;

public class TagExamListAdapter extends BaseQuickAdapter<TagExamListResult.DataBean.TestPaperBean,
        BaseViewHolder> {

    private Context context;
    private String ContractContentID;
    private String BasicProductContentItemID;

    public TagExamListAdapter(int layoutResId, @Nullable
            List<TagExamListResult.DataBean.TestPaperBean> data, String productId,
                              String chapterId,Context context) {
        super(R.layout.ture_topic_item, data);
        this.context = context;
        // productId is kept as ContractContentID and chapterId as BasicProductContentItemID; both
        // are read only when the launch Intent is built.
        this.ContractContentID = productId;
        this.BasicProductContentItemID = chapterId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagExamListResult.DataBean.TestPaperBean
                testPaper) {
        TextView tvTrueTopicName = helper.getView(R.id.tvTrueTopicName);
        TextView tvTrueState = helper.getView(R.id.tvTrueState);
        tvTrueTopicName.setText(testPaper.getExamName());
        tvTrueState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A paper with a tag count of 0 ignores taps, so MarkExamActivity is never opened
                // with a Quantity of 0.
                if (testPaper.getTagNum() !=0){
                    Intent intent = new Intent(context, MarkExamActivity.class);
                    intent.putExtra("ExamType", "试题标记题");
                    intent.putExtra("ExamName", testPaper.getExamName());
                    intent.putExtra("ExamId", testPaper.getExamId());
                    intent.putExtra("ContractContentID",ContractContentID);
                    // The one chapter ID goes out under both the category-item key and the item
                    // key, so either name finds the same value.
                    intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentItemID);
                    intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
                    intent.putExtra("Quantity", testPaper.getTagNum());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }
}
