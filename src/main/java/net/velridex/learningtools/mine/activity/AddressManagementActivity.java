/*
 * Lists the user's saved addresses fetched from the server, or shows an empty-state layout when
 * there are none. When the caller passes InputType "邮寄", it also reads the caller's dataMail list,
 * and tapping an address submits the selected items from that list together with the address ID,
 * then closes the screen on success. The list reloads in onResume, so an address added through
 * NewAddressActivity (opened by tvCommit) shows up on return.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.AddressManagementAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AddressManagementResult;
import net.velridex.learningtools.mine.vo.DataMailResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.PostUtil;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressManagementActivity extends BaseActivity {
    @BindView(R.id.ivDelete)
    public ImageView ivDelete;
    @BindView(R.id.layoutShopCarDel)
    RelativeLayout layoutShopCarDel;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvAddress)
    public RecyclerView rvAddress;
    @BindView(R.id.layout_no_data)
   LinearLayout layout_no_data;
    /**
     * Items handed in by the caller; set only in "邮寄" mode and read only by inputDataMailAddress,
     * which is reachable only through the item click registered in that same mode.
     */
    private List<DataMailResult.DataBean> lists;
    /**
     * Must be present in the launching Intent, because equals is called on it directly in onCreate
     * and initResult.
     */
    private String InputType;
    private AddressManagementAdapter addressManagementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
        ButterKnife.bind(this);
        // Both delete controls are hidden; this screen offers no deletion.
        layoutShopCarDel.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        InputType = getIntent().getStringExtra("InputType");
        if (InputType.equals("邮寄")) {
            lists = getIntent().getParcelableArrayListExtra("dataMail");
        }
        rvAddress.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("地址管理");
        getAddressList();
    }

    /**
     * Sends the session key and handles the reply: with code 0 and a non-empty list it fills the
     * list, and with an empty list it shows the empty state. A null body, a non-zero code or a
     * network failure leaves the views as they were, with no message.
     */
    private void getAddressList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client and PersonalProtocol are built on every call; nothing is cached
        // between requests.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.learningapp.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.getAddressList(hashMap).enqueue(new Callback<AddressManagementResult>() {
            @Override
            public void onResponse(Call<AddressManagementResult> call, Response<AddressManagementResult> response) {
                if (response.body() != null) {
                    AddressManagementResult addressManagementResult = response.body();
                    if (addressManagementResult.getCode() == 0) {
                        List<AddressManagementResult.DataBean> dataBeans = addressManagementResult.getData();
                        if (dataBeans.size() > 0) {
                            initResult(dataBeans);
                        } else {
                            layout_no_data.setVisibility(View.VISIBLE);
                            rvAddress.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressManagementResult> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new adapter on each successful load, replacing any previous one, so every reload
     * redraws the whole list from the latest data.
     */
    private void initResult(List<AddressManagementResult.DataBean> dataBeans) {
        if (dataBeans.size() > 0) {
            layout_no_data.setVisibility(View.GONE);
            rvAddress.setVisibility(View.VISIBLE);
            addressManagementAdapter = new AddressManagementAdapter(dataBeans, getApplicationContext());
            rvAddress.setAdapter(addressManagementAdapter);
            if (InputType.equals("邮寄")) {
                addressManagementAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // dataBeans is the list this adapter was built from, so position indexes
                        // the same address the user tapped.
                        String customerAddressID = dataBeans.get(position).getCustomerAddressID();
                        inputDataMailAddress(customerAddressID);
                    }
                });

            }


        } else {
            layout_no_data.setVisibility(View.VISIBLE);
            rvAddress.setVisibility(View.GONE);
        }


    }

    /**
     * Collects the mailing item IDs whose entries are selected, in list order, and posts them with
     * the chosen address as a JSON body from PostUtil.getCurriculumDetails. For example, if three
     * items are passed in and the first and third are selected, the array holds two IDs.
     */
    private void inputDataMailAddress(String customerAddressID) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).isSelected() == true) {
                list.add(lists.get(i).getMailingItemsID());
            }
        }
        // Copies the selected IDs into a String array sized exactly to the count; with nothing
        // selected the array is empty and the request is still sent.
        String[] mailingItemsIDs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            mailingItemsIDs[i] = list.get(i);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), PostUtil.getCurriculumDetails(mailingItemsIDs, customerAddressID));
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.learningapp.example").addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        personalProtocol.addDataMails(hashMap, requestBody).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    // The screen closes only on code 0; a non-zero code leaves it open with no
                    // message.
                    if (successResponseResult.getCode() == 0) {
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // Shown only when the request itself fails, not when the server answers with an
                // error code.
                Toast.makeText(AddressManagementActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reloading here refreshes the list after returning from NewAddressActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    @OnClick(R.id.tvCommit)
    void newCommit() {
        // Opens the address form with AddressType "新增地址", which is the value the form receives for
        // a new address.
        Intent intent = new Intent(this, NewAddressActivity.class);
        intent.putExtra("AddressType", "新增地址");
        startActivity(intent);
    }

}
