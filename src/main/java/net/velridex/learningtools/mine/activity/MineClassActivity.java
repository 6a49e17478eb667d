/*
 * Loads the classes the signed-in user belongs to and shows them as a list. onCreate binds the
 * views, then getClassList requests the class list with the stored session key. On success it
 * attaches a MyClassAdapter. Tapping a row opens MineClassDetailsActivity with that row's
 * classesItemId.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.MyClassAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.MineClassListResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineClassActivity extends BaseActivity {
  private MyClassAdapter myClassAdapter;
  
  @BindView(R.id.rvClass)
  public RecyclerView rvClass;
  
  @BindView(R.id.tvTitle)
  public TextView tvTitle;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_my_class);
    // Binding must happen before the next lines touch rvClass and tvTitle; otherwise those fields
    // are still null.
    ButterKnife.bind(this);
    this.rvClass.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    this.tvTitle.setText("我的班级");
    getClassList();
  }
  
  private void getClassList() {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    (new Retrofit.Builder()).baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class).getMineClassList(hashMap).enqueue(new Callback<MineClassListResult>() {
          @Override
          public void onResponse(Call<MineClassListResult> call, Response<MineClassListResult> response) {
            // A null body, for example from a non-success HTTP status, is ignored; so is any
            // non-zero code, which leaves the list empty.
            if (response.body() != null) {
              MineClassListResult mineClassListResult = response.body();
              if (mineClassListResult.getCode() == 0) {
                // Captured as final so the click listener can map a tapped position back to the
                // same list the adapter shows.
                final List<MineClassListResult.DataBean.ClassesLevelBean> classesLevelBeans = mineClassListResult.getData().getClassesLevel();
                MineClassActivity.this.myClassAdapter = new MyClassAdapter(classesLevelBeans);
                MineClassActivity.this.rvClass.setAdapter(MineClassActivity.this.myClassAdapter);
                MineClassActivity.this.myClassAdapter.setOnItemClickListener(new OnItemClickListener() {
                      @Override
                      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(MineClassActivity.this, MineClassDetailsActivity.class);
                        // The extra key "classesItemId" is the one MineClassDetailsActivity reads
                        // in its onCreate.
                        intent.putExtra("classesItemId", classesLevelBeans.get(position).getClassesItemId());
                        MineClassActivity.this.startActivity(intent);
                      }
                    });
              } 
            } 
          }
          
          @Override
          public void onFailure(Call<MineClassListResult> call, Throwable throwable) {
            // Only transport failures reach here and show a toast; server error codes arrive in
            // onResponse and stay silent.
            Toast.makeText(MineClassActivity.this.getApplicationContext(), "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
          }
        });
  }
  
  @OnClick({R.id.layoutBack})
  void back() {
    finish();
  }
}
