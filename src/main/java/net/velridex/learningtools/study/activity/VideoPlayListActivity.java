/*
 * Plays a catalog of course videos and reports watch progress to the server. onCreate reads the
 * catalog IDs from the intent, builds the three tabs and requests the play list. The first usable
 * entry is then started through setVideoPlay, and message 200 makes the player visible. The
 * Chronometer measures watch time from its base; once that passes a minute, the tick listener
 * posts the current position. A successful post resets the base. EventBus events start and stop
 * the Chronometer (playState) or switch videos (videoPlay), while the uploading flag, shared
 * between the tick listener and the request callbacks, keeps reports from overlapping.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.base.MyApplication;
import net.velridex.learningtools.mine.vo.StringEvent;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.fragment.VideoAnswerFragment;
import net.velridex.learningtools.study.fragment.VideoListFragment;
import net.velridex.learningtools.study.fragment.VideoNoteFragment;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.NewVideoPlayResult;
import net.velridex.learningtools.study.vo.addVideoTime;
import net.velridex.learningtools.util.JzvdStdSpeed;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPlayListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tabVideo)
    public XTabLayout tabVideo;
    @BindView(R.id.viewPageVideo)
    ViewPager viewPageVideo;
    @BindView(R.id.jsFineVideo)
    JzvdStdSpeed jsFineVideo;
    /**
     * Each setBase call restarts the minute that counts toward the next report, because elapsed
     * time is read as elapsedRealtime minus the base.
     */
    @BindView(R.id.tvTimer)
    Chronometer Timer;

    private VideoListFragment videoListFragment;
    private VideoNoteFragment videoNoteFragment;
    private VideoAnswerFragment videoAnswerFragment;
    private String ContractContentID;
    private String BasicProductContentItemID;
    private String CatalogId;
    private String VideoMainId;
    private String CatalogName;
    private Handler handlerTime = new Handler();
    private List<Fragment> fragmentList = new ArrayList<>();
    private double i;
    /**
     * The id of the video now playing, sent with each report; it is set by the play list response
     * or by a 2221 event, and is empty until then.
     */
    private String VideoId = "";
    /**
     * The position, in whole seconds, of the last report the server accepted with code 0.
     */
    private String LastPlayTime = "";
    private int lastTime;
    private Long lastTimeRecord;
    /**
     * True while a report request is in flight; the tick listener checks it before calling
     * addVideoPlay.
     */
    private boolean uploading;

    //定时器，每60秒执行一次
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            // Reposting itself first keeps a fixed 60 000 ms cycle on handler. The position is
            // read in a separate runnable 1 500 ms later.
            handler.postDelayed(this, 60000);//1000毫秒对应1秒
            if (jsFineVideo != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String str = jsFineVideo.mediaInterface.getCurrentPosition() / 1000 + "";
                        // Dividing by 1000 truncates to whole seconds: 125 800 becomes 125.
                        lastTimeRecord = jsFineVideo.mediaInterface.getCurrentPosition() / 1000;
                    }
                }, 1500);
            }
        }
    };


    //收到消息200时显示播放器
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The play list callback sends 200 after any code-0 response, even when no entry had a
            // usable URL, so the player can become visible with nothing loaded.
            if (msg.what == 200) {
                jsFineVideo.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vide_play_list);
        // ContractContentID is also sent with every progress report, and VideoMainId is used by
        // both requests.
        ContractContentID = getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");
        CatalogId = getIntent().getStringExtra("CatalogId");
        VideoMainId = getIntent().getStringExtra("VideoMainId");
        CatalogName = getIntent().getStringExtra("CatalogName");
        tvTitle.setText(CatalogName);
        initView();

        getVideoPlayList();
        Timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer ch) {
                // Example: a base of 500 000 and a tick at 560 500 give 60 500, which is over 60
                // 000, so a report is sent.
                long useetime = SystemClock.elapsedRealtime() - ch.getBase();

                // Ticks come about once a second, so past one minute every tick reports unless a
                // report is still pending. This continues until a successful upload resets the base
                // in addVideoPlay; a failed request leaves the base, so the next tick tries again.
                if (useetime > (1000 * 60) && !uploading) {   //超过一分钟
                    // Under one second of playback this is "0", and addVideoPlay then sends
                    // nothing. The watch time is always the fixed "60", even when a failed report
                    // has made the measured span longer.
                    String str = jsFineVideo.mediaInterface.getCurrentPosition() / 1000 + "";
                    addVideoPlay(VideoId, str, VideoMainId, "60");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus throws if the
        // same subscriber registers twice; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initView() {
        videoListFragment = new VideoListFragment();
        videoNoteFragment = new VideoNoteFragment();
        videoAnswerFragment = new VideoAnswerFragment();
        fragmentList.add(videoListFragment);
        fragmentList.add(videoNoteFragment);
        fragmentList.add(videoAnswerFragment);
        List<String> title = new ArrayList<>();
        title.add("目录");
        title.add("笔记");
        title.add("答疑");
        for (int i = 0; i < title.size(); i++) {
            tabVideo.addTab(tabVideo.newTab().setText(title.get(i)));
        }
        viewPageVideo.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title));
        tabVideo.setupWithViewPager(viewPageVideo);
    }

    /**
     * Retrofit delivers the callback on the main thread on Android, so the views are touched
     * directly. On failure no video is set up and message 200 is not sent.
     */
    private void getVideoPlayList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<NewVideoPlayResult> call = studyProtocol.getVideoPlayList(hashMap, ContractContentID, BasicProductContentItemID, CatalogId, VideoMainId);
        Log.e("ddvideos", ContractContentID + "/" + BasicProductContentItemID + "/" + CatalogId + "/" + VideoMainId);
        call.enqueue(new retrofit2.Callback<NewVideoPlayResult>() {

            //请求成功时回调
            @Override
            public void onResponse(Call<NewVideoPlayResult> call, Response<NewVideoPlayResult> response) {
                if (response.body() != null) {
                    NewVideoPlayResult videoPlayResult = response.body();
                    if (videoPlayResult.getCode() == 0) {
                        String url = "";
                        String urlName = "";
                        List<NewVideoPlayResult.DataBean.CatalogBean> catalogBeans = videoPlayResult.getData().getCatalog();
                        // Selection example: if entry 0 has a null URL and entry 1 has one, entry
                        // 1 is taken. If neither has a URL and a third entry exists, entry 2 is
                        // taken regardless, and a null URL there fails the check below. Entries
                        // past index 2 are never looked at.
                        if (catalogBeans.size() > 0) {
                            if (catalogBeans.get(0).getVedioUrl() != null) {
                                url = catalogBeans.get(0).getVedioUrl();
                                urlName = catalogBeans.get(0).getVideoName();
                                VideoId = catalogBeans.get(0).getVideoId();
                            } else if (catalogBeans.size() > 1 && catalogBeans.get(1).getVedioUrl() != null) {
                                url = catalogBeans.get(1).getVedioUrl();
                                urlName = catalogBeans.get(1).getVideoName();
                                VideoId = catalogBeans.get(1).getVideoId();
                            } else if (catalogBeans.size() > 2) {
                                url = catalogBeans.get(2).getVedioUrl();
                                urlName = catalogBeans.get(2).getVideoName();
                                VideoId = catalogBeans.get(2).getVideoId();
                            }
                        }
                        // A playTime of 0 means the video plays from the start through the proxy
                        // URL.
                        if (url != null && urlName != null && !url.equals("") && !urlName.equals("")) {
                            setVideoPlay(url, urlName, 0);
                        }

                        Bundle bundle = new Bundle();
                        Message message = Message.obtain();
                        message.setData(bundle);
                        message.what = 200;
                        handler.sendMessage(message);
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<NewVideoPlayResult> call, Throwable throwable) {

            }


        });
    }

    /**
     * Builds an addVideoTime object, serializes it to JSON with Gson and posts it. The VideoId
     * parameter shadows the field of the same name.
     */
    private void addVideoPlay(String VideoId, String playProcess, String videoMainId, String WatchTime) {

        // "0" means less than a second has played, so no request is made and uploading is left
        // unchanged.
        if (!(playProcess.equals("0"))) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-api.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            addVideoTime addVideoTime1 = new addVideoTime();
            addVideoTime1.setVedioID(VideoId);
            addVideoTime1.setPlayProcess(playProcess);
            addVideoTime1.setVideoMainId(videoMainId);
            addVideoTime1.setWatchTime(WatchTime);

            Gson gson = new Gson();
            String json = gson.toJson(addVideoTime1);
            Log.e("fdsfds", json);

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);


            Call<SuccessResponseResult> call = studyProtocol.addVideoTime(hashMap, ContractContentID, requestBody);
            // Set just before enqueue; since addVideoPlay is only called from the tick listener,
            // at most one report is in flight at a time.
            uploading = true;
            call.enqueue(new retrofit2.Callback<SuccessResponseResult>() {

                //请求成功时回调
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    uploading = false;
                    if (response.body() != null) {
                        SuccessResponseResult successResponseResult = response.body();
                        // Only code 0 counts as accepted: LastPlayTime records the reported
                        // position and the new base starts a fresh minute. A null body or any
                        // other code is handled like a failure.
                        if (successResponseResult.getCode() == 0) {
                            LastPlayTime = playProcess;
                            Timer.setBase(SystemClock.elapsedRealtime());
                            Timer.start();
                        }
                    }
                }

                //请求失败时回调
                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable throwable) {
                    uploading = false;
                }


            });
        } else {
            Log.e("fdrerew11", "小于59");
        }


    }

    /**
     * Resetting the base here drops time watched on the previous video since its last report,
     * instead of counting it for the new one.
     */
    public void setVideoPlay(String url, String videoName, int playTime) {
        Timer.setBase(SystemClock.elapsedRealtime());
        Timer.start();
        if (jsFineVideo != null) {
            //到指定位置播放
            if (!(playTime == 0)) {
                i = Double.parseDouble(String.valueOf(playTime));
                jsFineVideo.seekToInAdvance = (int) (i * 1000);
                JZDataSource jzDataSource = new JZDataSource(url, videoName);
                jzDataSource.looping = true;
                jsFineVideo.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
                jsFineVideo.startButton.performClick();
            } else {
                String proxyUrl = MyApplication.getProxy(this).getProxyUrl(url);
                JZDataSource jzDataSource = new JZDataSource(proxyUrl, videoName);
                jzDataSource.looping = true;
                jsFineVideo.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
                jsFineVideo.startButton.performClick();
            }
        }
    }

    //按播放状态启动或停止计时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playState(StringEvent stringEvent) {
        // "1" restarts from a fresh base, so a partial minute gathered before a stop is discarded.
        // "0", "2" and "3" stop the Chronometer, and any other string leaves it unchanged.
        if (stringEvent.getId() == 0) {
            switch (stringEvent.getStr()) {
                case "0":
                    Timer.stop();
                    break;
                case "1":
                    Timer.setBase(SystemClock.elapsedRealtime());
                    Timer.start();
                    break;
                case "2":
                    Timer.stop();
                    break;
                case "3":
                    Timer.stop();
                    break;
            }
        }
    }


    @OnClick(R.id.ivLeft)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every message and callback on handler drops a pending 200 and any queued repost
        // of task.
        handler.removeCallbacksAndMessages(null);
        handlerTime.removeCallbacks(task);
        EventBus.getDefault().unregister(this);
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        handlerTime.removeCallbacks(task);
        JzvdStd.goOnPlayOnPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPlay(net.velridex.learningtools.util.StringEvent stringEvent) {
        // Removing the sticky copy keeps it from being delivered again to a later sticky
        // subscriber of this type. Str3 becomes the video id used in reports, Str2 the URL, Str
        // the title, and getVideoPlayTime the start second.
        if (stringEvent.getId() == 2221) {
            EventBus.getDefault().removeStickyEvent(stringEvent);  //删除事件

            VideoId = stringEvent.getStr3();
            setVideoPlay(stringEvent.getStr2(), stringEvent.getStr(), stringEvent.getVideoPlayTime());
        }
    }
}
