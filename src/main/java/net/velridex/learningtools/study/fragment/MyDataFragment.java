/*
 * Loads the user's study materials into a list as soon as the view is created. onCreateView binds
 * the RecyclerView and gives it a vertical linear layout. It then starts an asynchronous Retrofit
 * request carrying the stored session key, and a reply with code 0 and at least one item gets a
 * MyDataAdapter. onDestroy unbinds the view, which is why the callback checks rvData first.
 */
package net.velridex.learningtools.study.fragment;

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

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.adapter.MyDataAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.StudyDataResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A simple {@link Fragment} subclass.
 * 我的资料
 */
public class MyDataFragment extends Fragment {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    private Unbinder unbinder;
    private MyDataAdapter myDataAdapter;
    public MyDataFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.data_fragment, container, false);
        unbinder=ButterKnife.bind(this,view);
        // initView must run after bind, since rvData is null until ButterKnife assigns it.
        initView();
        getData();
        return view;
    }

    /**
     * Builds a new Retrofit client for each call; the callbacks run on the main thread, so they
     * can use rvData directly.
     */
    private void getData() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey",  SharedPreferencesUtils.getSessionKey());

        Call<StudyDataResult> call=studyProtocol.getData(headers);
        call.enqueue(new Callback<StudyDataResult>() {
            @Override
            public void onResponse(Call<StudyDataResult> call, Response<StudyDataResult> response) {
               // rvData is null once onDestroy has unbound the view, and the body is null for
               // non-success HTTP replies; either case drops the response.
               if(rvData!=null && response.body()!=null){
                   StudyDataResult dataResult=response.body();
                   if(dataResult.getCode()==0){
                      List<StudyDataResult.DataBeanX.TeachingBean.DataBean> data= dataResult.getData().getTeaching().getData();
                      // An empty list leaves the RecyclerView without an adapter, so it shows
                      // nothing.
                      if(data.size()>0){
                          myDataAdapter=new MyDataAdapter(data,getActivity());
                          rvData.setAdapter(myDataAdapter);
                      }

                   }
               }
            }

            // Failures are dropped without notice.
            @Override
            public void onFailure(Call<StudyDataResult> call, Throwable t) {

            }
        });
    }

    private void initView() {
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();

    }
}
