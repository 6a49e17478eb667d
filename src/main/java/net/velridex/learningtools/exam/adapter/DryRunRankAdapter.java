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

/**
 * Ranking row. The name is always the fixed student label, with the phone shown beside it.
 */
public class DryRunRankAdapter extends BaseQuickAdapter<DryRunListRankResult.DataBean.RankingBean, BaseViewHolder> {
    private Context context;
    public DryRunRankAdapter(List<DryRunListRankResult.DataBean.RankingBean> DryRun, Context context) {
        super(R.layout.dry_run_rank_item, DryRun);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder item, DryRunListRankResult.DataBean.RankingBean helper) {
        TextView tvUserName=item.getView(R.id.tvUserName);
        tvUserName.setText("学员");
        TextView tvUserPhone=item.getView(R.id.tvUserPhone);
        tvUserPhone.setText(helper.getTel()+"");
        ImageView ivRank=item.getView(R.id.ivRank);
        TextView tvRankNo=item.getView(R.id.tvRankNo);
        // The first three list positions show a medal image and hide the number. Later rows show
        // "NO." plus orderNo + 1, so orderNo 3 gives "NO.4". Every branch sets both visibilities
        // because rows are reused.
        if(getItemPosition(helper)==0){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank1));
        }else if(getItemPosition(helper)==1){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank2));
        }else if(getItemPosition(helper)==2){
            ivRank.setVisibility(View.VISIBLE);
            tvRankNo.setVisibility(View.GONE);
            ivRank.setImageDrawable(context.getResources().getDrawable(R.mipmap.run_rank3));
        }else{
            tvRankNo.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
            tvRankNo.setText("NO."+ (helper.getOrderNo()+1));
        }
        TextView tvScoreCount=item.getView(R.id.tvScoreCount);
        tvScoreCount.setText(helper.getTotalScore()+"");
        TextView tvObjectiveScore=item.getView(R.id.tvObjectiveScore);
        tvObjectiveScore.setText(helper.getKgtScore()+"");
        TextView tvSubjectiveScore=item.getView(R.id.tvSubjectiveScore);
        tvSubjectiveScore.setText(helper.getZgtScore()+"");
        TextView tvScoreTime=item.getView(R.id.tvScoreTime);
        tvScoreTime.setText(ToolsUtil.getInstance(context).timeConversion(helper.getZtsc())+"");
    }
}
