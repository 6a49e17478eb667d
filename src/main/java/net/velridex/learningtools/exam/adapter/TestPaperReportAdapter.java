/*
 * Fills one row per question type in a test report with counts of right, wrong and unanswered
 * questions, and hides the separator view under the last data row. The adapter keeps its own
 * reference to the list so that it can compare a row's position with the list size.
 */
package net.velridex.learningtools.exam.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.TestReportResult;

public class TestPaperReportAdapter extends BaseQuickAdapter<TestReportResult,
        BaseViewHolder> {
    List<TestReportResult> data;

    public TestPaperReportAdapter(@Nullable List<TestReportResult> data) {
        super(R.layout.test_paper_report_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestReportResult result) {
        TextView tvQuestionType = helper.getView(R.id.tvQuestionType);
        TextView tvQuestionRight = helper.getView(R.id.tvQuestionRight);
        TextView tvQuestionError = helper.getView(R.id.tvQuestionError);
        TextView tvQuestionNull = helper.getView(R.id.tvQuestionNull);
        View view = helper.getView(R.id.view);
        // Subtracting the header count turns the layout position into a data index. With 1 header
        // and 5 results, layout position 5 gives index 4, which equals size minus 1, so only that
        // row hides its divider. The VISIBLE branch restores divider rows that were recycled from
        // a last row.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == data.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        tvQuestionType.setText(result.getQuestionType());
        // Appending "" turns each int count into text, because setText with a bare int would be
        // read as a string resource ID.
        tvQuestionRight.setText(result.getRightCount() + "");
        tvQuestionError.setText(result.getErrorCount() + "");
        tvQuestionNull.setText(result.getNullCount() + "");
    }
}
