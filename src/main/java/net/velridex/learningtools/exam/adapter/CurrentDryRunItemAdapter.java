/*
 * Lists mock-exam entries, each with a name, test and live times, a state button and two click
 * areas. The state button's label comes from the item: live now, a playback URL present, or else
 * the server's live state. Its click handler later switches on that same label, so the label
 * decides whether the user joins the live room, plays the recording or sees a toast. The exam and
 * rank areas open their screens only for items flagged for ranking. Joining goes through
 * inLiveRoom, which logs in to the DWLive SDK and opens the player on success.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.VideoPlayActivity;
import net.velridex.learningtools.exam.ExaminationAnalysisActivity2;
import net.velridex.learningtools.exam.view.DryRunRankActivity;
import net.velridex.learningtools.exam.vo.DryRunListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

public class CurrentDryRunItemAdapter extends BaseQuickAdapter<DryRunListResult.DataBean.CatalogBean, BaseViewHolder> {
    /**
     * Caller-supplied ids, put unchanged into the intents that open the analysis and ranking
     * screens.
     */
    private String contractContentID,BasicProductContentCategoryItemID;
    /**
     * Supplies the drawables for the state button and starts every screen opened from a row.
     */
    private Context context;
    public CurrentDryRunItemAdapter(List<DryRunListResult.DataBean.CatalogBean> DryRun,String contractContentID,String BasicProductContentCategoryItemID,Context context) {
        super(R.layout.current_dry_list_item, DryRun);
        this.contractContentID=contractContentID;
        this.BasicProductContentCategoryItemID=BasicProductContentCategoryItemID;
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, DryRunListResult.DataBean.CatalogBean item) {
        LinearLayout layoutRank=helper.getView(R.id.layoutRank);
        LinearLayout layoutExam=helper.getView(R.id.layoutExam);
        TextView tvDrySubjectName=helper.getView(R.id.tvDrySubjectName);
        TextView tvExamTryName=helper.getView(R.id.tvExamTryName);
        TextView tvTime1=helper.getView(R.id.tvTime1);
        TextView tvTime2=helper.getView(R.id.tvTime2);
        // Each time is written only when present; a null leaves the view's current text as it is.
        if(item.getTestTime()!=null){
        tvTime1.setText(item.getTestTime());
        }
        if(item.getLiveTime()!=null){
        tvTime2.setText(item.getLiveTime());
        }
        TextView tvLiveName=helper.getView(R.id.tvLiveName);
        TextView tvState=helper.getView(R.id.tvState);
        // The raw paper state is set first and is then always replaced by one of three labels.
        // Live availability wins over a playback URL, which wins over the plain live state.
        tvState.setText(item.getTestPaperState());
        if(item.isIsCanLive()){
           tvState.setBackground(context.getResources().getDrawable(R.drawable.btn_blue60_stroke));
            tvState.setText("进入直播");
        }else if(item.getPlayBackUrl()!=null&&!item.getPlayBackUrl().equals("")){
            tvState.setBackground(context.getResources().getDrawable(R.drawable.btn_blue60_stroke));
            tvState.setText("观看回放");
        }else{
            tvState.setBackground(context.getResources().getDrawable(R.drawable.btn_gray60_stroke));
            tvState.setText(item.getLiveState());
        }
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch is on the label set above, so a label string changed there must change
                // here too. "已结束" is reached only when getLiveState returned exactly that text.
                switch (tvState.getText().toString().trim()){
                    case "进入直播":
                       String roomId=item.getLiveURL();
                       // Cuts the room id out of the live URL. It starts seven characters after
                       // "roomid=", the length of that marker, and ends before "&userid", so
                       // "...roomid=AB12&userid=x" gives "AB12". The URL must hold both markers in
                       // that order.
                       roomId= roomId.substring(roomId.indexOf("roomid=")+7,roomId.indexOf("&userid"));
                        inLiveRoom(roomId);
                        break;
                    case "观看回放":
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("VideoUrl", item.getPlayBackUrl());
                        intent.putExtra("VideoName", item.getName());
                        intent.putExtra("VideoType", "模考回放");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        //播放
                        break;
                    case "已结束":
                        ToastUtil.showShort(  context, "直播回放视频正在生成中...");
                        break;
                    default:

                        break;
                }
            }
        });
        tvDrySubjectName.setText(item.getName());
        layoutExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items flagged for ranking open the analysis screen, with isClearProcess
                // false and isHand "1". Any other item just toasts its paper state.
                if (item.isIsRanking()){
                    Intent intent = new Intent(context, ExaminationAnalysisActivity2.class);
                    intent.putExtra("ExamId", item.getExamId());
                    intent.putExtra("BasicProductContentItemID", BasicProductContentCategoryItemID);
                    intent.putExtra("BasicProductContentCategoryItemID", BasicProductContentCategoryItemID);
                    intent.putExtra("isClearProcess", false);// 是否清除进度
                    intent.putExtra("ExamType", "模考大赛");
                    intent.putExtra("NewSimulationTestExamId", item.getNewSimulationTestExamId());
                    intent.putExtra("ContractContentID", contractContentID);
                    intent.putExtra("ExamName", item.getName());
                    intent.putExtra("isHand", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else{
                    ToastUtil.showShort(  getContext(), item.getTestPaperState());
                }

            }
        });
        layoutRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the rank area of an item not flagged for ranking does nothing.
                if (item.isIsRanking()){
                    Intent intent = new Intent(context , DryRunRankActivity.class);
                    intent.putExtra("ExamId", item.getExamId());
                    intent.putExtra("contractContentID", contractContentID);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
        });
    }
    /**
     * Fills a login request with the room id and fixed viewer fields, then starts the SDK login,
     * which answers through a callback. Only onLogin opens LivePlayActivity and passes the stored
     * session key; onException does nothing, so the user stays on this screen.
     */
    private void inLiveRoom(String roomId) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        //userId value
        loginInfo.setUserId("YOUR_LIVE_USER_ID");
        //viewername value
        loginInfo.setViewerName("");
        //viewerToken value
        loginInfo.setViewerCustomInfo("");
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer,
                                RoomInfo roomInfo, PublishInfo publishInfo) {
                //跳转至播放页面
                Intent intent = new Intent(context,
                        LivePlayActivity.class);
                // CLEAR_TOP closes any screens above an existing player instance in the task
                // instead of stacking another player on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isVideoMain", false);
                intent.putExtra("SessionKey", SharedPreferencesUtils.getSessionKey());
                context.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
            }
        });
    }

}
