/*
 * Shows the class timetable for the product id carried in the hosting activity's intent.
 * onCreateView sets up a vertical list, reads the id and then starts a request. When the body has
 * code 0, the callback builds one adapter from two lists in the response data: open items and
 * contract live-open items. A failed request shows a short toast if the fragment is still
 * attached; every other outcome leaves the list without an adapter.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.adapter.openTimeTableAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.openTimeTableResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//课表
public class openTimeTableFragment extends Fragment {
    private RecyclerView rvOpenVideo;
    private openTimeTableAdapter openTimeTableAdapter;
    private HashMap<String, String> hashMap;
    private String ProductId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table, container, false);
        initView(view);
        // The id is read after initView and before the request, which sends it. It is null when
        // the intent lacks the extra.
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        getOpenTable();
        return view;
    }

    private void initView(View view) {
        rvOpenVideo = view.findViewById(R.id.rvOpenVideo);
        rvOpenVideo.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    private void getOpenTable() {
        // A new map is built for each call and holds only the session key, which is sent alongside
        // the id.
        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Call<openTimeTableResult> openClassTableCall = retrofit.create(HomePageApis.class).getOpenClassTable(hashMap,ProductId);
        Log.e("tewr", ProductId);
        openClassTableCall.enqueue(new Callback<openTimeTableResult>() {
            @Override
            public void onResponse(Call<openTimeTableResult> call, Response<openTimeTableResult> response) {
                if (response.body() != null) {
                    openTimeTableResult openTimeTableResult = response.body();
                    // A non-zero code leaves the list without an adapter and shows no message.
                    if (openTimeTableResult.getCode() == 0) {
                        // The adapter receives the row layout, both lists from the response data
                        // and the activity as its context.
                        openTimeTableAdapter = new openTimeTableAdapter(R.layout.home_open_table_item, openTimeTableResult.getData().getOpenItems(), openTimeTableResult.getData().getContracLiveOpenItems(),getActivity());
                        rvOpenVideo.setAdapter(openTimeTableAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<openTimeTableResult> call, Throwable t) {
                // getActivity() returns null once the fragment is detached, so this check skips
                // the toast when a late failure arrives and there is no context to show it in.
                if (getActivity() != null) {
                    ToastUtil.showShort(getActivity(), "网络连接失败，请稍后重试");
                }
            }
        });
    }
}
