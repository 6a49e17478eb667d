/*
 * Lists either recorded or live video catalogs for one contract item in a single RecyclerView.
 * onCreate reads the intent extras and picks a loader from TypeName; each loader posts the session
 * key and ids through StudyProtocol and, on a usable response, installs the matching adapter.
 * Network failures show a toast, and any other TypeName loads nothing.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.study.adapter.LiveListAdapter;
import net.velridex.learningtools.study.adapter.VideoListAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.LiveListResult;
import net.velridex.learningtools.study.vo.VideoListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoListActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvVideoList)
    RecyclerView rvVideoList;

    /**
     * Only one of the two adapters is created, depending on TypeName.
     */
    private VideoListAdapter videoListAdapter;
    private LiveListAdapter liveListAdapter;
    private String contractContentID;
    private String ProductCategoryItemId;
    /**
     * Sent only with the recorded video request; the live request uses ProductCategoryItemId
     * instead.
     */
    private String basicProductContentCategoryID;
    private String TypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // The layout manager is set up front, because the adapters arrive later from the network
        // callbacks.
        rvVideoList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        contractContentID = getIntent().getStringExtra("contractContentID");
        basicProductContentCategoryID = getIntent().getStringExtra("basicProductContentCategoryID");
        ProductCategoryItemId = getIntent().getStringExtra("ProductCategoryItemId");
        TypeName = getIntent().getStringExtra("TypeName");
        tvTitle.setText(TypeName);
        // TypeName must be present, since switching on a null String throws NullPointerException;
        // any value other than the two cases leaves the list empty.
        switch (TypeName){
            case "录播视频":
                initVideo(contractContentID);
                break;
            case "直播视频":
                initLive(contractContentID);
                break;
        }
    }

    private void initVideo(String contractContentID) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<VideoListResult> call = studyProtocol.getVideoList(bodyMap, contractContentID,basicProductContentCategoryID);
        // Log.e throws NullPointerException if contractContentID is null, because the message must
        // not be null.
        Log.e("sdfsdfsdnKe",contractContentID);
        call.enqueue(new Callback<VideoListResult>() {
            @Override
            public void onResponse(Call<VideoListResult> call, Response<VideoListResult> response) {
                VideoListResult videoListResult = response.body();
                // Requires code 0, non-null data and a non-empty catalog list; otherwise no
                // adapter is set and the list stays as it was.
                if (videoListResult != null && videoListResult.getCode() == 0) {
                    if (videoListResult.getData() != null){
                        if (videoListResult.getData().getCatalogType() != null ){
                            List<VideoListResult.DataBean.CatalogTypeBean> catalogTypeBean = videoListResult.getData().getCatalogType();
                            if (catalogTypeBean != null && catalogTypeBean.size()>0){
                                // Passes the activity's contractContentID field, which holds the
                                // same value as the parameter.
                                videoListAdapter = new VideoListAdapter(catalogTypeBean,VideoListActivity.this.contractContentID,basicProductContentCategoryID,VideoListActivity.this);
                                rvVideoList.setAdapter(videoListAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VideoListResult> call, Throwable t) {
                // Only transport failures reach here; a non-zero code or an empty body is ignored
                // silently.
                Toast.makeText(VideoListActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initLive(String contractContentID) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<LiveListResult> call = studyProtocol.getLiveList(bodyMap, contractContentID,ProductCategoryItemId);
        call.enqueue(new Callback<LiveListResult>() {
            @Override
            public void onResponse(Call<LiveListResult> call, Response<LiveListResult> response) {
                LiveListResult liveListResult = response.body();
                // The live path checks only for a non-null body and catalog, not the response
                // code, and it accepts an empty catalog list.
                if (response.body() != null) {
                    if (liveListResult.getData() != null){
                        if (liveListResult.getData().getLiveCatalogType() !=  null){
                            liveListAdapter = new LiveListAdapter(liveListResult.getData().getLiveCatalogType(),VideoListActivity.this.contractContentID,ProductCategoryItemId,VideoListActivity.this);
                            rvVideoList.setAdapter(liveListAdapter);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<LiveListResult> call, Throwable t) {
                // Same toast as the recorded video path.
                Toast.makeText(VideoListActivity.this, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ivBack)
    void back(){
        finish();
    }
}
