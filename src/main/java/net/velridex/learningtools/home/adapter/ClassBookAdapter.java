/*
 * Shows a class's products as rows with a cover, name and price. Tapping a cover opens the book's
 * details page, and tapping the cart icon adds the product to the shopping cart. A cart tap sends
 * the add request through HomePageApis and at once posts a sticky StringEvent with code 970,
 * without waiting for the server's answer. The request's outcome is reported only by a toast. The
 * adapter is registered with the default EventBus while it is attached to a RecyclerView and
 * unregistered when detached, with reCarnum as its subscriber method.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.BookDetailsActivity;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.ClassOpenBookResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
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

public class ClassBookAdapter extends BaseQuickAdapter<ClassOpenBookResult.DataBean.ProductBean , BaseViewHolder> {
    private Context context;

    public ClassBookAdapter(List<ClassOpenBookResult.DataBean.ProductBean> data, Context context) {
        super(R.layout.class_products_item, data);
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // EventBus throws if the same object registers twice, and this method can run again for
        // the same adapter, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Ends the subscription begun in onAttachedToRecyclerView, so the bus no longer holds this
        // adapter once it leaves the list.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassOpenBookResult.DataBean.ProductBean book) {
        ImageView ivClassProducts = (ImageView) helper.getView(R.id.ivClassProducts);
        TextView tvClassProductsName = (TextView) helper.getView(R.id.tvClassProductsName);
        TextView tvClassProductsPrice = (TextView) helper.getView(R.id.tvClassProductsPrice);
        ImageView ivAddCar = (ImageView) helper.getView(R.id.ivAddCar);

        // Center-crops first and then rounds the corners by 12 pixels, so the rounding follows the
        // cropped frame.
        Glide.with(context)
                .load(book.getPictureUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(12)))
                .into(ivClassProducts);
        tvClassProductsName.setText(book.getProductName());
        // Concatenating with an empty string turns the amount into text, and no currency sign is
        // added, unlike in the bookstore rows.
        tvClassProductsPrice.setText(""+book.getCurrentAmount());

        ivClassProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BookDetailsActivity.class);
                intent.putExtra("ProductId", book.getProductId());
                intent.putExtra("ProductName", book.getProductName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ivAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCar(book.getProductId());
                // The event is posted right after the request is queued, not after it succeeds, so
                // listeners see it even if the add fails. Because it is sticky, the bus keeps this
                // last StringEvent for subscribers that register later with sticky delivery.
                EventBus.getDefault().postSticky(new StringEvent(970,""));
            }
        });
    }
    /**
     * Builds a fresh Retrofit client on every call and sends the product id with the session key
     * from SharedPreferencesUtils as the SessionKey header. The request runs asynchronously, and
     * on Android its callbacks run on the main thread, so they can show toasts.
     */
    void addCar(String productId){
        //创建Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")//统一网址前缀
                .addConverterFactory(GsonConverterFactory.create())//Json格式素材使用Gson作为解析工厂
                .build();
        //实例化HomePageApis服务模板对象
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        homePageApis.addBookDetails(headers,productId).enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                 // Only a parsed body with code 0 counts as success. A null body or any other code
                 // shows nothing; a network failure shows a message.
                 if (response.body()!=null &&response.body().getCode() == 0){
                     ToastUtils.show(getContext(),"已添加到购物车");
                 }
            }

            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                // A server error status does not reach this method: Retrofit passes it to
                // onResponse with a null body, which shows nothing.
                ToastUtils.show(context,"添加失败");
            }
        });
    }
    /**
     * The body is empty; the method exists so the register() call in onAttachedToRecyclerView
     * finds a subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCarnum(StringEvent event){

    }
}
