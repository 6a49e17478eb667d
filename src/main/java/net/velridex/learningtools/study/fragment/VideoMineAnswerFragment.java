/*
 * Shows the current user's discussion entries for one video and lets the user post a new one. The
 * video id arrives through videoPlay, which takes StringEvent id 2221 (the id VideoListFragment
 * posts on a tap), stores it in VideoId and calls getMineAnswer. Tapping tv_comment opens a bottom
 * popup. Its finish button passes non-empty text to saveVideo, and a successful save reloads the
 * list through getMineAnswer. Both requests share VideoId and ContractContentID; the fragment
 * registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package net.velridex.learningtools.study.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.adapter.VideoMineAnswerAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.study.vo.VideoMineAnswerResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoMineAnswerFragment extends Fragment {

    @BindView(R.id.rvMineVideoAnswer)
    RecyclerView rvMineVideoAnswer;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.btn_finish)
    TextView button;
    private Unbinder unbinder;
    /**
     * Starts empty, so onCreateView loads nothing until an event has set an id; saves and reloads
     * both reuse this value.
     */
    private String VideoId = "";
    private String ContractContentID;
    private String comment;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_answer_2, container, false);
        // The Unbinder is kept so onDestroy can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        rvMineVideoAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The activity intent must carry this extra; both requests send it.
        ContractContentID = getActivity().getIntent().getStringExtra("contractContentID");
        // The subscriber is not declared sticky, so only events posted while the fragment is
        // registered reach it. The isRegistered guard keeps a recreated view from registering
        // the same instance twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The field outlives the view, so a recreated view reloads the list for an id received
        // earlier.
        if (!VideoId.equals(""))
            getMineAnswer(VideoId);
        return view;
    }

    private void getMineAnswer(String VideoId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String,String> map =new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The video id is sent as a JSON body built by Gson; the session key and ContractContentID
        // are passed as separate arguments.
        VideoId videoId=new VideoId();
        videoId.setVideoID(VideoId);
        Gson gson=new Gson();
        String json=gson.toJson(videoId);
        MediaType MEDIA_TYPE_JSON=MediaType.parse("application/json; charset=utf-8");
        RequestBody body=RequestBody.create(MEDIA_TYPE_JSON,json);

        Call<VideoMineAnswerResult> videoMineAnswerResultCall = studyProtocol.getVideoAnswerList(map,ContractContentID, body);
        videoMineAnswerResultCall.enqueue(new Callback<VideoMineAnswerResult>() {
            @Override
            public void onResponse(Call<VideoMineAnswerResult> call, Response<VideoMineAnswerResult> response) {

                if (response.body() != null) {
                    VideoMineAnswerResult videoMineAnswerResult = response.body();
                    if (videoMineAnswerResult.getCode() == 0) {
                        VideoMineAnswerAdapter videoMineAnswerAdapter = new VideoMineAnswerAdapter(videoMineAnswerResult.getData().getDiscuss(), getActivity());
                        // This check covers a response that arrives after unbind has set the field
                        // to null.
                        if (rvMineVideoAnswer != null) {
                            rvMineVideoAnswer.setAdapter(videoMineAnswerAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoMineAnswerResult> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the comment with play time set to the string "0" and the current VideoId; when the
     * reply has code 0, it reloads the list so the new entry shows.
     */
    private void saveVideo(String comment) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String,String> map =new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        VideoId videoId=new VideoId();
        videoId.setVideoID(VideoId);
        videoId.setPlayTime("0");
        videoId.setTopic(comment);
        Gson gson=new Gson();
        String json = gson.toJson(videoId);
        MediaType MEDIA_TYPE_JSON=MediaType.parse("application/json; charset=utf-8");
        RequestBody body=RequestBody.create(MEDIA_TYPE_JSON,json);
        Call<SuccessResponseResult> call = studyProtocol.saveVideoAnswer(map,ContractContentID, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                // A body with a non-zero code gives no feedback; only a transport failure shows
                // the toast.
                if(response.body() != null)if (response.body().getCode() == 0) {
                    getMineAnswer(VideoId);
                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // getActivity returns null once the fragment is detached, so the toast is skipped
                // then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "评论失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick(R.id.tv_comment)
    void commit() {
        // autoOpenSoftInput raises the keyboard as soon as the popup opens.
        new XPopup.Builder(getActivity()).autoOpenSoftInput(true)
                .asCustom(new videoAnswerPopup(getActivity())).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not in onDestroyView, keeps VideoId updates coming while the view is
        // gone; the guard in onCreateView stops a second registration.
        EventBus.getDefault().unregister(this);
        // After this call the bound view fields are null, which is why the response handler checks
        // rvMineVideoAnswer.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPlay(StringEvent event) {
        // Removing the sticky copy keeps later sticky subscribers from getting a stale selection.
        // This handler stores the id and reloads the list.
        if (event.getId() == 2221) {
            EventBus.getDefault().removeStickyEvent(event);
            VideoId = event.getStr3();
            getMineAnswer(VideoId);
        }
    }

    /**
     * A non-static inner class, so its click handler can set the fragment's comment field and call
     * saveVideo.
     */
    class videoAnswerPopup extends BottomPopupView {
        public videoAnswerPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();

        }

        @Override
        protected void onShow() {
            super.onShow();
            // The listener is set again on each show; setOnClickListener replaces the old one, so
            // a reopened popup still has one handler.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text is sent as typed, without trimming, and the popup closes whether or not
                    // anything was sent.
                    if (!getComment().equals("")) {
                        comment = getComment();
                        saveVideo(comment);
                    }
                    dismiss();
                }
            });

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }

        /**
         * Looks up et_comment in the popup layout on each call, so it only works once that layout
         * has been inflated, as it has by the time the click handler runs.
         */
        public String getComment() {
            EditText et_comment = findViewById(R.id.et_comment);
            String comment = et_comment.getText().toString();
            return comment;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }
    }
}
