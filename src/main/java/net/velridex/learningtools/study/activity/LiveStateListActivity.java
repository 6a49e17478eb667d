/*
 * Shows live sessions grouped under their catalog entries as a two-level expandable tree. onCreate
 * reads three ids from the intent, builds the tab strip, then starts an asynchronous request. The
 * response callback stores the catalog list in liveBeans, draws the "全部" view, and sorts catalogs
 * into per-state lists. setAdapter picks one of those lists by label, and getEntity turns it into
 * first-level catalog nodes that each hold second-level session nodes, all shown through one
 * shared LiveNodeTreeAdapter. The tab listener calls setAdapter with the selected tab's text.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.study.adapter.LiveStateListAdapter;
import net.velridex.learningtools.study.livetree.FirstLiveNode;
import net.velridex.learningtools.study.livetree.LiveNodeTreeAdapter;
import net.velridex.learningtools.study.livetree.SecondLiveNode;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.LiveStateListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveStateListActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLive)
    XTabLayout tabLive;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels added in initLiveList; the same text is matched again in the tab listener and in
     * setAdapter.
     */
    private List<String> strName = new ArrayList<>();
    private LiveStateListAdapter liveStateListAdapter;
    private String LiveMainId;
    private String ContractContentID;
    private String ProductCategoryItemId;
    /**
     * Full catalog list from the response; null until onResponse runs, or when the response data
     * has no catalog.
     */
    private List<LiveStateListResult.DataBean.LiveCatalogBean> liveBeans;

    /**
     * These three lists are filled in onResponse from each session's state text. A catalog is
     * appended once for every one of its sessions in that state.
     */
    private List<LiveStateListResult.DataBean.LiveCatalogBean> lives = new ArrayList<>();
    private List<LiveStateListResult.DataBean.LiveCatalogBean> noStart = new ArrayList<>();
    private List<LiveStateListResult.DataBean.LiveCatalogBean> livesEnd = new ArrayList<>();

    /**
     * One tree adapter serves every state; setAdapter reattaches it and replaces its data.
     */
    private LiveNodeTreeAdapter adapter= new LiveNodeTreeAdapter();


    private List<LiveStateListResult.DataBean.LiveCatalogBean> level1;
    private List<LiveStateListResult.DataBean.LiveCatalogBean> level2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_state_list);
        // Without a layout manager the RecyclerView lays out no rows.
        rvLive.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        tvTitle.setText("直播");
        // The three extras go into the request, and LiveMainId and ContractContentID are also
        // copied onto every session bean in getEntity.
        LiveMainId = getIntent().getStringExtra("LiveMainId");
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        ProductCategoryItemId = getIntent().getStringExtra("ProductCategoryItemId");
        // Tabs are built before the request is sent; the first list is drawn by setAdapter("全部")
        // in the response callback.
        initLiveList();
        getLiveList();
    }

    private void getLiveList() {
        // A Retrofit instance is built for this one call, with Gson turning the JSON body into
        // LiveStateListResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol protocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> params = new HashMap<>();
        // The stored session key travels as the "SessionKey" entry of the parameter map.
        String sessionKey = SharedPreferencesUtils.getSessionKey();

        params.put("SessionKey", sessionKey);
        Call<LiveStateListResult> call = protocol.getLiveStateList(params,ContractContentID, ProductCategoryItemId, LiveMainId);
        Log.e("dsdsdfgtt",ContractContentID+"/"+ProductCategoryItemId+"/"+LiveMainId);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, so views can be updated inside it.
        call.enqueue(new Callback<LiveStateListResult>() {
            @Override
            public void onResponse(Call<LiveStateListResult> call, Response<LiveStateListResult> response) {
                LiveStateListResult result = response.body();
                // A null body or a nonzero code leaves the list empty.
                if (result != null) {
                    if (result.getCode() == 0) {
                        //显示直播列表
                        liveBeans = result.getData() != null ? result.getData().getLiveCatalog() : null;
                        // The tree is only drawn when a catalog list is present, so getEntity
                        // never receives a null list from this path.
                        if (result.getData() != null && result.getData().getLiveCatalog() != null) {
                            setAdapter("全部");
                        }
                        if (result.getData() != null && result.getData().getLiveCatalog() != null) {
                            // Catalogs with a null or empty session list are skipped. For example,
                            // a catalog with one "已结束" session and one "直播中" session is added once
                            // to livesEnd and once to lives. A catalog with two ended sessions is
                            // added to livesEnd twice.
                            for (int j = 0; j < liveBeans.size(); j++) {
                                if (liveBeans.get(j).getLive() == null || liveBeans.get(j).getLive().size() == 0) {
                                    continue;
                                } else {
                                    for (int i = 0; i < liveBeans.get(j).getLive().size(); i++) {
                                        // A state text matching none of the three labels adds the
                                        // catalog to no list.
                                        if (liveBeans.get(j).getLive().get(i).getLiveState()//获取直播的状态
                                                .equals("已结束")) {
                                            livesEnd.add(result.getData().getLiveCatalog().get(j));
                                        } else if (liveBeans.get(j).getLive().get(i).getLiveState().equals("未开始")) {
                                            noStart.add(result.getData().getLiveCatalog().get(j));
                                        } else if (liveBeans.get(j).getLive().get(i).getLiveState().equals("直播中")) {
                                            lives.add(result.getData().getLiveCatalog().get(j));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored and the screen keeps whatever it showed before.
            @Override
            public void onFailure(Call<LiveStateListResult> call, Throwable t) {

            }
        });
    }

    /**
     * The label chooses the source list. A label outside the four cases changes nothing, and the
     * null check skips the work if the view is not bound.
     */
    private void setAdapter(String name) {
        switch (name) {
            case "已结束":
                if (rvLive != null) {
                    rvLive.setAdapter(adapter);
                    adapter.setNewData(getEntity(livesEnd));
                }
                break;
            case "直播中":
                if (rvLive != null) {
                    rvLive.setAdapter(adapter);
                    adapter.setNewData(getEntity(lives));
                }
                break;
            case "未开始":
                if (rvLive != null) {
                    rvLive.setAdapter(adapter);
                    adapter.setNewData(getEntity(noStart));
                }
                break;

            case "全部":
                if (rvLive != null) {
                    rvLive.setAdapter(adapter);
                    adapter.setNewData(getEntity(liveBeans));
                }
                break;
        }
    }

    /**
     * Builds the tree in two passes. First it copies every session of every catalog into a new
     * LiveBean stamped with this screen's ids. Then it gives each catalog the copies whose
     * CatalogItemsID equals its own. The parameter hides the field of the same name.
     */
    private List<BaseNode> getEntity(List<LiveStateListResult.DataBean.LiveCatalogBean> liveBeans){

        List<LiveStateListResult.DataBean.LiveCatalogBean.LiveBean> childLiveBeans=new ArrayList<>();


        // Catalogs with a null session list add nothing. An empty one still yields a first-level
        // node with no children in the second pass.
        for (int i = 0; i<liveBeans.size(); i++) {
            if (liveBeans.get(i).getLive()!=null ) {
                for (int j=0; j<liveBeans.get(i).getLive().size(); j++){
                    LiveStateListResult.DataBean.LiveCatalogBean.LiveBean liveBean = new LiveStateListResult.DataBean.LiveCatalogBean.LiveBean();
                    liveBean.setStartDate(liveBeans.get(i).getLive().get(j).getStartDate());
                    liveBean.setEndDate(liveBeans.get(i).getLive().get(j).getEndDate());
                    liveBean.setExamId(liveBeans.get(i).getLive().get(j).getExamId());
                    liveBean.setIsCarryExam(liveBeans.get(i).getLive().get(j).isIsCarryExam());
                    liveBean.setPlayBackUrl(liveBeans.get(i).getLive().get(j).getPlayBackUrl());
                    liveBean.setLiveState(liveBeans.get(i).getLive().get(j).getLiveState());
                    liveBean.setLecturerName(liveBeans.get(i).getLive().get(j).getLecturerName());
                    liveBean.setCatalogItemsID(liveBeans.get(i).getLive().get(j).getCatalogItemsID());
                    // The intent ids replace whatever the server sent, so every node carries this
                    // screen's ContractContentID and LiveMainId.
                    liveBean.setContractContentID(ContractContentID);
                    liveBean.setLiveMainId(LiveMainId);

                    liveBean.setLiveId(liveBeans.get(i).getLive().get(j).getLiveId());
                    liveBean.setLiveName(liveBeans.get(i).getLive().get(j).getLiveName());
                    liveBean.setPlayBackType(liveBeans.get(i).getLive().get(j).getPlayBackType());
                    liveBean.setRecordid(liveBeans.get(i).getLive().get(j).getRecordid());
                    liveBean.setLecturerId(liveBeans.get(i).getLive().get(j).getLecturerId());
                    liveBean.setLiveTeachingMaterialsUrl(liveBeans.get(i).getLive().get(j).getLiveTeachingMaterialsUrl());
                    childLiveBeans.add(liveBean);
                }
            }
        }





        List<BaseNode> data = new ArrayList<>();
        // The match is by CatalogItemsID across all copies. For example, catalog "A" with two
        // sessions and catalog "B" with one give "A" two child nodes and "B" one, and the loop
        // compares every catalog with every copy.
        for (int i = 0; i < liveBeans.size(); i++) {
            //节点（左）类型
            List<BaseNode> childNodes = new ArrayList<>();
            //遍历子节点
            for (int j = 0; j < childLiveBeans.size(); j++) {
                //节点（右）类型
                if (liveBeans.get(i).getCatalogItemsID().equals(childLiveBeans.get(j).getCatalogItemsID()))
                    childNodes.add(new SecondLiveNode(childLiveBeans.get(j)));
            }
            FirstLiveNode firstNode = new FirstLiveNode(childNodes,liveBeans.get(i));
            // Only the first catalog opens expanded, so its sessions show without a tap.
            if (i==0) {
                //主节点默认展开
                firstNode.setExpanded(true);
            } else {
                //主节点默认不展开
                firstNode.setExpanded(false);
            }
            //每一个大块内存储一个一级节点，一个一级节点包含多个二级节点
            data.add(firstNode);
        }
        return data;
    }

    private void initLiveList() {
        // Only the "全部" tab is added, although the listener below also handles the three state
        // labels.
        strName.add("全部");

        for (int i = 0; i < strName.size(); i++) {
            tabLive.addTab(tabLive.newTab().setText(strName.get(i)));
        }
        tabLive.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab text is trimmed before matching, so stray spaces in a label still reach
                // the right case.
                String tabText = tab.getText().toString().trim();
                switch (tabText) {
                    case "直播中":
                        setAdapter("直播中");
                        break;
                    case "未开始":
                        setAdapter("未开始");
                        break;
                    case "已结束":
                        setAdapter("已结束");
                        break;
                    case "全部":
                        setAdapter("全部");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
