/*
 * Shows the invoices returned by getNewAppliedInvoiceList, switching between the list and a
 * no-data panel. onCreateView binds the views, registers with the default EventBus at most once,
 * sets a vertical layout manager and loads the data. The Retrofit callback either fills rvInvoice
 * with a NotAppliedAdapters or reveals layoutNoData. A StringEvent with id 1033 posted on the bus
 * starts a fresh load. onDestroy unregisters from the bus and releases the bindings.
 */
package net.velridex.learningtools.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import net.velridex.learningtools.mine.adapter.NotAppliedAdapters;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult2;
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

/**
 * 未开票页面
 */
public class NotAppliedFragment extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.rvInvoice)
    public RecyclerView rvInvoice;

    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.tvNoDataContent)
    TextView tvNoDataContent;

    private NotAppliedAdapters notAppliedAdapters;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applied_content, container, false);
        unbinder = ButterKnife.bind(NotAppliedFragment.this, view);
        // The isRegistered check keeps a repeated onCreateView on the same instance from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(NotAppliedFragment.this)) {
            EventBus.getDefault().register(NotAppliedFragment.this);
        }
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }

    //得到未开票列表
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<AppliedInvoiceedResult2> call = personalProtocol.getNewAppliedInvoiceList(map);
        call.enqueue(new Callback<AppliedInvoiceedResult2>() {
            @Override
            public void onResponse(Call<AppliedInvoiceedResult2> call, Response<AppliedInvoiceedResult2> response) {
                // rvInvoice is null after onDestroy unbinds, so returning here keeps a late
                // response away from released views.
                if (rvInvoice == null) {
                    return;
                }
                if (response.body() != null) {
                    AppliedInvoiceedResult2 appliedInvoiceedResult = response.body();
                    // Only code 0 counts as success; any other code leaves the current views as
                    // they are.
                    if (appliedInvoiceedResult.getCode() == 0) {
// 说明返回的是正确的数据
                        List<AppliedInvoiceedResult2.DataBean.InvoiceBean> invoiceBeans = appliedInvoiceedResult.getData().getInvoice();
                        // A non-empty list shows rvInvoice and hides the placeholder, and an empty
                        // list does the reverse, so each code-0 response leaves exactly one of the
                        // two visible.
                        if (invoiceBeans.size() > 0) {
                            // A new adapter is created on every load, including reloads triggered
                            // by the event, and replaces the previous one.
                            notAppliedAdapters = new NotAppliedAdapters(appliedInvoiceedResult.getData().getInvoice(), getActivity());
                            rvInvoice.setAdapter(notAppliedAdapters);
                            layoutNoData.setVisibility(View.GONE);
                            rvInvoice.setVisibility(View.VISIBLE);

                        } else {
                            //说明没有数据
                            layoutNoData.setVisibility(View.VISIBLE);
                            rvInvoice.setVisibility(View.GONE);
                            tvNoDataContent.setText("暂无已开票数据");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppliedInvoiceedResult2> call, Throwable t) {

            }
        });

    }

    //更新未开票的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppLiedInvoiceFinsh(StringEvent stringEvent) {
        // Only id 1033 reloads and other ids are ignored; ThreadMode.MAIN delivers the event on
        // the main thread, the same thread the lifecycle code calls initData from.
        if (stringEvent.getId() == 1033) {
            initData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before the views are unbound stops later 1033 events from starting loads
        // for a destroyed fragment.
        EventBus.getDefault().unregister(NotAppliedFragment.this);
        unbinder.unbind();
    }
}
