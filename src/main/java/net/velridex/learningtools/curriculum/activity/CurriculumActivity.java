/*
 * Shows a course list screen. On create it fetches the course list over Retrofit into a
 * RecyclerView and groups the products by distinct class-type name. It loads the shopping-cart
 * count in onCreate only when logged in, and again on every resume. The static initData and
 * showPartShadow take all their state as parameters so another screen can reuse them; the private
 * instance versions pass in this activity's own map, views, list and popup. EventBus carries a
 * course-name event (id 20001) that closes the filter popup and retitles the screen, and a cart
 * event (id 900) that reloads the count. Registration lasts from onCreate to onDestroy.
 */
package net.velridex.learningtools.curriculum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.curriculum.adapter.CurriculumAdapter;
import net.velridex.learningtools.curriculum.adapter.CurriculumListAdapter;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.curriculum.popup.CurriculumTypePopup;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;
import net.velridex.learningtools.login.ClassViewActivity;
import net.velridex.learningtools.mine.activity.ShopCarActivity;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.ShopCarResult2;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvCurriculum)
    public RecyclerView rvCurriculum;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    //检查有没有开通课程
    @BindView(R.id.layoutOpenClassCheck)
    public RelativeLayout layoutOpenClassCheck;

    //返回键
    @BindView(R.id.layoutBack)
    public RelativeLayout layoutBack;

    @BindView(R.id.ivSelect)
    public ImageView ivSelect;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.layoutTitle)
    RelativeLayout layoutTitle;

    @BindView(R.id.ivCar)
    ImageView ivCar;

    @BindView(R.id.layoutCar)
    RelativeLayout layoutCar;

    @BindView(R.id.tvCarNum)
    TextView tvCarNum;

    /**
     * Built on the first showPartShadow call and then kept, so later calls show the same popup
     * instead of building a new one; updateCourseName dismisses it.
     */
    private CurriculumTypePopup curriculumTypePopup;
    private CurriculumListAdapter curriculumListAdapter;
    /**
     * Request parameters for the course list, holding only the SessionKey read once in onCreate;
     * every pull-to-refresh reuses this same map.
     */
    private HashMap<String, String> hashMap;
    private CurriculumAdapter curriculumAdapter;
    /**
     * Never reassigned: each list response clears and refills this same instance, and that
     * instance is what the adapter and the filter popup receive.
     */
    private List<CurriculumResult.DataBean.CourseBean> courseBeans = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are used from the next line on, so they must already be bound when
        // setContentView returns.
        setContentView(R.layout.fragment_curriculum);
        //注册eventBus
        EventBus.getDefault().register(this);
        //设置顶部title
        ivSelect.setVisibility(View.GONE);
        ivCar.setVisibility(View.VISIBLE);
        layoutCar.setVisibility(View.VISIBLE);

        // Tapping the whole cart container opens the cart screen, as the ivCar click handler car()
        // also does.
        layoutCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),ShopCarActivity.class);
                startActivity(intent);
            }
        });

        layoutOpenClassCheck.setVisibility(View.VISIBLE);

        // The cart count is only requested here when logged in, while onResume requests it every
        // time, so a logged-in first launch makes two cart requests.
        if(SharedPreferencesUtils.getIsLogin()){
            //如果已经登录，就查看购物车数量
            getShopCarInfo();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.blue99FF);
        tvTitle.setOnClickListener(this);
        tvTitle.setText("课程");
        layoutTitle.setOnClickListener(this);
        // The map must hold the SessionKey before initData runs, because the list request reads
        // it.
        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        initData();
        // Setting the spinner by code does not fire onRefresh, so the first load is started by the
        // initData call above, and its callback turns the spinner off.
        swipeRefreshLayout.setRefreshing(true);
        initRefreshLayout();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvCurriculum.setLayoutManager(mLinearLayoutManager);
        rvCurriculum.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 第一个item可见时才允许下拉刷新
                swipeRefreshLayout.setEnabled(mLinearLayoutManager.findFirstVisibleItemPosition() == 0);
            }
        });
    }

    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Builds a fresh Retrofit client on each call and reads the SessionKey from preferences at
     * call time, unlike the list request's stored map.
     */
    private void getShopCarInfo() {
        //初始化retrofit对象
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.app.example")
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create()).build();
        //创建网络请求接口对象实例
        orderProtocol orderApi = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<ShopCarResult2> call = orderApi.getShopCarInfo(map);
        // On Android, Retrofit runs enqueue callbacks on the main thread, so the badge TextView
        // can be set directly.
        call.enqueue(new Callback<ShopCarResult2>() {
            @Override
            public void onResponse(Call<ShopCarResult2> call, Response<ShopCarResult2> response) {
                // A null body, a code other than 0, or a network failure leaves the badge showing
                // its previous value.
                if (response.body() == null) {
                    return;
                }
                ShopCarResult2 shopCarResult = response.body();
                if (shopCarResult.getCode() == 0 ) {
                    // The int is turned into text by appending an empty string, because
                    // setText(int) would treat the number as a string resource ID. For example, 3
                    // cart entries show "3".
                    tvCarNum.setText(shopCarResult.getData().getShoppingCart().size() + "");
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(Call<ShopCarResult2> call, Throwable throwable) {

            }
        });
    }

    @OnClick(R.id.layoutOpenClassCheck)
    void check() {
        //跳转班级页
        Intent intent = new Intent(getApplicationContext(), ClassViewActivity.class);
        startActivity(intent);
    }

    /**
     * 初始化课程列表数据
     */
    private void initData() {
        // Passes this activity's own fields, so the static version fills this screen's list and
        // courseBeans.
        initData(getApplicationContext(), hashMap, rvCurriculum, swipeRefreshLayout, courseBeans);
    }

    /**
     * 课程列表：本页和课程标签页 CurriculumFragment 共用；课程类型放进 courseBeans 供筛选弹窗用
     */
    public static void initData(Context context, Map<String, String> hashMap, RecyclerView rvCurriculum,
                                SwipeRefreshLayout swipeRefreshLayout, List<CurriculumResult.DataBean.CourseBean> courseBeans) {
        //初始化retrofit对象
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.app.example")
                //设置数据解析器
                .addConverterFactory(GsonConverterFactory.create()).build();
        //创建网络请求接口对象实例
        CurriculumProtocol mycurriculumProtocol = retrofit.create(CurriculumProtocol.class);
        // 对发送请求进行封装
        Call<CurriculumResult> call = mycurriculumProtocol.getCurriculumList(hashMap, SharedPreferencesUtils.getAppSubjectId());
        // 发送网络请求(异步)
        call.enqueue(new Callback<CurriculumResult>() {
            @Override
            public void onResponse(Call<CurriculumResult> call, Response<CurriculumResult> response) {
                // 处理返回的数据结果
                if (response.body() == null) {
                    // Every outcome (null body, success, failure) turns off the refresh spinner.
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                CurriculumResult curriculumResult = response.body();
                // Clearing and then refilling keeps the same list instance that the popup and
                // adapter were given; a null body or a failure leaves the earlier courses
                // untouched.
                courseBeans.clear();
                courseBeans.addAll(curriculumResult.getData().getCourse());
                List<CurriculumResult.DataBean.ProductBean> productBeans = curriculumResult.getData().getProduct();
                List<String> classTypeNames = new ArrayList<>();
                // Collects class-type names in order of first appearance without duplicates. For
                // products named A, B, A, null this gives [A, B, null]; a null name never matches,
                // so each null is added again.
                for(int i=0;i<productBeans.size();i++){
                    if(classTypeNames.size() == 0){
                        classTypeNames.add(productBeans.get(i).getClassTypeName());
                    }else{
                        boolean is = false;
                        for(int j=0;j<classTypeNames.size();j++){
                            //is为true代表已有相同的班型名称
                            if(productBeans.get(i).getClassTypeName() !=null && productBeans.get(i).getClassTypeName().equals(classTypeNames.get(j))){
                                is = true;
                            }
                        }
                        if(!is){
                            classTypeNames.add(productBeans.get(i).getClassTypeName());
                        }
                    }
                }
                // Each response replaces any previous adapter with one built from the fresh names,
                // products and courses.
                rvCurriculum.setAdapter(new CurriculumListAdapter(classTypeNames, productBeans, courseBeans, context));
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<CurriculumResult> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示筛选课程的弹窗
     *
     * @param view
     */
    private void showPartShadow(View view) {
        // The returned popup is stored, so the next call passes it back and it is reused.
        curriculumTypePopup = showPartShadow(this, view, curriculumTypePopup, courseBeans, ivSelect);
    }

    /**
     * 筛选课程的弹窗：本页和课程标签页共用，弹窗只建一次，返回它
     */
    public static CurriculumTypePopup showPartShadow(Context context, View view, CurriculumTypePopup curriculumTypePopup,
                                                     List<CurriculumResult.DataBean.CourseBean> courseBeans, ImageView ivSelect) {
        // A new popup is built only when the course list exists and the caller passed no popup. It
        // is anchored to the given view, shifted down by 30, does not open the keyboard, and
        // closes on an outside touch.
        if (courseBeans != null && curriculumTypePopup == null) {
            curriculumTypePopup = (CurriculumTypePopup) new XPopup.Builder(context.getApplicationContext())
                    .atView(view)
                    .offsetY(30)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(true)

                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            // The arrow points up while the popup is open and down once it closes.
                            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_book_up));
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            ivSelect.setImageDrawable(context.getResources().getDrawable(R.mipmap.home_book_down));
                        }
                    })
                    .asCustom(new CurriculumTypePopup(context, courseBeans));
        }

        // Callers must keep the returned popup and pass it back on the next call; otherwise a new
        // one is built each time.
        curriculumTypePopup.show();
        return curriculumTypePopup;
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void updateCourseName(StringEvent stringEvent){
        // Both subscribers receive every StringEvent and each acts only on its own id; here 20001
        // closes the popup, shows the event's second string as the title and resets the arrow.
        if(stringEvent.getId() == 20001){
            curriculumTypePopup.dismiss();
            tvTitle.setText(stringEvent.getStr2());
            ivSelect.setImageDrawable(getApplicationContext().getResources().getDrawable(R.mipmap.home_book_down));
            return;
        }
    }

    //eventbus更新购物车
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCarList(StringEvent stringEvent) {
        // Id 900 reloads the cart count; any other id is ignored.
        if(stringEvent.getId()==900){
            getShopCarInfo();
        }
    }

    /**
     * Tapping the cart icon opens the cart screen.
     */
    @OnClick(R.id.ivCar)
    void car(){
        Intent intent = new Intent(getApplicationContext(),ShopCarActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the default start behaviour.
        super.onStart();
    }

    @Override
    public void onResume() {
        // Runs on the first show after onCreate and on every return to this screen, so the count
        // reflects changes made on the cart screen.
        super.onResume();
        //刷新购物车数量
        getShopCarInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so EventBus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
