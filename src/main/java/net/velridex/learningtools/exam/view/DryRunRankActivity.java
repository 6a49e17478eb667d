/*
 * Shows the ranking for one practice exam, along with the current user's scores and place.
 * onCreate reads the exam and course IDs, and initData posts them with the session key. On a
 * code-0 response with a non-empty ranking, initData copies each entry using its list position as
 * orderNo and shows the list. When a score block is present, initViewUser finds the user's place
 * by matching Tel values and fills the score, rank and time labels.
 */
package net.velridex.learningtools.exam.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.adapter.DryRunRankAdapter;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.DryRunListRankResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToolsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DryRunRankActivity extends BaseActivity {

    @BindView(R.id.rvRank)
    public RecyclerView rvRank;
    @BindView(R.id.tvMyRank)
    public TextView tvMyRank;
    @BindView(R.id.tvScore1)
    public TextView tvScore1;
    @BindView(R.id.tvScore2)
    public TextView tvScore2;
    @BindView(R.id.tvScore3)
    public TextView tvScore3;
    @BindView(R.id.tvTime)
    public TextView tvTime;


    /**
     * A new adapter is created for each successful response rather than reused.
     */
    private DryRunRankAdapter dryRunRankAdapter;
    private String ExamId;
    private String contractContentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_run_rank);
        rvRank.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ExamId = getIntent().getStringExtra("ExamId");
        contractContentID = getIntent().getStringExtra("contractContentID");
        initData();
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * Copying the entries replaces orderNo with the zero-based position in the server's list, so
     * the displayed ranks follow the order of the response.
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build().create(ExamProtocol.class);
        Call<DryRunListRankResult> taskCall = examProtocol.getTryRunRankList(map, contractContentID,ExamId);
        Log.e("rannkssss", contractContentID+"/"+ExamId);
        taskCall.enqueue(new Callback<DryRunListRankResult>() {
            @Override
            public void onResponse(Call<DryRunListRankResult> call, Response<DryRunListRankResult> response) {
                if (response.body() != null) {
                    DryRunListRankResult rankResult = response.body();
                    if (rankResult.getCode() == 0) {
                        if (rankResult.getData() != null) {
                            List<DryRunListRankResult.DataBean.RankingBean> list = rankResult.getData().getRanking();
                            // An empty ranking leaves both the list and the score views untouched,
                            // even when a score block was returned.
                            if(list.size()>0){
                                List<DryRunListRankResult.DataBean.RankingBean> beans = new ArrayList<>();
                                for(int i=0;i<list.size();i++){
                                    DryRunListRankResult.DataBean.RankingBean rankingBean = new DryRunListRankResult.DataBean.RankingBean();
                                    rankingBean.setTel(list.get(i).getTel());
                                    rankingBean.setTotalScore(list.get(i).getTotalScore());
                                    rankingBean.setZtsc(list.get(i).getZtsc());
                                    rankingBean.setZgtScore(list.get(i).getZgtScore());
                                    rankingBean.setKgtScore(list.get(i).getKgtScore());
                                    rankingBean.setOrderNo(i);
                                    beans.add(rankingBean);
                                }
                                dryRunRankAdapter = new DryRunRankAdapter(beans,getApplicationContext());
                                rvRank.setAdapter(dryRunRankAdapter);
                                // The user's own labels are filled only after the ranking adapter
                                // is set, because initViewUser looks up the rank in the same
                                // copied list.
                                if(rankResult.getData().getScore()!=null){
                                    DryRunListRankResult.DataBean.Score score = rankResult.getData().getScore();
                                    initViewUser(score,beans);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DryRunListRankResult> call, Throwable t) {
            }
        });
    }

    /**
     * Scans the copied list for an entry whose Tel equals the score's Tel, and the last match sets
     * rankId. Example: a match at index 2 shows "NO.3", while no match leaves -1 and shows "-".
     * The three scores come from the score block, not from the matched ranking entry.
     */
    private void initViewUser(DryRunListRankResult.DataBean.Score score,List<DryRunListRankResult.DataBean.RankingBean> rankingBeans){
        String tel = score.getTel();
        int rankId = -1;
        if(rankingBeans!=null){
            for(int i=0;i<rankingBeans.size();i++){
                if(rankingBeans.get(i).getTel().equals(tel)){
                    rankId = rankingBeans.get(i).getOrderNo();
                }
            }
        }
        tvScore1.setText(score.getTotalScore()+"");
        tvScore2.setText(score.getKgtScore()+"");
        tvScore3.setText(score.getZgtScore()+"");
        tvMyRank.setText(rankId >= 0 ? "NO."+(rankId+1) : "-");
        ToolsUtil toolsUtil = ToolsUtil.getInstance(getApplicationContext());
        // Ztsc goes through ToolsUtil.timeConversion before display, and the helper instance is
        // obtained with the application context.
        tvTime.setText(toolsUtil.timeConversion(score.getZtsc())+"");
    }
}
