/*
 * Renders leaf tagged-chapter rows with the chapter name and a current/total count. A tap on
 * layoutChapterItem opens MarkExamActivity with the same extras as the top-level tag row. A tap on
 * any other view is passed to the adapter's expandOrCollapse for the row's position.
 */
package net.velridex.learningtools.study.notetree;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.MarkExamActivity;

/**
 * 3级树
 */
public class ChapterTagProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast depends on ChapterTagTreeAdapter mapping ChapterTagNode to type 3.
        ChapterTagNode entity = (ChapterTagNode) data;


        RelativeLayout layoutChapterItem= helper.getView(R.id.layoutChapterItem);
        TextView tvCurrNun=helper.getView(R.id.tvCurrNun);
        // For example, currNum 0 with 6 questions shows "0/" and "6". The count shows even when
        // the total is zero.
        tvCurrNun.setText(entity.getCatalogItemsBean().getCurrNum()+"/");
        TextView tvCount=helper.getView(R.id.tvCount);
        tvCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if(view.getId()==R.id.layoutChapterItem){
            Intent intent= new Intent(context, MarkExamActivity.class);
            ChapterTagNode entity = (ChapterTagNode) data;
            intent.putExtra("ContractContentID",entity.getCatalogItemsBean().getContractContentID());
            intent.putExtra("Quantity",200);
            intent.putExtra("ExamType","章节标记题");
            // The catalog ID goes under both BasicProductContentItemID and catalogItemsID, just as
            // the top-level tag row sends it.
            intent.putExtra("BasicProductContentItemID",entity.getCatalogItemsBean().getCatalogItemsID());
            intent.putExtra("catalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            getAdapter().expandOrCollapse(position);
        }
    }

    /**
     * This must equal the 3 that ChapterTagTreeAdapter returns for ChapterTagNode.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_third;
    }

}
