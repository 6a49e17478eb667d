/*
 * Lists exam papers for the wrong-question collection. Tapping a row's card opens
 * ErrorExamActivity with the exam type "试卷错题", the paper's exam ID, and the category and product
 * IDs stored at construction. The new-task flag lets the launch start from a Context that is not
 * an Activity.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.vo.WrongExamListResult;

public class WrongExamListAdapter extends BaseQuickAdapter<WrongExamListResult.DataBean.TestPaperBean,
        BaseViewHolder> {
    private Context context;
    private String BasicProductContentCategoryItemID; // 分类Id
    private String ContractContentID; // 产品Id



    public WrongExamListAdapter(@Nullable
            List<WrongExamListResult.DataBean.TestPaperBean> data, String ChapterId,
                                String ProductId, Context context) {
        super(R.layout.ture_topic_item, data);
        this.context = context;
        // The argument names differ from the fields: ChapterId is stored as the category item ID
        // and ProductId as the contract content ID. These are the values sent under those keys on
        // a tap.
        this.BasicProductContentCategoryItemID=ChapterId;
        this.ContractContentID=ProductId;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongExamListResult.DataBean.TestPaperBean
                testPaper) {
        TextView tvTrueTopicName = helper.getView(R.id.tvTrueTopicName);
        TextView tvTrueState = helper.getView(R.id.tvTrueState);
        tvTrueTopicName.setText(testPaper.getExamName());
        // The tap target is the whole cardError card rather than the state text, and every row
        // opens the screen without any count check.
        CardView cardView = helper.getView(R.id.cardError);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转错题集
                Intent intents = new Intent(context, ErrorExamActivity.class);
                intents.putExtra("ExamType", "试卷错题");
                intents.putExtra("BasicProductContentCategoryItemID",BasicProductContentCategoryItemID);
                intents.putExtra("ExamId",testPaper.getExamId());
                intents.putExtra("ContractContentID",ContractContentID);
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intents);
            }
        });
    }
}
