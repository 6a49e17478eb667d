/*
 * Shows a list of items as swipeable pages of grids inside a part-shadow popup, with one indicator
 * dot per page. onCreate inflates one GridView per page and gives each a MyGridViewAdapter2
 * holding the full list, its page index, the page size and Content. It hands the grids to a
 * MyViewPagerAdapter and builds the dot row. onPageSelected then relights the dot for the visible
 * page. All views are looked up inside the layout returned by getImplLayoutId.
 */
package net.velridex.learningtools.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.util.MyGridViewAdapter2;
import net.velridex.learningtools.util.MyViewPagerAdapter;
import net.velridex.learningtools.util.ProductListBean;

public class ClassTypePopup extends PartShadowPopupView implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    private List<View> viewPagerList;
    //总的页数
    private int totalPage;
    //每页显示的最大的数量
    private int mPageSize = 15;
    private ViewGroup points;
    private ImageView[] ivPoints;
    private int currentPage;
    private Context context;
    private List<ProductListBean> listDatas;
    private MyGridViewAdapter2 myGridViewAdapter2;
    private LinearLayout layoutClose;
    private String Content;

    /**
     * listDatas is first read in onCreate, so a null list fails there at size(), not here.
     */
    public ClassTypePopup(Context context, List<ProductListBean> listDatas,
                          String Content) {
        super(context);
        this.context = context;
        this.listDatas = listDatas;
        this.Content = Content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Registered before the adapter is set, so every later page change reaches onPageSelected.
        viewPager.addOnPageChangeListener(this);

        points = (ViewGroup) findViewById(R.id.points);

        layoutClose = (LinearLayout) findViewById(R.id.layoutClose);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassTypePopup.this.dismiss();
            }
        });

        LayoutInflater inflater = LayoutInflater.from(context);
        // Rounds up: 31 items at 15 per page gives ceil(2.07) = 3 pages, the last holding one
        // item, while 30 gives exactly 2. An empty list gives 0 pages, so no grid and no dot are
        // created.
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            final GridView gridView = (GridView) inflater.inflate(R.layout.gridview_layout, viewPager, false);
            // Every grid receives the whole list along with its page index i, mPageSize and the
            // same Content string.
            gridView.setAdapter(new MyGridViewAdapter2(context, listDatas, i, mPageSize, Content));
            viewPagerList.add(gridView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        //每页一个指示点，让第一个亮
        ivPoints = new ImageView[totalPage];
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            // 默认选中第一张图片
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.class_type2);
            } else {
                imageView.setBackgroundResource(R.drawable.class_type1);
            }
            ivPoints[i] = imageView;
            //加入到ViewGroup
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These margins are raw pixels, not density-scaled, so dot spacing varies across
            // screens.
            para.leftMargin = 10;
            para.rightMargin = 10;
            points.addView(imageView, para);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the dots and currentPage in step with the page now shown.
     */
    @Override
    public void onPageSelected(int position) {
        //改背景图片
        setImageBackground(position);
        //记录当前的页数
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 把当前选中的点给切换了
     *
     * @param selectItems 选中的页
     */
    private void setImageBackground(int selectItems) {
        // Walks every dot so that only the selected one gets class_type2; a position outside 0 to
        // length minus 1 leaves every dot as class_type1.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.class_type2);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.class_type1);
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain the viewPager, points and layoutClose ids, because onCreate
        // casts and uses them without null checks.
        return R.layout.class_type_popup;
    }
}
