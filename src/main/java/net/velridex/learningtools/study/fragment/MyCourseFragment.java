/*
 * Shows the user's course contracts in a list that is filled only when an EventBus StringEvent
 * with id 1025 arrives, not when the view is created. The fragment registers with the default
 * EventBus in onStart and unregisters in onDestroy, so each such event in between reruns the
 * request. A Retrofit call sends the stored session key as a header. On success code 0 it builds a
 * StudyCurriculumAdapter over the returned contracts and keeps the authentication flag.
 */
package net.velridex.learningtools.study.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.popup.study.ExaminationDatePopup;
import net.velridex.learningtools.study.adapter.StudyCurriculumAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.StudyCourseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的课程
 */
public class MyCourseFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroy calls unbind on it, which sets the
     * bound views back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.tabCourse)
    public XTabLayout tabCourse;
    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;

    private List<String> stringList = new ArrayList<>();
    private List<String> options1Items = new ArrayList<>();
    private ExaminationDatePopup examinationDatePopup;
    /**
     * Contract list from the last successful response, passed to the adapter.
     */
    private List<StudyCourseResult.DataBean.ContractBean> dataBeans;
    private StudyCurriculumAdapter studyCurriculumAdapter;
    private String ContractContentID;
    /**
     * Authentication flag copied from the last successful response.
     */
    private boolean isAuthentication;




    public MyCourseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_my_course_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds a new Retrofit client on each call and sends the course request asynchronously;
     * Retrofit on Android delivers the callbacks below on the main thread.
     */
    private void initData() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        StudyProtocol studyProtocol= retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        studyProtocol.getStudyCourse(headers)
                .enqueue(new Callback<StudyCourseResult>() {
                    @Override
                    public void onResponse(Call<StudyCourseResult> call, Response<StudyCourseResult> response) {
                        // The body is null when the HTTP status is not a success, for example 404
                        // or 500, so such replies leave the list untouched.
                        if(response.body()!=null){
                            StudyCourseResult studyCourseResult=response.body();
                            if(studyCourseResult!=null){
                                // Only code 0 is handled; any other code leaves the previous
                                // adapter and flag in place.
                                if(studyCourseResult.getCode()==0){
                                    dataBeans=studyCourseResult.getData().getContract();
                                    studyCurriculumAdapter=new StudyCurriculumAdapter(dataBeans,getActivity());
                                    // rvCourse becomes null after onDestroy unbinds the view, so a
                                    // reply that arrives late builds the adapter but does not
                                    // attach it.
                                    if(rvCourse!=null){
                                        rvCourse.setAdapter(studyCurriculumAdapter);
                                    }
                                    isAuthentication=studyCourseResult.getData().isAuthentication();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StudyCourseResult> call, Throwable t) {
                        // Shows the failure message, such as a network error, as a short toast and
                        // also logs it.
                        ToastUtil.showShort(getContext(),t.getMessage());
                        Log.e("fdsf",String.valueOf(t.getMessage()));
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops a second onStart, after the fragment comes back from being
        // stopped, from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void result(StringEvent stringEvent) {
        // Events with any other id are ignored.
        switch (stringEvent.getId()) {
            case 1025:
                initData();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Unregistering here ends event delivery, so no later 1025 event can start a request.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
