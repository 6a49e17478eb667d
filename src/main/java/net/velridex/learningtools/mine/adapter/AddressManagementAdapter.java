/*
 * Shows a customer's addresses in a list and lets the user set one as default, edit it or delete
 * it. convert fills each row and attaches listeners that capture that row's item. Checking the
 * radio button sends a set-default request, and the edit area opens NewAddressActivity with the
 * address id. The delete area sends a delete request and, on code 0, removes the item from the
 * adapter. Each request builds its own Retrofit client and passes the stored SessionKey in a
 * string map, and Retrofit delivers the callbacks on the Android main thread, so they can change
 * the adapter directly.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.NewAddressActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AddressManagementResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressManagementAdapter extends BaseQuickAdapter<AddressManagementResult.DataBean, BaseViewHolder> {
    private List<AddressManagementResult.DataBean> data;
    private Context context;

    public AddressManagementAdapter(List<AddressManagementResult.DataBean> data, Context context) {
        super(R.layout.mine_address_item, data);
        this.context = context;
        this.data = data;

    }

    public void setData(List<AddressManagementResult.DataBean> dataBeanList){
        this.data=dataBeanList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressManagementResult.DataBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAddressInfo = helper.getView(R.id.tvAddressInfo);
        LinearLayout layoutEditAddress = helper.getView(R.id.layoutEditAddress);
        LinearLayout layoutDelAddress = helper.getView(R.id.layoutDelAddress);
        // Name and phone are separated by six spaces and address parts by two, e.g. province A,
        // city B, area C and detail D read "A  B  C  D".
        tvName.setText(item.getReceiveName() + "      " + item.getTel());
        tvAddressInfo.setText(item.getProvince() + "  " + item.getCity() + "  "
                + item.getArea() + "  " + item.getDetailAddress());

        RadioButton rbCheck = helper.getView(R.id.rbCheck);
        //复用的行还带着上一个地址的监听，先去掉，免得设置选中状态时把那个地址设为默认
        rbCheck.setOnCheckedChangeListener(null);
        // The server's flag alone decides the checked state, so a recycled row cannot keep the
        // checked mark of the address it showed before.
        if (item.isIsDefaultAddress())
            rbCheck.setChecked(true);
        else
            rbCheck.setChecked(false);

        // The listener captures this row's item, so a tap acts on the address currently shown, not
        // the one the recycled view held earlier.
        rbCheck.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked sends a request; unchecking sends nothing.
                if (isChecked)
                    DefaultAddress(item.getCustomerAddressID());
            }
        });

        layoutEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewAddressActivity.class);
                // The address id goes under "CustomerAddressID", along with the "AddressType"
                // extra, so the opened screen knows which address is meant.
                intent.putExtra("AddressType", "修改地址");
                intent.putExtra("CustomerAddressID", item.getCustomerAddressID());
                // context is not required to be an Activity, and starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        layoutDelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delAddress(item);
            }
        });
    }

    /**
     * Sends the set-default call for one address id; no row is redrawn here, so the list keeps
     * showing the radio button the user tapped.
     */
    private void DefaultAddress(String CustomerAddressID) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol service = retrofit.create(PersonalProtocol.class);
        // enqueue runs the call in the background and returns at once, and the result comes back
        // later through the callback.
        service.saveDefaultAddress(stringHashMap, CustomerAddressID).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    result.getCode();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Takes the item rather than a position, so removal still targets the right entry even if rows
     * moved while the request was running.
     */
    private void delAddress(final AddressManagementResult.DataBean item) {
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol service = retrofit.create(PersonalProtocol.class);
        service.delAddress(stringHashMap, item.getCustomerAddressID()).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult result = response.body();
                    // Code 0 counts as success; any other code, a null body or a network failure
                    // leaves the row in place.
                    if (result.getCode() == 0) {
                        // BaseQuickAdapter.remove(item) finds the item's index in the adapter
                        // data, removes it and notifies the change; if the item is already gone,
                        // nothing is removed.
                        remove(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }
}
