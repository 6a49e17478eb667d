/*
 * Fetches the user's dry-run replay entries and lists them in rvReplay. onCreateView inflates the
 * layout, binds rvReplay through ButterKnife, gives it a vertical layout manager and then starts
 * an asynchronous Retrofit request keyed by the stored session key. The callback fills the list
 * with a WithdrawalAdapter once data arrives. onDestroyView releases the bindings, which sets
 * rvReplay to null, so a response that arrives later finds it null and is dropped.
 */
package net.velridex.learningtools.mine.fragment;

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

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.WithdrawalAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.DryRunReplayResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DryRunReplayFragment extends Fragment {
    /**
     * Holds the Unbinder returned by ButterKnife.bind; onDestroyView unbinds it and then sets it
     * to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.rvReplay)
    public RecyclerView rvReplay;
    private WithdrawalAdapter withdrawalAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.replay_view,container,false);
        unbinder = ButterKnife.bind(DryRunReplayFragment.this,view);
        initView();
        // The request is asynchronous, so the view is returned before any data arrives and the
        // list stays empty until onResponse runs.
        getDryRunReplayList();
        return view;
    }

    private void initView() {
        rvReplay.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset stop a second onDestroyView from unbinding again, which the
        // binding would reject with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
    /**
     * Builds a new Retrofit client on every call and sends one map entry, the session key;
     * onFailure is empty, so a failed call leaves the list empty.
     */
    private void getDryRunReplayList(){
        HashMap<String,String> map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol=retrofit.create(PersonalProtocol.class);
        Call<DryRunReplayResult> call=personalProtocol.getDryRunReplayList(map);
        call.enqueue(new Callback<DryRunReplayResult>() {
            @Override
            public void onResponse(Call<DryRunReplayResult> call, Response<DryRunReplayResult> response) {
                // rvReplay becomes null once the view is destroyed and unbound, so a late response
                // is discarded instead of touching a released view.
                if (response.body()!=null&&rvReplay!=null){
                    DryRunReplayResult result=response.body();
                    if (result.getData()!=null&&result.getData().getTestRaceContract()!=null){
                        List<DryRunReplayResult.DataBean.TestRaceContractBean> testRaceContractBeans=result.getData().getTestRaceContract();
                        // Each successful response creates a new adapter over the received list
                        // and replaces any previous one.
                        withdrawalAdapter=new WithdrawalAdapter(R.layout.withdrawal_item,testRaceContractBeans,getActivity());
                        rvReplay.setAdapter(withdrawalAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<DryRunReplayResult> call, Throwable t) {

            }
        });
    }
}
