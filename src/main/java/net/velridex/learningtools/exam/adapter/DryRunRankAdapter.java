/*
 * Renders the mock-exam ranking list. Each row shows a fixed "学员" label, the phone value, the
 * total, objective and subjective scores, and a formatted time. The first three rows by list
 * position get medal images; every other row shows "NO." and the item's order number plus one.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.vo.DryRunListRankResult;
import net.velridex.learningtools.util.ToolsUtil;

public class DryRunRankAdapter extends BaseQuickAdapter<DryRunListRankResult.DataBean.RankingBean, BaseViewHolder> {
    private Context context;
    public DryRunRankAdapter(List<DryRunListRankResult.DataBean.RankingBean> DryRun, Context context) {
        super(R.layout.dry_run_rank_item, DryRun);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DryRunListRankResult.DataBean.RankingBean item) {
        TextView tvUserName=helper.getView(R.id.tvUserName);
        tvUserName.setText("学员");
        TextView tvUserPhone=helper.getView(R.id.tvUserPhone);
        tvUserPhone.setText(item.getTel()+"");
        ImageView ivRank=helper.getView(R.id.ivRank);
        TextView tvRankNo=helper.getView(R.id.tvRankNo);
        // The medal is chosen by the item's index in the adapter list, not by its order number, so
        // the list must arrive sorted by rank.
        if(getItemPosition(item)==0){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank1));
        }else if(getItemPosition(item)==1){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank2));
        }else if(getItemPosition(item)==2){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank3));
        }else{
            // Every branch sets the visibility of both views, because a recycled row may have
            // shown the other one last time.
            tvRankNo.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            // The order number is zero-based here: orderNo 3 prints "NO.4".
            tvRankNo.setText("NO."+ (item.getOrderNo()+1));
        }
        TextView tvScoreCount=helper.getView(R.id.tvScoreCount);
        tvScoreCount.setText(item.getTotalScore()+"");
        TextView tvObjectiveScore=helper.getView(R.id.tvObjectiveScore);
        tvObjectiveScore.setText(item.getKgtScore()+"");
        TextView tvSubjectiveScore=helper.getView(R.id.tvSubjectiveScore);
        tvSubjectiveScore.setText(item.getZgtScore()+"");
        TextView tvScoreTime=helper.getView(R.id.tvScoreTime);
        // The getZtsc value goes through ToolsUtil.timeConversion, and appending "" makes the
        // result text.
        tvScoreTime.setText(ToolsUtil.getInstance(context).timeConversion(item.getZtsc())+"");
    }
}
