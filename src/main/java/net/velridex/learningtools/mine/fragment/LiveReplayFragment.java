/*
 * Lists live-lesson replays and opens a detail screen for the tapped entry. onCreateView binds
 * rvReplay, gives it a vertical layout manager and starts an asynchronous request with the stored
 * session key. On success the callback installs a LiveReplayAdapter and a click listener, which
 * starts LiveReplayDetailsActivity with the tapped entry's content id and item name. onDestroy
 * releases the bindings, which clears rvReplay.
 */
package net.velridex.learningtools.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.LiveReplayDetailsActivity;
import net.velridex.learningtools.mine.adapter.LiveReplayAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.LiveReplayResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 直播重学
 */


public class LiveReplayFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.rvReplay)
    public RecyclerView rvReplay;
    private LiveReplayAdapter liveReplayAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.replay_view,container,false);
        unbinder = ButterKnife.bind(LiveReplayFragment.this,view);
        rvReplay.setLayoutManager(new LinearLayoutManager(getActivity()));
        getLiveList();
        return view;
    }

    /**
     * Each call builds its own Retrofit instance and sends one map entry, the session key;
     * onFailure does nothing, so after an error the list stays empty.
     */
    private void getLiveList() {
        HashMap<String,String> map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol=retrofit.create(PersonalProtocol.class);
        Call<LiveReplayResult> call=personalProtocol.getLiveReplayList(map);
        call.enqueue(new Callback<LiveReplayResult>() {
            @Override
            public void onResponse(Call<LiveReplayResult> call, Response<LiveReplayResult> response) {
                // Skips the response when no body was parsed, or when unbind has already cleared
                // rvReplay.
                if (response.body()!=null&&rvReplay!=null){
                    LiveReplayResult result=response.body();
                    if (result.getData()!=null&&result.getData().getLiveContract()!=null){
                        List<LiveReplayResult.DataBean.LiveContractBean>liveContractBeans=result.getData().getLiveContract();
                        liveReplayAdapter=new LiveReplayAdapter(R.layout.withdrawal_item,liveContractBeans);
                        rvReplay.setAdapter(liveReplayAdapter);
                        // The listener is attached to the adapter created by this response, so
                        // rows become clickable only after a successful load.
                        liveReplayAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent=new Intent(getActivity(), LiveReplayDetailsActivity.class);
                                // position indexes liveContractBeans, the same list the adapter
                                // was built from, so the extras match the tapped row; for example,
                                // tapping the third row sends the values of element 2.
                                intent.putExtra("ContractContentID",liveContractBeans.get(position).getContractContentID());
                                intent.putExtra("CourseName",liveContractBeans.get(position).getItemName());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveReplayResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
