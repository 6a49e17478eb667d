/*
 * Shows provinces as single text rows of examination_date_item, writing each province's structure
 * name into tvExaminationTime.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.ExamAddressResult;

public class ExaminationDateAdapter extends BaseQuickAdapter<ExamAddressResult.DataBean.ProvinceBean, BaseViewHolder> {

    private Context context;

    public ExaminationDateAdapter(int layoutResId, @Nullable List<ExamAddressResult.DataBean.ProvinceBean> data, Context context) {
        super(R.layout.examination_date_item, data);
        this.context = context;
    }

    /**
     * Called for each visible row; the holder's getView finds tvExaminationTime inside that row's
     * layout.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExamAddressResult.DataBean.ProvinceBean item) {
        TextView tvExaminationTime = helper.getView(R.id.tvExaminationTime);

        // Only the structure name is bound; a null name shows as empty text, because TextView
        // treats null as an empty string.
        tvExaminationTime.setText(item.getStructureName());
 }
}
