/*
 * Shows the user's items that have not been invoiced yet, lets them pick some or all, and submits
 * the picks as one invoice application. getData fetches the list with the stored session key. On a
 * zero code with at least one item, it hands the list to initDataView, which builds the adapter
 * and listens for per-row selection events. Row events, the select-all checkbox and openInvoice
 * all read or write the selected flag on the same objects held in notInvoiceBeans. Tapping
 * tvGoInvoice runs openInvoice, which posts the selected IDs and, on success, opens
 * InvoiceActivity2 and closes this screen.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.AppliedSelectInvoiceAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.InvoiceApplyResult;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.mine.vo.SelectInvoiceEvent;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MergeInvoiceActivity extends BaseActivity {
  private AppliedSelectInvoiceAdapter appliedInvoiceAdapter;
  
  @BindView(R.id.ckSelectAll)
  CheckBox ckSelectAll;
  
  /**
   * Sized to the fetched item count in getData; row selection events write a contract invoice ID
   * at the row's index.
   */
  private String[] InvoiceList;
  
  @BindView(R.id.layoutNoData)
  LinearLayout layoutNoData;
  
  /**
   * Select-all appends every item here each time the box is checked.
   */
  private List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBean2 = new ArrayList<NotInvoiceResult.DataBean.NotInvoiceBean>();
  
  /**
   * Null until the first successful fetch; selectAll and goInvoice do nothing while it is null.
   */
  private List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans;
  
  @BindView(R.id.rvInvoice)
  RecyclerView rvInvoice;
  
  @BindView(R.id.tvFinish)
  TextView tvFinish;
  
  @BindView(R.id.tvGoInvoice)
  TextView tvGoInvoice;
  
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_merge_invoice);
    initView();
  }
  
  private void initView() {
    // A transparent button drawable hides the checkbox's default tick graphic, leaving only the
    // view's own styling.
    this.ckSelectAll.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
    this.tvFinish.setTextSize(15.0F);
    this.tvTitle.setText("我的发票");
    this.tvFinish.setVisibility(View.VISIBLE);
    this.tvFinish.setText("合并开票");
    this.rvInvoice.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    // This first fetch is followed by another one from onResume, which Android also calls right
    // after onCreate.
    getData();
  }
  
  private void getData() {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    (new Retrofit.Builder()).baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class).getNotInvoiceList(hashMap).enqueue(new Callback<NotInvoiceResult>() {
          @Override
          public void onResponse(Call<NotInvoiceResult> call, Response<NotInvoiceResult> response) {
            // The body is null for non-success HTTP responses, so those are ignored. A non-zero
            // code is also ignored and leaves the screen unchanged.
            if (response.body() != null) {
              NotInvoiceResult notInvoiceResult = response.body();
              if (notInvoiceResult.getCode() == 0) {
                MergeInvoiceActivity.this.notInvoiceBeans = notInvoiceResult.getData().getNotInvoice();
                // An empty list shows layoutNoData and hides the list; a non-empty one does the
                // reverse.
                if (MergeInvoiceActivity.this.notInvoiceBeans.size() > 0) {
                  MergeInvoiceActivity.this.initDataView(MergeInvoiceActivity.this.notInvoiceBeans);
                  // Allocated right after the adapter is attached in the same callback, so it
                  // exists before the user can tap any row.
                  MergeInvoiceActivity.this.InvoiceList = new String[MergeInvoiceActivity.this.notInvoiceBeans.size()];
                  MergeInvoiceActivity.this.layoutNoData.setVisibility(View.GONE);
                  MergeInvoiceActivity.this.rvInvoice.setVisibility(View.VISIBLE);
                } else {
                  MergeInvoiceActivity.this.layoutNoData.setVisibility(View.VISIBLE);
                  MergeInvoiceActivity.this.rvInvoice.setVisibility(View.GONE);
                } 
              } 
            } 
          }
          
          // Network failures leave the current list and visibility untouched.
          @Override
          public void onFailure(Call<NotInvoiceResult> call, Throwable throwable) {}
        });
  }
  
  /**
   * Collects the contract invoice IDs of items whose selected flag is set, in list order. It sends
   * them with the session key as the body of the apply request. Example: items A (selected, "a1"),
   * B (not selected), C (selected, "c3") produce the list ["a1","c3"].
   */
  private void openInvoice(final List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans) {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    final List<String> list = new ArrayList<String>();
    for (int i = 0; i < notInvoiceBeans.size(); i++) {
      if (notInvoiceBeans.get(i).isSelected())
        list.add(notInvoiceBeans.get(i).getContractInvoiceID()); 
    } 
    String[] selectedIds = new String[list.size()];
    for (int i = 0; i < list.size(); i++)
      selectedIds[i] = list.get(i); 
    // selected invoice IDs are sent as a JSON array
    String str = ((JSONArray)JSONArray.toJSON(selectedIds)).toString();
    Log.e("mergeinboicess", str);
    // For the example above, the body is the JSON text ["a1","c3"] with a UTF-8 JSON content type.
    // If nothing is selected, the body is [].
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
    (new Retrofit.Builder()).baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class).getApply(hashMap, requestBody).enqueue(new Callback<InvoiceApplyResult>() {
          @Override
          public void onResponse(Call<InvoiceApplyResult> call, Response<InvoiceApplyResult> response) {
            if (response.body() != null) {
              InvoiceApplyResult invoiceApplyResult = response.body();
              // Only a zero result code moves on; any other code or a null body leaves the user on
              // this screen.
              if (invoiceApplyResult.getCode() == 0) {
                Intent intent = new Intent(MergeInvoiceActivity.this, InvoiceActivity2.class);
                intent.putExtra("groupID", invoiceApplyResult.getData().getGroupID());
                // Passes both the chosen IDs and the full item list, so the next screen receives
                // the selected items together with the ones left unselected.
                intent.putStringArrayListExtra("list", (ArrayList)list);
                intent.putParcelableArrayListExtra("notInvoiceBean", (ArrayList)notInvoiceBeans);
                MergeInvoiceActivity.this.startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back from
                // InvoiceActivity2 does not return here.
                MergeInvoiceActivity.this.finish();
              } 
            } 
          }
          
          @Override
          public void onFailure(Call<InvoiceApplyResult> call, Throwable throwable) {}
        });
  }
  
  /**
   * Called only from getData with a non-empty list, so the adapter is always created before the
   * listener is set on it.
   */
  private void initDataView(final List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans) {
    if (notInvoiceBeans.size() > 0) {
      this.appliedInvoiceAdapter = new AppliedSelectInvoiceAdapter(notInvoiceBeans, this);
      this.rvInvoice.setAdapter(this.appliedInvoiceAdapter);
    } 
    this.appliedInvoiceAdapter.setOnItemClickListener(new AppliedSelectInvoiceAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(SelectInvoiceEvent event) {
            // For event ID 2000, copies the row's new selected state onto the shared item. It also
            // records that item's contract invoice ID at the same position in InvoiceList.
            if (event.getId() == 2000) {
              notInvoiceBeans.get(event.getPos()).setSelected(event.isSelected());
              MergeInvoiceActivity.this.InvoiceList[event.getPos()] = notInvoiceBeans.get(event.getPos()).getContractInvoiceID();
            } else if (event.getId() == 1902) {
              for (int i = 0; i < notInvoiceBeans.size(); i++);
            } 
          }
        });
  }
  
  @OnClick({R.id.ckSelectAll})
  void selectAll() {
    if (this.notInvoiceBeans == null || this.appliedInvoiceAdapter == null)
      return; 
    if (this.ckSelectAll.isChecked()) {
      if (this.notInvoiceBeans.size() > 0)
        for (int i = 0; i < this.notInvoiceBeans.size(); i++) {
          this.notInvoiceBeans.get(i).setSelected(true);
          this.notInvoiceBean2.add(this.notInvoiceBeans.get(i));
        }  
    } else if (this.notInvoiceBeans.size() > 0) {
      for (int i = 0; i < this.notInvoiceBeans.size(); i++)
        this.notInvoiceBeans.get(i).setSelected(false); 
    } 
    // The adapter is refreshed even when the list is empty, so the screen stays in step with the
    // checkbox.
    this.appliedInvoiceAdapter.setData(this.notInvoiceBeans);
    this.appliedInvoiceAdapter.notifyDataSetChanged();
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    getData();
  }
  
  @OnClick({R.id.layoutBack})
  void back() {
    finish();
  }
  
  @OnClick({R.id.tvGoInvoice})
  void goInvoice() {
    if (this.notInvoiceBeans == null)
      return; 
    openInvoice(this.notInvoiceBeans);
  }
}
