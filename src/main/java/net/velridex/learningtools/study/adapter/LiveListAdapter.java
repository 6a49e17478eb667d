/*
 * Lists live catalog groups as cards with their names, and tapping a card opens
 * LiveStateListActivity for that group. The contract id and product category item id given at
 * construction are the same for every card, while the live main id comes from the tapped item.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.activity.LiveStateListActivity;
import net.velridex.learningtools.study.vo.LiveListResult;

public class LiveListAdapter extends BaseQuickAdapter<LiveListResult.DataBean.LiveCatalogTypeBean, BaseViewHolder> {

    private Context context;
    /**
     * Both ids are forwarded unchanged to every screen launched from this list.
     */
    private String ContractContentID;
    private String ProductCategoryItemId;

    public LiveListAdapter(List<LiveListResult.DataBean.LiveCatalogTypeBean> data, String ContractContentID, String ProductCategoryItemId, Context context) {
        super(R.layout.study_course_live_item, data);
        this.context = context;
        this.ContractContentID = ContractContentID;
        this.ProductCategoryItemId = ProductCategoryItemId;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListResult.DataBean.LiveCatalogTypeBean item) {
        CardView cardVideo = helper.getView(R.id.CardVideo);

        TextView tvVideoName = helper.getView(R.id.tvVideoName);

        tvVideoName.setText(item.getCatalogName());


        // Each bind installs a new listener, so a recycled card launches with the item bound to it
        // now.
        cardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveStateListActivity.class);
                // The key is ContractContentID with a capital C, unlike the lowercase key
                // CourseDetailsAdapter uses, so the receiving screen has to read this exact
                // spelling.
                intent.putExtra("ContractContentID", ContractContentID);
                intent.putExtra("LiveMainId", item.getLiveMainId());
                intent.putExtra("ProductCategoryItemId", ProductCategoryItemId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }
}
