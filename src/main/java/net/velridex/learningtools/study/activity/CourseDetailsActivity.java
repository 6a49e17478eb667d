/*
 * Shows one course's details: the contacts for the course adviser and class teacher, and a list
 * built from the course's power data by BaseCourseDetailsAdapter. onCreate titles the screen with
 * the course name from the intent, sets the list's layout manager and then requests details for
 * the content id. A successful reply fills each part only where its data is present. Three listed
 * error codes clear the logged-in flag, show the server message and close the screen. A network
 * failure shows a retry toast and leaves the screen open.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.study.adapter.BaseCourseDetailsAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.StudyCourseDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CourseDetailsActivity extends BaseActivity {

    public BaseCourseDetailsAdapter baseCourseDetailsAdapter;

    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutReport)
    public LinearLayout layoutReport;
    @BindView(R.id.tvLastData)
    public TextView tvLastData;

    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.tvCoursePhone)
    TextView tvCoursePhone;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvClassPhone)
    TextView tvClassPhone;
    /**
     * Content id from the intent; used for the request and handed to the adapter together with
     * this activity.
     */
    private String ContractContentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detalis);
        String courseName = getIntent().getStringExtra("CourseName");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        tvTitle.setText(courseName);
        // initView runs before initData so the list has its layout manager before the asynchronous
        // reply sets the adapter.
        initView();
        initData();
    }

    private void initView() {
        rvCourse.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * Builds a Retrofit client with Gson conversion and sends the stored session key in a map
     * together with the content id.
     */
    private void initData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol request = retrofit.create(StudyProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<StudyCourseDetailsResult> call = request.getStudyDetails(map, ContractContentID);
        Log.e("fdsfcontess", ContractContentID);
        call.enqueue(new Callback<StudyCourseDetailsResult>() {

            @Override
            public void onResponse(Call<StudyCourseDetailsResult> call, Response<StudyCourseDetailsResult> response) {
                // A null body, such as Retrofit returns for an unsuccessful HTTP status, is
                // ignored and nothing changes on screen.
                if (response.body() != null) {
                    StudyCourseDetailsResult result = response.body();
                    if (result == null) {
                        return;
                    }
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            // The adviser's name and phone are set together whenever the login
                            // part exists. The two class teacher fields are checked one at a time,
                            // so either label can stay unchanged on its own.
                            if (result.getData().getLogin() != null) {
                                StudyCourseDetailsResult.DataBean.LoginBean loginBean = result.getData().getLogin();
                                tvCourse.setText("课程顾问：" + loginBean.getAliasName());
                                tvCoursePhone.setText("电话：" + loginBean.getTel());
                            }
                            if (result.getData().getClassTeacher() != null) {
                                StudyCourseDetailsResult.DataBean.ClassTeacherBean classTeacherBean = result.getData().getClassTeacher();
                                if (classTeacherBean.getAliasName() != null) {
                                    tvClassName.setText("我的班主任：" + classTeacherBean.getAliasName());
                                }
                                if (classTeacherBean.getTel() != null) {
                                    tvClassPhone.setText("电话：" + classTeacherBean.getTel());
                                }
                            }
                            if (result.getCode() == 0) {
                                // The list is filled only when power data is present; otherwise
                                // rvCourse stays without an adapter.
                                if (result.getData().getPower() != null) {
                                    baseCourseDetailsAdapter = new BaseCourseDetailsAdapter(result.getData().getPower(), ContractContentID, CourseDetailsActivity.this);
                                    rvCourse.setAdapter(baseCourseDetailsAdapter);
                                }
                            }
                        }

                    } else if (result.getCode() == 206 || result.getCode() == 30000 || result.getCode() == 30001) {
                        // For these codes the logged-in flag is cleared before the screen closes,
                        // so the stored state no longer marks the user as logged in. Any other
                        // non-zero code is ignored.
                        SharedPreferencesUtils.setIsLogin(false);
                        ToastUtil.showShort(CourseDetailsActivity.this, result.getMsg());
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<StudyCourseDetailsResult> call, Throwable t) {
                // Failure leaves whatever the screen already shows and only informs the user with
                // a short toast.
                ToastUtil.showShort(CourseDetailsActivity.this, "网络请求失败，请稍后重试");
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    @OnClick(R.id.layoutReport)
    void report() {

    }

}
