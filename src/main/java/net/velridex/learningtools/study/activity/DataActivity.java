/*
 * Shows teaching materials split into tabs by material type. onCreate reads three ids from the
 * launching intent. initData then requests the type list for ContractTeachingID, and on result
 * code 0 initView adds one tab per type and loads the first type's materials. Selecting a tab
 * fetches that type's materials using the contract content and product category ids, then replaces
 * the list adapter with one built on the reply. Every request sends the stored session key as a
 * SessionKey header, and a failed request shows a short toast.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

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
import net.velridex.learningtools.study.vo.DataResult;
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
public class DataActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tabData)
    public XTabLayout tabData;
    @BindView(R.id.rvData)
    public RecyclerView rvData;
    /**
     * Type list from the server; a tab's position indexes into it, so it must stay in the order
     * the tabs were added.
     */
    private List<DataResult.DataBean.TeachingBean> teachingMaterialsTypeBeans;
    private List<ElectronicDataResult.DataBean.TeachingMaterialsBean> teachingMaterialsBeans;
    private ElectronicDataAdapter electronicDataAdapter;
    /**
     * These three come from intent extras and are sent unchanged in the requests; any extra the
     * launcher omits is null.
     */
    private String ContractContentID;
    private String ProductCategoryItemId;
    private String ContractTeachingID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_data);
        // Set before any adapter is attached, because a RecyclerView without a layout manager lays
        // out nothing.
        rvData.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ContractContentID = getIntent().getStringExtra("contractContentID");
        ProductCategoryItemId = getIntent().getStringExtra("ProductCategoryItemId");
        ContractTeachingID = getIntent().getStringExtra("ContractTeachingID");
        tvTitle.setText("电子资料");
        initData();
    }

    private void initData() {
        //网络请求
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://study-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Each request builds its own Retrofit client; initVideo repeats this setup.
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so onResponse can
        // add tabs directly.
        studyProtocol.geDataTitleList(headers, ContractTeachingID).enqueue(new Callback<DataResult>() {
            @Override
            public void onResponse(Call<DataResult> call, Response<DataResult> response) {
                // Retrofit gives a null body for non-2xx replies; those replies and any nonzero
                // code are ignored, which leaves the screen without tabs.
                if (response.body() != null) {
                    DataResult electronicDataResult = response.body();
                    if (electronicDataResult.getCode() == 0) {
                        teachingMaterialsTypeBeans = electronicDataResult.getData().getTeaching();
                        initView(teachingMaterialsTypeBeans);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResult> call, Throwable t) {
                Toast.makeText(DataActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView(final List<DataResult.DataBean.TeachingBean> teachingMaterialsTypeBeans) {
        // Tabs are added in list order, so tab i stands for teachingMaterialsTypeBeans.get(i).
        for (int i = 0; i < teachingMaterialsTypeBeans.size(); i++) {
            tabData.addTab(tabData.newTab().setText(teachingMaterialsTypeBeans.get(i).getTypeName()));
        }
        // Gives the list an adapter before any type's materials arrive; each successful initVideo
        // reply replaces it.
        electronicDataAdapter = new ElectronicDataAdapter(R.layout.study_electronicdata_item, teachingMaterialsBeans, this);
        rvData.setAdapter(electronicDataAdapter);
        // Listener indexes the same final list the tabs were built from, so a tab position always
        // maps to a valid element.
        tabData.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                initVideo(teachingMaterialsTypeBeans.get(tab.getPosition()).getTeachingMaterialsTypeID());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // In a TabLayout-style widget the first tab added is selected automatically, and here that
        // happens before the listener exists, so nothing fires; this call loads the first type.
        // With an empty list there are no tabs and no request is made.
        if (!teachingMaterialsTypeBeans.isEmpty()) {
            initVideo(teachingMaterialsTypeBeans.get(0).getTeachingMaterialsTypeID());
        }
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
        // Uses the ids read in onCreate plus the chosen type id; only the type id changes between
        // tabs.
        studyProtocol.getElectronicDataList(headers, ContractContentID, ProductCategoryItemId, teachingMaterialsTypeID).enqueue(new Callback<ElectronicDataResult>() {
            @Override
            public void onResponse(Call<ElectronicDataResult> call, Response<ElectronicDataResult> response) {
                if (response.body() != null) {
                    ElectronicDataResult electronicDataResult = response.body();
                    if (electronicDataResult.getCode() == 0) {
                        // A new adapter is built for each non-null list; when the list is null,
                        // the adapter already shown stays in place.
                        if (electronicDataResult.getData().getTeachingMaterials() != null) {
                            electronicDataAdapter = new ElectronicDataAdapter(R.layout.study_electronicdata_item,
                                    electronicDataResult.getData().getTeachingMaterials(), DataActivity.this);
                            rvData.setAdapter(electronicDataAdapter);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectronicDataResult> call, Throwable t) {
                Toast.makeText(DataActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back control finishes the activity and returns to the previous screen.
     */
    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
