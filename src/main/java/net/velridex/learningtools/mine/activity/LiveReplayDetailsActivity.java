/*
 * Lists the items under one contract content, fetched from the server and shown in a vertical list
 * with the course name as the screen title. getDetails posts the stored session key and the
 * ContractContentID extra through PersonalProtocol. On a zero result code it replaces the
 * RecyclerView's adapter with a new LiveReplayDetailsAdapter built from the live items. onResume
 * calls getDetails again, so the list is fetched anew whenever the activity resumes.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.LiveReplayDetailsAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.CashBackDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的直播点播列表
 */
public class LiveReplayDetailsActivity extends BaseActivity {
  @BindView(R.id.tabLiveDetails)
  XTabLayout tabLiveDetails;
  /**
   * Public, unlike the other bound views, so code outside this class can reach the list.
   */
  @BindView(R.id.rvLiveDetails)
  public RecyclerView rvLiveDetails;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  private LiveReplayDetailsAdapter liveReplayDetailsAdapter;
  /**
   * Both come from Intent extras in onCreate and are passed to every new adapter.
   */
  private String ContractContentID , CourseName;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_live_replay_details);
    // The layout manager is set here, before any adapter exists; the adapter is attached only when
    // a request returns.
    rvLiveDetails.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    ContractContentID = getIntent().getStringExtra("ContractContentID");
    tvTitle.setText(getIntent().getStringExtra("CourseName"));
    CourseName = getIntent().getStringExtra("CourseName");
    getDetails();
  }

  /**
   * Builds a fresh Retrofit client for each call; the callbacks run on the main thread, where the
   * adapter is swapped.
   */
  private void getDetails() {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
    Call<CashBackDetailsResult> call = personalProtocol.getDryRunReplayDetails(hashMap,ContractContentID);
    Log.e("conntentsss",ContractContentID);
    call.enqueue(new Callback<CashBackDetailsResult>() {
      @Override public void onResponse(Call<CashBackDetailsResult> call, Response<CashBackDetailsResult> response) {
        if(response.body()!=null){
          CashBackDetailsResult result = response.body();
          // Only code 0 updates the list; a null body, a non-zero code or a failed call leaves the
          // previous adapter in place and shows no message.
          if(result.getCode()==0){
            // Each successful fetch puts in a new adapter rather than adding to the old one, so
            // the list always shows the latest result.
            liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(result.getData().getLiveItems(),ContractContentID,CourseName,getApplicationContext());
            rvLiveDetails.setAdapter(liveReplayDetailsAdapter);
          }
        }
      }

      @Override public void onFailure(Call<CashBackDetailsResult> call, Throwable t) {

      }
    });
  }

  /**
   * Fetches again every time the activity resumes, including when a screen opened on top of it
   * closes.
   */
  @Override protected void onResume() {
    super.onResume();
    getDetails();
  }

  @OnClick(R.id.layoutBack) void back(){
    finish();
  }
}
