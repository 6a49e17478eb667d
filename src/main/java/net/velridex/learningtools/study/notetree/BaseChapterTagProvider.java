/*
 * Renders top-level tagged-chapter rows for ChapterTagTreeAdapter and handles taps on them. Each
 * row shows the chapter name, an expand arrow and, when questions exist, a current/total count.
 * The count's visibility decides the tap behaviour. A tap on layoutNote in a row with questions
 * opens MarkExamActivity with the chapter's IDs and fixed exam settings. A tap on a row with no
 * questions toggles its expansion.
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
import net.velridex.learningtools.exam.MarkExamActivity;

/**
 * 1级树
 */
public class BaseChapterTagProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast depends on the adapter mapping BaseChapterTagNode, and only that class, to type
        // 1.
        BaseChapterTagNode entity = (BaseChapterTagNode) data;
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
        LinearLayout layoutNote= helper.getView(R.id.layoutNote);
        TextView tvChapterCount= helper.getView(R.id.tvChapterCount);
        TextView tvChapterCurrCount= helper.getView(R.id.tvChapterCurrCount);
        tvChapterCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        LinearLayout layoutCount= helper.getView(R.id.layoutCount);
        // For example, currNum 5 with 12 questions shows "5/" and "12". A total of 0 hides the
        // count block and makes the row expandable instead of launchable.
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
        // A visible count means the row launches marked-question practice, and a hidden count
        // means it toggles its children.
        if(helper.getView(R.id.layoutCount).getVisibility()==View.VISIBLE){
            if(view.getId()==R.id.layoutNote){
                Intent intent= new Intent(context, MarkExamActivity.class);
                BaseChapterTagNode entity = (BaseChapterTagNode) data;
                intent.putExtra("ContractContentID",entity.getCatalogItemsBean().getContractContentID());
                // Quantity is fixed at 200 and ExamType is a fixed label, matching what the leaf
                // tag row sends.
                intent.putExtra("Quantity",200);
                intent.putExtra("ExamType","章节标记题");
                // The same catalog ID is sent under two keys, BasicProductContentItemID and
                // catalogItemsID. Both the key names and their case matter to the receiver.
                intent.putExtra("BasicProductContentItemID",entity.getCatalogItemsBean().getCatalogItemsID());
                intent.putExtra("catalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }else{
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * This must equal the 1 that ChapterTagTreeAdapter returns for BaseChapterTagNode.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }

}
