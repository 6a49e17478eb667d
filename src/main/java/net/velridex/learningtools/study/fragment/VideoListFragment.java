/*
 * Loads the video catalog for the course named by the host activity's intent and shows it as a
 * flat, clickable list. onCreateView binds the views, reads four intent extras into fields and
 * starts getVideoPlayList. That method's Retrofit callback hands the catalog and the
 * watch-progress records to getVideoList. getVideoList copies each entry, merges progress by video
 * id, and installs a VideoPlayAdapter whose click listener posts a sticky StringEvent with id 2221
 * for the tapped entry. The fragment registers with EventBus in onStart and unregisters in
 * onDestroyView.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.adapter.VideoPlayAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.videotree.FirstNode;
import net.velridex.learningtools.study.videotree.NodeTreeAdapter;
import net.velridex.learningtools.study.videotree.ThirdNode;
import net.velridex.learningtools.study.vo.NewVideoPlayResult;
import net.velridex.learningtools.study.vo.VideoPlayResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoListFragment extends Fragment {
    /**
     * This field and CatalogId, BasicProductContentItemID and VideoMainId are filled from the
     * activity intent in onCreateView, before getVideoPlayList sends them; a missing extra leaves
     * the field null.
     */
    private String ContractContentID;

    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;

    /**
     * This adapter is created with the fragment and released in onDestroy; the list on screen uses
     * videoPlayAdapter instead.
     */
    private NodeTreeAdapter adapter = new NodeTreeAdapter();
    private Unbinder unbinder;
    private String CatalogId;
    private String BasicProductContentItemID;
    private String VideoMainId;
    /**
     * Replaced by a new instance on every successful catalog load.
     */
    private VideoPlayAdapter videoPlayAdapter;
    private List<VideoPlayResult.DataBean.CatalogBean> catalogBeans;
    private List<VideoPlayResult.DataBean.CatalogBean.VedioBean> vedioBeans;
    private List<NewVideoPlayResult.DataBean.CatalogBean> catalogBeanList;
    private List<NewVideoPlayResult.DataBean.ProcessBean> processBeans;
    private String CatalogName;



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list_fragment, container, false);
        // Binding must come before any use of rvVideo; the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, view);


        // Extras come from the host activity's intent, not from fragment arguments, so the
        // fragment depends on that activity being started with these keys.
        ContractContentID = getActivity().getIntent().getStringExtra("contractContentID");
        BasicProductContentItemID = getActivity().getIntent().getStringExtra("BasicProductContentItemID");
        CatalogId = getActivity().getIntent().getStringExtra("CatalogId");
        VideoMainId = getActivity().getIntent().getStringExtra("VideoMainId");

        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request runs asynchronously, so the view is returned empty and filled later by the
        // callback.
        getVideoPlayList();
        return view;
    }

    private void getVideoPlayList() {
        // Each call builds a new Retrofit instance and a new StudyProtocol proxy.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String,String> map =new HashMap<>();
        // The session key goes into the map passed as the first argument of the request,
        // separately from the four id fields.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<NewVideoPlayResult> videoPlayList = studyProtocol.getVideoPlayList(map,ContractContentID, BasicProductContentItemID, CatalogId, VideoMainId);
        Log.e("contenrewrew",ContractContentID+"/"+BasicProductContentItemID+"/"+CatalogId+"/"+VideoMainId);

        // On Android, Retrofit runs this callback on the main thread, so getVideoList can touch
        // rvVideo directly.
        videoPlayList.enqueue(new Callback<NewVideoPlayResult>() {
            @Override
            public void onResponse(Call<NewVideoPlayResult> call, Response<NewVideoPlayResult> response) {
                // Only a non-null body whose code is 0 goes further; any other body, or a failure,
                // leaves the list empty with no message.
                if (response.body() != null) {
                    NewVideoPlayResult newVideoPlayResult = response.body();
                    if (newVideoPlayResult.getCode() == 0) {
                        // Defaults to an empty list, so getVideoList still gets a non-null
                        // progress list when the server omits progress.
                        List<NewVideoPlayResult.DataBean.ProcessBean> process=new ArrayList<>();
                        catalogBeanList = newVideoPlayResult.getData().getCatalog();
                        if(newVideoPlayResult.getData().getProcess()!=null){
                            process = newVideoPlayResult.getData().getProcess();
                        }
                        getVideoList(catalogBeanList,process);
                    }
                }
            }
            @Override
            public void onFailure(Call<NewVideoPlayResult> call, Throwable t) {
            }
        });
    }

    /**
     * Builds new CatalogBean copies rather than handing the server objects to the adapter; an
     * empty catalog adds no adapter and no listener.
     */
    private void getVideoList(List<NewVideoPlayResult.DataBean.CatalogBean> catalogBeanList,List<NewVideoPlayResult.DataBean.ProcessBean> processBeans) {
        List<NewVideoPlayResult.DataBean.CatalogBean> catalogBeans=new ArrayList<>();
        if(catalogBeanList.size()>0){
            for(int i=0;i<catalogBeanList.size();i++){
                NewVideoPlayResult.DataBean.CatalogBean  catalogBean=new NewVideoPlayResult.DataBean.CatalogBean();
                catalogBean.setCatalogItemsID(catalogBeanList.get(i).getCatalogItemsID());
                catalogBean.setCatalogItemName(catalogBeanList.get(i).getCatalogItemName());
                catalogBean.setLevel(catalogBeanList.get(i).getLevel());
                catalogBean.setParentID(catalogBeanList.get(i).getParentID());
                catalogBean.setTimeSpan(catalogBeanList.get(i).getTimeSpan());
                catalogBean.setWatchTime(catalogBeanList.get(i).getWatchTime());
                // A null name, URL or id becomes an empty string, so the adapter and the click
                // event never carry null for these three fields.
                if(catalogBeanList.get(i).getVideoName()!=null){
                    catalogBean.setVideoName(catalogBeanList.get(i).getVideoName());
                }else{
                    catalogBean.setVideoName("");
                }
                if(catalogBeanList.get(i).getVedioUrl()!=null){
                    catalogBean.setVedioUrl(catalogBeanList.get(i).getVedioUrl());
                }else{
                    catalogBean.setVedioUrl("");
                }

                if(catalogBeanList.get(i).getVideoId()!=null){
                    catalogBean.setVideoId(catalogBeanList.get(i).getVideoId());
                }else{
                    catalogBean.setVideoId("");
                }
                //把观看进度合并到对应的目录项中
                if(processBeans!=null&&processBeans.size()>0){
                    // Every progress record is scanned for each entry, and a later match
                    // overwrites an earlier one; for example, entry v1 with records v1 at 30 and
                    // v1 at 45 ends with watch time 45.
                    for(int j=0;j<processBeans.size();j++) {
                        // Matching uses the server's own id, so an entry whose id was null gets no
                        // progress even though its copy now holds an empty id.
                        if (catalogBeanList.get(i).getVideoId()!=null&&catalogBeanList.get(i).getVideoId().equals(processBeans.get(j).getVedioID())) {
                            if (processBeans.get(j).getWatchTime() > 0) {
                                catalogBean.setVideoWatchTime(processBeans.get(j).getWatchTime());
                            } else {
                                catalogBean.setVideoWatchTime(processBeans.get(j).getWatchTime());
                            }
                        }
                    }
                }
                catalogBeans.add(catalogBean);
            }
            // The local catalogBeans list, which hides the field of the same name, feeds the
            // adapter and is captured by the click listener below.
            videoPlayAdapter=new VideoPlayAdapter(catalogBeans, getActivity());
            rvVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvVideo.setAdapter(videoPlayAdapter);
            videoPlayAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick( BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Posted sticky, so EventBus keeps this latest selection for sticky
                    // subscribers that register later; VideoMineAnswerFragment reacts to id 2221.
                    EventBus.getDefault().postSticky(new StringEvent(2221, catalogBeans.get(position).getVideoName(),catalogBeans.get(position).getVedioUrl(),catalogBeans.get(position).getVideoWatchTime(),catalogBeans.get(position).getVideoId() ));

                }
            });
        }
    }

    /**
     * Turns the older VideoPlayResult catalog into a two-level tree: each entry with a non-null
     * video list gets one ThirdNode per video, but only level-1 entries become FirstNode roots.
     * Only index 0 starts expanded, so if entry 0 is not level 1, no root starts expanded.
     */
    private List<BaseNode> getEntity(List<VideoPlayResult.DataBean.CatalogBean> catalogBeanList) {
        List<BaseNode> list = new ArrayList<>();

        for (int i = 0; i < catalogBeanList.size(); i++) {
            List<BaseNode> level2List = new ArrayList<>();
            if (catalogBeanList.get(i).getVedio() != null) {
                for (int j = 0; j < catalogBeanList.get(i).getVedio().size(); j++) {
                    ThirdNode level1Item = new ThirdNode(catalogBeanList.get(i).getVedio().get(j));
                    level2List.add(level1Item);
                }
                if(catalogBeanList.get(i).getLevel()==1){
                    FirstNode level0Item = new FirstNode(level2List, catalogBeanList.get(i));
                    level0Item.setExpanded(i==0);
                    list.add(level0Item);
                }
            }
        }

        return list;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard skips a second register call, which EventBus rejects for a subscriber that is
        // already registered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoPlay(StringEvent event){

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view keeps events from reaching a fragment whose views are gone;
        // onStart registers again when the fragment starts after a new view.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the NodeTreeAdapter that was created together with the field.
        adapter.release();
    }
}
