/*
 * Fills each row of a live-session cash-back list from LiveItemsBean entries: name, formatted
 * creation time, a ¥-prefixed amount and a return-status section. The course name and
 * ContractContentID passed to the constructor are not displayed; they are only forwarded when a
 * row opens LiveCashActivity. The card click is wired for every row, but it only acts for items
 * whose return status is 0.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.LiveCashActivity;
import net.velridex.learningtools.mine.vo.CashBackDetailsResult;
import net.velridex.learningtools.util.DataHelp;

public class LiveReplayDetailsAdapter extends BaseQuickAdapter<CashBackDetailsResult.DataBean.LiveItemsBean, BaseViewHolder> {
    private Context context;
    /**
     * Held only so the click handler can add it as the "ContractContentID" extra; the same value
     * goes into every row's intent.
     */
    private String ContractContentID;
    private String CourseName;

    public LiveReplayDetailsAdapter(List<CashBackDetailsResult.DataBean.LiveItemsBean> data, String ContractContentID, String CourseName,Context context) {
        // The row layout is fixed here, so every row inflates live_replay_detailst_item.
        super(R.layout.live_replay_detailst_item, data);
        this.context = context;
        this.CourseName = CourseName;
        this.ContractContentID = ContractContentID;
    }


    @Override
    protected void convert(BaseViewHolder helper, CashBackDetailsResult.DataBean.LiveItemsBean dataBean) {
        TextView tvItemName = helper.getView(R.id.tvItemName);
        tvItemName.setText(dataBean.getLiveName());

        TextView tvTime = helper.getView(R.id.tvTime);
        // The raw creation time is shown only after DataHelp.getMyDate converts it, so the display
        // format depends on that helper.
        tvTime.setText(DataHelp.getMyDate(dataBean.getCreateTime()));

        TextView tvPrice = helper.getView(R.id.tvPrice);
        // The amount is appended after the currency sign, so an amount of 50 shows as "¥50".
        tvPrice.setText("¥" + dataBean.getAmount());

        TextView tvState = helper.getView(R.id.tvState);

        // A new fake-bold Paint is built on each bind and shared as the layer paint of the name
        // and price, so only those two texts are drawn bold.
        Paint paint = new Paint();
        paint.setFakeBoldText(true);
        tvItemName.setLayerPaint(paint);
        tvPrice.setLayerPaint(paint);

        ImageView ivState = helper.getView(R.id.ivState);
        LinearLayout layoutCash = helper.getView(R.id.layoutCash);
        TextView tvCash = helper.getView(R.id.tvCash);
        LinearLayout cardView = helper.getView(R.id.cardView);

        // Status 0 shows the tvCash view and hides the state section. Statuses 1 to 3 do the
        // reverse and fill in the state text and icon. Any other value leaves all four views as
        // they were.
        switch (dataBean.getReturnAmountStatus()){
            case 0:
                tvCash.setVisibility(View.VISIBLE);
                layoutCash.setVisibility(View.GONE);
                break;
            case 1:
                tvCash.setVisibility(View.GONE);
                layoutCash.setVisibility(View.VISIBLE);
                tvState.setText("已返现");
                ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_cash_back));
                break;
            case 2:
                tvCash.setVisibility(View.GONE);
                layoutCash.setVisibility(View.VISIBLE);
                tvState.setText("返现失败");
                ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_cash_back));
                break;
            case 3:
                tvCash.setVisibility(View.GONE);
                layoutCash.setVisibility(View.VISIBLE);
                tvState.setText("申请中");
                // The icon is cleared so that a recycled row that last showed status 1 or 2 does
                // not keep the cash-back image.
                ivState.setImageDrawable(null);
                break;
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again when the card is clicked, so taps on rows with any
                // status other than 0 do nothing.
                if (dataBean.getReturnAmountStatus() ==0){
                    Intent intent = new Intent(context, LiveCashActivity.class);
                    intent.putExtra("Type","直播");
                    intent.putExtra("title", dataBean.getLiveName());
                    intent.putExtra("ItemId", dataBean.getItemId());
                    intent.putExtra("ContractContentID", ContractContentID);
                    intent.putExtra("LiveName", dataBean.getLiveName());
                    intent.putExtra("LivePrice", dataBean.getAmount() + "");
                    intent.putExtra("CourseName", CourseName);
                    // Needed because the stored context may not be an Activity, and Android only
                    // starts an activity from a non-Activity context when a new task is requested.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });



    }
}
