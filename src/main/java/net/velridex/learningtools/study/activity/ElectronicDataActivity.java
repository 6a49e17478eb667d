/*
 * Shows teaching materials for one contract content and product category, with a tab for each
 * material type. onCreate reads both ids from the intent, and initData fetches the type list and
 * an initial material list in one call. When the code is 0 and the material list is non-null,
 * initView adds the tabs and shows that initial list. Choosing a tab calls initVideo, which
 * fetches that type's materials and swaps in a new adapter. Requests carry the stored session key
 * as a SessionKey header, and failed requests are dropped without any feedback.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.study.adapter.ElectronicDataAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ElectronicDataResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 电子资料界面
 */
public class ElectronicDataActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tabData)
    public XTabLayout tabData;
    @BindView(R.id.rvData)
    public RecyclerView rvData;
    /**
     * Read by the tab listener to map the selected tab position to a type id.
     */
    private List<ElectronicDataResult.DataBean.TeachingMaterialsTypeBean> teachingMaterialsTypeBeans;
    /**
     * Initial material list from initData; initView builds the first adapter from it.
     */
    private List<ElectronicDataResult.DataBean.TeachingMaterialsBean> teachingMaterialsBeans;
    private ElectronicDataAdapter electronicDataAdapter;
    private String ContractContentID;
    private String ProductCategoryItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_data);
        // The layout manager must be set before initView attaches an adapter, or the RecyclerView
        // will not lay out its rows.
        rvData.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ContractContentID = getIntent().getStringExtra("contractContentID");
        ProductCategoryItemId = getIntent().getStringExtra("ProductCategoryItemId");
        tvTitle.setText("电子资料");
        initData();
    }

    private void initData() {
        //网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://study-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // Logs both ids at error level so they can be checked against the request.
        Log.e("drerwsss", ContractContentID + "/" + ProductCategoryItemId);
        studyProtocol.getElectronicData(headers, ContractContentID, ProductCategoryItemId).enqueue(new Callback<ElectronicDataResult>() {
            @Override
            public void onResponse(Call<ElectronicDataResult> call, Response<ElectronicDataResult> response) {
                if (response.body() != null) {
                    ElectronicDataResult electronicDataResult = response.body();
                    if (electronicDataResult.getCode() == 0) {
                        teachingMaterialsTypeBeans = electronicDataResult.getData().getTeachingMaterialsType();
                        teachingMaterialsBeans = electronicDataResult.getData().getTeachingMaterials();
                        // The tabs are built only when materials are present, so a reply with
                        // types but a null material list shows nothing at all.
                        if (teachingMaterialsBeans != null) {
                            initView(teachingMaterialsTypeBeans);
                        }
                    }
                }
            }

            // A network failure leaves the screen empty with no message.
            @Override
            public void onFailure(Call<ElectronicDataResult> call, Throwable t) {

            }
        });
    }

    private void initView(final List<ElectronicDataResult.DataBean.TeachingMaterialsTypeBean> teachingMaterialsTypeBeans) {
        // The null check in the loop condition makes a missing type list give zero tabs instead of
        // throwing.
        for (int i = 0; teachingMaterialsTypeBeans != null && i < teachingMaterialsTypeBeans.size(); i++) {
            tabData.addTab(tabData.newTab().setText(teachingMaterialsTypeBeans.get(i).getTypeName()));
        }
        // The initial list shows the materials from the first reply; in this activity, no type is
        // fetched until a tab is chosen.
        electronicDataAdapter = new ElectronicDataAdapter(R.layout.study_electronicdata_item, teachingMaterialsBeans, this);
        rvData.setAdapter(electronicDataAdapter);
        tabData.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position indexes the same list the tabs came from; when there are no tabs,
                // this never runs.
                initVideo(teachingMaterialsTypeBeans.get(tab.getPosition()).getTeachingMaterialsTypeID());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /*
     *  获取列表
     * */
    private void initVideo(String teachingMaterialsTypeID) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://study-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The call object is created first so that the three ids can be logged before it is
        // enqueued.
        Call<ElectronicDataResult> electronicDataList = studyProtocol.getElectronicDataList(headers, ContractContentID, ProductCategoryItemId, teachingMaterialsTypeID);
        Log.e("fdsfdsdtype", ContractContentID + "/" + ProductCategoryItemId + "/" + teachingMaterialsTypeID);
        electronicDataList.enqueue(new Callback<ElectronicDataResult>() {
            @Override
            public void onResponse(Call<ElectronicDataResult> call, Response<ElectronicDataResult> response) {
                if (response.body() != null) {
                    ElectronicDataResult electronicDataResult = response.body();
                    if (electronicDataResult.getCode() == 0) {
                        // A null list keeps the current adapter; otherwise a fresh adapter
                        // replaces it instead of updating the old one.
                        if (electronicDataResult.getData().getTeachingMaterials() != null) {
                            electronicDataAdapter = new ElectronicDataAdapter(R.layout.study_electronicdata_item,
                                    electronicDataResult.getData().getTeachingMaterials(), ElectronicDataActivity.this);
                            rvData.setAdapter(electronicDataAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectronicDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Back control finishes the activity.
     */
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
