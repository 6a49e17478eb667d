/*
 * Shows a two-level live-session list: groups from the server's live catalog, each holding its
 * live sessions. onCreateView reads the live main, contract content and product category IDs from
 * the host activity's intent. getLiveList then fetches the catalog asynchronously with the stored
 * session key. On success, getEntity rebuilds the data as a tree of FirstLiveNode groups with
 * SecondLiveNode children and hands it to the one LiveNodeTreeAdapter kept for the fragment's
 * lifetime.
 */
package net.velridex.learningtools.study.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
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

public class AllLiveFragment extends Fragment {
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    private Unbinder unbinder;
    /**
     * Set from the intent in onCreateView and used both as a request parameter and when stamping
     * each session in getEntity.
     */
    private String LiveMainId;
    private String ContractContentID;
    private String ProductCategoryItemId;
    private LiveNodeTreeAdapter adapter = new LiveNodeTreeAdapter();
    private List<LiveStateListResult.DataBean.LiveCatalogBean> liveBeans;
    private List<LiveStateListResult.DataBean.LiveCatalogBean> level1;
    private List<LiveStateListResult.DataBean.LiveCatalogBean> level2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LiveMainId = getActivity().getIntent().getStringExtra("LiveMainId");
        ContractContentID = getActivity().getIntent().getStringExtra("ContractContentID");
        ProductCategoryItemId = getActivity().getIntent().getStringExtra("ProductCategoryItemId");
        initView();
        getLiveList();
        return view;
    }

    private void initView() {
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void getLiveList() {
        StudyProtocol   studyProtocol = new Retrofit.Builder()
                .baseUrl("https://learning-api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(StudyProtocol.class);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<LiveStateListResult> liveStateList = studyProtocol.getLiveStateList(hashMap, ContractContentID, ProductCategoryItemId, LiveMainId);
        Log.e("kehouzusss", ContractContentID + "/" + ProductCategoryItemId + "/" + LiveMainId);
        liveStateList.enqueue(new Callback<LiveStateListResult>() {
            @Override
            public void onResponse(Call<LiveStateListResult> call, Response<LiveStateListResult> response) {
                // Only a non-null body with code 0 updates the list; other responses and failures
                // leave it as it was, empty on first load.
                if (response.body() != null) {
                    LiveStateListResult result = response.body();
                    if (result.getCode() == 0) {
                        liveBeans = result.getData().getLiveCatalog();
                        // unbind in onDestroy nulls rvLive, so a response arriving after that is
                        // dropped instead of touching a released view.
                        if (rvLive != null) {
                            rvLive.setAdapter(adapter);
                            adapter.setNewData(getEntity( liveBeans));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveStateListResult> call, Throwable t) {
            }
        });

    }
    /**
     * Builds the tree in two passes over the same catalog list. First, every session of every
     * group is copied in order into one flat list. Then each group takes its own run from that
     * list by a running offset. The catalog list must not be null.
     */
    private List<BaseNode> getEntity(List<LiveStateListResult.DataBean.LiveCatalogBean> liveCatalogBeans ) {
        List<LiveStateListResult.DataBean.LiveCatalogBean.LiveBean>  beanList = new ArrayList<>();
        // Groups whose session list is null add nothing here; the second pass counts them as zero
        // so the offsets stay aligned.
        for (int i = 0; i < liveCatalogBeans.size(); i++) {
            if (liveCatalogBeans.get(i).getLive() != null) {
                for (int k = 0; k < liveCatalogBeans.get(i).getLive().size(); k++) {
                    LiveStateListResult.DataBean.LiveCatalogBean.LiveBean live = new LiveStateListResult.DataBean.LiveCatalogBean.LiveBean();

                    live.setStartDate(liveCatalogBeans.get(i).getLive().get(k).getStartDate());
                    live.setEndDate(liveCatalogBeans.get(i).getLive().get(k).getEndDate());
                    live.setExamId(liveCatalogBeans.get(i).getLive().get(k).getExamId());
                    live.setIsCarryExam(liveCatalogBeans.get(i).getLive().get(k).isIsCarryExam());
                    live.setPlayBackUrl(liveCatalogBeans.get(i).getLive().get(k).getPlayBackUrl());
                    live.setLiveState(liveCatalogBeans.get(i).getLive().get(k).getLiveState());
                    live.setLecturerName(liveCatalogBeans.get(i).getLive().get(k).getLecturerName());
                    live.setCatalogItemsID(liveCatalogBeans.get(i).getLive().get(k).getCatalogItemsID());
                    // Copies carry the fragment's contract content and live main IDs rather than
                    // values from the server item.
                    live.setContractContentID(ContractContentID);
                    live.setLiveMainId(LiveMainId);
                    live.setLiveId(liveCatalogBeans.get(i).getLive().get(k).getLiveId());
                    live.setLiveName(liveCatalogBeans.get(i).getLive().get(k).getLiveName());
                    beanList.add(live);
                }
            }
        }
        List<BaseNode> entity = new ArrayList<>();
        int start = 0;

        for (int i = 0; i < liveCatalogBeans.size(); i++) {
            List<BaseNode> childNodes = new ArrayList<>();
            int count = liveCatalogBeans.get(i).getLive() != null ? liveCatalogBeans.get(i).getLive().size() : 0;
            // Example: groups with 2, null and 3 sessions flatten to 5 entries; the first group
            // takes entries 0 to 1, the second gets an empty child list, and the third takes 2 to
            // 4.
            for (int k = start; k < start + count; k++) {
                    childNodes.add(new SecondLiveNode(beanList.get(k)));
            }
            start += count;
            FirstLiveNode firstNode = new FirstLiveNode(childNodes,liveCatalogBeans.get(i));
            // Only the first group starts expanded; an empty catalog yields an empty tree.
            firstNode.setExpanded(i == 0 ? true : false);
            entity.add(firstNode);
        }
        return entity;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears rvLive through the binding; a second unbind call throws.
        unbinder.unbind();
    }
}
