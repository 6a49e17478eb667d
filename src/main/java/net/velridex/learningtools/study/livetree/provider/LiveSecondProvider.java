/*
 * Binds each live-session row and routes its buttons: materials opens a popup, homework opens an
 * exam screen, and the state button plays an ended session's replay or joins one in progress.
 * Replay type 0 goes straight to VideoPlayActivity; type 1 runs getCCbackParams, then getPlayBack,
 * then ccpalyBack, which fill the shared replayLoginInfo, log in to DWLiveReplay and only then
 * open the replay screen. Joining runs checkLiveRoom then inLiveRoom, with the shared loadingDlg
 * shown until the DWLive login answers or an earlier step fails.
 */
package net.velridex.learningtools.study.livetree.provider;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bokecc.dwlivedemo.activity.LivePlayActivity;
import com.bokecc.dwlivedemo.activity.ReplayPlayActivity;
import com.bokecc.dwlivedemo.utils.StudyProtocol2;
import com.bokecc.dwlivedemo.utils.VideoBackPlayResult;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.VideoPlayActivity;
import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.popup.study.LiveDataPopup;
import net.velridex.learningtools.study.livetree.SecondLiveNode;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.CCbackParamsResult;
import net.velridex.learningtools.study.vo.CheckLiveRoomResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveSecondProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // Type 2 keeps these session rows apart from the type-1 catalog rows of LiveFirstProvider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_little_item;
    }

    /**
     * Progress dialog shared by checkLiveRoom and inLiveRoom; a new instance replaces it on each
     * tap of a live session, and it must be set before checkLiveRoom runs, since that method uses
     * it straight away.
     */
    private ProgressDialog loadingDlg = null;

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        SecondLiveNode entity = (SecondLiveNode) data;
        helper.setText(R.id.tvLiveName, entity.getLiveBean().getLiveName());
        helper.setText(R.id.tvTeacher, "讲师：" + entity.getLiveBean().getLecturerName());
        // The T separator of the start date becomes a space, so a value of the form
        // yyyy-MM-ddTHH:mm shows as yyyy-MM-dd HH:mm.
        helper.setText(R.id.tvTime, entity.getLiveBean().getStartDate().replace("T", " "));
        TextView tvHomeWork = helper.getView(R.id.tvHomeWork);
        TextView tvLiveRecord = helper.getView(R.id.tvLiveRecord);
        // Materials button: opens a LiveDataPopup for this session, keyed by its contract content
        // id and live id.
        tvLiveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLiveDataPopup();
            }

            private void showLiveDataPopup() {
                LiveDataPopup livePopup = new LiveDataPopup(getContext(), entity.getLiveBean().getContractContentID(), entity.getLiveBean().getLiveId());
                livePopup.showPopupWindow();


            }
        });
        // The homework button is shown only when the exam id is non-null and differs from the
        // all-zero GUID string; otherwise it is set to GONE.
        if (entity.getLiveBean().getExamId() != null && !entity.getLiveBean().getExamId().equals("00000000-0000-0000-0000-000000000000")) {
            tvHomeWork.setVisibility(View.VISIBLE);
        } else {
            tvHomeWork.setVisibility(View.GONE);
        }
        tvHomeWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A GONE button takes no clicks, so this null check is the only guard the handler
                // adds; it opens ErrorExamActivity with the homework label (课后作业), session name,
                // exam id and contract content id.
                if (entity.getLiveBean().getExamId() != null) {
                    Intent intent = new Intent(getContext(), ErrorExamActivity.class);
                    intent.putExtra("ExamType", "课后作业");
                    intent.putExtra("ExamName", entity.getLiveBean().getLiveName());
                    intent.putExtra("ExamId", entity.getLiveBean().getExamId());
                    intent.putExtra("ContractContentID", entity.getLiveBean().getContractContentID());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        TextView textView = helper.getView(R.id.tvLiveState);
        // The label first takes the raw state text, then the switch swaps in an action label for
        // the three known states; any other state keeps its raw text.
        helper.setText(R.id.tvLiveState, entity.getLiveBean().getLiveState());
        switch (entity.getLiveBean().getLiveState()) {
            case "已结束":
                // An ended session reads 观看回放 (watch replay) only when a non-empty playback URL
                // exists, otherwise 未上传回放 (replay not uploaded).
                if (entity.getLiveBean().getPlayBackUrl() != null && !entity.getLiveBean().getPlayBackUrl().equals("")) {
                    textView.setText("观看回放");
                } else {
                    textView.setText("未上传回放");
                }
                break;
            case "未开始":
                textView.setText("未开始");
                break;
            case "直播中":
                textView.setText("进入直播");
                break;
        }
        // State button: only an ended session (replay) or a session in progress (join) acts on a
        // tap; a not-started session does nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getLiveBean().getLiveState().equals("已结束")) {
                    // Playback type picks the player: 0 plays the URL in VideoPlayActivity, 1 runs
                    // the DWLiveReplay login chain, and any other value does nothing.
                    switch (entity.getLiveBean().getPlayBackType()) {
                        case 0:
                            // A null URL stops here with the not-uploaded toast before any intent
                            // is built.
                            if (entity.getLiveBean().getPlayBackUrl() == null) {
                                ToastUtil.showShort(context, "未上传回放");
                                break;
                            }
                            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                            intent.putExtra("ContractContentID", entity.getLiveBean().getContractContentID());
                            intent.putExtra("VideoId", entity.getLiveBean().getLiveId());
                            // The URL is trimmed so leading or trailing spaces in the stored value
                            // do not reach the player.
                            intent.putExtra("VideoUrl", entity.getLiveBean().getPlayBackUrl().trim());
                            intent.putExtra("VideoName", entity.getLiveBean().getLiveName());
                            intent.putExtra("LiveMainId", entity.getLiveBean().getLiveMainId());
                            intent.putExtra("LiveID", entity.getLiveBean().getLiveId());
                            intent.putExtra("SessionKey", SharedPreferencesUtils.getSessionKey());
                            intent.putExtra("VideoType", "直播回放");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        case 1:
                            // For type 1 the URL is only tested for presence and is not passed on;
                            // the chain starts from the ids, including the record id, and fetches
                            // its login data from the server.
                            if (entity.getLiveBean().getPlayBackUrl() != null && !entity.getLiveBean().getPlayBackUrl().equals("")) {
                                getCCbackParams(entity.getLiveBean().getContractContentID(), entity.getLiveBean().getLiveId(), entity.getLiveBean().getLecturerId(), entity.getLiveBean().getLiveMainId(), entity.getLiveBean().getRecordid());
                            } else {
                                // Otherwise the toast says the replay is still being edited
                                // (回放正在剪辑中).
                                ToastUtil.showShort(context, "回放正在剪辑中....");
                            }

                            break;
                        default:
                    }
                } else if (entity.getLiveBean().getLiveState().equals("直播中")) {
                    // Created before checkLiveRoom because that method shows it at once;
                    // setCancelable(false) keeps the user from dismissing it while the join
                    // requests run.
                    loadingDlg = new ProgressDialog(getContext());
                    loadingDlg.setCancelable(false);
                    checkLiveRoom(entity.getLiveBean().getContractContentID(), entity.getLiveBean().getLiveMainId(), entity.getLiveBean().getLiveId());

                }
            }
        });
    }

    /**
     * First step of the type-1 replay chain: asks the server for replay login data, copies it into
     * the shared replayLoginInfo, then calls getPlayBack. A non-zero code shows the server
     * message, a failure shows the error message, and a null body ends the chain with nothing
     * shown.
     */
    private void getCCbackParams(String ContractContentID, String LiveID, String lecturerId, String LiveMainId, String recordid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        Map<String, String> params = new HashMap<>();
        // The session key travels in a parameter map next to the four ids given to
        // getCCbackParams.
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<CCbackParamsResult> ccbackparams = studyProtocol.getCCbackParams(params,
                ContractContentID,
                LiveID,
                lecturerId,
                LiveMainId
        );
        ccbackparams.enqueue(new Callback<CCbackParamsResult>() {
            @Override
            public void onResponse(Call<CCbackParamsResult> call, Response<CCbackParamsResult> response) {
                if (response.body() != null) {
                    CCbackParamsResult ccbackParamsResult = response.body();
                    if (ccbackParamsResult.getCode() == 0) {
                        try {
                            // The viewer token is a JSON string holding one key/value pair under
                            // exportInfos, e.g. process id P gives
                            // {"exportInfos":[{"key":"processID","value":"P"}]}.
                            JSONObject exportInfo = new JSONObject();
                            JSONObject viewerInfo = new JSONObject();
                            viewerInfo.put("key", "processID");
                            viewerInfo.put("value", ccbackParamsResult.getData().getProcess().getProcessID());
                            JSONArray val = new JSONArray();
                            val.put(viewerInfo);
                            exportInfo.put("exportInfos", val);
                            replayLoginInfo.setViewerToken(exportInfo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // These setters write into the one replayLoginInfo shared by every row of
                        // this provider, so its values come from the most recent response to
                        // arrive.
                        replayLoginInfo.setLiveId(LiveID);
                        replayLoginInfo.setUserId(ccbackParamsResult.getData().getProcess().getCcUser());
                        replayLoginInfo.setRoomId(ccbackParamsResult.getData().getProcess().getRoomNumber());
                        replayLoginInfo.setViewerName(ccbackParamsResult.getData().getProcess().getNickname());
                        replayLoginInfo.setRecordId(recordid);
                        getPlayBack(ContractContentID, LiveID, LiveMainId);

                    } else {
                        ToastUtil.showShort(context, ccbackParamsResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<CCbackParamsResult> call, Throwable t) {
                ToastUtil.showShort(getContext(), t.getMessage());
            }
        });


    }

    /**
     * Login data shared by getCCbackParams and ccpalyBack: the first fills it, the second logs in
     * with it and reads its record id back for the replay screen.
     */
    final ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();

    /**
     * Last step of the replay chain: logs in to DWLiveReplay with replayLoginInfo and, on success,
     * opens ReplayPlayActivity with the ids and the saved position Times; on an SDK exception the
     * added "" turns a null message into the text null before the toast.
     */
    private void ccpalyBack(String ContractContentID, String LiveID, String playProcess, String LiveMainId, String WatchTime, long Times) {
        DWLiveReplay.getInstance().startLogin(replayLoginInfo, new DWLiveReplayLoginListener() {

            @Override
            public void onException(DWLiveException exception) {
                ToastUtil.showShort(context, exception.getMessage() + "");
            }


            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                Intent intent = new Intent(context, ReplayPlayActivity.class);
                intent.putExtra("isVideoMain", false);
                intent.putExtra("recordId", replayLoginInfo.getRecordId());
                intent.putExtra("ContractContentID", ContractContentID);
                intent.putExtra("LiveID", LiveID);
                intent.putExtra("playProcess", playProcess);
                intent.putExtra("LiveMainId", LiveMainId);
                intent.putExtra("WatchTime", WatchTime);
                intent.putExtra("Times", Times);
                intent.putExtra("SessionKey", SharedPreferencesUtils.getSessionKey());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Second step of the replay chain: fetches the saved play position for this session and passes
     * it to ccpalyBack as Times, with playProcess and WatchTime sent as empty strings.
     */
    private void getPlayBack(String ContractContentID, String LiveID, String LiveMainId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol2 studyProtocol = retrofit.create(StudyProtocol2.class);
        Map<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<VideoBackPlayResult> playbackCall = studyProtocol.getVideoBackRecord(params,
                ContractContentID,
                LiveID,
                LiveMainId
        );
        playbackCall.enqueue(new Callback<VideoBackPlayResult>() {
            @Override
            public void onResponse(Call<VideoBackPlayResult> call, Response<VideoBackPlayResult> response) {
                // A null body does nothing; a non-zero code or missing data shows the server
                // message and stops the chain.
                if (response.body() != null) {
                    VideoBackPlayResult playbackResult = response.body();
                    if (playbackResult.getCode() == 0) {
                        if (playbackResult.getData() != null) {
                            // The position must be a decimal integer string, e.g. "125" becomes
                            // 125L; a null or empty value starts the replay at 0L.
                            if (playbackResult.getData().getPlayProcess() != null && !playbackResult.getData().getPlayProcess().equals("")) {
                                long playProcess = Long.parseLong(playbackResult.getData().getPlayProcess());
                                ccpalyBack(ContractContentID, LiveID, "", LiveMainId, "", playProcess);
                            } else {
                                ccpalyBack(ContractContentID, LiveID, "", LiveMainId, "", 0L);
                            }
                        } else {
                            ToastUtil.showShort(context, playbackResult.getMsg());
                        }
                    } else {
                        ToastUtil.showShort(context, playbackResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoBackPlayResult> call, Throwable t) {
                ToastUtil.showShort(getContext(), t.getMessage());
            }
        });


    }

    /**
     * First step of joining a live session: shows the loading dialog, asks the server whether the
     * room can be entered, and on code 0 hands the room number, nickname, export info and ws
     * address to inLiveRoom. A non-zero code, a null body or a failure dismisses the dialog, and
     * all but the null body also show a message.
     */
    private void checkLiveRoom(String ContractContentID, String LivemainId, String LiveID) {
        loadingDlg.setMessage("正在进入直播...");
        loadingDlg.show();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        Map<String, String> params = new HashMap<>();
        params.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<CheckLiveRoomResult> checkliveroom = studyProtocol.checkLiveRoom(params,
                ContractContentID,
                LivemainId,
                LiveID
        );
        Log.e("CheckLiveRoomResult", ContractContentID + "/" + LivemainId + "/" + LiveID);
        checkliveroom.enqueue(new Callback<CheckLiveRoomResult>() {
            @Override
            public void onResponse(Call<CheckLiveRoomResult> call, Response<CheckLiveRoomResult> response) {
                if (response.body() != null) {
                    CheckLiveRoomResult liveResult = response.body();
                    if (liveResult.getCode() == 0) {
                        String info = liveResult.getData().getExportInfo();

                        // A null ws address becomes an empty string so that inLiveRoom can call
                        // replace on it.
                        if (liveResult.getData().getWs() != null) {
                            inLiveRoom(liveResult.getData().getRoomNumber(), liveResult.getData().getNickname(), info, liveResult.getData().getWs(), ContractContentID, LivemainId, LiveID);
                        } else {
                            inLiveRoom(liveResult.getData().getRoomNumber(), liveResult.getData().getNickname(), info, "", ContractContentID, LivemainId, LiveID);
                        }
                    } else {
                        loadingDlg.dismiss();
                        ToastUtil.showShort(getContext(), liveResult.getMsg());
                    }
                } else {
                    loadingDlg.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CheckLiveRoomResult> call, Throwable t) {
                loadingDlg.dismiss();
                ToastUtil.showShort(getContext(), t.getMessage());
            }
        });


    }

    /**
     * Second step of joining: logs in to DWLive with the room id, viewer name and export info as
     * custom viewer info, then opens LivePlayActivity. Both SDK callbacks dismiss the loading
     * dialog first, so it closes whether the login works or not.
     */
    private void inLiveRoom(String roomId, String userName, String exportInfo, String ws, String ContractContentID, String LiveMainId, String LiveID) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(roomId);
        loginInfo.setUserId("YOUR_CC_USER_ID");
        loginInfo.setViewerName(userName);
        loginInfo.setViewerCustomInfo(exportInfo);
        DWLive.getInstance().startLogin(loginInfo, new DWLiveLoginListener() {
            @Override
            public void onException(DWLiveException exception) {
                loadingDlg.dismiss();
                ToastUtil.showShort(context, exception.getMessage());
            }

            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, PublishInfo publishInfo) {
                loadingDlg.dismiss();
                Intent intent = new Intent(context, LivePlayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("isVideoMain", false);
                intent.putExtra("ws", ws.replace("http", "ws"));
                intent.putExtra("ContractContentID", ContractContentID);
                intent.putExtra("LiveMainId", LiveMainId);
                intent.putExtra("Liveid", LiveID);
                intent.putExtra("SessionKey", SharedPreferencesUtils.getSessionKey());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }
}
