/*
 * Renders leaf study-chapter rows with the chapter name and a current/total count. A tap on
 * layoutChapterItem opens ChapterExamActivity for that chapter. A tap on any other view is handed
 * to the adapter's expandOrCollapse for the row's position.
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
import net.velridex.learningtools.exam.ChapterExamActivity;

/**
 * 3级树
 */
public class ChapterProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        // The cast assumes only ChapterNode items reach this type-3 provider.
        ChapterNode entity = (ChapterNode) data;


        RelativeLayout layoutChapterItem= helper.getView(R.id.layoutChapterItem);
        TextView tvCurrNun=helper.getView(R.id.tvCurrNun);
        // For example, currNum 1 with 8 questions shows "1/" and "8". Unlike the top-level row,
        // the count shows even when the total is 0.
        tvCurrNun.setText(entity.getCatalogItemsBean().getCurrNum()+"/");
        TextView tvCount=helper.getView(R.id.tvCount);
        tvCount.setText(""+entity.getCatalogItemsBean().getDrawingQuestionsCount());
        helper.setText(R.id.title,entity.getCatalogItemsBean().getChapterCatalogName());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        if(view.getId()==R.id.layoutChapterItem){
            Intent intent= new Intent(context,ChapterExamActivity.class);
            ChapterNode entity = (ChapterNode) data;
            // Like the top-level study row, this sends only the two IDs, under lower-case keys.
            intent.putExtra("contractContentID",entity.getCatalogItemsBean().getContractContentID());
            intent.putExtra("catalogItemsID",entity.getCatalogItemsBean().getCatalogItemsID());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }else{
            getAdapter().expandOrCollapse(position);
        }
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    /**
     * Shares item_node_third with the other leaf providers, so layoutChapterItem, tvCurrNun,
     * tvCount and title must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_node_third;
    }

}
