/*
 * Lists subject names on the login subject picker. Tapping a name starts a server sync of the
 * choice, stores the name and its matching id in shared preferences, posts sticky event 33 and
 * opens the main screen. The server call is asynchronous, so navigation never waits for its reply.
 * While attached to a RecyclerView the adapter is registered on the default EventBus, and it
 * unregisters on detach.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.ClassViewResult;
import net.velridex.learningtools.login.vo.PutUserClassVO;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 登录 - 选择分类课程页面 - 标题头部adapter
 */

public class ClassViewTitleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    /**
     * Lookup list that maps a tapped name to its id by matching the name against each bean's
     * getSubjectType.
     */
    private List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans;

    public ClassViewTitleItemAdapter(List<String> data, List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans, Context context) {
        super(R.layout.login_classview_title_items, data);
        this.subjectTypeBeans = subjectTypeBeans;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        TextView tvClassViewTitles = helper.getView(R.id.tvClassViewTitles);
        tvClassViewTitles.setText(item);
        tvClassViewTitles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started first but asynchronous, so the preference writes and navigation below
                // finish before the server answers.
                updateUserClassView(item);//选择课程服务器同步
                SharedPreferencesUtils.setSubjectName(item);//存储当前课程名
                // The scan has no break, so with several matches the last one's id wins; for names
                // [A, B, A] with ids [1, 2, 3], tapping A stores 3. With no match the stored id
                // stays as it was.
                for (int i = 0; i < subjectTypeBeans.size(); i++) {
                    if (subjectTypeBeans.get(i).getSubjectType().equals(item)) {
                        SharedPreferencesUtils.setAppSubjectId(subjectTypeBeans.get(i).getSubjectTypeId());
                    }
                }

                // EventBus keeps one sticky event per class, so this replaces any earlier sticky
                // StringEvent, such as 970 or 900, and subscribers registered later still receive
                // it.
                EventBus.getDefault().postSticky(new StringEvent(33, ""));

                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK lets a non-activity context start MainActivity.
                context.startActivity(intent1);
            }
        });
    }

    //课程更新
    private void updateUserClassView(String SubjectName) {
        // A new Retrofit client is built on every call against the fixed base address.
        String dirLink = "https://api.courses.example";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(dirLink)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PutUserClassVO putUserClassVO = new PutUserClassVO();
        putUserClassVO.setSubjectName(SubjectName);
        Gson gson = new Gson();
        // Gson turns the VO into JSON by hand, and the string is wrapped as a UTF-8 JSON request
        // body.
        String json = gson.toJson(putUserClassVO);
        //create RequestBody instance from gson
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Map<String, String> map = new HashMap<>();
        // The session key from preferences goes in the map, which is passed to updateUserClass
        // with the body.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SuccessResponseResult> call = loginProtocol.updateUserClass(map, body);
        // Neither callback changes state or UI, so the values already saved in preferences stay
        // whatever the server answers.
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response != null) {
                    SuccessResponseResult successResponseResult = response.body();
                }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }


    /**
     * The isRegistered check keeps a second attach from throwing, because EventBus refuses to
     * register the same subscriber twice.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the register on attach, so after detach the adapter no longer receives
        // StringEvents.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method lets the register call in onAttachedToRecyclerView succeed. Its body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(StringEvent mStringEvent) {

    }
}
