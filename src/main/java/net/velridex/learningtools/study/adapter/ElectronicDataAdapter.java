/*
 * Lists teaching materials as cards showing their names, and opens one on tap. The click listener
 * inspects the material URL and starts either the image viewer or the PDF viewer, giving both the
 * same two extras, name and URL. The row layout is chosen by the caller, and tvElectronicData and
 * cardData are looked up in it.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.activity.LoadImageActivity;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.study.vo.ElectronicDataResult;

public class ElectronicDataAdapter extends BaseQuickAdapter<ElectronicDataResult.DataBean.TeachingMaterialsBean, BaseViewHolder> {

    private Context context;

    /**
     * Unlike most adapters in this package, the row layout resource is passed in by the caller
     * instead of being fixed in the super call.
     */
    public ElectronicDataAdapter(int layoutResId, @Nullable List<ElectronicDataResult.DataBean.TeachingMaterialsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ElectronicDataResult.DataBean.TeachingMaterialsBean item) {
        TextView tvElectronicData = helper.getView(R.id.tvElectronicData);
        tvElectronicData.setText(item.getTeachingMaterialsName());

        CardView cardData = helper.getView(R.id.cardData);

        // Each bind installs a new listener on the card, so a recycled card opens the material
        // bound to it now.
        cardData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any URL that contains an image extension such as ".png" or ".jpg" anywhere, in any
                // letter case, counts as an image, for example "a.png?x=1". Every other URL goes to
                // the PDF viewer. A null URL throws on tap.
                String url = item.getTeachingMaterialsUrl().toLowerCase(Locale.ROOT);
                if (url.contains(".png") || url.contains(".jpg") || url.contains(".jpeg")
                        || url.contains(".gif") || url.contains(".webp") || url.contains(".bmp")) {
                    Intent intent = new Intent(context, LoadImageActivity.class);
                    // The image branch uses the same PdfName and PdfUrl keys as the PDF branch
                    // below.
                    intent.putExtra("PdfName", item.getTeachingMaterialsName());
                    // The URL is forwarded in its original case; the lowercase copy serves only
                    // the extension test.
                    intent.putExtra("PdfUrl", item.getTeachingMaterialsUrl());
                    // addFlags keeps any existing flags and adds NEW_TASK, which lets
                    // startActivity run from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoadPdfActivity.class);
                    intent.putExtra("PdfName", item.getTeachingMaterialsName());
                    intent.putExtra("PdfUrl", item.getTeachingMaterialsUrl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }


            }
        });
    }
}
