/*
 * Lists a course's service features with one line of text per feature.
 */
package net.velridex.learningtools.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;

public class CurriculumServiceAdapter extends BaseQuickAdapter<CurriculumDetailsResult.DataBean.ServiceFeaturesBean, BaseViewHolder> {

    /**
     * layoutResId is not used; rows always inflate curriculum_service_item.
     */
    public CurriculumServiceAdapter(int layoutResId, @Nullable List<CurriculumDetailsResult.DataBean.ServiceFeaturesBean> data) {
        super(R.layout.curriculum_service_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CurriculumDetailsResult.DataBean.ServiceFeaturesBean item) {

        TextView tvServiceName = helper.getView(R.id.tvServiceName);
        // The text comes from getServiceFeatures on each bean.
        tvServiceName.setText(item.getServiceFeatures());

    }
}
