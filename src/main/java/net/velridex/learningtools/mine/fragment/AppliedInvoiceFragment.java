/*
 * Shows the current user's not-yet-invoiced records in a list, or an empty-state panel when there
 * are none. onCreateView binds the views, registers the fragment with the default EventBus and
 * starts the first request. getAppliedInvoiceList sends the session key as a header, and its
 * callback either fills the RecyclerView with a new AppliedInvoiceAdapter or shows the no-data
 * layout. A StringEvent with id 1033 starts the same reload. onDestroy unregisters from the bus
 * and clears the bound views, and the callbacks check those views so a reply that arrives late
 * does nothing.
 */
package net.velridex.learningtools.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.AppliedInvoiceAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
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

public class AppliedInvoiceFragment extends Fragment {

    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.tvNoDataContent)
    TextView tvNoDataContent;
    @BindView(R.id.rvInvoice)
    public RecyclerView rvInvoice;
    /**
     * Handle returned by ButterKnife.bind; calling unbind on it in onDestroy sets the bound view
     * fields back to null.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applied_content, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The layout manager is set before any adapter arrives, because a RecyclerView without one
        // lays out no rows.
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The guard stops a second registration if onCreateView runs again on the same instance,
        // since EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getAppliedInvoiceList();
        return view;
    }

    /**
     * Builds a new Retrofit client on each call and sends the request asynchronously; the result
     * arrives only as changes to the adapter and to view visibility.
     */
    private void getAppliedInvoiceList() {
        HashMap<String, String> header = new HashMap<>();
        // The session key is read from SharedPreferencesUtils at call time, so each reload sends
        // whatever key is stored at that moment.
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<NotInvoiceResult> notInvoiceList = personalProtocol.getNotInvoiceList(header);
        notInvoiceList.enqueue(new Callback<NotInvoiceResult>() {
            @Override
            public void onResponse(Call<NotInvoiceResult> call, Response<NotInvoiceResult> response) {
                // Once unbind has run, rvInvoice is null, so a late response returns here instead
                // of touching views that are gone; a null body is ignored as well, which leaves
                // the previous list on screen.
                if (response.body() == null || rvInvoice == null) {
                    return;
                }
                NotInvoiceResult body = response.body();
                // Only code 0 counts as success; any other code, a null data object or a null list
                // leaves the views unchanged.
                if (body.getCode() == 0) {
                    if (body.getData() != null) {
                        if (body.getData().getNotInvoice() != null) {
                            List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoice = body.getData().getNotInvoice();
                            Log.e("notInvoiceBeaback", String.valueOf(notInvoice.size()));
                            // With 3 items, for example, the list is shown with a new adapter and
                            // the panel is hidden; with 0 items the panel is shown with its text
                            // and the list is hidden.
                            if (notInvoice.size() > 0) {
                                rvInvoice.setVisibility(View.VISIBLE);
                                // Every successful reload replaces the adapter instead of updating
                                // the existing one in place.
                                AppliedInvoiceAdapter appliedInvoiceAdapter = new AppliedInvoiceAdapter(notInvoice, getActivity());
                                rvInvoice.setAdapter(appliedInvoiceAdapter);
                                layoutNoData.setVisibility(View.GONE);
                            } else {
                                tvNoDataContent.setText("暂无未开票数据");
                                rvInvoice.setVisibility(View.GONE);
                                layoutNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<NotInvoiceResult> call, Throwable t) {
                // On a network or conversion failure the list is hidden and the panel is shown,
                // but the panel keeps the text from the layout or from an earlier empty reply.
                Log.e("notInvoiceBeaback", "request failed", t);
                if (rvInvoice == null) {
                    return;
                }
                rvInvoice.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * ThreadMode.MAIN delivers this on the main thread; only an event whose id is 1033 triggers a
     * reload, and every other StringEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppLiedInvoiceFinsh(StringEvent event) {
       if (event.getId()==1033){
           getAppliedInvoiceList();
       }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreateView; without it the bus would keep a
        // reference to the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
