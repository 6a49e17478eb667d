/*
 * Lists the open-course timetable and turns each row's state button into a shortcut to replay or
 * live viewing. The adapter holds a second list of contract items and searches it by public course
 * id to find a playback URL or a live room number. Ended courses open the video player with the
 * found URL. Live ones log in to the DWLive SDK through inLiveRoom and open its live player once
 * login succeeds. Both paths require the stored login flag.
 */
package net.velridex.learningtools.home.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import net.velridex.learningtools.home.vo.openTimeTableResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

public class openTimeTableAdapter extends BaseQuickAdapter<openTimeTableResult.DataBean.OpenItemsBean, BaseViewHolder> {

    private Context context;
    /**
     * Created in the live branch before inLiveRoom runs, because the login callback dismisses it;
     * it is shared by all rows and replaced on each live tap.
     */
    private ProgressDialog loadingDlg = null;
    /**
     * Matched to rows by public course id; supplies playback URLs and room numbers.
     */
    private List<openTimeTableResult.DataBean.ContracLiveOpenItemsBean> contracLiveOpenItemsBeans;


    public openTimeTableAdapter(int layoutResId, List<openTimeTableResult.DataBean.OpenItemsBean> data,List<openTimeTableResult.DataBean.ContracLiveOpenItemsBean> contracLiveOpenItemsBeans,Context context) {
        super(R.layout.home_open_table_item, data);
        this.context=context;
        this.contracLiveOpenItemsBeans=contracLiveOpenItemsBeans;
    }


    @Override
    protected void convert(BaseViewHolder helper, openTimeTableResult.DataBean.OpenItemsBean item) {
        TextView tvOpenName=helper.getView(R.id.tvOpenName);
        TextView ivLiveState=helper.getView(R.id.ivLiveState);
        //点击事件
        tvOpenName.setText(item.getPublicCourseName());
        ivLiveState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state text decides the action: not started (未开始) does nothing, ended (已结束)
                // opens the replay, and live (直播中) enters the room.
                switch (item.getLiveState()){
                    case "未开始":

                        break;
                    case "已结束":
                        //公开课回放
                        if (SharedPreferencesUtils.getIsLogin()){
                            String videoUrl="";
                            if (contracLiveOpenItemsBeans!=null){
                                if (contracLiveOpenItemsBeans.size()>0){
                                    // The whole list is scanned and the last entry with the same
                                    // course id wins; with no match videoUrl stays empty and the
                                    // check below starts nothing.
                                    for (int i = 0; i <contracLiveOpenItemsBeans.size() ; i++) {
                                        if (item.getPublicCourseId().equals(contracLiveOpenItemsBeans.get(i).getPublicCourseId())){
                                            videoUrl=contracLiveOpenItemsBeans.get(i).getPlayBackUrl();
                                        }
                                    }
                                }
                            }
                            if (!videoUrl.equals("")){
                                Intent intent=new Intent(context, VideoPlayActivity.class);
                                intent.putExtra("VideoUrl",videoUrl);
                                intent.putExtra("VideoName",item.getPublicCourseName());
                                // The type extra is the text for replay.
                                intent.putExtra("VideoType","回放");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            // Logged-out users get a toast saying to log in to watch.
                            ToastUtil.showShort(getContext(),"登录后即可观看");
                        }
                        break;
                    case "直播中":
                        if (SharedPreferencesUtils.getIsLogin()){
                            loadingDlg = new ProgressDialog(getContext());
                            loadingDlg.setCancelable(false);
                            String roomId="";
                            // As above, the last matching entry supplies the room number; with no
                            // match an empty room id is passed to the login.
                            for (int i = 0; i <contracLiveOpenItemsBeans.size() ; i++) {
                                if (contracLiveOpenItemsBeans.get(i).getPublicCourseId().equals(item.getPublicCourseId())){
                                    roomId=contracLiveOpenItemsBeans.get(i).getRoomNumber();
                                }
                            }
                            // The viewer name and custom info are sent as empty strings.
                            inLiveRoom(roomId,"","");
                        } else {
                            ToastUtil.showShort(getContext(),"登录后即可观看");
                        }
                        break;
                }
            }
        });

        // Label and frame follow the same state text; a state outside the three cases keeps
        // whatever the recycled view last showed.
        switch (item.getLiveState()){
            case "未开始":
                ivLiveState.setBackground(context.getResources().getDrawable(R.drawable.btn_gray60_stroke));
                ivLiveState.setText("未开始");
                break;
            case "已结束":
                ivLiveState.setBackground(context.getResources().getDrawable(R.drawable.btn_blue60_stroke));
                ivLiveState.setText("观看回放");
                break;
            case "直播中":
                ivLiveState.setBackground(context.getResources().getDrawable(R.drawable.btn_blue60_stroke));
                ivLiveState.setText("进入直播");
                break;
        }


    }
    /**
     * Starts an asynchronous DWLive login for the room; only onLogin continues, by dismissing the
     * wait dialog and opening the live player, while a login exception does nothing.
     */
    private void inLiveRoom(String roomId,String viewerName,String viewerCustomInfo) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(viewerName);
        loginInfo.setViewerCustomInfo(viewerCustomInfo);
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo,
                                PublishInfo publishInfo) {
                //关闭等待动画
                loadingDlg.dismiss();
                Intent intent = new Intent(context, LivePlayActivity.class);
                // CLEAR_TOP reuses a live player already in the task by closing the screens above
                // it; the stored session key travels along as an extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isVideoMain", false);
                intent.putExtra("SessionKey", SharedPreferencesUtils.getSessionKey());
                context.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException exception) {
            }
        });
    }
}
