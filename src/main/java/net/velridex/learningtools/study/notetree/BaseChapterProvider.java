/*
 * Renders top-level study-chapter rows from ChapterResult data, using the same layout and count
 * logic as the error-chapter row. Each row shows the chapter name, an expand arrow and, when the
 * chapter has questions, a current/total count. A tap on layoutNote in a row with questions opens
 * ChapterExamActivity for that chapter. A tap on a row without questions toggles its expansion
 * through the adapter.
 */
package net.velridex.learningtools.study.notetree;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.ChapterExamActivity;

/**
 * 1级树
 */
public class BaseChapterProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast assumes only BaseChapterNode items reach this type-1 provider.
        BaseChapterNode entity = (BaseChapterNode) data;
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
        LinearLayout layoutNote= helper.getView(R.id.layoutNote);
        TextView tvChapterCount= helper.getView(R.id.tvChapterCount);
        TextView tvChapterCurrCount= helper.getView(R.id.tvChapterCurrCount);
        tvChapterCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        LinearLayout layoutCount= helper.getView(R.id.layoutCount);
        // For example, currNum 2 out of 15 shows "2/" and "15". A total of 0 hides layoutCount,
        // which also switches onClick to expand/collapse.
        if(entity.getCatalogItemsBean().getDrawingQuestionsCount()>0){
            layoutCount.setVisibility(View.VISIBLE);
            tvChapterCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
            tvChapterCurrCount.setText(entity.getCatalogItemsBean().getCurrNum()+"/");
        }else{
            layoutCount.setVisibility(View.GONE);
        }
        if(entity.isExpanded()){
            helper.setImageResource(R.id.iv,R.mipmap.study_chapter_arrow_r);
        }else{
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_b);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The visibility written by convert picks between launching practice and toggling
        // expansion.
        if(helper.getView(R.id.layoutCount).getVisibility()==View.VISIBLE){
            if(view.getId()==R.id.layoutNote){
                Intent intent= new Intent(context,ChapterExamActivity.class);
                BaseChapterNode entity = (BaseChapterNode) data;
                // Only the content and catalog IDs are sent, under lower-case keys. The error and
                // tag rows also send Quantity and ExamType, but this row does not.
                intent.putExtra("contractContentID",entity.getCatalogItemsBean().getContractContentID());
                intent.putExtra("catalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }else{
            getAdapter().expandOrCollapse(position);
        }
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * This layout is shared with the error and tag top-level providers, so every view ID used in
     * convert and onClick must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

}
