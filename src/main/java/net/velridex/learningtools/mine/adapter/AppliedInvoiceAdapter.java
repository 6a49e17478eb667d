/*
 * Lists orders that have not been invoiced yet and lets the user apply for an invoice on one of
 * them. convert fills a row with order number, formatted creation time, name, amount and a rounded
 * image, and hides the row's checkbox. Tapping the commit text puts that single order in a new
 * list and calls openInvoice, which posts the order's contract invoice id as a one-element JSON
 * array. On code 0 it opens InvoiceActivity2 with the returned group id and the order list as
 * parcelables, and on a network failure it logs the error and shows a toast.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.InvoiceActivity2;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.InvoiceApplyResult;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.util.DataHelp;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppliedInvoiceAdapter extends BaseQuickAdapter<NotInvoiceResult.DataBean.NotInvoiceBean, BaseViewHolder> {

    private Context context;
    public AppliedInvoiceAdapter(List<NotInvoiceResult.DataBean.NotInvoiceBean> data,Context context) {
        super(R.layout.applied_invoice_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NotInvoiceResult.DataBean.NotInvoiceBean notInvoiceBean) {

        CheckBox ckCarSelect = helper.getView(R.id.ckCarSelect);
        // The checkbox is hidden because each row applies for its own invoice through its own
        // button, so there is no multi-select here.
        ckCarSelect.setVisibility(View.GONE);

        TextView tvOrderNo = helper.getView(R.id.tvOrderNo);
        TextView tvTime = helper.getView(R.id.tvTime);

        tvOrderNo.setText("订单编号："+notInvoiceBean.getPono());

        tvTime.setText(DataHelp.getMyDate(notInvoiceBean.getCreateTime()));

       TextView  tvPrice = helper.getView(R.id.tvPrice);
       TextView  tvPrice2 = helper.getView(R.id.tvPrice2);

        ImageView ivApplied = helper.getView(R.id.ivApplied);

        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(notInvoiceBean.getItemName());

        // Both price views show the same final amount, converted to text by the "" prefix.
        tvPrice.setText(""+notInvoiceBean.getFinalAmount());
        tvPrice2.setText(""+notInvoiceBean.getFinalAmount());

        // The image is shown with 15-pixel rounded corners, and ic_null_icon2 appears while
        // loading and when the load fails.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(15));
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(notInvoiceBean.getPictureUrlPhone())
                .error(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .placeholder(context.getResources().getDrawable(R.drawable.ic_null_icon2))
                .apply(requestOptions);
        requestBuilder.into(ivApplied);

        TextView tvAppliedCommit = helper.getView(R.id.tvAppliedCommit);
        tvAppliedCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new one-item ArrayList is built on each tap, so the next screen gets just this
                // order even though the request itself carries only the id.
                List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans = new ArrayList<>();
                notInvoiceBeans.add(notInvoiceBean);
                Log.e("notInvoiceBeansdddddd",""+notInvoiceBeans.size());
                openInvoice(notInvoiceBean.getContractInvoiceID(),notInvoiceBeans);
            }
        });
    }

    //开具发票
    private void openInvoice(String contractInvoiceID,List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans) {


        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The request body is a JSON array of ids, e.g. an id X becomes ["X"], built by fastjson
        // from a one-element String array.
        String[] strings = {contractInvoiceID};
        JSONArray jsonArray =(JSONArray) JSONArray.toJSON(strings);
        String str = jsonArray.toString();
        // The charset in the media type makes OkHttp encode the body string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),str);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol service = retrofit.create(PersonalProtocol.class);
        // Retrofit delivers the callback on the main thread, so starting an activity and showing a
        // Toast from it is allowed.
        service.getApply(stringHashMap,requestBody).enqueue(new Callback<InvoiceApplyResult>() {
            @Override
            public void onResponse(Call<InvoiceApplyResult> call, Response<InvoiceApplyResult> response) {
                if(response.body()!=null){
                    InvoiceApplyResult invoiceApplyResult = response.body();
                    int code = invoiceApplyResult.getCode();
                    // Only code 0 opens the invoice screen; any other code or a null body does
                    // nothing.
                    if(code==0){
                        Intent intent = new Intent(context, InvoiceActivity2.class);
                        intent.putExtra("groupID",invoiceApplyResult.getData().getGroupID());
                        // The cast works because notInvoiceBeans was created as an ArrayList in
                        // the click handler; putParcelableArrayListExtra also needs NotInvoiceBean
                        // to be Parcelable.
                        intent.putParcelableArrayListExtra("notInvoiceBean", (ArrayList<? extends Parcelable>) notInvoiceBeans);

                        // The new-task flag lets the screen start from a context that may not be
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
            }

            @Override
            public void onFailure(Call<InvoiceApplyResult> call, Throwable t) {
                // onFailure covers transport errors only; an HTTP error status still reaches
                // onResponse, with a null body.
                Log.e("openInvoice", "apply failed", t);
                Toast.makeText(context, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
