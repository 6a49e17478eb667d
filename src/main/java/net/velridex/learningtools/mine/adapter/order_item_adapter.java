/*
 * Binds each item of an order to a row with its product name and a picture that Glide loads with
 * rounded corners and a loading placeholder. The nested DipPx helper converts the 6 dp corner
 * radius into pixels for the current screen density.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.orderUserResult;

public class order_item_adapter extends BaseQuickAdapter<orderUserResult.DataBean.PoBean.PoItemsBean,BaseViewHolder>{
    private Context context;

    public order_item_adapter(List<orderUserResult.DataBean.PoBean.PoItemsBean> data, Context context){
        super(R.layout.mine_order_item,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, orderUserResult.DataBean.PoBean.PoItemsBean item) {
        ImageView ivOrderCurriculum = (ImageView) helper.getView(R.id.ivOrderCurriculum);
        TextView tvOrderCurriculumName = (TextView) helper.getView(R.id.tvOrderCurriculumName);

        tvOrderCurriculumName.setText(item.getProductName());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.loading);//占位图
        // The radius is recomputed on each bind from the context's display density.
        options = options.transform(new RoundedCorners(DipPx.dip2px(
                context, 6)));
        Glide.with(context)
                .asBitmap()
                .load(item.getPictureUrl())
                .apply(options)
                .into(ivOrderCurriculum );
    }
    static class DipPx {
        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        public static int dip2px(Context context, float dpValue) {
            // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, 6 dp
            // gives 16.5 + 0.5 = 17; at density 3.0 it gives 18.5, which is cut to 18.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
        /**
         * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
         */
        public static int px2dip(Context context, float pxValue) {
            // The same rounding in reverse: at density 2.75, 17 px gives about 6.18 + 0.5, which
            // is cut to 6 dp.
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (pxValue / scale + 0.5f);
        }
    }
}
