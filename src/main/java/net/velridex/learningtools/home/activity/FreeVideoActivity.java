/*
 * Shows the details screen for one course in the free area and lets the user add it to the
 * shopping cart or buy it. onCreate reads the product, course and class-type values from the
 * launching Intent, fills the header, chooses which bottom layout to show, and then requests the
 * course details. Only when that reply arrives does initView() build the introduce, recommend and
 * teacher tabs. addCar() and buy() each send their own request with the session-key header map,
 * and buy() needs the stored details reply for the class type id.
 */
package net.velridex.learningtools.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.adapter.FreeVideoClassAdapter;
import net.velridex.learningtools.home.fragment.FreeVideoIntroduceFragment;
import net.velridex.learningtools.home.fragment.FreeVideoRecommendFragment;
import net.velridex.learningtools.home.fragment.FreeVideoTeacherFragment;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;
import net.velridex.learningtools.mine.activity.order.ConfirmOrderActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.MyPagerAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 免费专区中视频订单界面
 */
public class FreeVideoActivity extends BaseActivity {

    @BindView(R.id.layout)
    public RelativeLayout layout;
    @BindView(R.id.tabType)
    public XTabLayout tabType;
    @BindView(R.id.ivCurriculum)
    public ImageView ivCurriculum;
    @BindView(R.id.ivSelect)
    public ImageView ivSelect;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutBuy)
    public RelativeLayout layoutBuy;
    @BindView(R.id.tvClassTypeText)
    public TextView tvClassTypeText;
    @BindView(R.id.rvFreeVideoClassType)
    public RecyclerView rvFreeVideoClassType;
    @BindView(R.id.vpFreeVideo)
    public ViewPager vpFreeVideo;
    @BindView(R.id.layoutOpenClassCheck)
    public RelativeLayout layoutOpenClassCheck;
    @BindView(R.id.tvAddCar)
    public TextView tvAddCar;
    @BindView(R.id.tvBuy)
    public TextView tvBuy;
    @BindView(R.id.layoutCar)
    RelativeLayout layoutCar;
    @BindView(R.id.tvCarNum)
    TextView tvCarNum;
    /**
     * A value of 0 from the Intent, which is also the default when the extra is missing, means the
     * course has no class types. Any other value shows the class-type section instead of
     * layoutBuy.
     */
    private int isClassType;
    private FreeVideoClassAdapter freeVideoClassAdapter;
    private String CoursePicture;
    private String CourseId;
    private String ProductId;
    private String CourseName;

    private List<String> title = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private FreeVideoRecommendFragment freeVideoRecommendFragment;
    private FreeVideoTeacherFragment freeVideoTeacherFragment;
    /**
     * Stays null until getCurriculumDetails() gets a reply with a body. buy() checks it before
     * reading the class type.
     */
    private CurriculumDetailsResult curriculumDetailsResult;
    /**
     * Request headers built once in onCreate, holding the stored session key under SessionKey. All
     * three requests reuse this map.
     */
    HashMap<String, String> hashMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_video);
        // Reads the bound layoutCar right after setContentView, so the views must already be bound
        // when that call returns.
        layoutCar.setVisibility(View.VISIBLE);
        isClassType = getIntent().getIntExtra("isClassType", 0);
        ProductId = getIntent().getStringExtra("ProductId");
        CourseId = getIntent().getStringExtra("CourseId");
        CourseName = getIntent().getStringExtra("CourseName");
        CoursePicture = getIntent().getStringExtra("CoursePicture");
        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A picture value of the literal text "null" shows a local placeholder drawable instead of
        // being loaded as an image source.
        if (CoursePicture.equals("null")){
            Glide.with(getApplicationContext()).load(getResources().getDrawable(R.drawable.ic_null_icon2)).into(ivCurriculum);
        }else {
            Glide.with(getApplicationContext()).load(CoursePicture).into(ivCurriculum);
        }
        tvTitle.setText(CourseName);
        // Only one of layout and layoutBuy is visible. With class type 0, the class-type list and
        // its label are hidden and layoutBuy shows; any other value does the reverse.
        if (isClassType == 0) {
            //没有班级类型
            tvClassTypeText.setVisibility(View.GONE);
            rvFreeVideoClassType.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
            layoutBuy.setVisibility(View.VISIBLE);
        } else {
            //有班级类型
            tvClassTypeText.setVisibility(View.VISIBLE);
            rvFreeVideoClassType.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
            layoutBuy.setVisibility(View.GONE);
        }
        // The request runs asynchronously, so onCreate returns before the tabs exist. They appear
        // only after a reply with a body arrives.
        getCurriculumDetails();
    }

    private void getCurriculumDetails() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        // ProductId from the Intent selects the course, and the header map carries the session
        // key.
        Call<CurriculumDetailsResult> curriculumDetails = curriculumProtocol.getCurriculumDetails(hashMap, ProductId);
        curriculumDetails.enqueue(new Callback<CurriculumDetailsResult>() {
            @Override
            public void onResponse(Call<CurriculumDetailsResult> call, Response<CurriculumDetailsResult> response) {
                // A reply without a body, such as an error status, leaves curriculumDetailsResult
                // null and builds no tabs. In that case buy() refuses with a toast later.
                if (response.body() != null) {
                    curriculumDetailsResult = response.body();
                    initView();
                }
            }

            @Override
            public void onFailure(Call<CurriculumDetailsResult> call, Throwable t) {
                // On a network failure only a toast is shown and the tabs are not built.
                Toast.makeText(FreeVideoActivity.this, "课程详情加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        //介绍、推荐、讲师三个标签
        FreeVideoIntroduceFragment freeVideoIntroduceFragment = new FreeVideoIntroduceFragment();
        // Only the introduce fragment receives the launching Intent's extras, so it gets the
        // ProductId, CourseId and other values this activity read.
        freeVideoIntroduceFragment.setArguments(getIntent().getExtras());
        freeVideoRecommendFragment = new FreeVideoRecommendFragment();
        freeVideoTeacherFragment = new FreeVideoTeacherFragment();
        title.add("介绍");
        title.add("推荐");
        title.add("讲师");
        fragmentList.add(freeVideoIntroduceFragment);
        fragmentList.add(freeVideoRecommendFragment);
        fragmentList.add(freeVideoTeacherFragment);
        // title and fragmentList are filled in the same order, so each tab label lines up with the
        // fragment at the same index. For example, position 2 is the teacher fragment.
        vpFreeVideo.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title));

        // Linking the tab strip to the pager keeps the selected tab and the visible page in step.
        tabType.setupWithViewPager(vpFreeVideo);
        // Lays the class-type choices out three per row.
        rvFreeVideoClassType.setLayoutManager(new GridLayoutManager(FreeVideoActivity.this, 3));
    }

    @OnClick(R.id.tvAddCar)
    void addCar() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        orderProtocol apis = retrofit.create(orderProtocol.class);
        // Adds this ProductId to the cart on the server, and the reply's code decides which toast
        // is shown.
        Call<SuccessResponseResult> successResponseResultCall = apis.saveShopCar(hashMap, ProductId);
        successResponseResultCall.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // Code 0 is treated as success. Any other code, or a reply with no body, shows
                    // the failure toast.
                    if (successResponseResult.getCode() == 0) {
                        Toast.makeText(FreeVideoActivity.this, "已加入购物车", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FreeVideoActivity.this, "加入购物车失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FreeVideoActivity.this, "加入购物车失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                Toast.makeText(FreeVideoActivity.this, "加入购物车失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tvBuy)
    void buy() {
        //立即购买：按课程详情里的班型下单，进确认订单页
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        // Buying needs the class type id from the details reply, so a tap before that reply
        // arrives only shows a toast.
        if (curriculumDetailsResult == null) {
            Toast.makeText(FreeVideoActivity.this, "课程详情尚未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // Takes the class type from the first product in the details data.
        String ClassTypeId = curriculumDetailsResult.getData().getProduct().get(0).getClassTypeId();
        curriculumProtocol.BuyCourse(hashMap, ProductId, ClassTypeId).enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // Only a body with code 0 opens ConfirmOrderActivity, passing the order number
                // from the reply as the PoId extra. Any other outcome leaves the screen unchanged.
                if (response.body() != null && response.body().getCode() == 0) {
                    Intent intent = new Intent(FreeVideoActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("PoId", response.body().getData().getPono());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
            }
        });
    }
}
