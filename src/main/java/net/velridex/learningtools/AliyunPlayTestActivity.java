/*
 * Plays recorded course videos on a screen with three tabs: the catalog, notes and Q&A, where the
 * notes and both Q&A lists are reloaded for whichever video is playing. onCreate reads the ids
 * from the intent and requests the catalog, and showCatalog starts the first video that has a URL.
 * Every later switch goes through playVideo, which sets the shared VideoId field before the note
 * and Q&A requests read it. A Chronometer counts playing seconds, and each full minute triggers a
 * progress report. Notes and questions share one input popup whose text comes back as an EventBus
 * event, routed by the editNote flag.
 */
package net.velridex.learningtools;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.base.MyApplication;
import net.velridex.learningtools.exam.vo.TestExamotherAnswerResult;
import net.velridex.learningtools.exam.vo.questionId;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.CustomEditTextBottomPopup;
import net.velridex.learningtools.study.adapter.VideoMineAnswerAdapter;
import net.velridex.learningtools.study.adapter.VideoNoteAdapter;
import net.velridex.learningtools.study.adapter.VideoPlayAdapter;
import net.velridex.learningtools.study.adapter.otherVideoAnswerAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.NewVideoPlayResult;
import net.velridex.learningtools.study.vo.VideoId;
import net.velridex.learningtools.study.vo.VideoMineAnswerResult;
import net.velridex.learningtools.study.vo.VideoNoteResult;
import net.velridex.learningtools.study.vo.addVideoTime;
import net.velridex.learningtools.util.JzvdStdSpeed;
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

/**
 * 录播视频播放：目录 / 笔记 / 答疑三页（同 study.activity.VideoPlayListActivity），
 * 笔记与答疑跟随当前播放的视频；播放满一分钟上报一次观看进度
 */
public class AliyunPlayTestActivity extends BaseActivity {

