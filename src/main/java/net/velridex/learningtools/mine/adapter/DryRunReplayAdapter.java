/*
 * Lists mock-exam entries for replay cashback. Each row shows the name, creation time, amount and
 * a status label taken from getReturnAmountStatus. Tapping a card opens LiveCashActivity only when
 * the status is 0, passing the item's data and the ContractContentID given to the constructor. The
 * same ContractContentID goes with every row.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.LiveCashActivity;
import net.velridex.learningtools.mine.vo.RunReplayResult;

public class DryRunReplayAdapter extends BaseQuickAdapter<RunReplayResult.DataBean.TestRaceItemsBean, BaseViewHolder> {

    private Context context;
    /**
     * Shared by all rows and passed unchanged into each cashback intent.
     */
    private String ContractContentID;
    public DryRunReplayAdapter(List<RunReplayResult.DataBean.TestRaceItemsBean> data,String ContractContentID, Context context) {
        super(R.layout.run_replay_detailst_item, data);
        this.context=context;
        this.ContractContentID=ContractContentID;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RunReplayResult.DataBean.TestRaceItemsBean item) {
        TextView tvItemName=(TextView)helper.getView(R.id.tvItemName);
        tvItemName.setText(item.getName());
        TextView tvTime=(TextView)helper.getView(R.id.tvTime);
        // Swaps the T separator for a space, so a value shaped like yyyy-MM-ddTHH:mm:ss is shown
        // as yyyy-MM-dd HH:mm:ss; a null date would throw here.
        tvTime.setText(item.getCreatedDate().replace("T"," "));
        TextView tvPrice=(TextView)helper.getView(R.id.tvPrice);
        tvPrice.setText(item.getAmount()+"");
        final TextView tvState=(TextView) helper.getView(R.id.tvState);
        CardView cardView=(CardView)helper.getView(R.id.cardView);
        // Statuses 0 to 3 map to four labels; any other value sets no text in this bind.
        switch (item.getReturnAmountStatus()){
            case 0:
                //0 未申请状态，可提现
                tvState.setText("可提现");
                break;
            case 1:
                //返现完成
                tvState.setText("已返现");
                break;
            case 2:
                //返现申请失败
                tvState.setText("返现失败");
                break;
            case 3:
                //申请中
                tvState.setText("申请中");
                break;
        }
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at click time, and only status 0 starts the withdrawal
                // screen; rows with any other status ignore the tap.
                if(item.getReturnAmountStatus()==0){
                    Intent intent = new Intent(context, LiveCashActivity.class);
                    intent.putExtra("Type", "模考");
                    intent.putExtra("title", item.getName());
                    intent.putExtra("ItemId", item.getItemId());
                    intent.putExtra("ContractContentID", ContractContentID);
                    intent.putExtra("LiveName", item.getName());
                    intent.putExtra("LivePrice", item.getAmount()+"");
                    intent.putExtra("CourseName",item.getName());
                    // Needed because the stored Context may not be an Activity, and starting an
                    // activity from such a context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

}
