/*
 * Lists live-calendar entries, with title, start time, lecturer and state, and lets the user join
 * a session that is running. Tapping the state text when it reads "直播中" calls checkLiveRoom, which
 * asks the study API for room details using the saved session key. When the reply carries code 0,
 * checkLiveRoom passes the room number, nickname and export info to inLiveRoom. inLiveRoom logs
 * into DWLive and, once login succeeds, starts LivePlayActivity. A failed call, a non-zero code or
 * a failed login shows a short toast.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.CheckLiveRoomResult;
import net.velridex.learningtools.study.vo.StudyCourseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StudyLiveAdapter extends BaseQuickAdapter<StudyCourseResult.DataBean.LiveCalendarBean, BaseViewHolder> {
    /**
     * Context used to start LivePlayActivity from the DWLive login callback, which runs outside
     * any Activity.
     */
    private Context context;

    public StudyLiveAdapter(List<StudyCourseResult.DataBean.LiveCalendarBean> data, Context context) {
        super(R.layout.study_live_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final StudyCourseResult.DataBean.LiveCalendarBean item) {
        TextView tvTitle = helper.getView(R.id.tvLiveTitle);
        TextView tvTime = helper.getView(R.id.tvLiveTime);
        TextView tvTeacher = helper.getView(R.id.tvLiveTeacher);
        tvTitle.setText(item.getLiveName());
        // Each "T" in the start date becomes a space, so an ISO-style timestamp is shown with a
        // space between the date and the time.
        tvTime.setText("" + item.getStartDate().replace("T", " "));
        tvTeacher.setText(item.getLecturerName());

        TextView tvState = helper.getView(R.id.tvLiveState);
        tvState.setText(item.getLiveState());
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact state text "直播中" starts a room check; a tap on any other state
                // does nothing.
                if (item.getLiveState().equals("直播中")) {
                    checkLiveRoom(item.getContractContentID(), item.getLiveMainId(), item.getLiveId());
                }
            }
        });


    }

    /**
     * A new Retrofit client with a Gson converter is built on every call. The session key goes in
     * the map passed to StudyProtocol.checkLiveRoom, together with the three IDs. enqueue runs the
     * request asynchronously, and on Android Retrofit delivers the callbacks on the main thread,
     * so the toasts and the SDK login below start there.
     */
    private void checkLiveRoom(String ContractContentID, String liveMainId, String liveId) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Call<CheckLiveRoomResult> call = studyProtocol.checkLiveRoom(map, ContractContentID, liveMainId, liveId);
        Log.e("dddddlive", ContractContentID + "/" + liveMainId + "/" + liveId);
        call.enqueue(new Callback<CheckLiveRoomResult>() {
            @Override
            public void onResponse(Call<CheckLiveRoomResult> call, Response<CheckLiveRoomResult> response) {

                // A response with no body, as Retrofit gives for a non-2xx status, is dropped
                // without any message to the user.
                if (response.body() != null) {
                    CheckLiveRoomResult checkLiveRoomResult = response.body();
                    // Code 0 means the room can be entered; any other code shows the server's msg
                    // text as a toast.
                    if (checkLiveRoomResult.getCode() == 0) {
                        String userCustomId = checkLiveRoomResult.getData().getExportInfo();
                        Log.e("infofsss", userCustomId);

                        // The room number, nickname and export info map in that order to
                        // inLiveRoom's room ID, viewer name and viewer custom info.
                        inLiveRoom(checkLiveRoomResult.getData().getRoomNumber(), checkLiveRoomResult.getData().getNickname(), userCustomId);

                    } else {
                        ToastUtil.showShort(getContext(), checkLiveRoomResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckLiveRoomResult> call, Throwable throwable) {
                // Network or conversion failures show the throwable's message.
                ToastUtil.showShort(getContext(), throwable.getMessage());
            }
        });
    }

    /**
     * Builds the DWLive LoginInfo from the room details and starts an asynchronous SDK login.
     * Exactly one of the two listener callbacks decides whether the play screen opens or a toast
     * is shown.
     */
    private void inLiveRoom(String RoomId, String userName, String userCustomId) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(RoomId);
        loginInfo.setUserId("YOUR_LIVE_USER_ID");
        loginInfo.setViewerName(userName);
        loginInfo.setViewerCustomInfo(userCustomId);

        Log.e("customifnsosss", userCustomId);

        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                // The intent carries only isVideoMain=false. No room data is put into it; the play
                // screen is opened only after the SDK login has succeeded.
                Intent intent = new Intent(context, LivePlayActivity.class);
                // CLEAR_TOP finishes any activities above an existing LivePlayActivity in the
                // task. NEW_TASK is needed because the Context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isVideoMain", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//当你要在非Activity的类中使用startActivity方法的时候.一定要加上这一行
                context.startActivity(intent);
            }

            @Override
            public void onException(DWLiveException e) {
                // A login failure shows the SDK exception's message and no screen is opened.
                ToastUtil.showShort(getContext(), e.getMessage());
            }
        });
    }
}
