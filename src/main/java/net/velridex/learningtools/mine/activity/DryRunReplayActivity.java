/*
 * Shows the mock-exam cashback details for one contract content id taken from the launching
 * intent. onCreate finds the views, reads the "ContractContentID" extra, sets a vertical list and
 * the back handler, then calls getRunReplayList. That method sends an asynchronous Retrofit
 * request with the session key as a header. On a successful reply it fills the RecyclerView with
 * an adapter built from the returned test race items.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.DryRunReplayAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.RunReplayResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DryRunReplayActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * layoutBack and rvDryRunReplay are looked up with findViewById in onCreate, so the binding
     * class does not touch them.
     */
    RelativeLayout layoutBack;
    RecyclerView rvDryRunReplay;
    private String ContractContentID;
    private DryRunReplayAdapter dryRunReplayAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dry_run_replay);
        layoutBack = (RelativeLayout) findViewById(R.id.layoutBack);
        rvDryRunReplay = (RecyclerView) findViewById(R.id.rvDryRunReplay);
        // This value is passed unchanged to both the request and the adapter, and it is null if
        // the intent lacks the extra.
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        tvTitle.setText("模考返现详情");
        rvDryRunReplay.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request runs once per onCreate, and the list stays empty until a successful response
        // arrives.
        getRunReplayList();
    }
    private void getRunReplayList(){
        // A new Retrofit instance is built on each call. The Gson converter parses the JSON body
        // into RunReplayResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HashMap<String, String> headerMap = new HashMap<>();
        // The session key stored in shared preferences is sent as the "SessionKey" request header.
        headerMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<RunReplayResult> runReplayList = personalProtocol.getRunReplayList(headerMap, ContractContentID);
        Log.e("fdsfconten",ContractContentID);
        runReplayList.enqueue(new Callback<RunReplayResult>() {
            @Override
            public void onResponse( Call<RunReplayResult> call, Response<RunReplayResult> response) {
                if (response == null)
                    return;
                // Retrofit gives a null body for non-2xx responses, so the method returns early
                // and the list is left unchanged.
                RunReplayResult result = response.body();
                if (result==null)
                    return;
                // Only code 0 counts as success. Any other code leaves the list as it was.
                if (result.getCode()==0)
                {
                    if (result.getData() != null && result.getData().getTestRaceItems() != null) {
                        // Each successful reply installs a new adapter, built with the application
                        // context rather than the activity.
                        dryRunReplayAdapter = new DryRunReplayAdapter(result.getData().getTestRaceItems(), ContractContentID, DryRunReplayActivity.this.getApplicationContext());
                        rvDryRunReplay.setAdapter(dryRunReplayAdapter);
                    }
                }

            }

            @Override
            public void onFailure( Call<RunReplayResult> call, Throwable t) {
                // Failures are only logged. There is no retry, and the list stays as it was.
                Log.e("DryRunReplayActivity", "getRunReplayList failed", t);
            }
        });
    }
}
