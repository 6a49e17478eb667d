/*
 * Shows one class: the teacher's name and phone number, the class description, an image from the
 * teacher's WeChat code URL and the list of class notices. onCreate reads the classesItemId extra
 * from MineClassActivity and calls getClassNotices, which fills all of these from a single
 * response. Tapping a notice opens MineClassContentActivity with that notice's ID.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.MineClassDetailsAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.ClassNoticesResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineClassDetailsActivity extends BaseActivity {
  private String classesItemId;
  
  @BindView(R.id.ivTeacherWeChat)
  ImageView ivTeacherWeChat;
  
  private MineClassDetailsAdapter mineClassDetailsAdapter;
  
  @BindView(R.id.rvClassNotices)
  RecyclerView rvClassNotices;
  
  @BindView(R.id.tvClassDesc)
  TextView tvClassDesc;
  
  @BindView(R.id.tvTeacherName)
  TextView tvTeacherName;
  
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_mine_class_details);
    // The layout manager is set before the request starts, so the adapter can be attached as soon
    // as the response arrives.
    this.rvClassNotices.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    this.classesItemId = getIntent().getStringExtra("classesItemId");
    this.tvTitle.setText("班级详情");
    getClassNotices(this.classesItemId);
  }
  
  private void getClassNotices(String classesItemId) {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
    (new Retrofit.Builder()).baseUrl("https://service.example").addConverterFactory(GsonConverterFactory.create()).build().create(PersonalProtocol.class).getClassNotices(hashMap, classesItemId).enqueue(new Callback<ClassNoticesResult>() {
          @Override
          public void onResponse(Call<ClassNoticesResult> call, Response<ClassNoticesResult> response) {
            if (response.body() != null) {
              ClassNoticesResult classNoticesResult = response.body();
              if (classNoticesResult.getCode() == 0) {
                // Alias and phone are joined by three spaces; for example alias "Tan" and phone
                // "555" display as "Tan   555".
                MineClassDetailsActivity.this.tvTeacherName.setText(classNoticesResult.getData().getLogin().getAliasName() + "   " + classNoticesResult.getData().getLogin().getTel());
                MineClassDetailsActivity.this.tvClassDesc.setText(classNoticesResult.getData().getClasses().getClassesDesc());
                // Glide loads the image asynchronously using the application context, so the
                // request is not tied to this activity's lifecycle.
                Glide.with(MineClassDetailsActivity.this.getApplicationContext()).load(classNoticesResult.getData().getLogin().getWeChatCodeURL()).into(MineClassDetailsActivity.this.ivTeacherWeChat);
                final List<ClassNoticesResult.DataBean.NoticesBean> noticesBeans = classNoticesResult.getData().getNotices();
                // With no notices, no adapter is attached and the list stays empty, while the
                // teacher and class fields above are still filled.
                if (classNoticesResult.getData().getNotices().size() > 0) {
                  MineClassDetailsActivity.this.mineClassDetailsAdapter = new MineClassDetailsAdapter(noticesBeans);
                  MineClassDetailsActivity.this.rvClassNotices.setAdapter(MineClassDetailsActivity.this.mineClassDetailsAdapter);
                  MineClassDetailsActivity.this.mineClassDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                          Intent intent = new Intent(MineClassDetailsActivity.this, MineClassContentActivity.class);
                          // "NoticeId" is the extra key MineClassContentActivity reads to pick the
                          // notice to fetch.
                          intent.putExtra("NoticeId", noticesBeans.get(position).getNoticeId());
                          MineClassDetailsActivity.this.startActivity(intent);
                        }
                      });
                } 
              } 
            } 
          }
          
          @Override
          public void onFailure(Call<ClassNoticesResult> call, Throwable throwable) {
            // Only transport failures show this toast; a non-zero result code leaves every field
            // at its layout default without a message.
            Toast.makeText(MineClassDetailsActivity.this.getApplicationContext(), "班级通知加载失败", Toast.LENGTH_SHORT).show();
          }
        });
  }
  
  @OnClick({R.id.layoutBack})
  void back() {
    finish();
  }
}
