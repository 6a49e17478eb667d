/*
 * Shows one row per subject, each with a two-column grid of that subject's type names. Each grid
 * is built by filtering the shared subjectTypeBeans list by subjectId. Tapping a type name sends
 * updateUserClass with that name, stores the name and the matching subjectTypeId in
 * SharedPreferencesUtils, and starts MainActivity in a new task. MainActivity starts straight
 * away, without waiting for the server's answer.
 */
package net.velridex.learningtools.login.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.ClassViewResult;
import net.velridex.learningtools.login.vo.PutUserClassVO;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassViewItemAdapter extends BaseQuickAdapter<ClassViewResult.DataBean.SubjectBean, BaseViewHolder> {

    private Context context;
    /**
     * Reassigned on every bind, so it refers to the grid of the last row bound.
     */
    private RecyclerView rvClassViewItemTitles;
    /**
     * Types for all subjects together. Each row picks out its own by matching subjectId.
     */
    private List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans;


    public ClassViewItemAdapter(Context context, List<ClassViewResult.DataBean.SubjectBean> subjectBeans, List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans) {
        super(R.layout.class_view_item, subjectBeans);
        this.context = context;
        this.subjectTypeBeans = subjectTypeBeans;

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassViewResult.DataBean.SubjectBean item) {
        TextView viewName = (TextView) helper.getView(R.id.tvClassViewTitle);
        viewName.setText(item.getSubjectName());

        rvClassViewItemTitles = (RecyclerView) helper.getView(R.id.rvClassViewItemTitles);

        // Every bind gets a fresh two-column layout manager and, below, a fresh adapter.
        rvClassViewItemTitles.setLayoutManager(new GridLayoutManager(context,2));

        List<String> titles = new ArrayList<>();
        List<ClassViewResult.DataBean.SubjectTypeBean> itemSubjectTypeBeans = new ArrayList<>();
        // Example: types (A,"math"), (B,"x"), (A,"lang") and row subjectId A give titles
        // ["math","lang"]. titles and itemSubjectTypeBeans stay parallel. getSubjectId of the row
        // must not be null, since equals is called on it.
        for (int i = 0; i < subjectTypeBeans.size(); i++) {
            if (item.getSubjectId().equals(subjectTypeBeans.get(i).getSubjectId())){
                titles.add(subjectTypeBeans.get(i).getSubjectType());
                itemSubjectTypeBeans.add(subjectTypeBeans.get(i));
            }
        }
        ClassViewTitleItemAdapter classViewTitleItemAdapter = new ClassViewTitleItemAdapter(titles,itemSubjectTypeBeans,context);

        rvClassViewItemTitles.setAdapter(classViewTitleItemAdapter);
    }

    /**
     * A non-static inner class, so every instance keeps a reference to the outer adapter.
     */
    class ClassViewTitleItemAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
        private List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans;
        private Context context;

        public ClassViewTitleItemAdapter(List<String> data,List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans,Context context)  {
            super(R.layout.login_classview_title_items, data);
            this.subjectTypeBeans = subjectTypeBeans;
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView title = (TextView) helper.getView(R.id.tvClassViewTitles);
            title.setText(item);

            //题目科目列表点击
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is only enqueued. The code below runs at once, whether or not
                    // the server accepted it.
                    updateUserClassView(item);
                    SharedPreferencesUtils.setSubjectName(item);
                    // Matches by type name across this row's types. If several share the name, the
                    // last one's id is stored. If none match, the stored id stays as it was.
                    for (int i = 0; i < subjectTypeBeans.size(); i++) {
                        if (subjectTypeBeans.get(i).getSubjectType().equals(item)){
                            SharedPreferencesUtils.setAppSubjectId(subjectTypeBeans.get(i).getSubjectTypeId());
                        }
                    }
                    Intent intentMain = new Intent(context, MainActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity.
                    intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentMain);
                }
            });
        }



        /**
         * 更新用户班级视图
         * */
        private void updateUserClassView(String subjectName){

            //创建Retrofit
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl("https://api.service.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // The JSON body carries only subjectName.
            PutUserClassVO putUserClassVO = new PutUserClassVO();
            putUserClassVO.setSubjectName(subjectName);
            Gson gson = new Gson();
            String putUserClassVOstring = gson.toJson(putUserClassVO);


            //token
            HashMap<String, String> headers = new HashMap<String, String>();
            // Uses the same stored session key as the other requests.
            headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
            //创建服务接口
            LoginProtocol loginProtocol = mRetrofit.create(LoginProtocol.class);
            //获取数据
            Call<SuccessResponseResult> call = loginProtocol.updateUserClass(headers,RequestBody.create(MediaType.parse("application/json; charset=utf-8"),putUserClassVOstring));

            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if (response != null){
                        SuccessResponseResult successResponseResult = response.body();
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                }
            });
        }
    }
}
