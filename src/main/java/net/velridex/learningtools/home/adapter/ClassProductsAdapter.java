/*
 * Binds each course product of a category list into a card with a center-cropped, rounded picture,
 * its name and its current price, and shows the cart button only when the product can be bought.
 * Tapping the picture opens the course details screen and passes the product's ids, name, picture
 * and prices as intent extras. Tapping the cart button while the login flag is set sends an
 * asynchronous add-to-cart request and at once posts a sticky event with code 970. A reply with
 * code 0 then shows a success toast and posts a sticky event with code 900.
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
import net.velridex.learningtools.home.vo.ClassTypeResult;
import net.velridex.learningtools.mine.vo.SaveOrderResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页 - 分类课程adapter
 */

public class ClassProductsAdapter extends BaseQuickAdapter<ClassTypeResult.DataBean.ProductBean, BaseViewHolder> {

    /**
     * Context used for Glide loads, toasts and starting the details activity.
     */
    private Context context;

    public ClassProductsAdapter(List<ClassTypeResult.DataBean.ProductBean> data, Context context) {
        // Every row inflates the same item layout, and the list handed in is the data the base
        // adapter shows.
        super(R.layout.class_products_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassTypeResult.DataBean.ProductBean item) {
        ImageView ivClassProducts = helper.getView(R.id.ivClassProducts);
        TextView tvClassProductsName = helper.getView(R.id.tvClassProductsName);
        TextView tvClassProductsPrice = helper.getView(R.id.tvClassProductsPrice);
        ImageView ivAddCar = helper.getView(R.id.ivAddCar);

        // Transforms apply in the given order, so the image is first cropped to fill the view and
        // then its corners are rounded with radius 20 px.
        Glide.with(context).load(item.getPictureUrl()).apply(new RequestOptions().transforms(
                        new CenterCrop(),
                        new RoundedCorners(20))).into(ivClassProducts);
        tvClassProductsName.setText(item.getProductName());
        // Concatenating with an empty string turns the amount into text, so setText receives a
        // CharSequence; an int passed directly would be read as a string resource id.
        tvClassProductsPrice.setText(item.getCurrentAmount() + "");
        // Both branches set visibility because rows are recycled, and a view last bound to a
        // product that can't be bought must be shown again for one that can.
        if (item.isCanBuy() == true) {
            //显示按钮
            ivAddCar.setVisibility(View.VISIBLE);
        } else {
            //隐藏按钮
            ivAddCar.setVisibility(View.GONE);
        }

        // Listeners are created again on each bind so they capture the current item and not the
        // one the recycled view held before.
        ivClassProducts.setOnClickListener(new View.OnClickListener() {//跳转课程详情
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CurriculumDetailsActivity.class);
                intent.putExtra("ProductId", item.getProductId());
                intent.putExtra("CourseId", item.getCourseId());
                intent.putExtra("CourseName", item.getProductName());
                // The picture URL and both amounts go as strings, so a null URL arrives as the
                // text "null" and the details screen must read these with getStringExtra.
                intent.putExtra("CoursePicture", item.getPictureUrl() + "");
                intent.putExtra("CurrentAmount", item.getCurrentAmount() + "");
                intent.putExtra("OriginalAmount", item.getOriginalAmount() + "");
                // Needed because context may not be an Activity, and starting an activity from a
                // non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        ivAddCar.setOnClickListener(new View.OnClickListener() {//加入购物车
            @Override
            public void onClick(View view) {
                // Login is read from the stored flag; when it is false no request is sent and only
                // a short toast asks the user to log in.
                if (item.isCanBuy() == true) {
                    if (SharedPreferencesUtils.getIsLogin() == true) {
                        addCar(item.getProductId());
                        // Posted right after the request is enqueued and before the server
                        // replies, so subscribers receive 970 whether or not the add succeeds.
                        EventBus.getDefault().postSticky(new StringEvent(970, ""));
                    } else {
                        ToastUtil.showShort(context, "请先登录！");
                    }
                }
            }
        });
    }

    //添加购物车
    private void addCar(String ProductID) {
        // Builds a new Retrofit client on every call against the fixed base address, with Gson
        // turning the JSON reply into SaveOrderResult.
        String dirLink = "https://api.courses.example";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(dirLink)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create((CurriculumProtocol.class));
        Map<String, String> map = new HashMap<>();
        // The map carries only the stored session key, and the product id goes to addCourseToCar
        // as a separate argument.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<SaveOrderResult> call = curriculumProtocol.addCourseToCar(map, ProductID);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the toasts and event posts can run there.
        call.enqueue(new Callback<SaveOrderResult>() {
            @Override
            public void onResponse(Call<SaveOrderResult> call, Response<SaveOrderResult> response) {
                // A null body, for example from an error HTTP status, and any nonzero code both
                // end without a message; only code 0 gives feedback.
                if (response.body() != null) {
                    if (response.body().getCode() == 0) {
                        Toasty.success(context, "添加购物车成功！", Toast.LENGTH_SHORT, true).show();
                        EventBus.getDefault().postSticky(new StringEvent(900, ""));
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveOrderResult> call, Throwable t) {
                // Reached only on network or conversion errors; a rejection from the server
                // arrives in onResponse instead.
                Toasty.error(context, "添加购物车失败！", Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
