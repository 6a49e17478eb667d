/*
 * Lists the user's live open courses and opens a course detail screen when one is tapped. It
 * reuses the course fragment layout and its rvCourse id, sets a vertical layout manager, and
 * requests the open course list with the stored session key right after binding. On a reply with
 * code 0 it builds a MyOpenLiveAdapter with the curriculum item layout. It also attaches a click
 * listener that passes the tapped course's product id and picture URL to openClassDetailsActivity.
 */
package net.velridex.learningtools.study.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.study.adapter.MyOpenLiveAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.openClassResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyopenLiveFragment extends Fragment {
    private Unbinder unbinder;
    @BindView(R.id.rvCourse)
    public RecyclerView rvCourse;
    private MyOpenLiveAdapter myOpenLiveAdapter;
    public MyopenLiveFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the same one MyCourseFragment inflates, so the RecyclerView is bound from
        // R.id.rvCourse.
        View view = inflater.inflate(R.layout.study_my_course_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initOpenList();
        return view;
    }

    private void  initView(){
        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    /**
     * Builds a new Retrofit client for every request; the callbacks run on the main thread.
     */
    private void initOpenList() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        StudyProtocol studyProtocol= retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        studyProtocol.getOpenList(headers)
                .enqueue(new Callback<openClassResult>() {
                    @Override
                    public void onResponse(Call<openClassResult> call, Response<openClassResult> response) {
                       // A null body, as on a non-success HTTP status, drops the reply.
                       if(response.body()!=null){
                           openClassResult bean=response.body();
                           if(bean.getCode()==0){
                             // Declared final so the click listener can read it; it is the same
                             // list handed to the adapter, so the clicked position indexes it
                             // directly.
                             final List<openClassResult.DataBean.LiveOpenCourseBean> liveOpenCourseBeans = bean.getData().getLiveOpenCourse();
                               myOpenLiveAdapter=new MyOpenLiveAdapter(R.layout.study_curriculum_item,liveOpenCourseBeans,getActivity());
                               // rvCourse is null after onDestroy unbinds, in which case the
                               // adapter is built but never shown.
                               if(rvCourse!=null){
                                   rvCourse.setAdapter(myOpenLiveAdapter);
                               }
                               myOpenLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                                   @Override
                                   public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                       Intent intent=new Intent(getActivity(),openClassDetailsActivity.class);
                                       // For position 0 this sends the first course's ProductID
                                       // and PictureUrl; isFree and isBuy are always true for
                                       // courses opened from this list.
                                       intent.putExtra("ProductId",liveOpenCourseBeans.get(position).getProductID());
                                       intent.putExtra("isFree",true);
                                       intent.putExtra("isBuy",true);
                                       intent.putExtra("ProductUrl",liveOpenCourseBeans.get(position).getPictureUrl());
                                       startActivity(intent);

                                   }
                               });
                           }
                       }
                    }

                    // Failures are ignored and leave the list as it was.
                    @Override
                    public void onFailure(Call<openClassResult> call, Throwable t) {

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }

}
