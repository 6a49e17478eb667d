/*
 * Renders leaf error-chapter rows and opens ErrorExamActivity for the chapter when
 * layoutChapterItem is tapped. Unlike the top-level row, it shows the current/total count even
 * when the total is zero, and it has no expand or collapse behaviour.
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
import net.velridex.learningtools.exam.ErrorExamActivity;

/**
 * 3级树
 */
public class ChapterErrorProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast relies on the adapter mapping ChapterErrorNode to type 3.
        ChapterErrorNode entity = (ChapterErrorNode) data;


        RelativeLayout layoutChapterItem= helper.getView(R.id.layoutChapterItem);
        TextView tvCurrNun=helper.getView(R.id.tvCurrNun);
        // For example, currNum 4 with 10 questions shows "4/" and "10".
        tvCurrNun.setText(entity.getCatalogItemsBean().getCurrNum()+"/");
        TextView tvCount=helper.getView(R.id.tvCount);
        tvCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Taps on any other view are ignored.
        if(view.getId()==R.id.layoutChapterItem){
            Intent intent= new Intent(context, ErrorExamActivity.class);
            ChapterErrorNode entity = (ChapterErrorNode) data;
            intent.putExtra("ContractContentID",entity.getCatalogItemsBean().getContractContentID());
            // These are the same extras the top-level error row sends, so both levels open the
            // same kind of exam, scoped to their own catalog ID.
            intent.putExtra("Quantity",200);
            intent.putExtra("ExamType","章节练习错题");
            intent.putExtra("CatalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * This must match the 3 that ChapterErrorTreeAdapter returns for ChapterErrorNode.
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
