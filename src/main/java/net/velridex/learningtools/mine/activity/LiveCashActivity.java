/*
 * Shows a refund application screen for one item, filled from Intent extras, and submits it when
 * the commit button is tapped. The Type extra decides which of two refund requests is sent. Both
 * requests build the same multipart form from ItemId and ContractContentID, add a map holding the
 * stored session key and post through PersonalProtocol. Both close the screen once the server
 * answers with a body. The title, ids and type are read once in onCreate and kept in fields for
 * commit to use.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.FullyGridLayoutManager;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 模考申请，直播申请
 */
public class LiveCashActivity extends BaseActivity {
  @BindView(R.id.tvCourseName)
  TextView tvCourseName;
  @BindView(R.id.tvLiveName)
  TextView tvLiveName;
  @BindView(R.id.tvLivePrice)
  TextView tvLivePrice;
  @BindView(R.id.rvLiveCash)
  RecyclerView rvLiveCash;
  @BindView(R.id.tvReason)
  TextView tvReason;
  @BindView(R.id.tvExamineResult)
  TextView tvExamineResult;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  /**
   * All four come straight from Intent extras and may be null if the caller leaves them out; a
   * null Type turns the commit button into a no-op.
   */
  private String title , ItemId , ContractContentID , Type;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The bound views are used right after setContentView, so binding must already have run by the
    // time it returns.
    setContentView(R.layout.activity_live_cash);
    title = getIntent().getStringExtra("title");
    tvTitle.setText(title);
    ItemId = getIntent().getStringExtra("ItemId");
    ContractContentID = getIntent().getStringExtra("ContractContentID");
    // Concatenating with an empty string makes a missing extra show as the literal text null
    // instead of passing null to setText.
    tvCourseName.setText(""+getIntent().getStringExtra("CourseName"));
    tvLiveName.setText(""+getIntent().getStringExtra("LiveName"));
    tvLivePrice.setText(""+getIntent().getStringExtra("LivePrice"));
    Type = getIntent().getStringExtra("Type");
    // Four columns laid out vertically, not reversed.
    FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
            4, GridLayoutManager.VERTICAL, false);
    rvLiveCash.setLayoutManager(manager);
  }

  @OnClick(R.id.tvCommit) void commit(){
    // Type must equal one of the two literal values exactly; null or any other value makes the tap
    // do nothing and shows no message.
    if(Type!=null){
      switch (Type){
        // The mock-exam type goes to getDryCash and the live type to getCashBack, matching the
        // descriptions on those two methods.
        case "模考":
          getDryCash(ItemId,ContractContentID);
          Log.e("fdsContractContentID",ContractContentID+"/////"+ItemId);
          break;
        case "直播":
          getCashBack(ItemId,ContractContentID);
          break;
        default:
          break;
      }
    }
  }
  @OnClick(R.id.layoutBack) void back(){
    finish();
  }

  /**"用户申请直播退款"*/
  private void getCashBack(String ItemId, String ContractContentID) {
    // The body is built only to take its parts out, because the protocol method accepts a list of
    // parts; each part is a plain form field.
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("ItemId",ItemId);
    builder.addFormDataPart("ContractContentID",ContractContentID);
    List<MultipartBody.Part> parts = builder.build().parts();
    HashMap<String, String> hashMap = new HashMap<>();
    // The session key is read at request time, so the current login is used even if it changed
    // after onCreate.
    hashMap.put("SessionKey",SharedPreferencesUtils.getSessionKey());
    // A new Retrofit client is built for each request, with Gson turning the response into
    // SuccessResponseResult.
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
    Call<SuccessResponseResult> call = personalProtocol.getCashBack(hashMap,parts);
    // enqueue runs the call in the background and delivers callbacks on the Android main thread,
    // which is why finish and the toasts are called directly.
    call.enqueue(new Callback<SuccessResponseResult>() {
      @Override public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
        // Retrofit leaves body null for a non-2xx response; the toast then shows the status code
        // and reason, for example 404 Not Found, and the screen stays open so the user can tap
        // commit again.
        if(response.body()!=null){
          SuccessResponseResult result = response.body();
          // Code 0 means success; any other code also closes the screen, but only after the
          // server's msg is shown.
          if(result.getCode()==0){
            finish();
          }else{
            ToastUtil.showShort(getApplicationContext(),result.getMsg());
            finish();
          }
        }else{
          ToastUtil.showShort(getApplicationContext(),response.code()+" "+response.message());
        }
      }

      @Override public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
        // The empty-string prefix makes a null exception message show as the text null; the screen
        // stays open.
        ToastUtil.showShort(getApplicationContext(),""+t.getMessage());
      }
    });
  }

  /**用户申请模考退款*/
  private void getDryCash(String ItemId, String ContractContentID) {
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("ItemId",ItemId);
    builder.addFormDataPart("ContractContentID",ContractContentID);
    List<MultipartBody.Part> parts = builder.build().parts();
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
    Call<SuccessResponseResult> call = personalProtocol.getDryCash(hashMap,parts);
    call.enqueue(new Callback<SuccessResponseResult>() {
      @Override public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
        if(response.body()!=null){
          SuccessResponseResult result = response.body();
          if(result.getCode()==0){
            finish();
          }else {
            Log.e("fdsfconten",""+result.getCode());
            ToastUtil.showShort(getApplicationContext(),result.getMsg());
            finish();
          }
        }else{
          ToastUtil.showShort(getApplicationContext(),response.code()+" "+response.message());
        }
      }

      @Override public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
        ToastUtil.showShort(getApplicationContext(),""+t.getMessage());
      }
    });

  }
}
