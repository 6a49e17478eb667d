/*
 * Binds open-class products into the same card layout as the category product list: a rounded
 * picture, the name and the price, with the cart button visible only for products that can be
 * bought. Tapping the picture opens course details with the product's ids, name, picture and
 * prices as extras. Tapping the cart button on a product that can be bought enqueues an
 * add-to-cart request and posts sticky event 970 at once, without reading the login flag. A reply
 * with code 0 shows a success toast and posts sticky event 900, and a transport failure shows an
 * error toast.
 */
package net.velridex.learningtools.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.activity.CurriculumDetailsActivity;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.vo.ClassOpenProductsResult;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassProductsAdapter2 extends BaseQuickAdapter<ClassOpenProductsResult.DataBean.ProductBean, BaseViewHolder> {

    /**
     * Context used for Glide, toasts and starting the details activity.
     */
    private Context context;

    public ClassProductsAdapter2(List<ClassOpenProductsResult.DataBean.ProductBean> data, Context context) {
        super(R.layout.class_products_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassOpenProductsResult.DataBean.ProductBean item) {
        ImageView ivClassProducts = helper.getView(R.id.ivClassProducts);
        TextView tvClassProductsName = helper.getView(R.id.tvClassProductsName);
        TextView tvClassProductsPrice = helper.getView(R.id.tvClassProductsPrice);
        ImageView ivAddCar = helper.getView(R.id.ivAddCar);

        // The image is cropped to fill the view first and then rounded with radius 20 px, because
        // transforms run in order.
        Glide.with(context).load(item.getPictureUrl()).apply(new RequestOptions().transforms(
                        new CenterCrop(),
                        new RoundedCorners(20))).into(ivClassProducts);
        tvClassProductsName.setText(item.getProductName());
        // The empty-string concatenation hands setText a CharSequence and not a number that could
        // be taken as a resource id.
        tvClassProductsPrice.setText(item.getCurrentAmount() + "");

        // Recycled rows keep their last visibility unless both branches set it.
        if (item.isCanBuy() == true) {//是否添加购物车
            //显示按钮
            ivAddCar.setVisibility(View.VISIBLE);
        } else {
            //隐藏按钮
            ivAddCar.setVisibility(View.GONE);
        }

        ivClassProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转课程详情
                Intent intent = new Intent(context, CurriculumDetailsActivity.class);
                intent.putExtra("ProductId", item.getProductId());
                intent.putExtra("CourseId", item.getCourseId());//courseID
                intent.putExtra("CourseName", item.getProductName());//name
                // Values are turned into strings here, so a null picture URL arrives as "null",
                // and the details screen reads all of these as strings.
                intent.putExtra("CoursePicture", item.getPictureUrl() + "");//图片
                intent.putExtra("CurrentAmount", item.getCurrentAmount() + "");//价格
                intent.putExtra("OriginalAmount", item.getOriginalAmount() + "");//原价格
                // On this fresh intent, which has no flags yet, setFlags acts like addFlags;
                // NEW_TASK lets a non-activity context start the screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ivAddCar.setOnClickListener(new View.OnClickListener() {//加入购物车
            @Override
            public void onClick(View view) {
                // Only canBuy guards the request here, and the stored session key is sent as it
                // is.
                if (item.isCanBuy() == true) {
                    addCar(item.getProductId());
                    // Posted right after enqueue, so it does not wait for the reply or depend on
                    // its result.
                    EventBus.getDefault().postSticky(new StringEvent(970, ""));
                }
            }
        });
    }

    //添加购物车
    private void addCar(String ProductID) {
        // A new Retrofit client is built on each tap against the fixed base address, with a Gson
        // converter for SaveOrderResult.
        String dirLink = "https://api.courses.example";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(dirLink)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create((CurriculumProtocol.class));
        Map<String, String> map = new HashMap<>();
        // The map holds only the session key from preferences, and the product id is passed
        // separately.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SaveOrderResult> call = curriculumProtocol.addCourseToCar(map, ProductID);
        call.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // A null body or a nonzero code ends without any message or event.
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        Toasty.success(context, "添加购物车成功！", Toast.LENGTH_SHORT, true).show();
                        EventBus.getDefault().postSticky(new StringEvent(900, ""));
                    }
                }
            }
            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
                // Called for network or conversion errors only, not for replies the server
                // rejects.
                Toasty.error(context, "失败！", Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
