/*
 * Builds the home screen: a banner carousel, a scrolling notice, a horizontal open-class list, a
 * two-column recommendation grid and a paged subject grid with dot indicators. onCreateView binds
 * views, configures the lists and notice in initView, then starts a single Retrofit request whose
 * success callback fills every section from one HomePageResult. The paged subject grid and its
 * dots share totalPage and ivPoints, and the ViewPager listener keeps the dots in step with the
 * visible page. The look click handler toggles an extra data panel by reading the current label of
 * tvMore.
 */
package net.velridex.learningtools.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.activity.CurriculumDetailsActivity;
import net.velridex.learningtools.home.adapter.RecommendAdapter;
import net.velridex.learningtools.home.adapter.openClassAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.HomePageResult;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.AutoScrollTextView;
import net.velridex.learningtools.util.MyGridViewAdapter;
import net.velridex.learningtools.util.MyViewPagerAdapter;
import net.velridex.learningtools.util.ProductListBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registered with viewPager as its page-change listener so that onPageSelected can move the
 * highlighted dot.
 */
public class HomePageFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.TextViewNotice)
    AutoScrollTextView TextViewNotice;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.rvOpen)
    public RecyclerView rvOpen;
    @BindView(R.id.rvRecommend)
    public RecyclerView rvRecommend;
    @BindView(R.id.mvCurriculum)
    public MZBannerView mzBannerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layoutHomeData)
    LinearLayout layoutHomeData;
    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new instance on each successful response, not updated in place.
     */
    private openClassAdapter openClassAdapter;
    private List<HomePageResult.DataBean.BannerBean> bannerBeans;
    private List<HomePageResult.DataBean.SubjectBean> subjectBeans;
    private List<HomePageResult.DataBean.OpenLiveBean> openLiveBeans;
    /**
     * Read again inside the item click listener, so click positions index into the list from the
     * latest response.
     */
    private List<HomePageResult.DataBean.ProductRescommendBean> productRescommendBeans;
    private List<ProductListBean> listDatas; // 分类数据源
    private List<View> viewPagerList;
    /**
     * Used both to count pages and to tell each grid adapter how many items a page holds.
     */
    private int mPageSize = 10; // 每页显示的最大个数
    /**
     * One dot per subject page; null until the first successful response, so setImageBackground
     * relies on pages existing only after that point.
     */
    private ImageView[] ivPoints; // 小圆点图片的集合
    private int totalPage; // 总的页数
    /**
     * Written on each page selection but not read anywhere in this class.
     */
    private int currentPage; // 当前页的页码
    /**
     * Looked up by id rather than bound, and filled with one ImageView per page when data arrives.
     */
    private ViewGroup points; // 用来放置小圆点图片的容器
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivHomeUp)
    ImageView ivHomeUp;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must happen before initView and the refresh setup, which dereference the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        points = view.findViewById(R.id.points);
        initView();
        // 设置显示加载样式
        swipeRefreshLayout.setColorSchemeResources(R.color.blue99FF);
        initRefreshLayout();
        getHomePageInfo();
        // The listener is attached before any adapter exists, so the first onPageSelected can only
        // come once pages are built.
        viewPager.addOnPageChangeListener(this);
        return view;
    }

    private void initRefreshLayout() {
        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only hides the spinner; no request is made, so a pull gesture does not reload
                // the data.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initView() {
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOpen.setLayoutManager(linearManager);
        // Two columns stacked vertically, with items keeping their own heights.
        StaggeredGridLayoutManager gridManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(gridManager);
        //设置公告内容
        Resources res = getActivity().getResources();
        TextViewNotice.setText(res.getString(R.string.home));
        // The notice needs the window manager before startScroll, presumably to measure the
        // scrolling width.
        TextViewNotice.init(getActivity().getWindowManager());
        TextViewNotice.startScroll();
        TextViewNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoadPdfActivity.class);

                // The notice opens a PDF viewer, passing the document address and an empty name as
                // extras.
                intent.putExtra("PdfUrl", "http://files.appserver.example/Privacy/特别提示公告.pdf?vs=1");
                intent.putExtra("PdfName", "");
                startActivity(intent);

            }
        });



    }

    /**
     * Builds a fresh Retrofit client on each call and fires one asynchronous request for all home
     * sections.
     */
    private void getHomePageInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://androidtemp.appserver.example")//使用 retrofit2 设置接口的根路径
                .addConverterFactory(GsonConverterFactory.create())//使用gson转换器
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        Call<HomePageResult> call = homePageApis.getHomePage();
        // Retrofit on Android runs these callbacks on the main thread, so views can be touched
        // directly inside them.
        call.enqueue(new Callback<HomePageResult>() {
            @Override
            public void onResponse(Call<HomePageResult> call, Response<HomePageResult> response) {
                // getActivity() is null once the fragment is detached; skipping then avoids
                // building adapters without a context.
                if (response.body() != null && getActivity() != null) {
                    HomePageResult result = response.body();
                    // Only a result code of 0 is treated as success; any other code leaves all
                    // sections empty.
                    if (result.getCode() == 0) {
                        bannerBeans = result.getData().getBanner();
                        setBanner(bannerBeans);
                        //分类数据更新
                        subjectBeans = result.getData().getSubject();
                        //公开课列表数据更新
                        openLiveBeans = result.getData().getOpenLive();
                        openClassAdapter = new openClassAdapter(openLiveBeans, getActivity());
                        rvOpen.setAdapter(openClassAdapter);
                        //猜你喜欢列表数据更新
                        productRescommendBeans = result.getData().getProductRescommend();
                        RecommendAdapter recommendAdapter = new RecommendAdapter(R.layout.home_recommend_item, productRescommendBeans, getActivity());
                        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), CurriculumDetailsActivity.class);
                                // The product id is sent under both the ProductId and CourseId
                                // keys, while OriginalAmount is always empty.
                                intent.putExtra("ProductId", productRescommendBeans.get(position).getProductId());
                                intent.putExtra("CourseId", productRescommendBeans.get(position).getProductId());
                                intent.putExtra("CourseName", productRescommendBeans.get(position).getProductName());
                                // Concatenating with an empty string turns a null picture URL or
                                // amount into the text "null" rather than a null extra.
                                intent.putExtra("CoursePicture", "" + productRescommendBeans.get(position).getPictureUrl());
                                intent.putExtra("CurrentAmount", "" + productRescommendBeans.get(position).getCurrentAmount());
                                intent.putExtra("OriginalAmount", "");
                                startActivity(intent);
                            }
                        });
                        rvRecommend.setAdapter(recommendAdapter);
                        // Each subject becomes a ProductListBean of name, picture URL and id for
                        // the grid adapters.
                        listDatas = new ArrayList<>();
                        for (int i = 0; i < subjectBeans.size(); i++) {
                            listDatas.add(new ProductListBean(subjectBeans.get(i).getSubjectName(), subjectBeans.get(i).getPhonePictureURL(), subjectBeans.get(i).getSubjectId()));
                        }
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        //总的页数
                        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
                        viewPagerList = new ArrayList<View>();
                        for (int i = 0; i < totalPage; i++) {
                            //每个页面都是inflate一个布局文件
                            GridView gridView = (GridView) inflater.inflate(R.layout.gridview_layout, viewPager, false);
                            // Every page gets the whole list together with its page index and the
                            // page size, leaving the adapter to pick its own slice.
                            gridView.setAdapter(new MyGridViewAdapter(getActivity(), listDatas, i, mPageSize));
                            viewPagerList.add(gridView);
                        }
                        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
                        // 初始化数据
                        ivPoints = new ImageView[totalPage];
                        for (int i = 0; i < ivPoints.length; i++) {
                            // 循环加入点点图片组
                            ImageView imageView = new ImageView(getActivity());
                            // Size is in raw pixels, not density-scaled units.
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                            // The first dot starts highlighted to match the ViewPager's initial
                            // page 0.
                            if (i == 0) {
                                imageView.setBackgroundResource(R.drawable.class_type_selected);
                            } else {
                                imageView.setBackgroundResource(R.drawable.class_type);
                            }
                            ivPoints[i] = imageView;
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            params.leftMargin = 5;
                            params.rightMargin = 5;
                            points.addView(imageView, params);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HomePageResult> call, Throwable t) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * createView inflates one banner page and keeps its ImageView, and onBind loads that page's
     * phone image URL into it with Glide. Because createView stores the view, each holder serves
     * one page only.
     */
    public class BannerPaddingViewHolder implements MZViewHolder<HomePageResult.DataBean.BannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_page_banner_item, null);
            mImageView = view.findViewById(R.id.ivBanner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomePageResult.DataBean.BannerBean data) {
            // 数据绑定
            Glide.with(context).load(data.getUrlPhone()).into(mImageView);
        }
    }

    /**
     * Sets up an endlessly looping banner with no built-in indicator, then hands it the page data
     * and starts auto-scrolling.
     */
    private void setBanner(List<HomePageResult.DataBean.BannerBean> banner) {
        mzBannerView.setCanLoop(true);
        mzBannerView.setIndicatorVisible(false);

        // 点击监听
        mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // String concatenation turns a null banner id into the text "null", so the toast
                // appears only for banners without an id; other clicks do nothing.
                String bannerId = "" + banner.get(position).getBannerId();
                if (bannerId.equals("null")) {
                    Toast.makeText(getContext(), "暂无此内容", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The creator returns a new holder for each page, because a holder keeps a single
        // ImageView.
        mzBannerView.setPages(banner, new MZHolderCreator<BannerPaddingViewHolder>() {
            @Override
            public BannerPaddingViewHolder createViewHolder() {
                return new BannerPaddingViewHolder();
            }
        });

        // Starts automatic page turning; this comes after setPages so there are pages to turn.
        mzBannerView.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Highlights the dot for the newly selected page and clears every other dot.
        setImageBackground(position);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItems
     */
    private void setImageBackground(int selectItems) {
        // Expects selectItems to be a valid page index; if it is out of range, every dot is
        // cleared.
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == selectItems) {
                ivPoints[i].setBackgroundResource(R.drawable.class_type_selected);
            } else {
                ivPoints[i].setBackgroundResource(R.drawable.class_type);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound view references and the click listener on layoutDataLook.
        unbinder.unbind();
    }

    @OnClick(R.id.layoutDataLook)
    void look() {
        // The visible label is the toggle state: "更多" means the panel is closed, and any other
        // text closes it.
        if (tvMore.getText().toString().trim().equals("更多")) {
            layoutHomeData.setVisibility(View.VISIBLE);
            tvMore.setText("收起");
            // The arrow icon is swapped together with the label so both reflect the panel's new
            // state.
            ivHomeUp.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.home_down));
        } else {
            layoutHomeData.setVisibility(View.GONE);
            tvMore.setText("更多");
            ivHomeUp.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.home_up));
        }
    }

}
