/*
 * Lists re-learning requests with their request time, review status and review time, numbering
 * each row by its place in the list. Tapping a row's details text fetches that request's details
 * from the server with the saved session key and shows them in a draggable popup. The call runs
 * asynchronously through Retrofit, so the popup appears only after the reply arrives.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.util.Log;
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
import net.velridex.learningtools.mine.vo.RelearnDetailsResult;
import net.velridex.learningtools.mine.vo.RelearnItemResult;
import net.velridex.learningtools.popup.mine.RelearnCommentPopup;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReLearnRecordAdapter extends BaseQuickAdapter<RelearnItemResult.DataBean.RLearnBean, BaseViewHolder> {

    private Context context;
    public ReLearnRecordAdapter(List<RelearnItemResult.DataBean.RLearnBean> data,Context context) {
        super(R.layout.mine_relearnrecord_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RelearnItemResult.DataBean.RLearnBean item) {
        TextView tvTime1 = helper.getView(R.id.tvTime1);
        TextView tvCurriculum = helper.getView(R.id.tvCurriculum);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTime2 = helper.getView(R.id.tvTime2);

        // getItemPosition finds the item's index in the data list, so the first request reads 第1次
        // and the third 第3次.
        tvCurriculum.setText("第" + (getItemPosition(item) + 1) + "次");
        tvTime1.setText("申请时间：" + item.getRequestDate());
        tvState.setText("审核状态：" + item.getCheckStatus());
        tvTime2.setText("审核时间：" + item.getCheckDate());

        TextView tvDetails = helper.getView(R.id.tvDetails);
        tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request ID comes from the item bound to this row.
                getRelearnDetails(item.getRequestRLearnID());
            }
        });
    }

    private void getRelearnDetails(String cid){
        // The server identifies the user by this SessionKey header read from SharedPreferences.
        HashMap<String,String> head = new HashMap<>();
        head.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A fresh Retrofit client is built on every tap; Gson parses the JSON reply into
        // RelearnDetailsResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<RelearnDetailsResult> call = personalProtocol.getRelearnDetails(head,cid);
        Log.e("postRouteReeus", cid);
        call.enqueue(new Callback<RelearnDetailsResult>() {
            @Override
            public void onResponse(Call<RelearnDetailsResult> call, Response<RelearnDetailsResult> response) {
                // A reply with no body, as Retrofit gives for a non-2xx status, shows nothing; any
                // body opens the popup with its request data.
                if (response.body()!=null){
                    RelearnDetailsResult relearnDetailsResult = response.body();
                    new XPopup.Builder(getContext())
                            .moveUpToKeyboard(false) //如果不加这个，评论弹窗会移动到软键盘上面
                            .enableDrag(true)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(new RelearnCommentPopup(getContext(), relearnDetailsResult.getData().getRequest()))
                            .show();

                }

            }

            @Override
            public void onFailure(Call<RelearnDetailsResult> call, Throwable t) {
                // Only calls that could not complete land here and show a short network-error
                // toast.
                Toast.makeText(getContext(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
