/*
 * Extends the subject grid page so the current subject's name gets the highlight color and every
 * other name the normal color. A click on another subject opens it and finishes the current
 * activity.
 */
package net.velridex.learningtools.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.velridex.learningtools.R;

/**
 * 分类页科目弹窗（ClassTypePopup）里网格的一页：当前科目高亮；点别的科目换到该科目的分类商品页
 */
public class MyGridViewAdapter2 extends MyGridViewAdapter {

    private String currentContent; // 当前科目名

    public MyGridViewAdapter2(Context context, List<ProductListBean> listData, int curIndex, int pageSize, String currentContent) {
        super(context, listData, curIndex, pageSize);
        this.currentContent = currentContent;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView tvGridItem = view.findViewById(R.id.tvGridItem);
        // Set on every bind, since a recycled view may still carry the other color.
        tvGridItem.setTextColor(context.getResources().getColor(isCurrent(getItem(position)) ? R.color.class_click_text_color : R.color.class_text_color));
        return view;
    }

    private boolean isCurrent(ProductListBean bean) {
        // Plain equality on names; a null name or a null currentContent never counts as current.
        return bean.getName() != null && bean.getName().equals(currentContent);
    }

    @Override
    protected void open(ProductListBean bean) {
        if (isCurrent(bean)) {
            return;
        }
        // 新开该科目的分类页，关掉当前这页
        super.open(bean);
        // Only an Activity context can be finished; with any other context the new page simply
        // opens on top.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
