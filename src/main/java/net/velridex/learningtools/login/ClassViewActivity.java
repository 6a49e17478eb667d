/*
 * Shows the class-selection page: on creation it fetches the categories with their subjects and
 * types, lists the categories, and loads the subjects of the first one into a second list. Tapping
 * a category marks it as the only checked one, hides the subject list and reloads it for that
 * category. Each subject row shows its own types in a two-column grid. Tapping a type sends the
 * chosen name to the server, stores the name and the matching type id in shared preferences, and
 * opens the main screen. Every request carries the stored session key as a SessionKey header, and
 * a privacy popup and a storage-permission check are also defined here.
 */
package net.velridex.learningtools.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.dwlivedemo.DWApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.WebActivity;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.adapter.ClassViewAdapter;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.ClassViewResult;
import net.velridex.learningtools.login.vo.ClassViewResults;
import net.velridex.learningtools.login.vo.PutUserClassVO;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.Loading_View;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 班级页面
 */
public class ClassViewActivity extends BaseActivity {
    //栏目标题
    @BindView(R.id.rvClassTitle)
    public RecyclerView rvClassTitle;
    //栏目标题项
    @BindView(R.id.rvClassItems)
    public RecyclerView rvClassItems;

    //栏目标题
    private ClassViewAdapter classViewAdapter;
    /**
     * Replaced by a new adapter each time a category's subjects arrive.
     */
    private ClassViewItemAdapter classViewItemAdapter;


    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 加载动画
     */
    private Loading_View loading_view;


