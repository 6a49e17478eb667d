/*
 * Builds a grouped course list in which each outer row is one class type name. Binding a row shows
 * the name as its title and fills a nested vertical list with the products whose class type name
 * equals it. The full product list and the context are stored once at construction and shared by
 * every row.
 */
package net.velridex.learningtools.curriculum.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;

public class CurriculumListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<CurriculumResult.DataBean.ProductBean> product;
    private List<CurriculumResult.DataBean.CourseBean> courseBeans;
    private Context mContext;

    /**
     * Outer rows come from classTypeNames and use the title item layout. The product list is
     * scanned again each time a row is bound.
     */
    public CurriculumListAdapter(List<String> classTypeNames, List<CurriculumResult.DataBean.ProductBean> product, List<CurriculumResult.DataBean.CourseBean> courseBeans, Context mContext) {
        super(R.layout.curriculum_item_title, classTypeNames);
        this.product = product;
        this.courseBeans = courseBeans;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        TextView tvCourserName = (TextView) holder.getView(R.id.tvCourserName);
        RecyclerView rvCourse = (RecyclerView) holder.getView(R.id.rvCourse);
        // A new layout manager and a new nested adapter are set on every bind, so a recycled row
        // never shows the previous group's products.
        rvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        tvCourserName.setText(s);

        List<CurriculumResult.DataBean.ProductBean> productBeans = new ArrayList<>();

        //创建对象，再赋值，为了解决对象引用问题
        for (int i = 0; i < product.size(); i++) {
            if (s.equals(product.get(i).getClassTypeName())) {
                CurriculumResult.DataBean.ProductBean  smallClass = new CurriculumResult.DataBean.ProductBean();
                smallClass.setProductId(product.get(i).getProductId());
                smallClass.setProductName(product.get(i).getProductName());
                smallClass.setPictureUrl(product.get(i).getPictureUrl());
                smallClass.setOriginalAmount(product.get(i).getOriginalAmount());
                smallClass.setCurrentAmount(product.get(i).getCurrentAmount());
                smallClass.setClassTypeName(product.get(i).getClassTypeName());
                smallClass.setCourseId(product.get(i).getCourseId());
                productBeans.add(smallClass);
            }
        }
        CurriculumAdapter curriculumAdapter = new CurriculumAdapter(productBeans, mContext);
        rvCourse.setAdapter(curriculumAdapter);
    }
}
