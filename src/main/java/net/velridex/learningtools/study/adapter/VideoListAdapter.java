/*
 * Lists the catalog entries of one course item's videos, one card per entry showing the catalog
 * name. Tapping a card opens AliyunPlayTestActivity. The intent carries the contract content ID
 * and basic product content item ID given to the constructor, plus the tapped entry's catalog ID,
 * video main ID and catalog name. Both constructor IDs are shared by every row, so one adapter
 * instance serves one course item.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.AliyunPlayTestActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.VideoListResult;

public class VideoListAdapter extends BaseQuickAdapter<VideoListResult.DataBean.CatalogTypeBean, BaseViewHolder> {
    private Context context;
    /**
     * Fixed at construction and sent unchanged with every card tap.
     */
    private String ContractContentID;
    private String BasicProductContentItemID;

    public VideoListAdapter(List<VideoListResult.DataBean.CatalogTypeBean> data, String ContractContentID, String BasicProductContentItemID, Context context) {
        super(R.layout.study_video_item, data);
        this.context = context;
        this.ContractContentID = ContractContentID;
        this.BasicProductContentItemID = BasicProductContentItemID;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoListResult.DataBean.CatalogTypeBean item) {
        CardView cardVideo = helper.getView(R.id.CardVideo);
        TextView tvVideoName = helper.getView(R.id.tvVideoName);
        tvVideoName.setText(item.getCatalogName());
        // The listener is replaced on each bind, so a recycled card opens the entry it currently
        // shows.
        cardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AliyunPlayTestActivity.class);
                // The key "contractContentID" starts in lowercase, unlike the other keys; the
                // receiving screen must read these exact key strings.
                intent.putExtra("contractContentID", ContractContentID);
                intent.putExtra("BasicProductContentItemID", BasicProductContentItemID);
                intent.putExtra("CatalogId", item.getCatalogId());
                intent.putExtra("VideoMainId", item.getVideoMainId());
                intent.putExtra("CatalogName", item.getCatalogName());
                // NEW_TASK lets startActivity work when the stored Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//当你要在非Activity的类中使用startActivity方法的时候.一定要加上这一行
                context.startActivity(intent);
            }
        });

    }
}
