/*
 * Shows a book's current and original price, its name and an HTML detail page. On view creation it
 * reads the product id from the host activity's intent and sends one asynchronous request along
 * with the stored session key. If the response has a body with code 0, it fills the bound text
 * views and web view through initView. Views are bound in onCreateView and released in onDestroy,
 * so the response callback checks a bound view before touching any of them.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.BookDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BookIntroduceFragment extends Fragment {

    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPrice2)
    public TextView tvPrice2;
    @BindView(R.id.tvBookName)
    public TextView tvBookName;
    @BindView(R.id.webView)
    public WebView webView;
    private Unbinder unbinder;
    /**
     * Read from the host activity's intent extra "ProductId", not from fragment arguments.
     */
    private String ProductId;
    /**
     * Null until a response with code 0 arrives; then it holds that response's bookstore part.
     */
    private BookDetailsResult.DataBean.BookstoreBean bookstoreBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_introduce, container, false);
        // Binding must come before getBookDetails, whose callback reads tvPrice; the returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        ProductId = getActivity().getIntent().getStringExtra("ProductId");
        getBookDetails(ProductId);
        return view;
    }

    /**
     * Builds a fresh Retrofit client on each call and sends the session key in a map together with
     * the product id. The call runs asynchronously, and Retrofit on Android delivers the callback
     * on the main thread, possibly after the views were unbound.
     */
    private void getBookDetails(String ProductId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis apis = retrofit.create(HomePageApis.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<BookDetailsResult> bookDetails = apis.getBookDetails(map, ProductId);
        Log.e("getBookDetailsdsff", ProductId);
        bookDetails.enqueue(new Callback<BookDetailsResult>() {
            @Override
            public void onResponse(Call<BookDetailsResult> call, Response<BookDetailsResult> response) {
                // tvPrice is null once onDestroy has cleared the bindings, so a late response
                // stops here instead of writing to released views.
                if (tvPrice == null) {
                    return;
                }
                if (response.body() != null) {
                    BookDetailsResult bookDetailsResult = response.body();
                    // Only code 0 counts as success; any other code leaves every view untouched.
                    if (bookDetailsResult.getCode() == 0) {
                        bookstoreBean = bookDetailsResult.getData().getBookstore();
                        // initView runs only when product detail is present, so without it the
                        // prices and name stay as laid out, not just the page.
                        if (bookDetailsResult.getData().getProductDetali() != null) {
                            initView(bookDetailsResult.getData().getBookstore(), bookDetailsResult.getData().getProductDetali().getProductDetailUrl());
                        } else {
                            Log.e("htmlsssss", "null");
                        }

                        if (bookDetailsResult.getData().getProductDetali() != null) {
                            Log.e("htmlsssss", bookDetailsResult.getData().getProductDetali().getProductDetailUrl() + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BookDetailsResult> call, Throwable t) {

            }
        });
    }

    /**
     * Prefixes both amounts with the yuan sign, so an amount of 39.9 shows as "￥39.9". Appending
     * "" turns the name into a String, so a null name shows as the text null.
     */
    private void initView(BookDetailsResult.DataBean.BookstoreBean bookstoreBean, String html) {
        tvPrice.setText("￥" + bookstoreBean.getCurrentAmount());
        tvPrice2.setText("￥" + bookstoreBean.getOriginalAmount());
        tvBookName.setText(bookstoreBean.getProductName() + "");
        // A null html leaves the web view as it was. Otherwise the fragment is wrapped in a page
        // whose viewport fixes the scale at device width and whose style caps images at 100% width
        // so they shrink to fit.
        if (html != null) {
            String newData = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0'>" +
                    "<style type='text/css'  >img{height: auto;max-width: 100%;max-height: 100%;} body{word-break:break-all!important;width:100%; font-size:16px;font-color:#101010;} </style></head><body><div>" + html + "</div></body></html>";
            // With a null base URL and utf-8, the wrapped markup is loaded as inline text rather
            // than fetched from an address.
            webView.loadDataWithBaseURL(null, newData, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which the response callback's tvPrice check relies on.
        unbinder.unbind();
    }
}
