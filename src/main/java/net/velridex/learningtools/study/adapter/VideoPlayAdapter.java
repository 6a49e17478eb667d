/*
 * Renders a flat course catalog list where each entry is either a chapter heading or a playable
 * video, telling them apart by whether the entry's video URL is empty. convert switches the icons,
 * title views and divider for the two kinds. For videos it also turns watched time over total
 * length into a progress percentage through calculateResultOfPercent. getItemViewType gives each
 * position its own view type, which decides how rows are recycled.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.NewVideoPlayResult;

public class VideoPlayAdapter extends BaseQuickAdapter<NewVideoPlayResult.DataBean.CatalogBean, BaseViewHolder> {
    private Context context;
    public VideoPlayAdapter(List<NewVideoPlayResult.DataBean.CatalogBean> data, Context context) {
        super(R.layout.video_node_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,NewVideoPlayResult.DataBean.CatalogBean item) {
        TextView title = helper.getView(R.id.title);
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_head2 = helper.getView(R.id.iv_head2);
        TextView tvJindu = helper.getView(R.id.tvJindu);
        TextView title2 = helper.getView(R.id.title2);
        View view = helper.getView(R.id.View);
        //章节
        if (item.getVedioUrl().equals("")) {
            // Reached when the video URL is empty, which marks a chapter heading; the URL must not
            // be null, since equals is called on it.
            iv_head.setVisibility(View.VISIBLE);
            iv_head2.setVisibility(View.GONE);
            title.setText(item.getCatalogItemName());
            title.setTextSize(16);
            view.setVisibility(View.GONE);
        } else {
            iv_head.setVisibility(View.GONE);
            iv_head2.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            title2.setText(item.getVideoName());
            title2.setTextSize(15);
            // With either value zero no percentage is written, which also keeps the division in
            // calculateResultOfPercent from using a zero length.
            if (item.getWatchTime() == 0 || item.getTimeSpan() == 0) {

            } else {
                Integer watchTime = item.getWatchTime();
                Integer timeSpan = item.getTimeSpan();
                // Watched time past the length is capped, so 700 of 600 shows "100%".
                if (watchTime > timeSpan) {
                    String percent = "100%";
                    tvJindu.setText(percent);
                } else {
                    String percent = calculateResultOfPercent(watchTime, timeSpan);
                    tvJindu.setText(percent);
                }
            }
        }
    }

    /**
     * 求百分比
     */
    private static String calculateResultOfPercent(Integer molecule, Integer denominator) {
        double denominatorValue = denominator.intValue();
        // "#.#%" multiplies the ratio by 100 and keeps at most one decimal, so 45 of 60 gives 0.75
        // and "75%", and 2 of 3 gives "66.7%".
        DecimalFormat decimalFormat = new DecimalFormat("#.#%");
        double moleculeValue = molecule.intValue();
        if (moleculeValue / denominatorValue > 100) {
            return "100%";
        } else {
            String result = decimalFormat.format(moleculeValue / denominatorValue);
            return result;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder only ever
        // returns to the same position. The chapter branch never resets title2 or tvJindu, and the
        // video branch leaves tvJindu untouched at zero progress, so holders shared across rows
        // could show stale text.
        return position;
    }
}
