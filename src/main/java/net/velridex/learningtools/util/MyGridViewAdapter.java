/*
 * Shows one page of a shared subject list in a grid: a position on the page is offset by curIndex
 * * pageSize to find the item in the full list. Each cell shows the name and loads the picture
 * with Glide. A click calls open, which subclasses can override to change what the click does.
 */
package net.velridex.learningtools.util;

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
 * 首页科目网格的一页：整份数据里第 curIndex 页（每页 pageSize 个），点一格进该科目的分类商品页
 */
public class MyGridViewAdapter extends BaseAdapter {

    protected Context context;
    private List<ProductListBean> listData;
    private int curIndex;   // 第几页
    private int pageSize;   // 每页个数

    public MyGridViewAdapter(Context context, List<ProductListBean> listData, int curIndex, int pageSize) {
        this.context = context;
        this.listData = listData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    /**
     * 前面的页都是 pageSize 个，最后一页是剩下的
     */
    @Override
    public int getCount() {
        // Example: with 10 items and pageSize 8, page 0 shows 8 and page 1 shows 2. This assumes
        // curIndex * pageSize is below the list size.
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
            // Recycled views keep their layout, but the lookups and listener below are redone on
            // every bind, so a cell never keeps an older item's click.
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, parent, false);
        }
        ImageView ivGridItem = convertView.findViewById(R.id.ivGridItem);
        TextView tvGridItem = convertView.findViewById(R.id.tvGridItem);
        final ProductListBean bean = getItem(position);
        tvGridItem.setText(bean.getName());
        Glide.with(context).load(bean.getPictureUrl()).into(ivGridItem);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(bean);
            }
        });
        return convertView;
    }

    //进该科目的分类商品页
    protected void open(ProductListBean bean) {
        Intent intent = new Intent(context, ClassifiedProductsActivity.class);
        // The extras pass the subject name and id under the keys ClassTitleName and SubjectId; the
        // target screen must read the same keys.
        intent.putExtra("ClassTitleName", bean.getName());
        intent.putExtra("SubjectId", bean.getSubjectId());
        context.startActivity(intent);
    }
}
