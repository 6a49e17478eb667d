/*
 * Shows one card per contract from the dry-run replay data, with its item name and three amounts.
 * Tapping a card opens DryRunReplayActivity for that contract. Rows come from the list given to
 * the constructor and are always inflated from withdrawal_item.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.DryRunReplayActivity;
import net.velridex.learningtools.mine.vo.DryRunReplayResult;

public class WithdrawalAdapter extends BaseQuickAdapter<DryRunReplayResult.DataBean.TestRaceContractBean, BaseViewHolder> {

    private Context context;

    public WithdrawalAdapter(int layoutResId, @Nullable List<DryRunReplayResult.DataBean.TestRaceContractBean> data, Context context) {
        super(R.layout.withdrawal_item,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DryRunReplayResult.DataBean.TestRaceContractBean testRaceContractBean) {

        TextView tvWithdrawalName = (TextView) helper.getView(R.id.tvWithdrawalName);
        TextView tvMineCashPrice = (TextView) helper.getView(R.id.tvMineCashPrice);
        TextView tvInPrice = (TextView) helper.getView(R.id.tvInPrice);
        TextView tvCashPrice = (TextView) helper.getView(R.id.tvCashPrice);

        tvWithdrawalName.setText(testRaceContractBean.getItemName());
        //提现点击
        CardView cardWithdrawal = (CardView) helper.getView(R.id.cardWithdrawal);
        // Each amount is printed as a yuan sign followed by the value's string form, so 120.5
        // becomes ¥120.5.
        tvMineCashPrice.setText("¥" + testRaceContractBean.getCompleteCash());
        tvInPrice.setText("¥" + testRaceContractBean.getApplyCash());
        tvCashPrice.setText("¥" + testRaceContractBean.getCanCash());
        cardWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent replay = new Intent(context, DryRunReplayActivity.class);
                // The contract id is turned into a string by concatenation, so the activity reads
                // this extra as a String.
                replay.putExtra("ContractContentID",testRaceContractBean.getContractContentID() + "");
                // Needed because the start goes through the adapter's stored context, which may
                // not be an Activity, and Android refuses such a start without this flag.
                replay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(replay);

            }
        });
    }
}
