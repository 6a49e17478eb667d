/*
 * Lists the lecturers of a video course. onCreateView binds the list, reads the product id from
 * the fragment arguments, builds the request map with the session key and sends one asynchronous
 * teacher request. A response with a body becomes an adapter over its lecturer data, and the
 * adapter is attached only while the list is still bound. onDestroy releases the bindings.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.adapter.CurriculumTeacherAdapter;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.curriculum.vo.CurriculumTeacherResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 视频课程老师界面
 */
public class CurriculumTeacherFragment extends Fragment {

    private Unbinder unbinder;
    /**
     * Built in onCreateView just before getTeacher sends it, so it holds only the session key.
     */
    private HashMap<String, String> hashMap;

    /**
     * Replaced on every response that has a body.
     */
    private CurriculumTeacherAdapter curriculumTeacherAdapter;

    private String ProductId;


    @BindView(R.id.rvTeacher)
    public RecyclerView rvTeacher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.curriculum_teacher, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with arguments holding "ProductId".
        Bundle bundle = getArguments();
        ProductId = bundle.getString("ProductId");
        rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        hashMap = new HashMap<>();

        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        getTeacher();
        return view;
    }

    /**
     * Builds a fresh Retrofit client on each call. The request is asynchronous, and its callback
     * runs on the main thread, possibly after the list was unbound.
     */
    private void getTeacher() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumTeacherResult> call = curriculumProtocol.getCourseTeacher(hashMap, ProductId);
        Log.e("currlustprisot", ProductId);
        call.enqueue(new Callback<CurriculumTeacherResult>() {
            @Override
            public void onResponse(Call<CurriculumTeacherResult> call, Response<CurriculumTeacherResult> response) {
                if (response.body() != null) {
                    CurriculumTeacherResult curriculumTeacherResult = response.body();
                    // The adapter is built even if the view is gone; the null check below decides
                    // whether it is shown.
                    curriculumTeacherAdapter = new CurriculumTeacherAdapter(R.layout.freevideo_teacher_item, curriculumTeacherResult.getData().getLecturer(), getActivity());
                    if (rvTeacher != null) {
                        rvTeacher.setAdapter(curriculumTeacherAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<CurriculumTeacherResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls rvTeacher, which the response callback's null check relies on.
        unbinder.unbind();
    }
}