    @BindView(R.id.tabVideo)
    XTabLayout tabVideo;
    @BindView(R.id.tvTimer)
    Chronometer Timer;
    @BindView(R.id.layoutVideo)
    LinearLayout layoutVideo;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.layoutVideoNote)
    RelativeLayout layoutVideoNote;
    @BindView(R.id.layoutVideoAnswer)
    LinearLayout layoutVideoAnswer;
    @BindView(R.id.tab)
    SegmentTabLayout tab;
    @BindView(R.id.rvVideoNote)
    RecyclerView rvVideoNote;
    @BindView(R.id.et_comment)
    TextView et_comment;
    @BindView(R.id.rvOtherAnswer)
    RecyclerView rvOtherAnswer;
    @BindView(R.id.rvVideoAnswer)
    RecyclerView rvVideoAnswer;
    @BindView(R.id.layoutMineAnswer)
    RelativeLayout layoutMineAnswer;
    @BindView(R.id.et_comment2)
    TextView et_comment2;
    @BindView(R.id.ivNoNoteData)
    ImageView ivNoNoteData;
    @BindView(R.id.ivMineAnswerNoData)
    ImageView ivMineAnswerNoData;

    /**
     * The player is looked up with findViewById rather than bound. Its state and mediaInterface
     * are read on every timer tick.
     */
    private JzvdStdSpeed jsFineVideo;
    /**
     * Course id passed as a path argument to every request below. VideoMainId is also sent with
     * each progress report, and CatalogName only fills the title.
     */
    private String ContractContentID;
    private String BasicProductContentItemID;
    private String CatalogId;
    private String VideoMainId;
    private String CatalogName;
    /**
     * Id of the video now playing. It stays empty until playVideo runs, and every note, Q&A and
     * progress request reads it.
     */
    private String VideoId = "";
    /**
     * 输入弹窗是为笔记（true）还是为提问（false）打开的
     */
    private boolean editNote;
    /**
     * 上次上报后播放的秒数
     */
    private int playedSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aliyun_play_test);
        ContractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        CatalogId = getIntent().getStringExtra("CatalogId");
        VideoMainId = getIntent().getStringExtra("VideoMainId");
        CatalogName = getIntent().getStringExtra("CatalogName");
        jsFineVideo = findViewById(R.id.jsFineVideo);
        ((TextView) findViewById(R.id.tvTitle)).setText(CatalogName);
        findViewById(R.id.ivLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvVideo.setLayoutManager(new LinearLayoutManager(this));
        rvVideoNote.setLayoutManager(new LinearLayoutManager(this));
        rvVideoAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvOtherAnswer.setLayoutManager(new LinearLayoutManager(this));
        initTab();
        // Registered before any popup can be opened, so commitText and playState get their events
        // from the start. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getVideoPlayList();
        // While started, the Chronometer ticks about once a second. The counter only advances when
        // the player is in the playing state, because && skips ++playedSeconds otherwise. On the
        // 60th playing tick the counter resets and the position is reported in whole seconds with
        // a watch time of "60".
        Timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer ch) {
                //播放中每秒计一次，每播放满一分钟上报一次
                if (jsFineVideo.state == Jzvd.STATE_PLAYING && ++playedSeconds >= 60) {
                    playedSeconds = 0;
                    // Integer division truncates: 125400 ms gives "125". Any position under 1000
                    // ms gives "0", which addVideoPlay then drops.
                    String str = jsFineVideo.mediaInterface.getCurrentPosition() / 1000 + "";
                    addVideoPlay(VideoId, str, VideoMainId, "60");
                }
            }
        });
    }

    /**
     * The top tabs pick which page layout is visible by position: 0 is the catalog, 1 the notes
     * and 2 the Q&A. Only one layout is VISIBLE at a time.
     */
    private void initTab() {
        String[] titles = {"目录", "笔记", "答疑"};
        for (String title : titles) {
            tabVideo.addTab(tabVideo.newTab().setText(title));
        }
        tabVideo.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                layoutVideo.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                layoutVideoNote.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
                layoutVideoAnswer.setVisibility(tab.getPosition() == 2 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        //答疑页：我的答疑 / 其他人的答疑
        tab.setTabData(new String[]{"我的答疑", "其他答疑"});
        // Inside the Q&A page, position 0 shows my questions with their input bar and position 1
        // shows the other learners' list.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                layoutMineAnswer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                rvOtherAnswer.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Builds a new Retrofit instance and service proxy on each call. Response bodies are parsed
     * with Gson into the result classes.
     */
    private StudyProtocol getProtocol() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(StudyProtocol.class);
    }

    /**
     * The session key is read from shared preferences each time a request is built, so a changed
     * session is used by the next request.
     */
    private HashMap<String, String> getHeader() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        return hashMap;
    }

    /**
     * Serialises any request object to a JSON body with the UTF-8 JSON media type. Every POST body
     * in this class goes through here.
     */
    private RequestBody toBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(object));
    }

    //目录：章节与视频，播放第一个有地址的视频
    private void getVideoPlayList() {
        Call<NewVideoPlayResult> call = getProtocol().getVideoPlayList(getHeader(), ContractContentID, BasicProductContentItemID, CatalogId, VideoMainId);
        call.enqueue(new Callback<NewVideoPlayResult>() {
            @Override
            public void onResponse(Call<NewVideoPlayResult> call, Response<NewVideoPlayResult> response) {
                // Only a non-null body with code 0 is shown. Other codes and network failures
                // leave the catalog empty, with no message.
                if (response.body() != null) {
                    NewVideoPlayResult result = response.body();
                    if (result.getCode() == 0) {
                        // getData() is used without a check, so a code-0 reply is expected to
                        // carry data and a non-null catalog list.
                        showCatalog(result.getData().getCatalog(), result.getData().getProcess());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewVideoPlayResult> call, Throwable t) {
            }
        });
    }

    /**
     * Normalises the catalog in place, merges saved watch times, picks the first playable entry
     * and binds the list. Example: rows [a chapter with no URL, video a with a URL, video b with a
     * URL] and progress [{a, 300}]. Video a gets a watch time of 300 and becomes first. It starts
     * at 0, while a later click on it resumes at 300 seconds.
     */
    private void showCatalog(final List<NewVideoPlayResult.DataBean.CatalogBean> catalogBeans, List<NewVideoPlayResult.DataBean.ProcessBean> processBeans) {
        NewVideoPlayResult.DataBean.CatalogBean first = null;
        for (NewVideoPlayResult.DataBean.CatalogBean catalogBean : catalogBeans) {
            //章节行没有视频，空值换成 ""，供 VideoPlayAdapter 判断
            if (catalogBean.getVideoName() == null) {
                catalogBean.setVideoName("");
            }
            if (catalogBean.getVedioUrl() == null) {
                catalogBean.setVedioUrl("");
            }
            if (catalogBean.getVideoId() == null) {
                catalogBean.setVideoId("");
            }
            //把观看进度合并到对应的视频
            if (processBeans != null) {
                for (NewVideoPlayResult.DataBean.ProcessBean processBean : processBeans) {
                    // The non-blank check keeps chapter rows, whose id is now empty, from matching
                    // a progress entry. When several entries share one id, the last one wins.
                    if (!catalogBean.getVideoId().equals("") && catalogBean.getVideoId().equals(processBean.getVedioID())) {
                        catalogBean.setVideoWatchTime(processBean.getWatchTime());
                    }
                }
            }
            // Only the first entry with a non-empty URL is kept; later playable entries don't
            // replace it.
            if (first == null && !catalogBean.getVedioUrl().equals("")) {
                first = catalogBean;
            }
        }
        VideoPlayAdapter videoPlayAdapter = new VideoPlayAdapter(catalogBeans, this);
        rvVideo.setAdapter(videoPlayAdapter);
        videoPlayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter holds the normalised list, so a clicked chapter row has a blank URL
                // and the click is ignored.
                NewVideoPlayResult.DataBean.CatalogBean item = catalogBeans.get(position);
                if (!item.getVedioUrl().equals("")) {
                    playVideo(item.getVideoId(), item.getVedioUrl(), item.getVideoName(), item.getVideoWatchTime());
                }
            }
        });
        jsFineVideo.setVisibility(View.VISIBLE);
        if (first != null) {
            // The first video always starts from the beginning, whatever watch time was merged
            // into it.
            playVideo(first.getVideoId(), first.getVedioUrl(), first.getVideoName(), 0);
        }
    }

    //切换视频：播放并加载该视频的笔记与答疑
    private void playVideo(String videoId, String url, String videoName, int playTime) {
        // VideoId must be set first, because getVideoNote, getMineAnswer and getOtherAnswer read
        // the field, not a parameter. The three requests run in parallel and each fills only its
        // own view, so the order in which they return does not matter.
        VideoId = videoId;
        setVideoPlay(url, videoName, playTime);
        getVideoNote();
        getMineAnswer();
        getOtherAnswer();
    }

    /**
     * 重新计时并播放；playTime（秒）不为 0 时从该位置开始
     */
    private void setVideoPlay(String url, String videoName, int playTime) {
        // Resetting the counter and the chronometer here keeps seconds played in the previous
        // video out of the new video's first report.
        playedSeconds = 0;
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();
        JZDataSource jzDataSource;
        if (playTime != 0) {
            // Seconds become milliseconds: 300 becomes 300000. The player seeks there once it has
            // prepared.
            jsFineVideo.seekToInAdvance = playTime * 1000L;
            // A resumed video plays from the raw URL. A video starting from zero goes through the
            // URL returned by the application's proxy.
            jzDataSource = new JZDataSource(url, videoName);
        } else {
            jzDataSource = new JZDataSource(MyApplication.getProxy(this).getProxyUrl(url), videoName);
        }
        jzDataSource.looping = true;
        // setUp only loads the source. The programmatic click on the start button begins playback
        // without a tap from the user.
        jsFineVideo.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        jsFineVideo.startButton.performClick();
    }

    /**
     * 上报观看进度（秒）；进度为 "0" 时不上报，成功后重新计时
     */
    private void addVideoPlay(String VideoId, final String playProcess, String videoMainId, String WatchTime) {
        // Skips a zero position, which is what the tick produces while the player is still within
        // its first second.
        if (playProcess.equals("0")) {
            return;
        }
        addVideoTime addVideoTime1 = new addVideoTime();
        addVideoTime1.setVedioID(VideoId);
        addVideoTime1.setPlayProcess(playProcess);
        addVideoTime1.setVideoMainId(videoMainId);
        addVideoTime1.setWatchTime(WatchTime);
        Call<SuccessResponseResult> call = getProtocol().addVideoTime(getHeader(), ContractContentID, toBody(addVideoTime1));
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    // A successful report restarts the chronometer display from zero; the tick
                    // that sent the report already reset playedSeconds. Failed or non-zero replies
                    // are dropped, so that minute is not sent again.
                    Timer.setBase(SystemClock.elapsedRealtime());
                    Timer.start();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //当前视频的笔记
    private void getVideoNote() {
        // The request object carries only the video id here; the save calls fill notes or a topic
        // on the same type.
        VideoId videoId = new VideoId();
        videoId.setVideoID(VideoId);
        Call<VideoNoteResult> call = getProtocol().getVideoNoteList(getHeader(), ContractContentID, toBody(videoId));
        call.enqueue(new Callback<VideoNoteResult>() {
            @Override
            public void onResponse(Call<VideoNoteResult> call, Response<VideoNoteResult> response) {
                if (response.body() != null) {
                    VideoNoteResult result = response.body();
                    if (result.getCode() == 0) {
                        List<VideoNoteResult.DataBean.NotesBean> notes = result.getData().getNotes();
                        boolean empty = notes == null || notes.size() == 0;
                        // An empty or missing list clears the adapter and shows the no-data image,
                        // so notes from the previous video never stay on screen.
                        rvVideoNote.setAdapter(empty ? null : new VideoNoteAdapter(notes, ContractContentID, AliyunPlayTestActivity.this));
                        ivNoNoteData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoNoteResult> call, Throwable t) {
            }
        });
    }

    private void saveVideoNote(String content) {
        VideoId videoId = new VideoId();
        videoId.setVideoID(VideoId);
        videoId.setNotes(content);
        Call<SuccessResponseResult> call = getProtocol().saveVideoNote(getHeader(), ContractContentID, toBody(videoId));
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    // On success the notes are fetched again so the new one appears. A non-zero
                    // code gives no feedback; only a network failure shows the toast.
                    getVideoNote();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(AliyunPlayTestActivity.this, "笔记保存失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //当前视频我的答疑
    private void getMineAnswer() {
        VideoId videoId = new VideoId();
        videoId.setVideoID(VideoId);
        Call<VideoMineAnswerResult> call = getProtocol().getVideoAnswerList(getHeader(), ContractContentID, toBody(videoId));
        call.enqueue(new Callback<VideoMineAnswerResult>() {
            @Override
            public void onResponse(Call<VideoMineAnswerResult> call, Response<VideoMineAnswerResult> response) {
                if (response.body() != null) {
                    VideoMineAnswerResult result = response.body();
                    if (result.getCode() == 0) {
                        List<VideoMineAnswerResult.DataBean.DiscussBean> discuss = result.getData().getDiscuss();
                        boolean empty = discuss == null || discuss.size() == 0;
                        // Same rule as the notes: an empty or missing list removes the adapter and
                        // shows this tab's no-data image.
                        rvVideoAnswer.setAdapter(empty ? null : new VideoMineAnswerAdapter(discuss, AliyunPlayTestActivity.this));
                        ivMineAnswerNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoMineAnswerResult> call, Throwable t) {
            }
        });
    }

    //当前视频其他人的答疑
    private void getOtherAnswer() {
        questionId question = new questionId();
        question.setVideoID(VideoId);
        Call<TestExamotherAnswerResult> call = getProtocol().getOtherAnswer(getHeader(), ContractContentID, toBody(question));
        call.enqueue(new Callback<TestExamotherAnswerResult>() {
            @Override
            public void onResponse(Call<TestExamotherAnswerResult> call, Response<TestExamotherAnswerResult> response) {
                if (response.body() != null) {
                    TestExamotherAnswerResult result = response.body();
                    // Unlike the other lists, a null discussion list leaves the current adapter in
                    // place, and no empty image is shown.
                    if (result.getCode() == 0 && result.getData().getDiscuss() != null) {
                        rvOtherAnswer.setAdapter(new otherVideoAnswerAdapter(result.getData().getDiscuss(), AliyunPlayTestActivity.this));
                    }
                }
            }

            @Override
            public void onFailure(Call<TestExamotherAnswerResult> call, Throwable t) {
            }
        });
    }

    private void saveVideoAnswer(String comment) {
        VideoId videoId = new VideoId();
        videoId.setVideoID(VideoId);
        // A question is always sent with a play time of "0", not the player's position.
        videoId.setPlayTime("0");
        videoId.setTopic(comment);
        Call<SuccessResponseResult> call = getProtocol().saveVideoAnswer(getHeader(), ContractContentID, toBody(videoId));
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null && response.body().getCode() == 0) {
                    // Reloads my questions so the one just saved shows up.
                    getMineAnswer();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    //写笔记
    @OnClick(R.id.et_comment)
    void edit() {
        // The flag is set before the popup opens because its text comes back later as an event,
        // and commitText uses the flag to choose between saving a note and saving a question.
        editNote = true;
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(this))
                .show();
    }

    //提问
    @OnClick(R.id.et_comment2)
    void edit2() {
        // Marks the next popup result as a question for saveVideoAnswer.
        editNote = false;
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(new CustomEditTextBottomPopup(this))
                .show();
    }

    //输入弹窗点"完成"（1301，内容非空）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commitText(StringEvent stringEvent) {
        // Events with any other id are ignored. The text is saved against the video playing when
        // the event arrives, because the save methods read VideoId at that moment.
        if (stringEvent.getId() == 1301) {
            // Removes the event from EventBus's sticky store in case it was posted sticky, so it
            // is not delivered again to a later subscriber.
            EventBus.getDefault().removeStickyEvent(stringEvent);
            if (editNote) {
                saveVideoNote(stringEvent.getStr());
            } else {
                saveVideoAnswer(stringEvent.getStr());
            }
        }
    }

    //播放器状态（0）："1" 播放时重新计时，其余停止计时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playState(net.velridex.learningtools.mine.vo.StringEvent stringEvent) {
        // This handler takes a different StringEvent class than commitText, so neither receives
        // the other's events. A restart resets only the displayed time; playedSeconds keeps its
        // count.
        if (stringEvent.getId() == 0) {
            if (stringEvent.getStr().equals("1")) {
                Timer.setBase(SystemClock.elapsedRealtime());
                Timer.start();
            } else {
                Timer.stop();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause the player through the static Jzvd helpers, so playback follows the
        // activity's lifecycle.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // The timer and the player are stopped before unregistering, so no tick or event reaches a
        // destroyed screen. super runs last.
        Timer.stop();
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
