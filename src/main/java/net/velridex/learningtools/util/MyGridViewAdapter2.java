package net.velridex.learningtools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.home.activity.ClassifiedProductsActivity;

/**
 * 分类页科目弹窗（ClassTypePopup）里网格的一页：当前科目高亮；点别的科目换到该科目的分类商品页
 */
public class MyGridViewAdapter2 extends BaseAdapter {

    private Context context;
    private List<ProductListBean> listData;
    private int curIndex;   // 第几页
    private int pageSize;   // 每页个数
    private String currentContent; // 当前科目名

    public MyGridViewAdapter2(Context context, List<ProductListBean> listData, int curIndex, int pageSize, String currentContent) {
        this.context = context;
        this.listData = listData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.currentContent = currentContent;
    }

    @Override
    public int getCount() {
        return Math.min(pageSize, listData.size() - curIndex * pageSize);
    }

    @Override
    public ProductListBean getItem(int position) {
        return listData.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
        }
        ImageView ivGridItem = convertView.findViewById(R.id.ivGridItem);
        TextView tvGridItem = convertView.findViewById(R.id.tvGridItem);
        final ProductListBean bean = getItem(position);
        tvGridItem.setText(bean.getName());
        final boolean isCurrent = bean.getName() != null && bean.getName().equals(currentContent);
        tvGridItem.setTextColor(context.getResources().getColor(isCurrent ? R.color.class_click_text_color : R.color.class_text_color));
        Glide.with(context).load(bean.getPictureUrl()).into(ivGridItem);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCurrent) {
                    return;
                }
                // 新开该科目的分类页，关掉当前这页
                Intent intent = new Intent(context, ClassifiedProductsActivity.class);
                intent.putExtra("ClassTitleName", bean.getName());
                intent.putExtra("SubjectId", bean.getSubjectId());
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        return convertView;
    }
}
