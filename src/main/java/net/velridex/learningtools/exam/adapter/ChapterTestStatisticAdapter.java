/*
 * Fills a statistics table with one row per question type. Each row shows the type name and counts
 * of right, wrong and unanswered questions, derived from the item's accuracy, done and total
 * quantities. The list is also kept here so convert can tell which row is last.
 */
package net.velridex.learningtools.exam.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.ChapterStatisticsResult.DataBean.StatisticsBean.StatisticItmesBean;

public class ChapterTestStatisticAdapter extends BaseQuickAdapter<StatisticItmesBean, BaseViewHolder> {
    /**
     * Same list that is handed to the base adapter; its size decides which row loses its divider.
     */
    List<StatisticItmesBean> data;
    public ChapterTestStatisticAdapter(List<StatisticItmesBean> data) {
        super(R.layout.test_paper_report_item, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticItmesBean item) {
        TextView tvQuestionType = (TextView) helper.getView(R.id.tvQuestionType);
        TextView tvQuestionRight = (TextView) helper.getView(R.id.tvQuestionRight);
        TextView tvQuestionError = (TextView) helper.getView(R.id.tvQuestionError);
        TextView tvQuestionNull = (TextView) helper.getView(R.id.tvQuestionNull);
        View view = helper.getView(R.id.view);
        // The divider is hidden only for the last data row, counting past any header rows before the data.
        if (helper.getLayoutPosition()-getHeaderLayoutCount()==data.size()-1){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        tvQuestionType.setText(item.getQuestionType());
        // Wrong is done minus right, and unanswered is total minus done. For total 20, done 15 and
        // accuracy 12, the row reads 12, 3 and 5. Appending "" turns each number into text before
        // setText gets it.
        tvQuestionRight.setText(item.getAccuracy()+"");
        tvQuestionError.setText((item.getDoQuantity()-item.getAccuracy())+"");
        tvQuestionNull.setText((item.getTotalQuantity()-item.getDoQuantity())+"");
    }
}
