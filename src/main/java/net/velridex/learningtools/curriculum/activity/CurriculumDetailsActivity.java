/*
 * Course detail screen. It reads product and course values from the launching Intent, sets up the
 * video player, builds three tab pages that share one argument Bundle, and starts two separate
 * Retrofit requests on create. The content-list request decides whether to play the second catalog
 * entry as a free preview or show the course picture. The details request fills ClassTypeId, which
 * buying needs. Add-to-cart and buy are click handlers that check login first, and a successful
 * purchase opens ConfirmOrderActivity with the returned order number. The player follows the
 * activity lifecycle: resumed in onResume, stopped in onPause, and released in onDestroy or by the
 * back button.
 */
package net.velridex.learningtools.curriculum.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.UrlSource;
import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.fragment.CurriculumContentFragment;
import net.velridex.learningtools.home.fragment.CurriculumIntroductionFragment;
import net.velridex.learningtools.home.fragment.CurriculumTeacherFragment;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.study.vo.CurriculumContentListResult;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumDetailsActivity extends BaseActivity {

    @BindView(R.id.ivCurriculum)
    public ImageView ivCurriculum;

    @BindView(R.id.tabType)
    public XTabLayout tabType;

    @BindView(R.id.vpFreeVideo)
    public ViewPager vpFreeVideo;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvAddCar)
    public TextView tvAddCar;

    @BindView(R.id.tvBuy)
    public TextView tvBuy;

    /**
     * Package-private rather than public, which is enough for the binding class in the same
     * package to assign it.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView aliyunVodPlayerView;

    /**
     * Filled in initView in the same order as fragmentList, so each title sits at the same index
     * as its page.
     */
    private List<String> title = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Intent extras are read once in onCreate. Any extra the launcher did not put is null.
     */
    private String ProductId;
    private String CourseId;
    private String CourseName;
    private String CoursePicture;
    private String CurrentAmount;
    private String OriginalAmount;
    /**
     * Class type used for the purchase. It stays null until a details response with code 0
     * arrives, and buy() will not place an order while it is null.
     */
    private String ClassTypeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_details);
        // The extras must be read before initView, initViewData and getCurriculumDetails, because
        // each of them uses ProductId or the other values.
        ProductId = getIntent().getStringExtra("ProductId");
        CourseId = getIntent().getStringExtra("CourseId");
        CourseName = getIntent().getStringExtra("CourseName");
        CoursePicture = getIntent().getStringExtra("CoursePicture");
        CurrentAmount = getIntent().getStringExtra("CurrentAmount");
        OriginalAmount = getIntent().getStringExtra("OriginalAmount");
        tvTitle.setText("课程详情");
        // Keeps the display awake while the player view is on screen.
        aliyunVodPlayerView.setKeepScreenOn(true);
        //循环播放
        aliyunVodPlayerView.setCirclePlay(false);
        //自动播放
        aliyunVodPlayerView.setAutoPlay(true);
        //设置 播放填充,
        aliyunVodPlayerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // Listeners are attached before any source is set, because start() only runs later from a
        // network callback.
        listener();

        // initView builds the tabs from Intent data alone. The two calls after it start network
        // requests whose callbacks arrive later on the main thread, in no fixed order relative to
        // each other.
        initView();
        initViewData();
        getCurriculumDetails();
    }


    /**
     * 启动播放
     */
    public void start(String mCurrentSource) {
        // Plays from the given URL. Because auto-play was enabled in onCreate, playback begins
        // without a tap once the source is set.
        UrlSource urlSource = new UrlSource();

        urlSource.setUri(mCurrentSource);
        //点播播放
        aliyunVodPlayerView.setLocalSource(urlSource);
    }

    /**
     * 监听
     */
    public void listener() {
        //播放按钮点击事件,可以在该监听里面设置播放暂停的图标
        aliyunVodPlayerView.setOnPlayStateBtnClickListener(new AliyunVodPlayerView.OnPlayStateBtnClickListener() {
            @Override
            public void onPlayBtnClick(int playerState) {
                // Only logs the state the button was pressed in; no field of this activity
                // changes.
                if (playerState == IPlayer.started) {
                    Log.i("ContentValues", "onPlayBtnClick: 暂停");
                } else if (playerState == IPlayer.paused) {
                    Log.i("ContentValues", "onPlayBtnClick: 播放");

                } else {
                    Log.i("ContentValues", "onPlayBtnClick: else");
                }
            }
        });
        //播放完成
        aliyunVodPlayerView.setOnCompletionListener(new com.aliyun.player.IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                Log.i("ContentValues", "onCompletion:  视频正常播放完成");
            }
        });

        aliyunVodPlayerView.setOnFirstFrameStartListener(new com.aliyun.player.IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.i("ContentValues", "onRenderingStart: 视频第一帧开始");
            }
        });

        aliyunVodPlayerView.setNetConnectedListener(new AliyunVodPlayerView.NetConnectedListener() {
            @Override
            public void onNetUnConnected() {

            }

            @Override
            public void onReNetConnected(boolean isReconnect) {

            }
        });

        aliyunVodPlayerView.setOnInfoListener(new com.aliyun.player.IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                String Msg = String.valueOf(infoBean.getExtraValue());
                Log.e("ContentValues", Msg + "");
            }
        });
    }

    //获取课程详情
    private void getCurriculumDetails() {
        // The session key is sent as a map that is built fresh for each request, so a key saved
        // since the screen opened is used.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Each request builds its own Retrofit instance with the Gson converter and creates the
        // service interface from it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumDetailsResult> curriculumDetails = curriculumProtocol.getCurriculumDetails(hashMap, ProductId);
        curriculumDetails.enqueue(new Callback<CurriculumDetailsResult>() {
            @Override
            public void onResponse(Call<CurriculumDetailsResult> call, Response<CurriculumDetailsResult> response) {
                // A null body means a non-2xx status or an empty body. In that case nothing is
                // updated and ClassTypeId keeps its previous value.
                if (response.body() != null) {
                    CurriculumDetailsResult result = response.body();
                    if (result.getCode() == 0) {
                        // Only the first product in the list supplies the class type.
                        ClassTypeId = result.getData().getProduct().get(0).getClassTypeId();
                    }
                }
            }

            @Override
            public void onFailure(Call<CurriculumDetailsResult> call, Throwable t) {
                // Only transport or parsing failures reach this point. A server code other than 0
                // produces no message.
                ToastUtil.showShort(getApplicationContext(), "获取课程详情失败，请重试");
            }
        });
    }

    private void initView() {
        // Three pages in tab order: introduction, course content, teacher.
        CurriculumIntroductionFragment curriculumIntroductionFragment = new CurriculumIntroductionFragment();
        CurriculumContentFragment curriculumContentFragment = new CurriculumContentFragment();
        CurriculumTeacherFragment curriculumTeacherFragment = new CurriculumTeacherFragment();

        title.add("介绍");
        title.add("课程");
        title.add("讲师");

        // One Bundle instance is given to all three fragments. It carries every Intent value
        // except CoursePicture.
        Bundle bundle = new Bundle();
        bundle.putString("ProductId", ProductId);
        bundle.putString("CourseId", CourseId);
        bundle.putString("CourseName", CourseName);
        bundle.putString("CurrentAmount", CurrentAmount);
        bundle.putString("OriginalAmount", OriginalAmount);
        curriculumIntroductionFragment.setArguments(bundle);
        curriculumTeacherFragment.setArguments(bundle);
        curriculumContentFragment.setArguments(bundle);

        fragmentList.add(curriculumIntroductionFragment);
        fragmentList.add(curriculumContentFragment);
        fragmentList.add(curriculumTeacherFragment);

        for (int i = 0; i < title.size(); i++) {
            tabType.addTab(tabType.newTab().setText(title.get(i)));
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        vpFreeVideo.setAdapter(myPagerAdapter);
        tabType.setupWithViewPager(vpFreeVideo);

    }

    /**
     * 加入购物车
     */
    @OnClick(R.id.tvAddCar)
    void addToCar() {
        // A logged-out user is sent to the login screen. The add is not retried afterwards, so the
        // user has to tap again.
        if (SharedPreferencesUtils.getIsLogin()) {
            addCar(ProductId);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void initViewData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        // Fetches the video catalog for ProductId. Its answer decides what the header area shows.
        Call<CurriculumContentListResult> curriculumContentListResultCall = curriculumProtocol.getCurriculumContent(hashMap, ProductId);
        Log.e("CurriculumProductId", ProductId);
        curriculumContentListResultCall.enqueue(new Callback<CurriculumContentListResult>() {
            @Override
            public void onResponse(Call<CurriculumContentListResult> call, Response<CurriculumContentListResult> response) {
                // Every path that does not end in a free preview falls back to the same state:
                // player hidden and course picture shown via Glide.
                if (response.body() != null) {
                    CurriculumContentListResult curriculumContentListResult = response.body();
                    if (curriculumContentListResult.getCode() == 0) {
                        List<CurriculumContentListResult.DataBean.VedioCatalogBean> vedioCatalog = curriculumContentListResult.getData().getVedioCatalog();
                        // the entry at index 1 is the one played as preview
                        if (vedioCatalog.size() > 1) {
                            // Example: a catalog of three entries whose entry 1 is free plays
                            // entry 1's URL and hides the picture. With one entry, or with entry 1
                            // not free, the picture shows instead. Entry 0 is never checked.
                            if (vedioCatalog.get(1).isIsFree()) {
                                aliyunVodPlayerView.setVisibility(View.VISIBLE);
                                start(vedioCatalog.get(1).getVedioUrl());
                                ivCurriculum.setVisibility(View.GONE);
                            } else {
                                aliyunVodPlayerView.setVisibility(View.GONE);
                                ivCurriculum.setVisibility(View.VISIBLE);
                                // Glide is given the application context, so the load follows the
                                // application's lifecycle rather than this activity's.
                                Glide.with(getApplicationContext()).load(CoursePicture).into(ivCurriculum);
                            }
                        } else {
                            aliyunVodPlayerView.setVisibility(View.GONE);
                            ivCurriculum.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(CoursePicture).into(ivCurriculum);
                        }

                    } else {
                        aliyunVodPlayerView.setVisibility(View.GONE);
                        ivCurriculum.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(CoursePicture).into(ivCurriculum);
                    }
                } else {
                    aliyunVodPlayerView.setVisibility(View.GONE);
                    ivCurriculum.setVisibility(View.VISIBLE);
                    Glide.with(getApplicationContext()).load(CoursePicture).into(ivCurriculum);
                }
            }

            @Override
            public void onFailure(Call<CurriculumContentListResult> call, Throwable t) {

            }
        });
    }

    private void addCar(String ProductId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        // Adds the product to the server-side cart. Success shows nothing; only a non-zero code
        // shows the server's message.
        Call<SaveOrderResult> orderResultCall = curriculumProtocol.addCourseToCar(hashMap, ProductId);
        orderResultCall.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                if (response.body() != null) {
                    SaveOrderResult carResult = response.body();
                    if (carResult.getCode() != 0) {
                        ToastUtil.showShort(getApplicationContext(), carResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {

            }
        });
    }

    /**
     * Creates an order for the product and class type. On code 0, the returned order number from
     * getPono is passed to ConfirmOrderActivity under the key PoId.
     */
    private void buyCourse(String ProductId, String ClassTypeId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<SaveOrderResult> orderResultCall = curriculumProtocol.BuyCourse(hashMap, ProductId, ClassTypeId);
        Log.e("saveordres", ProductId + "/" + ClassTypeId);
        orderResultCall.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                if (response.body() != null) {
                    SaveOrderResult orderResult = response.body();
                    if (orderResult.getCode() == 0) {
                        SaveOrderResult.DataBean data = orderResult.getData();
                        Intent intent = new Intent(CurriculumDetailsActivity.this, ConfirmOrderActivity.class);
                        intent.putExtra("PoId", data.getPono());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort(getApplicationContext(), orderResult.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.tvBuy)
    void buy() {
        if (SharedPreferencesUtils.getIsLogin()) {
            // If the details request has not succeeded yet, it is sent again and the user is asked
            // to retry, instead of ordering without a class type. Example: a tap before the first
            // details response arrives sends a second details request, shows a toast and places no
            // order.
            if (ClassTypeId == null) {
                getCurriculumDetails();
                ToastUtil.showShort(getApplicationContext(), "课程信息加载中，请稍后重试");
                return;
            }
            buyCourse(ProductId, ClassTypeId);
        } else {
            // Unlike addToCar, a logged-out user only gets a toast and is not taken to the login
            // screen.
            ToastUtil.showShort(getApplicationContext(), "请先登录！");
        }
    }

    /**
     * 页面即将获取焦点时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重新启动播放
        aliyunVodPlayerView.onResume();
    }

    /**
     * 页面销毁时调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放播放器
        aliyunVodPlayerView.onDestroy();

    }

    /**
     * 页面即将失去焦点时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        aliyunVodPlayerView.onStop();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }


    /**
     * 返回键直接回到上一界面
     */
    @OnClick(R.id.layoutBack)
    void back() {
        // Releases the player before finish(), so playback stops at once instead of waiting for
        // the activity to be destroyed.
        aliyunVodPlayerView.onDestroy();
        finish();
    }
}