    @BindView(R.id.layoutReData)
    LinearLayout layoutReData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_view);
        // Must exist before getClassViewResult() runs, since that method shows it at once.
        loading_view = new Loading_View(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.blue99FF);
        // Both lists stack vertically; the type grid inside each subject row uses its own layout
        // manager.
        rvClassTitle.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        rvClassItems.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        initRefreshLayout();
        getClassViewResult();
    }

    //下拉刷新
    private void initRefreshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    //获取班级数据
    private void getClassViewResult() {
        // The loading view is dismissed once the request completes, whether it succeeds or fails.
        loading_view.show();
        // 获取接口
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.vendor.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 实现类对象
        HashMap<String, String> headers = new HashMap<>();
        // A fresh Retrofit client with a Gson converter is built on each call, so the JSON reply
        // is parsed straight into ClassViewResults.
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        final LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<ClassViewResults> call = loginProtocol.getClassView(headers);
        call.enqueue(new Callback<ClassViewResults>() {
            @Override
            public void onResponse(Call<ClassViewResults> call, Response<ClassViewResults> response) {
                loading_view.dismiss();
                // A null body, as Retrofit gives for an HTTP error status, leaves the page empty
                // apart from the dismissed loading view.
                if (response.body() != null) {
                    ClassViewResults classViewResults = response.body();
                    swipeRefreshLayout.setRefreshing(false);
                    // Only code 0 counts as success; any other code leaves the lists unchanged.
                    if (classViewResults != null && classViewResults.getCode() == 0) {
                        swipeRefreshLayout.setRefreshing(false);
                        List<ClassViewResults.DataBean.CategoryBean> categoryBeans = classViewResults.getData().getCategory();
                        List<ClassViewResults.DataBean.SubjectBean> subjectBeans = classViewResults.getData().getSubject();
                        List<ClassViewResults.DataBean.SubjectTypeBean> subjectTypeBeans = classViewResults.getData().getSubjectType();
                        // Subjects are linked to their types before the first category's subjects
                        // are requested.
                        initView(subjectBeans, subjectTypeBeans);
                        getClassResult(categoryBeans.get(0).getCategoryId());
                        classViewAdapter = new ClassViewAdapter(R.layout.login_classview_title, ClassViewActivity.this, categoryBeans);
                        // The flag is set after the adapter is built but before it is attached, so
                        // the first row is drawn checked on its first bind.
                        categoryBeans.get(0).setIscheck(1);
                        rvClassTitle.setAdapter(classViewAdapter);
                        classViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // All flags are reset and then only the tapped position is set, so
                                // exactly one category is checked; tapping position 2 of 4 leaves
                                // flags 0, 0, 1, 0.
                                for (int posi = 0; posi < categoryBeans.size(); posi++) {
                                    categoryBeans.get(posi).setIscheck(0);
                                }
                                // The subject list stays hidden until getClassResult() gets a code
                                // 0 reply and makes it visible again, so the previous category's
                                // subjects are not shown meanwhile.
                                rvClassItems.setVisibility(View.GONE);
                                categoryBeans.get(position).setIscheck(1);
                                getClassResult(categoryBeans.get(position).getCategoryId());
                                // A full refresh redraws every row so the previously checked row
                                // loses its checked state.
                                classViewAdapter.notifyDataSetChanged();
                            }

                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<ClassViewResults> call, Throwable t) {
                // On a network failure the lists keep whatever they showed before, and the user is
                // told to try again later.
                loading_view.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
            }
        });
    }


    //获取二级条目数据
    private void getClassResult(String categoryId) {
        // The spinner is cleared once the request completes, whether it succeeds or fails.
        swipeRefreshLayout.setRefreshing(true);
        // 获取接口
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.vendor.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // 实现类对象
        HashMap<String, String> headers = new HashMap<>();
        // Same client setup and header as getClassViewResult(); only the endpoint and the category
        // id parameter differ.
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        final LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<ClassViewResult> call = loginProtocol.getClassItemView(headers, categoryId);
        call.enqueue(new Callback<ClassViewResult>() {
            @Override
            public void onResponse(Call<ClassViewResult> call, Response<ClassViewResult> response) {
                swipeRefreshLayout.setRefreshing(false);
                // If the body is null or the code is nonzero, the subject list keeps its current
                // visibility, which after a category tap means it stays hidden.
                if (response.body() != null) {
                    ClassViewResult classViewResult = response.body();
                    if (classViewResult.getCode() == 0) {
                        classViewResult = response.body();
                        rvClassItems.setVisibility(View.VISIBLE);
                        if (classViewResult.getCode() == 0) {
                            List<ClassViewResult.DataBean.SubjectBean> subjectBeans = classViewResult.getData().getSubject();
                            List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans = classViewResult.getData().getSubjectType();
                            // The full type list is passed along and filtered per subject row when
                            // rows are bound.
                            classViewItemAdapter = new ClassViewItemAdapter(ClassViewActivity.this, subjectBeans, subjectTypeBeans);
                            rvClassItems.setAdapter(classViewItemAdapter);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassViewResult> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showShort(getApplicationContext(), "网络连接失败，请稍后重试");
            }
        });
    }

    //处理二级条目数据
    private void initView(List<ClassViewResults.DataBean.SubjectBean> subjectBeans, List<ClassViewResults.DataBean.SubjectTypeBean> subjectTypeBeans) {
        // For every type, each subject with the same subject id is given the type list, and
        // subjects with no matching type are left unchanged. The nested loops make types ×
        // subjects comparisons; 10 types and 5 subjects make 50.
        for (int i = 0; i < subjectTypeBeans.size(); i++) {
            for (int j = 0; j < subjectBeans.size(); j++) {
                if (subjectTypeBeans.get(i).getSubjectId().equals(subjectBeans.get(j).getSubjectId())) {
                    subjectBeans.get(j).setSubjectTypeBeans(subjectTypeBeans);
                }
            }
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    /**
     * Binds one row per subject: the row shows the subject name and a grid of the types that
     * belong to it.
     */
    class ClassViewItemAdapter extends BaseQuickAdapter<ClassViewResult.DataBean.SubjectBean, BaseViewHolder> {
        private Context context;
        /**
         * Holds every type of the loaded category; each row picks out its own entries in
         * convert().
         */
        private List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans;
        /**
         * Overwritten on each bind, so afterwards it refers to the grid of the most recently bound
         * row.
         */
        private RecyclerView rvClassViewItemTitles;

        public ClassViewItemAdapter(Context context, List<ClassViewResult.DataBean.SubjectBean> subjectBeans, List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans) {
            super(R.layout.class_view_item, subjectBeans);
            this.context = context;
            this.subjectTypeBeans = subjectTypeBeans;
        }

        @Override
        protected void convert(BaseViewHolder helper, ClassViewResult.DataBean.SubjectBean item) {
            TextView tvClassViewTitle = helper.getView(R.id.tvClassViewTitle);
            tvClassViewTitle.setText(item.getSubjectName());
            // A new two-column layout manager and a new type adapter are set on every bind,
            // because a recycled row may have shown another subject's types.
            rvClassViewItemTitles = helper.getView(R.id.rvClassViewItemTitles);
            rvClassViewItemTitles.setLayoutManager(new GridLayoutManager(context, 2));
            List<String> subjectTypes = new ArrayList<>();
            List<ClassViewResult.DataBean.SubjectTypeBean> itemSubjectTypeBeans = new ArrayList<>();
            // Types keep server order and are filtered by subject id into two parallel lists: for
            // subject A and types (A,x),(B,y),(A,z), the names are [x, z] and the beans are the
            // matching two entries.
            for (int i = 0; i < subjectTypeBeans.size(); i++) {
                if (item.getSubjectId().equals(subjectTypeBeans.get(i).getSubjectId())) {
                    subjectTypes.add(subjectTypeBeans.get(i).getSubjectType());
                    itemSubjectTypeBeans.add(subjectTypeBeans.get(i));
                }
            }
            ClassViewTitleItemAdapter classViewTitleItemAdapter = new ClassViewTitleItemAdapter(subjectTypes, itemSubjectTypeBeans, context);
            rvClassViewItemTitles.setAdapter(classViewTitleItemAdapter);
        }

        /**
         * 更新标题内容适配器
         */
        class ClassViewTitleItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
            /**
             * This subject's types are kept so that a tapped name can be mapped back to its id.
             */
            private List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans;

            /**
             * Displays the type names as its data; the bean list is kept only for the id lookup on
             * tap.
             */
            public ClassViewTitleItemAdapter(List<String> data, List<ClassViewResult.DataBean.SubjectTypeBean> subjectTypeBeans, Context context) {
                super(R.layout.login_classview_title_items, data);
                this.subjectTypeBeans = subjectTypeBeans;
            }

            @Override
            protected void convert
                    (BaseViewHolder helper, String item) {
                TextView tvClassViewTitles = helper.getView(R.id.tvClassViewTitles);
                tvClassViewTitles.setText(item);
                // A new listener is set on each bind so that it captures the name of the row
                // currently shown.
                tvClassViewTitles.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //更新用户班级数据
                        updateUserClassView(item);
                        // The server update is sent without waiting for its result, so the name is
                        // stored and the main screen opened even if that request fails.
                        SharedPreferencesUtils.setSubjectName(item);
                        //获取班级id
                        for (int i = 0; i < subjectTypeBeans.size(); i++) {
                            // The lookup matches by display text among this subject's types. If
                            // several share a name, the last one wins. If none match, the stored
                            // id is left unchanged.
                            if (subjectTypeBeans.get(i).getSubjectType().equals(item)) {
                                SharedPreferencesUtils.setAppSubjectId(subjectTypeBeans.get(i).getSubjectTypeId());
                            }
                        }
                        openMainActivity();
                    }
                });
            }

            //更新用户的班级名称
            private void updateUserClassView(String subjectName) {
                // 获取接口
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.vendor.example")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                // 实现类对象
                PutUserClassVO putUserClassVO = new PutUserClassVO();
                // The body is the PutUserClassVO serialised to JSON by Gson and sent with a JSON
                // content type; the reply is ignored because both callbacks are empty.
                putUserClassVO.setSubjectName(subjectName);
                Gson gson = new Gson();
                String s = gson.toJson(putUserClassVO);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
                final LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
                Call<SuccessResponseResult> call = loginProtocol.updateUserClass(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s));
                call.enqueue(new Callback<SuccessResponseResult>() {
                    @Override
                    public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {

                    }

                    @Override
                    public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

                    }
                });
            }


        }
    }


    /**
     * 检查权限
     */
    public static boolean checkPermission(ClassViewActivity activity) {
        // Starts as true so that devices below Android 6.0 pass without a runtime check.
        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT
                >=
                Build.VERSION_CODES.M) {
            // Only write access is checked, but both read and write are requested when it is
            // missing.
            hasPermission = (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission) {
                String[] params =
                        {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The request is asynchronous: this method returns false right away, and the
                // user's answer arrives later through the activity's permission-result callback
                // with request code 102.
                activity.requestPermissions(params, 102);
            }
        }
        return
                hasPermission;
    }

    /**
     * 隐私政策
     */
    class UserAgreementPopup extends BasePopupWindow {
        @BindView(R.id.tv1)
        public TextView tv1;
        @BindView(R.id.tv2)
        public TextView tv2;

        /**
         * The layout is set before binding because ButterKnife looks up tv1 and tv2 inside the
         * content view, and the underline can only be applied once the fields are bound.
         */
        public UserAgreementPopup(Context context) {
            super(context);
            setContentView(R.layout.layout_user_agreement);
            ButterKnife.bind(this, getContentView());
            // The underline flag is added to the paint's existing flags.
            tv1.getPaint().setFlags(tv1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tv2.getPaint().setFlags(tv2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }

        @OnClick(R.id.tv1)
        void tv1() {
            // Opens the service agreement in the PDF viewer, passing its address and title as
            // extras.
            Intent intent = new Intent(getContext(), LoadPdfActivity.class);
            intent.putExtra("PdfUrl", "http://files.vendor.example/Privacy/服务协议.pdf?vs=1");
            intent.putExtra("PdfName", "用户服务协议");
            getContext().startActivity(intent);
        }

        @OnClick(R.id.tv2)
        void tv2() {
            // The privacy policy is an HTML page, so it opens in the web screen under the webUrl
            // extra instead of the PDF viewer.
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("webUrl", "http://www.vendor.example/html/PrivacyPolicy.html");
            intent.putExtra("PdfName", "隐私政策");
            getContext().startActivity(intent);
        }

        @OnClick(R.id.tvOk)
        void ok() {
            // The consent flag is stored before initLive() runs, since initLive() starts the live
            // module only when that flag reads true.
            SharedPreferencesUtils.setAppY(true);
            initLive();
            dismiss();
        }

        @OnClick(R.id.tvNo)
        void no() {
            // Declining stores false and closes the class page as well as the popup.
            SharedPreferencesUtils.setAppY(false);
            finish();
            dismiss();
        }
    }

    /**
     * 初始化直播
     */
    private void initLive() {
        // Guarded by the stored consent so the live module is set up only after the user has
        // accepted the agreement.
        if (SharedPreferencesUtils.getAppY()) {
            //初始化直播
            DWApplication.getInstance().init(getApplication());
        }
    }


    public void openMainActivity() {
        // Called from a type tap inside the row adapter; the launch carries FLAG_ACTIVITY_NEW_TASK
        // and this activity is not finished.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


}
