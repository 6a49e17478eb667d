/*
 * Shows a form for a delivery address and either creates a new one or edits an existing one,
 * depending on the AddressType extra. In edit mode, onCreate first fetches the stored address by
 * CustomerAddressID and fills the form. save() checks that all six text fields are non-blank,
 * builds a JSON body and posts it to the update or the add endpoint. Every request carries the
 * stored session key as a SessionKey header, and a reply with code 0 closes the screen.
 */
package net.velridex.learningtools.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AddressResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.oneAddressResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 新增 / 修改收货地址：AddressType 为"新增地址"或"修改地址"（后者带 CustomerAddressID，先读出原地址）
 */
public class NewAddressActivity extends BaseActivity {

    private EditText etName, etTel, etProvince, etCity, etArea, etDetailAddress;
    private CheckBox ckDefault;
    /**
     * Serves as both the screen title and the mode switch; only the exact value 修改地址 selects edit
     * mode.
     */
    private String AddressType;
    /**
     * Read and sent only in edit mode, where it identifies the address to load and update.
     */
    private String CustomerAddressID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address);
        AddressType = getIntent().getStringExtra("AddressType");
        CustomerAddressID = getIntent().getStringExtra("CustomerAddressID");
        ((TextView) findViewById(R.id.tvTitle)).setText(AddressType);
        etName = findViewById(R.id.etName);
        etTel = findViewById(R.id.etTel);
        etProvince = findViewById(R.id.etProvince);
        etCity = findViewById(R.id.etCity);
        etArea = findViewById(R.id.etArea);
        etDetailAddress = findViewById(R.id.etDetailAddress);
        ckDefault = findViewById(R.id.ckDefault);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Prefill runs only when editing; a new address starts with an empty form.
        if ("修改地址".equals(AddressType)) {
            getOneAddress();
        }
    }

    //修改时先读出原地址
    private void getOneAddress() {
        // The same SessionKey header is built again in save() for the write request.
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.learningapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // The call is asynchronous; Retrofit on Android delivers the callback on the main thread,
        // which is why the fields can be set inside it directly.
        personalProtocol.getOneAddress(header, CustomerAddressID).enqueue(new Callback<oneAddressResult>() {
            @Override
            public void onResponse(Call<oneAddressResult> call, Response<oneAddressResult> response) {
                if (response.body() != null) {
                    oneAddressResult result = response.body();
                    // Code 0 with non-null data is the only case that fills the form; any other
                    // reply leaves the fields as they were.
                    if (result.getCode() == 0 && result.getData() != null) {
                        oneAddressResult.DataBean address = result.getData();
                        etName.setText(address.getReceiveName());
                        etTel.setText(address.getTel());
                        etProvince.setText(address.getProvince());
                        etCity.setText(address.getCity());
                        etArea.setText(address.getArea());
                        etDetailAddress.setText(address.getDetailAddress());
                        // Sets the default-address checkbox from the stored flag, so saving
                        // without touching it keeps the flag unchanged.
                        ckDefault.setChecked(address.isIsDefaultAddress());
                    }
                }
            }

            @Override
            public void onFailure(Call<oneAddressResult> call, Throwable t) {
            }
        });
    }

    /**
     * Validates the form, builds a JSON object from it, and sends it to the update endpoint when
     * editing or the add endpoint otherwise.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String tel = etTel.getText().toString().trim();
        String province = etProvince.getText().toString().trim();
        String city = etCity.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String detailAddress = etDetailAddress.getText().toString().trim();
        // Fields are compared after trim(), so input of only spaces counts as empty: a City of
        // three spaces becomes an empty string, the toast is shown, and no request is sent.
        if (name.equals("") || tel.equals("") || province.equals("") || city.equals("") || area.equals("") || detailAddress.equals("")) {
            ToastUtil.showShort(this, "请填写完整的地址信息");
            return;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // The ID is added only in edit mode, so an add request carries just the address fields
            // and the default flag.
            if ("修改地址".equals(AddressType)) {
                jsonObj.put("CustomerAddressID", CustomerAddressID);
            }
            jsonObj.put("ReceiveName", name);
            jsonObj.put("Tel", tel);
            jsonObj.put("Province", province);
            jsonObj.put("City", city);
            jsonObj.put("Area", area);
            jsonObj.put("DetailAddress", detailAddress);
            // Stored as a JSON boolean, not a string.
            jsonObj.put("IsDefaultAddress", ckDefault.isChecked());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON text, for example with ReceiveName, Tel, Province, City,
        // Area, DetailAddress and IsDefaultAddress as keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj.toString());
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.learningapp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // This is the same test used in onCreate and above. Any other AddressType, including null
        // when the extra is absent, takes the add path.
        if ("修改地址".equals(AddressType)) {
            personalProtocol.updateAddress(header, body).enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response.body() != null) {
                        SuccessResponseResult result = response.body();
                        // Closing the screen on code 0 returns the user to the previous screen.
                        if (result.getCode() == 0) {
                            finish();
                        } else {
                            // A non-zero code shows the server's own message and keeps the form
                            // open so the user can retry.
                            ToastUtil.showShort(getApplicationContext(), result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                    ToastUtil.showShort(getApplicationContext(), "网络错误，保存失败");
                }
            });
        } else {
            // Adding uses the add endpoint and expects an AddressResult reply, unlike the update
            // path, which expects a SuccessResponseResult.
            personalProtocol.addAddress(header, body).enqueue(new Callback<AddressResult>() {
                @Override
                public void onResponse(Call<AddressResult> call, Response<AddressResult> response) {
                    if (response.body() != null) {
                        AddressResult result = response.body();
                        if (result.getCode() == 0) {
                            finish();
                        } else {
                            ToastUtil.showShort(getApplicationContext(), result.getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressResult> call, Throwable t) {
                    // A transport failure shows a fixed save-failed message and leaves the form as
                    // it was.
                    ToastUtil.showShort(getApplicationContext(), "网络错误，保存失败");
                }
            });
        }
    }
}
