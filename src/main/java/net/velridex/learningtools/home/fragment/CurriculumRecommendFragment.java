/*
 * Lists courses recommended for a product. onCreateView binds the list, reads the product id from
 * the fragment arguments, puts the session key in the request map and fires one asynchronous
 * request. A response with a body fills the list with an adapter built from its recommend data.
 * onDestroy releases the bound list, and the callback checks it for null before use.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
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
import net.velridex.learningtools.curriculum.adapter.CurriculumRecommendAdapter;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.curriculum.vo.CurriculumRecommendResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CurriculumRecommendFragment extends Fragment {

    private String ProductId;
    private Unbinder unbinder;
    @BindView(R.id.rvTeacher)
    public RecyclerView rvTeacher;

    /**
     * Created with the fragment. Each onCreateView puts the same "SessionKey" entry again,
     * overwriting the previous value, before getRecommend sends the map.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.curriculum_teacher, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment must be created with arguments holding "ProductId"; with no arguments the
        // next line fails.
        Bundle bundle = getArguments();
        ProductId = bundle.getString("ProductId");
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        getRecommend();
        return view;
    }


    /**
     * Builds a new Retrofit client on each call and sends the map and product id. The callback
     * arrives on the main thread, possibly after onDestroy.
     */
    private void getRecommend() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumRecommendResult> call = curriculumProtocol.getCourseRecommend(hashMap, ProductId);
        call.enqueue(new Callback<CurriculumRecommendResult>() {
            @Override
            public void onResponse(Call<CurriculumRecommendResult> call, Response<CurriculumRecommendResult> response) {
                // rvTeacher is null after unbind, so a late response sets no adapter.
                if (response.body() != null && rvTeacher != null) {
                    CurriculumRecommendResult recommendResult = response.body();
                    // The adapter gets the item layout, the recommend list from the response data
                    // and the host activity.
                    CurriculumRecommendAdapter curriculumRecommendAdapter = new CurriculumRecommendAdapter(R.layout.home_recommend_item, recommendResult.getData().getRecommend(), getActivity());
                    rvTeacher.setAdapter(curriculumRecommendAdapter);
                }
            }

            @Override
            public void onFailure(Call<CurriculumRecommendResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls rvTeacher, which the callback's null check relies on.
        unbinder.unbind();
    }
}
