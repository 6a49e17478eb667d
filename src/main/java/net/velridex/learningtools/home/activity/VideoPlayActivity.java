/*
 * Plays one video whose address, title and ids come from the launching intent, and reports how far
 * the user watched when leaving. onCreate reads the extras and starts looped playback, and onPause
 * and onResume pause and resume the player. back is reached from the back key or the back icon. It
 * turns the playback position into seconds, queues a Retrofit request carrying it, and finishes
 * the activity. The ids are kept in fields because back and addVideoPlay run later and need them.
 */
package net.velridex.learningtools.home.activity;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.addVideoTime;
import net.velridex.learningtools.util.JzvdStdSpeed;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    public JzvdStdSpeed videoplayer;

    private String time;
    private String videoUrl, videoName, VideoMainId, ContractContentID, VideoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);

        videoUrl = getIntent().getStringExtra("VideoUrl");//视频地址

        videoName = getIntent().getStringExtra("VideoName");//视频名字

        VideoMainId = getIntent().getStringExtra("VideoMainId");


        ContractContentID = getIntent().getStringExtra("ContractContentID");

        VideoId = getIntent().getStringExtra("VideoId");

        if (!videoUrl.equals("")) {
            JZDataSource jzDataSource = new JZDataSource(videoUrl.trim(), videoName);
            jzDataSource.looping = true;

            videoplayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);

            // Clicking the start button in code runs the player's own start handler, so playback
            // begins as if the user had tapped it.
            videoplayer.startButton.performClick();//自动播放

        }

        // SAVE_PROGRESS is a static flag on Jzvd, so it affects every player in the process, not
        // only this one.
        Jzvd.SAVE_PROGRESS = true;


    }


    /**
     * 添加视频播放时间
     */
    private void addVideoPlay(String VideoId, String playProcess, String videoMainId, String WatchTime) {

        // A progress of "0" means under one second was watched, and in that case nothing is sent.
        if (!playProcess.equals("0")) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.example")//设置网络请求的Url地址
                    .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                    .build();

            StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);


            HashMap<String, String> hashMap = new HashMap<String, String>();
            // The session key travels in this map, the contract content id from the intent is
            // passed as its own argument, and the watch data goes in the JSON body.
            hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

            //转化内容
            addVideoTime addVideoTime = new addVideoTime();
            addVideoTime.setVedioID(VideoId);
            addVideoTime.setPlayProcess(playProcess);
            addVideoTime.setVideoMainId(videoMainId);
            addVideoTime.setWatchTime(WatchTime);
            //bean转为json对象
            Gson gson = new Gson();
            String json = gson.toJson(addVideoTime);
            Log.e("fdsfds", json);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

            Call<SuccessResponseResult> call = studyProtocol.addVideoTime(hashMap, ContractContentID, requestBody);

            //用法和OKHttp的call如出一辙,不同的是如果是Android系统回调方法执行在主线程
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult successResponseResult = response.body();

                        successResponseResult.getCode();

                    }

                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // These static JzvdStd calls act on whichever video the library considers current.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();


    }

    @Override
    protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();


    }

    @Override
    public void onBackPressed() {
        back();
    }

    @OnClick(R.id.ivBack)
    void back() {
        // getCurrentPositionWhenPlaying is in milliseconds and integer division truncates, so
        // 83500 ms gives 83, stored as "83". The same value is passed as both the play progress
        // and the watch time.
        time = videoplayer.getCurrentPositionWhenPlaying() / 1000 + "";

        addVideoPlay(VideoId, time, VideoMainId, time);
        finish();

    }
}
