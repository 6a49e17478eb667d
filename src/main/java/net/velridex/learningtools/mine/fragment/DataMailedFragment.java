/*
 * Shows the user's already-mailed records, or an empty-state image when there are none or the
 * request fails. onCreateView binds the views and calls getDataMails once; the callback reads the
 * applied list from the reply and attaches a new DataMailedAdapter. onDestroy clears the bound
 * views, and both callbacks check them first, so a reply after destruction does nothing.
 */
package net.velridex.learningtools.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.DataMailedAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.DataMailedResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataMailedFragment extends Fragment {

    @BindView(R.id.rvMailed)
    RecyclerView rvMailed;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.data_mailsed_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvMailed.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is loaded only once per view creation, because this fragment has no onResume
        // reload.
        getDataMails();
        return view;
    }

    private void getDataMails() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<DataMailedResult> dataMailed = personalProtocol.getDataMailed(header);
        dataMailed.enqueue(new Callback<DataMailedResult>() {
            @Override
            public void onResponse(Call<DataMailedResult> call, Response<DataMailedResult> response) {
                // Returns early when there is no body, or when unbind has already set the views to
                // null after onDestroy.
                if (response.body() == null || rvMailed == null || ivNoData == null) {
                    return;
                }
                DataMailedResult body = response.body();
                // Code 0 is the only success; any other code leaves the screen as it was. A null
                // applied list and an empty one end the same way, with the image shown and the
                // list hidden, while 4 items, for example, show the list with a new adapter.
                if (body.getCode() == 0) {
                    if (body.getData().getApplyed() != null) {
                        if (body.getData().getApplyed().size() > 0) {
                            ivNoData.setVisibility(View.GONE);
                            rvMailed.setVisibility(View.VISIBLE);
                            DataMailedAdapter dataMailedAdapter = new DataMailedAdapter(body.getData().getApplyed(), getContext());
                            rvMailed.setAdapter(dataMailedAdapter);
                        } else {
                            ivNoData.setVisibility(View.VISIBLE);
                            rvMailed.setVisibility(View.GONE);
                        }
                    } else {
                        rvMailed.setVisibility(View.GONE);
                        ivNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataMailedResult> call, Throwable t) {
                if (rvMailed == null || ivNoData == null) {
                    return;
                }
                rvMailed.setVisibility(View.GONE);
                ivNoData.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
