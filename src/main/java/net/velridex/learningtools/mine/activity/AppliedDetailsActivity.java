/*
 * Loads the line items of one invoice and lists them. The invoice id comes from the launching
 * Intent's "InvoiceID" extra. getData wraps it in an InvoiceID object, serialises it to JSON with
 * Gson and posts it with the session header through PersonalProtocol.getInvoiceDetails. The
 * adapter is attached only for a code 0 reply with at least one detail, and a transport failure
 * shows a toast.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.AppliedDetailsAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.InvoiceDetailsResult;
import net.velridex.learningtools.mine.vo.InvoiceID;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppliedDetailsActivity extends BaseActivity {

    private AppliedDetailsAdapter appliedDetailsAdapter;
    /**
     * Read once in onCreate and used only by getData when it builds the request body.
     */
    private String InvoiceID;
    @BindView(R.id.rvApplied) RecyclerView rvApplied;
    @BindView(R.id.tvTitle) TextView tvTitle;
    private List<InvoiceDetailsResult.DataBean.DetailsBean> detailsBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applied_details);
        InvoiceID=getIntent().getStringExtra("InvoiceID");
        rvApplied.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("查看详情");
        getData();
    }

    private void getData(){
        HashMap<String,String> headers=new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol=new Retrofit.Builder().baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PersonalProtocol.class);
        InvoiceID invoiceID=new InvoiceID();
        invoiceID.setInvoiceID(InvoiceID);
        Gson gson=new Gson();
        // Gson turns the InvoiceID fields into a JSON object, which is sent as a raw JSON body
        // rather than as form fields.
        String json=gson.toJson(invoiceID);
        // The body is declared as UTF-8 JSON so the server parses it that way; the session key
        // travels separately in the header map.
        personalProtocol.getInvoiceDetails(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json)).enqueue(new Callback<InvoiceDetailsResult>() {
            @Override
            public void onResponse(Call<InvoiceDetailsResult> call, Response<InvoiceDetailsResult> response) {
                if (response.body()!=null){
                    InvoiceDetailsResult invoiceDetailsResult=response.body();
                    if (invoiceDetailsResult.getCode()==0){
                        detailsBeans=invoiceDetailsResult.getData().getDetails();
                        // An empty details list leaves the RecyclerView without an adapter, so the
                        // screen stays blank rather than showing an empty list.
                        if (detailsBeans.size()>0){
                            appliedDetailsAdapter=new AppliedDetailsAdapter(detailsBeans);
                            rvApplied.setAdapter(appliedDetailsAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InvoiceDetailsResult> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @OnClick({R.id.layoutBack})
    void back(){
        finish();
    }
}
