/*
 * Lists the textbook products for the stored subject id in a vertical RecyclerView. onCreate binds
 * views, hides the layoutOpenClassCheck area, sets the header text and layout manager, then
 * requests the list. The callback builds an adapter from the returned items and attaches it. A
 * reply with a non-zero code hides the list, a transport error logs and shows a toast, and a null
 * body leaves the screen unchanged.
 */
package net.velridex.learningtools.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.adapter.BookstoreAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.BookStoreResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 教材商城
 */
public class BookstoreActivity extends BaseActivity {


    @BindView(R.id.layoutOpenClassCheck)
    public RelativeLayout layoutOpenClassCheck;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvBook)
    public RecyclerView rvBook;
    private BookstoreAdapter bookstoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookstore);
        ButterKnife.bind(this);
        // Hides the layoutOpenClassCheck area; nothing in this class shows it again.
        layoutOpenClassCheck.setVisibility(View.GONE);
        tvTitle.setText("教辅产品");
        // Set before the request because a RecyclerView with no layout manager lays out no items,
        // even once the adapter arrives.
        rvBook.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getBookStore();

    }

    /**
     * 获取教材列表
     */
    private void getBookStore() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://androidtemp.example").addConverterFactory(GsonConverterFactory.create()).build();
        HomePageApis service = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // The subject id from shared preferences is sent along with the session key map as the
        // request's arguments.
        Call<BookStoreResult> bookStore = service.getBookStore(map, SharedPreferencesUtils.getAppSubjectId());
        Log.e("fdsdsf",SharedPreferencesUtils.getAppSubjectId()+"");
        bookStore.enqueue(new Callback<BookStoreResult>() {
            @Override
            public void onResponse(Call<BookStoreResult> call, Response<BookStoreResult> response) {
                if (response.body() != null) {
                    BookStoreResult result = response.body();

                    if (result.getCode() == 0) {
                        // A new adapter is created for each successful reply, holding the returned
                        // bookstore list and this activity.
                        bookstoreAdapter = new BookstoreAdapter(result.getData().getBookstore(), BookstoreActivity.this);
                        rvBook.setAdapter(bookstoreAdapter);
                    } else {
                        // A non-zero code hides the list entirely; a null body (non-2xx status)
                        // skips both branches and leaves the empty list visible.
                        rvBook.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BookStoreResult> call, Throwable t) {
                Log.e("BookstoreActivity", "getBookStore failed", t);
                // Only transport errors reach here; server-reported errors arrive in onResponse
                // instead.
                Toast.makeText(BookstoreActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        // Closes the list and returns to the screen that launched it.
        finish();
    }

}
