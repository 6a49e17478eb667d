/*
 * Lists refund requests as numbered rows that reuse the re-learning record layout, filled with the
 * request date and status. Tapping a row's details text asks the server for that work order's
 * refund details using the saved session key. When the reply carries code 0, the returned product
 * list is shown in a draggable popup together with the row's status. The request is asynchronous,
 * so nothing appears until the reply arrives, and a failed call shows a network toast.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.RefundProductDetailsResult;
import net.velridex.learningtools.mine.vo.RefundRecordListResult;
import net.velridex.learningtools.popup.mine.RefundRecordPopup;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RefundRecordAdapter extends BaseQuickAdapter<RefundRecordListResult.DataBean, BaseViewHolder> {
    private Context context;

    public RefundRecordAdapter(List<RefundRecordListResult.DataBean> data,Context context) {
        // Shares the re-learning record row layout, so the same view IDs and labels are used.
        super(R.layout.mine_relearnrecord_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundRecordListResult.DataBean item) {
        TextView tvTime1 = helper.getView(R.id.tvTime1);
        TextView tvCurriculum = helper.getView(R.id.tvCurriculum);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTime2 = helper.getView(R.id.tvTime2);

        // Rows are numbered from their index in the data list plus one, so index 0 reads 第1次.
        tvCurriculum.setText("第" + (getItemPosition(item) + 1) + "次");
        tvTime1.setText("申请时间：" + item.getCreatedDate());
        tvState.setText("审核状态：" + item.getStatus());
        tvTime2.setText("审核时间：" + item.getCreatedDate());

        TextView tvDetails = helper.getView(R.id.tvDetails);
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is passed along with the work order ID so the popup can show it
                // without another lookup.
                getRefundRecord(item.getWorkOrderID(),item.getStatus());
            }
        });
    }

    private void getRefundRecord(String woId,String status){
        HashMap<String,String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // The session key travels in a header, and the work order ID picks the record.
        Call<RefundProductDetailsResult> call = personalProtocol.getRefundDetails(head,woId);
        call.enqueue(new Callback<RefundProductDetailsResult>() {
            @Override
            public void onResponse(Call<RefundProductDetailsResult> call, Response<RefundProductDetailsResult> response) {
                if (response.body()!=null){
                    RefundProductDetailsResult details = response.body();
                    // Only code 0 opens the popup; a body with any other code, or no body at all,
                    // is dropped without feedback.
                    if (details.getCode() == 0){
                        List<RefundProductDetailsResult.DataBean> dataBeansList = details.getData();
                        new XPopup.Builder(getContext())
                                .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                                .enableDrag(true)
                                .isViewMode(true)
                                .isDestroyOnDismiss(true)
                                .asCustom(new RefundRecordPopup(getContext(),dataBeansList,status))
                                .show();
                    }

                }

            }

            @Override
            public void onFailure(Call<RefundProductDetailsResult> call, Throwable t) {
                // Called when the request could not complete, not for server error codes.
                Toast.makeText(getContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
