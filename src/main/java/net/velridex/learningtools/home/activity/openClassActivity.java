/*
 * Lists the open classes for the stored subject and lets the user filter them by course and by
 * free or paid state. getOpenList fetches everything once and caches both the live class list and
 * the course list in fields. The two popups then change the CourseId field or the tvOpenState text
 * and call reList, which rebuilds the adapter from the cached list using both filters together.
 * Because the filter state lives in that field and that label, each popup keeps the other's
 * current choice.
 */
package net.velridex.learningtools.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.adapter.openClassAllAdapter;
import net.velridex.learningtools.home.adapter.openCoursePopupAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openClassAllResult;
import net.velridex.learningtools.login.ClassViewActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own click listener for layoutType and layoutState, which onClick routes to
 * the two popups.
 */
public class openClassActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rvOpenList)
    public RecyclerView rvOpenList;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutOpenClassCheck)
    public RelativeLayout layoutOpenClassCheck;
    @BindView(R.id.layoutType)
    public LinearLayout layoutType;
    @BindView(R.id.layoutState)
    public LinearLayout layoutState;
    /**
     * Unfiltered live class list from the last successful fetch; it stays null until then, and
     * reList does nothing while it is null.
     */
    private List<openClassAllResult.DataBean.LiveOpenBean> liveProductsBeans;
    /**
     * Courses shown in the course popup; a popup item's position indexes this list directly.
     */
    private List<openClassAllResult.DataBean.CourseBean> courseBeans;

    @BindView(R.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R.id.tvOpenState)
    TextView tvOpenState;
    private Context mContext;
    /**
     * Current course filter; the empty string means every course passes.
     */
    private String CourseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_class);
        mContext = this;
        tvTitle.setText("公开课");
        // These two are wired by hand to onClick below, while back and check are bound through
        // @OnClick.
        layoutType.setOnClickListener(this);
        layoutState.setOnClickListener(this);
        rvOpenList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        getOpenList();

    }

    private void getOpenList() {
        HashMap<String, String> sessionData = new HashMap<>();
        sessionData.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        // The subject id is read from shared preferences, so the list follows whichever subject is
        // stored there.
        Call<openClassAllResult> call = homePageApis.getHomeOpenAll(sessionData, SharedPreferencesUtils.getAppSubjectId());
        call.enqueue(new Callback<openClassAllResult>() {
            @Override
            public void onResponse(Call<openClassAllResult> call, Response<openClassAllResult> response) {
                if (response.body() != null) {
                    openClassAllResult result = response.body();
                    // On success the whole live list is shown unfiltered, whatever filter text the
                    // labels already hold.
                    if (result.getCode() == 0 && result.getData() != null) {
                        liveProductsBeans = result.getData().getLiveOpen();
                        courseBeans = result.getData().getCourse();
                        openClassAllAdapter adapter = new openClassAllAdapter(R.layout.home_openclass_list_item, liveProductsBeans,openClassActivity.this);
                        rvOpenList.setAdapter(adapter);
                    }
                }

            }

            @Override
            public void onFailure(Call<openClassAllResult> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps items that match both filters. With CourseId "c1" and the label "免费", only items whose
     * course id is "c1" and whose isIsfree() is true pass; with "付费", equals("免费") is false, so
     * only non-free items pass; "全部" lets every state through. The parameter hides the field of
     * the same name, and callers pass that field.
     */
    private void reList(String CourseId) {
        if (liveProductsBeans == null) {
            return;
        }
        // The state filter is read back from the label text, so the strings set in initPopWindow2
        // must match "全部" and "免费" here exactly.
        String OpenState = tvOpenState.getText().toString().trim();
        List<openClassAllResult.DataBean.LiveOpenBean> list = new ArrayList<>();
        for (int i = 0; i < liveProductsBeans.size(); i++) {
            if ((CourseId.equals("") || CourseId.equals(liveProductsBeans.get(i).getCourseId()))
                    && (OpenState.equals("全部") || OpenState.equals("免费") == liveProductsBeans.get(i).isIsfree())) {
                // Only the fields set below are carried into a filtered item, so a value the
                // adapter needs must also be copied here to appear after filtering.
                openClassAllResult.DataBean.LiveOpenBean data = new openClassAllResult.DataBean.LiveOpenBean();
                data.setProductId(liveProductsBeans.get(i).getProductId());
                data.setProductName(liveProductsBeans.get(i).getProductName());
                data.setStartDate(liveProductsBeans.get(i).getStartDate());
                data.setEndDate(liveProductsBeans.get(i).getEndDate());
                data.setCurrentAmount(liveProductsBeans.get(i).getCurrentAmount());
                data.setOriginalAmount(liveProductsBeans.get(i).getOriginalAmount());
                data.setLiveState(liveProductsBeans.get(i).getLiveState());
                data.setIsfree(liveProductsBeans.get(i).isIsfree());
                data.setCourseId(liveProductsBeans.get(i).getCourseId());
                data.setMaxPeopleCount(liveProductsBeans.get(i).getMaxPeopleCount());
                data.setByePeopleCount(liveProductsBeans.get(i).getByePeopleCount());
                data.setPictureUrl(liveProductsBeans.get(i).getPictureUrl());
                list.add(data);
            }
        }
        // Each filter change builds a new adapter over the new list, rather than updating the
        // existing one.
        openClassAllAdapter adapter = new openClassAllAdapter(R.layout.home_openclass_list_item, list,openClassActivity.this);
        rvOpenList.setAdapter(adapter);
    }


    /**
     * Course popup. Tapping an item stores that course's name and id, reruns the filter with the
     * current state label, and closes the popup.
     */
    private void initPopWindow(View v) {

        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_class_open_type, null,false);
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is open.
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        RecyclerView rvCourse = popView.findViewById(R.id.rvOpenCourse);
        rvCourse.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        openCoursePopupAdapter adapter = new openCoursePopupAdapter(courseBeans);
        rvCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes courseBeans directly, which holds because the popup adapter
                // was built from that same list.
                tvCourseName.setText(courseBeans.get(position).getCourseName());
                CourseId = courseBeans.get(position).getCourseId();
                reList(CourseId);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupwindow显示的位置，参数依次是参照View，Gravity，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 50, 200);



    }
    /**
     * State popup with three fixed choices. Each one sets tvOpenState to the label reList compares
     * against, keeps the current CourseId, reruns the filter and closes the popup.
     */
    private void initPopWindow2(View v) {

        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_class_open_state, null,false);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
            }
        });
        TextView tvAllState = popView.findViewById(R.id.tvAllState);
        TextView tvNotFreeState = popView.findViewById(R.id.tvNotFreeState);
        TextView tvFreeState = popView.findViewById(R.id.tvFreeState);
        tvAllState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOpenState.setText("全部");
                reList(CourseId);
                popupWindow.dismiss();
            }
        });
        tvNotFreeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "付费" is never tested by name in reList; it works because any label other than
                // "全部" and "免费" selects the non-free items.
                tvOpenState.setText("付费");
                reList(CourseId);
                popupWindow.dismiss();
            }
        });
        tvFreeState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvOpenState.setText("免费");
                reList(CourseId);
                popupWindow.dismiss();
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置popupwindow显示的位置，参数依次是参照View，Gravity，x轴的偏移量，y轴的偏移量
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 650, 200);



    }
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Opens ClassViewActivity with no extras.
     */
    @OnClick(R.id.layoutOpenClassCheck)
    void check() {
        Intent intent = new Intent(this.getApplicationContext(), ClassViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the two selector layouts are registered with this listener; any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.layoutType:
                initPopWindow(v);
                break;
            case R.id.layoutState:
                initPopWindow2(v);
                break;
        }
    }
}
