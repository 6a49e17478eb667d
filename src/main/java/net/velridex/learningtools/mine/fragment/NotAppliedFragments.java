/*
 * Loads the invoices from getAppliedInvoiceList and shows them in rvInvoice, or shows the no-data
 * panel when the list is empty. onCreateView binds the views, sets a vertical layout manager and
 * starts one asynchronous request with the stored session key. The callback then chooses between a
 * NotAppliedAdapters2 list and layoutNoData. It registers no EventBus subscriber, so the data
 * loads once each time the view is created.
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
import net.velridex.learningtools.mine.adapter.NotAppliedAdapters2;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AppliedInvoiceedResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 已提交开票申请页面
 */
public class NotAppliedFragments extends Fragment {

    private Unbinder unbinder;

    @BindView(R.id.rvInvoice)
    public RecyclerView rvInvoice;

    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;
    @BindView(R.id.tvNoDataContent)
    TextView tvNoDataContent;

    private NotAppliedAdapters2 notAppliedAdapters;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.applied_content, container, false);
        unbinder = ButterKnife.bind(NotAppliedFragments.this, view);
        rvInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        return view;
    }

    //得到已开票列表
    private void initData() {
        // Builds a fresh Retrofit client on every call; onFailure is empty, so a network error
        // leaves whatever is already on screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<AppliedInvoiceedResult> call = personalProtocol.getAppliedInvoiceList(map);
        call.enqueue(new Callback<AppliedInvoiceedResult>() {
            @Override
            public void onResponse(Call<AppliedInvoiceedResult> call, Response<AppliedInvoiceedResult> response) {
                // Drops the response if no body was parsed, or if unbind in onDestroy has already
                // cleared rvInvoice.
                if (response.body() != null && rvInvoice != null) {
                    AppliedInvoiceedResult appliedInvoiceedResult = response.body();
                    // Only code 0 updates the views; with any other code the screen stays
                    // unchanged.
                    if (appliedInvoiceedResult.getCode() == 0) {
// 说明返回的是正确的数据
                        List<AppliedInvoiceedResult.DataBean.InvoiceBean> invoiceBeans = appliedInvoiceedResult.getData().getInvoice();
                        // With three invoices, for example, the adapter gets all three and
                        // layoutNoData is hidden; with zero, rvInvoice is hidden and the
                        // placeholder text is set.
                        if (invoiceBeans.size() > 0){
                            notAppliedAdapters = new NotAppliedAdapters2(appliedInvoiceedResult.getData().getInvoice(), getActivity());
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
            public void onFailure(Call<AppliedInvoiceedResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the bindings sets rvInvoice to null, which is what the check in onResponse
        // relies on to discard late responses.
        unbinder.unbind();
    }
}
