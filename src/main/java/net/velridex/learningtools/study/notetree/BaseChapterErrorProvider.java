/*
 * Renders top-level error-chapter rows for ChapterErrorTreeAdapter and handles taps on them. Each
 * row shows the chapter name, an expand arrow and, when the chapter has questions, a current/total
 * count. Whether that count is visible, as set in convert, later decides what onClick does. A tap
 * on layoutNote in a row whose count is showing opens ErrorExamActivity for that chapter. Any tap
 * on a row whose count is hidden toggles its expansion.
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
import net.velridex.learningtools.exam.ErrorExamActivity;

/**
 * 1级树
 */
public class BaseChapterErrorProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on the adapter sending only BaseChapterErrorNode items to this provider
        // through view type 1.
        BaseChapterErrorNode entity = (BaseChapterErrorNode) data;
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
        LinearLayout layoutNote= helper.getView(R.id.layoutNote);
        TextView tvChapterCount= helper.getView(R.id.tvChapterCount);
        TextView tvChapterCurrCount= helper.getView(R.id.tvChapterCurrCount);
        tvChapterCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        LinearLayout layoutCount= helper.getView(R.id.layoutCount);
        // The count block appears only for a positive total. For example, currNum 3 with 20
        // questions shows "3/" and "20", while a total of 0 hides layoutCount.
        if(entity.getCatalogItemsBean().getDrawingQuestionsCount()>0){
            layoutCount.setVisibility(View.VISIBLE);
            tvChapterCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
            tvChapterCurrCount.setText(entity.getCatalogItemsBean().getCurrNum()+"/");
        }else{
            layoutCount.setVisibility(View.GONE);
        }
        // The arrow_r image is used when the node is expanded and arrow_b when it is collapsed.
        if(entity.isExpanded()){
            helper.setImageResource(R.id.iv,R.mipmap.study_chapter_arrow_r);
        }else{
            helper.setImageResource(R.id.iv, R.mipmap.study_chapter_arrow_b);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // The visibility set in convert is read back here. A row with questions launches practice
        // and never expands, while a row with none only expands or collapses.
        if(helper.getView(R.id.layoutCount).getVisibility()==View.VISIBLE){
            if(view.getId()==R.id.layoutNote){
                Intent intent= new Intent(context, ErrorExamActivity.class);
                BaseChapterErrorNode entity = (BaseChapterErrorNode) data;
                intent.putExtra("ContractContentID",entity.getCatalogItemsBean().getContractContentID());
                // Quantity is fixed at 200 and ExamType is a fixed label. These keys are
                // capitalized, and ErrorExamActivity reads them under exactly these names.
                intent.putExtra("Quantity",200);
                intent.putExtra("ExamType","章节练习错题");
                intent.putExtra("CatalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
                // NEW_TASK lets startActivity work when the provider's context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }else{
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * This must match the 1 that ChapterErrorTreeAdapter.getItemType returns for
     * BaseChapterErrorNode, or rows would not be routed here.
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
