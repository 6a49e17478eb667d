/*
 * Plays a video beside either a note or a question-and-answer thread, chosen by the Type intent
 * extra. onCreate reads the extras and applies GlobalPlayerConfig to the Aliyun player. It then
 * fetches either the note by NoteId or the discussion by DiscussID, and each asynchronous reply
 * sets the player's URL source and fills the note text or the answer list. The edit control opens
 * a bottom input popup whose finish button posts the new text with NoteId, and a code 0 reply
 * updates the shown note. Player lifecycle follows the activity's resume, pause, stop and destroy.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.VideoNoteAnswerAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UpdateNote;
import net.velridex.learningtools.mine.vo.VideoNoteAnswerResult;
import net.velridex.learningtools.mine.vo.VideoNoteResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoNoteAnswerActivity extends BaseActivity {
    @BindView(R.id.videoTest)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.layoutNote)
    LinearLayout layoutNote;
    @BindView(R.id.layoutAnswer)
    LinearLayout layoutAnswer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvAnswer)
    RecyclerView rvAnswer;
    @BindView(R.id.tvNoteContent)
    TextView tvNoteContent;//笔记文本
    /**
     * NoteId is read in onCreate and reused by updateNote, so an edit is saved against the same
     * note that was loaded.
     */
    private String ContractContentID , DiscussID , Type , VideoId , NoteId , NotesType;
    /**
     * Set only from a successful note reply, so it stays null in the answer mode and until that
     * reply arrives.
     */
    private VideoNoteResult.DataBean.NotesBean notesBeans;
    private VideoNoteResult.DataBean.VedioBean vedioBeans;
    /**
     * Replaced by a new adapter on each successful answer reply that has a talk list.
     */
    private VideoNoteAnswerAdapter videoNoteAnswerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_note_answer);
        initView();
        NoteId = getIntent().getStringExtra("NoteId");
        DiscussID = getIntent().getStringExtra("DiscussID");
        Type = getIntent().getStringExtra("Type");
        NotesType = getIntent().getStringExtra("NotesType");
        rvAnswer.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The player is configured before any request is sent, so the source set later by a reply
        // plays with these settings.
        initPlayerConfig();
        // Only the exact strings "笔记" (note) and "答疑" (answers) select a mode; any other value
        // loads nothing and leaves both layouts as the XML declares them.
        switch (Type) {
            case "笔记":
                // 获取笔记界面数据
                initNoteData(NoteId);
                // Visibility switches at once, before the reply, so the note area shows empty
                // until onResponse fills tvNoteContent.
                layoutNote.setVisibility(View.VISIBLE);
                layoutAnswer.setVisibility(View.GONE);
                break;
            case "答疑":
                // 获取答疑数据
                getAnswer();
                layoutNote.setVisibility(View.GONE);
                layoutAnswer.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {
        tvTitle.setText("视频笔记");
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * A non-empty STSMedia wins over URl, e.g. ("a.mp4", "") plays a.mp4 and ("a.mp4", "b.mp4")
     * plays b.mp4; both callers here pass "", so the server's video URL is what plays.
     */
    private void initDataSource(String URl, String STSMedia) {
        UrlSource urlSource = new UrlSource();
        if (TextUtils.isEmpty(STSMedia)) {
            urlSource.setUri(URl);
        } else {
            urlSource.setUri(STSMedia);
        }
        mAliyunVodPlayerView.setLocalSource(urlSource);
    }
    /**
     * The parameter shadows the NoteId field and carries the same value passed from onCreate.
     */
    private void initNoteData(String NoteId){
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class);
        Call<VideoNoteResult> call = personalProtocol.getVideoNoteDetails(map , NoteId);
        Log.e("initNoteDatasss" ,NoteId );
        call.enqueue(new Callback<VideoNoteResult>() {
            @Override
            public void onResponse(Call<VideoNoteResult> call, Response<VideoNoteResult> response) {
                // A null body (non-2xx status), a nonzero code or null data all leave the screen
                // unchanged with no message.
                if (response.body() != null) {
                    VideoNoteResult videoNoteResult = response.body();
                    if (videoNoteResult.getCode() == 0) {
                        if (videoNoteResult.getData() != null) {
                            vedioBeans = videoNoteResult.getData().getVedio();
                            // The video source is set from the same data object before the note
                            // text is shown.
                            initDataSource(vedioBeans.getVedioUrl() , "");
                            notesBeans = videoNoteResult.getData().getNotes();
                            tvNoteContent.setText(notesBeans.getNotes());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<VideoNoteResult> call, Throwable t) {
                Toast.makeText(VideoNoteAnswerActivity.this, "网络错误，加载笔记失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void getAnswer() {
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class);
        // This mode fetches by DiscussID from the intent; NoteId is not used here.
        Call<VideoNoteAnswerResult> call = personalProtocol.getVideoAnswerDetails(map , DiscussID);
        call.enqueue(new Callback<VideoNoteAnswerResult>() {
            @Override
            public void onResponse(Call<VideoNoteAnswerResult> call, Response<VideoNoteAnswerResult> response) {
                if (response.body() != null) {
                    VideoNoteAnswerResult videoNoteAnswerResult = response.body();
                    if (videoNoteAnswerResult.getCode() == 0) {
                        // The source is set before the talk check, so a discussion without talks
                        // still gets its video but no list.
                        initDataSource(videoNoteAnswerResult.getData().getVedioUrl() , "");
                        if (videoNoteAnswerResult.getData().getTalk() != null) {
                            videoNoteAnswerAdapter = new VideoNoteAnswerAdapter(videoNoteAnswerResult.getData().getTalk() , getApplicationContext());
                            rvAnswer.setAdapter(videoNoteAnswerAdapter);
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<VideoNoteAnswerResult> call, Throwable t) {
                Toast.makeText(VideoNoteAnswerActivity.this, "网络错误，加载答疑失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends NoteId and the edited text as JSON; the shown note changes only on code 0, while a
     * nonzero code or null body is silent. Text is final so the callback can display it.
     */
    private void updateNote(final String Text) {
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class);
        UpdateNote noteBody = new UpdateNote(NoteId, Text);
        String json = new Gson().toJson(noteBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<SuccessResponseResult> call = personalProtocol.updateNote(map , body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode() == 0) {
                        tvNoteContent.setText(Text);
                    }
                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(VideoNoteAnswerActivity.this, "网络错误，笔记保存失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @OnClick(R.id.noteEdit)
    void noteEdit() {
        // The popup is built with this activity as its context, so it can reach updateNote and
        // finish; the keyboard opens with it.
        new XPopup.Builder(getApplicationContext())
            .autoOpenSoftInput(true)
            .asCustom(new CustomEditTextBottomPopup(this))
            .show();
    }
    /**
     * 自定义输入弹窗
     */
    class CustomEditTextBottomPopup extends BottomPopupView {

        /**
         * An inner, non-static class, so its handlers can call updateNote and finish on the
         * enclosing activity.
         */
        public CustomEditTextBottomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
        }

        @Override
        protected void onShow() {
            super.onShow();
            // The listener is attached in onShow, after the layout from getImplLayoutId is
            // inflated, and replaced each time the popup is shown.
            findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text skips the save. The text is not trimmed here, so unlike the
                    // nickname screen a lone space is sent.
                    if (!getComment().equals("")) {
                        updateNote(getComment());
                    }
                    // The popup closes right after the request starts, without waiting for the
                    // reply; onDismiss then posts the text.
                    dismiss();
                }
            });
        }

        @OnClick(R.id.layoutBack)
        void back() {
            VideoNoteAnswerActivity.this.finish();
        }

        @Override
        protected void onDismiss() {
            // Posts the current text as a sticky event tagged 1302 on every dismissal, saved or
            // not; a subscriber that registers later still receives the last one posted.
            EventBus.getDefault().postSticky(new StringEvent(1302, getComment()));
            super.onDismiss();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.customer_edittext_bottom_popup;
        }

        public String getComment() {
            // Reads et_comment from the view on each call rather than caching it, so every caller
            // sees the text as it is at that moment.
            return ((EditText) findViewById(R.id.et_comment)).getText().toString();
        }
    }

    /**
     * 初始化播放器设定的全局配置
     */
    private void initPlayerConfig() {
        // 获取配置
        if (mAliyunVodPlayerView != null) {
            // Copies shared GlobalPlayerConfig values into this player; accurate seek is switched
            // on in the shared static config itself, so other readers of it see the change too.
            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = true;
            // The player's config is read, the listed fields are overwritten, and setPlayerConfig
            // applies it; fields not listed keep what the player already had.
            PlayerConfig playerconfig = mAliyunVodPlayerView.getPlayerConfig();
            playerconfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            playerconfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            playerconfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            playerconfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            playerconfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            playerconfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            playerconfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            playerconfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            playerconfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            playerconfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            playerconfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig
                .mEnableClearWhenStop;
            mAliyunVodPlayerView.setPlayerConfig(playerconfig);
        }
    }

    /**
     * 当前界面可见时才开始播放
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resuming pairs with the view's onStop, which both onPause and onStop call.
        mAliyunVodPlayerView.onResume();
    }

    /**
     * 释放播放器资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player view is destroyed after the activity's own teardown has run.
        mAliyunVodPlayerView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAliyunVodPlayerView.onStop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAliyunVodPlayerView.onStop();
    }
}
