/*
 * Shows one subject's category screen: a horizontal strip of subjects, a vertical menu of course
 * groups, and a product list that is refilled from the network. onCreate reads the subject name
 * and id from the launching Intent, then initData loads the subjects, menu and default products
 * for that subject, while getShopCarInfo fills the cart badge. The CurrType field, set by the
 * three tab handlers, decides which loader a menu click calls, and courseId remembers the last
 * chosen course so the tabs can reload it. Each loader builds its own Retrofit client and, on a
 * reply with code 0, swaps a new adapter into rvClassProduct; EventBus events with id 970 refresh
 * the cart count.
 */
package net.velridex.learningtools.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.ClassTypePopup;
import net.velridex.learningtools.home.adapter.ClassBookAdapter;
import net.velridex.learningtools.home.adapter.ClassMenuAdapter;
import net.velridex.learningtools.home.adapter.ClassOpenAdapter;
import net.velridex.learningtools.home.adapter.ClassProductsAdapter;
import net.velridex.learningtools.home.adapter.ClassProductsAdapter2;
import net.velridex.learningtools.home.adapter.ClassifiedListAdapter;
import net.velridex.learningtools.home.interfaces.HomePageApis;
import net.velridex.learningtools.home.vo.ClassOpenBookResult;
import net.velridex.learningtools.home.vo.ClassOpenProductsResult;
import net.velridex.learningtools.home.vo.ClassOpenResult;
import net.velridex.learningtools.home.vo.ClassTypeResult;
import net.velridex.learningtools.mine.activity.ShopCarActivity2;
import net.velridex.learningtools.mine.orderprotocol.orderProtocol;
import net.velridex.learningtools.mine.vo.ShopCarResult2;
import net.velridex.learningtools.util.ProductListBean;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClassifiedProductsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.appbarMore)
    AppBarLayout appbarMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvClassified)
    RecyclerView rvClassified;
    @BindView(R.id.rvClassItem)
    RecyclerView rvClassItem;
    @BindView(R.id.rvClassProduct)
    RecyclerView rvClassProduct;
    /**
     * Subject name from the Intent, used to mark the current subject in the strip and handed to
     * the popup; initData's parameter of the same name shadows it, so picking another subject
     * leaves this field unchanged.
     */
    private String ClassTitleName;
    /**
     * These three lists are replaced on every successful initData reply; the click listeners index
     * into them, so they always read the latest reply.
     */
    private List<ClassTypeResult.DataBean.SubjectBean> subjectBeans;
    private List<ClassTypeResult.DataBean.MenuBean> menuBeans;
    private List<ClassTypeResult.DataBean.ProductBean> productBeans;
    private List<ClassOpenResult.DataBean.ProductBean> classOpenList;
    /**
     * Holds the last book list loaded by initBook; it is replaced on every successful reply.
     */
    private List<ClassOpenBookResult.DataBean.ProductBean> classOpenBookList;
    @BindView(R.id.layoutCarShow)
    RelativeLayout layoutCarShow;
    @BindView(R.id.ivShopCar)
    ImageView ivShopCar;
    @BindView(R.id.tvCarNum2)
    TextView tvCarNum2;
    @BindView(R.id.tvClassProducts)
    TextView tvClassProducts;
    @BindView(R.id.tvClassOpen)
    TextView tvClassOpen;
    @BindView(R.id.tvClassBook)
    TextView tvClassBook;
    private ClassifiedListAdapter classifiedListAdapter;
    ClassMenuAdapter classMenuAdapter;
    private ClassProductsAdapter classProductsAdapter;
    ClassProductsAdapter2 classProductsAdapter2;
    private ClassOpenAdapter classOpenAdapter;
    private ClassBookAdapter classBookAdapter;
    /**
     * Subject id from the Intent, used only for the first initData call.
     */
    private String SubjectId;
    /**
     * One of the literals "课程", "公开课" or "教辅"; it starts as "课程" and is changed only by
     * initClick1, initClick2 and initClick3. The menu listener compares it with equals, so any
     * other value falls through to the book loader.
     */
    private String CurrType;
    /**
     * Null until a menu reply contains at least one course; the three tab handlers do nothing
     * while it is null.
     */
    private String courseId;
    @BindView(R.id.layoutTitle1)
    LinearLayout layoutTitle1;
    /**
     * Built on the first showPartShadow call and reused afterwards, so it keeps the subject list
     * and title it was created with.
     */
    private ClassTypePopup popupView;
    /**
     * Popup entries, rebuilt from subjectBeans on every successful initData reply.
     */
    private List<ProductListBean> listDatas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classified_products);
        // Registers so reCarnum receives events; onDestroy unregisters to balance this.
        EventBus.getDefault().register(this);
        ClassTitleName = getIntent().getStringExtra("ClassTitleName");
        SubjectId = getIntent().getStringExtra("SubjectId");
        tvTitle.setText(ClassTitleName);
        // Matches the first tab, so menu clicks load course products until another tab is chosen.
        CurrType="课程";
        initView();
        // The cart request and the class request run at the same time; their replies may arrive in
        // either order, which is fine because they update different views.
        getShopCarInfo();
        initData(SubjectId,ClassTitleName);
    }

    private void initView() {
        ivShopCar.setVisibility(View.VISIBLE);
        layoutCarShow.setVisibility(View.VISIBLE);

        // Subjects scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvClassified.setLayoutManager(layoutManager);

        // The menu and the product list both scroll vertically.
        rvClassItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvClassProduct.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The app bar and the title area both open the subject popup through onClick.
        appbarMore.setOnClickListener(this);
        layoutTitle1.setOnClickListener(this);
        tvClassProducts.setOnClickListener(this);
        tvClassOpen.setOnClickListener(this);
        tvClassBook.setOnClickListener(this);

        // Tapping the cart area opens the cart screen.
        layoutCarShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ShopCarActivity2.class));
            }
        });
    }

    /**
     * Requests the menu and default products for one subject, sending the stored session key. On a
     * reply with code 0 it replaces all three lists and builds new adapters and listeners; a
     * subject click calls this method again, so each subject switch repeats the whole setup.
     */
    private void initData(String SubjectId, final String ClassTitleName) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        Map<String,String> map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        retrofit2.Call<ClassTypeResult> call = homePageApis.getClassType(map,SubjectId);
        call.enqueue(new Callback<ClassTypeResult>() {
            @Override
            public void onResponse(retrofit2.Call<ClassTypeResult> call, Response<ClassTypeResult> response) {
                if (response.body()!=null){
                    ClassTypeResult classTypeResult = response.body();
                    if (classTypeResult.getCode()==0){
                        subjectBeans = classTypeResult.getData().getSubject();
                        menuBeans = classTypeResult.getData().getMenu();
                        // Cleared first so a course from the previous subject does not carry over.
                        // Then the first course of the first group is pre-selected if one exists;
                        // for groups [[A, B], [C]], A is checked and courseId becomes A's id.
                        courseId = null;
                        if (!menuBeans.isEmpty() && !menuBeans.get(0).getCourse().isEmpty()) {
                            menuBeans.get(0).getCourse().get(0).setIscheck(1);
                            courseId = menuBeans.get(0).getCourse().get(0).getCourseId();
                        }
                        productBeans = classTypeResult.getData().getProduct();
                        // Finds the subject whose name equals the title and scrolls the strip so
                        // two items show before it; for a match at index 5 it scrolls to 3. If
                        // several names match, the last one wins; if none match, nothing scrolls.
                        int position=-1;
                        for (int i=0;i<subjectBeans.size();i++){
                            String subjectName = subjectBeans.get(i).getSubjectName();
                            if (subjectName.equals(ClassTitleName)){
                                position=i;
                                rvClassified.scrollToPosition(position-2);
                            }
                        }

                        // The title is passed so the adapter can mark the current subject.
                        classifiedListAdapter = new ClassifiedListAdapter(subjectBeans,ClassTitleName,getApplicationContext());
                        rvClassified.setAdapter(classifiedListAdapter);

                        classifiedListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                // Reloads using the clicked subject's id and name; CurrType and
                                // the tab styling are left as they are.
                                initData(subjectBeans.get(position).getSubjectId(),subjectBeans.get(position).getSubjectName());
                            }
                        });


                        // One popup entry per subject, in strip order, holding its name, phone
                        // picture URL and id.
                        listDatas=new ArrayList<>();
                        for (int i=0;i<subjectBeans.size();i++){
                            ProductListBean listBean=new ProductListBean(subjectBeans.get(i).getSubjectName(),
                                    subjectBeans.get(i).getPhonePictureURL(),
                                    subjectBeans.get(i).getSubjectId());
                            listDatas.add(listBean);
                        }


                        classMenuAdapter = new ClassMenuAdapter(menuBeans, getApplicationContext());
                        rvClassItem.setAdapter(classMenuAdapter);

                        // position is the group index and i is the course index inside that group.
                        classMenuAdapter.setOnItemClickListener(new net.velridex.learningtools.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, int i) {
                                // The active tab decides which kind of product list is loaded for
                                // the clicked course.
                                if (CurrType.equals("课程")){
                                    //获取课程下面的商品
                                    initProducts(menuBeans.get(position).getCourse().get(i).getCourseId(),"课程");
                                }else if (CurrType.equals("公开课")){
                                    //获取公开课课程下面的商品
                                    initOpenList(menuBeans.get(position).getCourse().get(i).getCourseId());
                                }else {
                                    //获取课程下面的教辅
                                    initBook(menuBeans.get(position).getCourse().get(i).getCourseId());
                                }

                                // Clears the check flag on every course in every group and then
                                // sets it on the clicked one, so exactly one course is checked;
                                // notifyDataSetChanged redraws the whole menu.
                                for (int j = 0; j < menuBeans.size(); j++) {
                                    for (int k = 0; k < menuBeans.get(j).getCourse().size(); k++) {
                                        menuBeans.get(j).getCourse().get(k).setIscheck(0);
                                    }
                                }
                                menuBeans.get(position).getCourse().get(i).setIscheck(1);
                                classMenuAdapter.notifyDataSetChanged();


                                // Stored so a later tab switch reloads this same course.
                                courseId = menuBeans.get(position).getCourse().get(i).getCourseId();

                            }
                        });

                        // The first product list comes straight from this reply, whatever CurrType
                        // is.
                        classProductsAdapter = new ClassProductsAdapter(productBeans, getApplicationContext());
                        rvClassProduct.setAdapter(classProductsAdapter);
                    }
                }
            }

            // On failure nothing is shown and the current lists stay as they are; the other
            // loaders behave the same way.
            @Override
            public void onFailure(retrofit2.Call<ClassTypeResult> call, Throwable t) {

            }
        });

    }

    /**
     * Loads open-class products for a course by passing "公开课" as the type, without the session
     * key, and on code 0 replaces the product list adapter.
     */
    private void initOpenList(String courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);

        retrofit2.Call<ClassOpenResult> call = homePageApis.getClassOpen(courseId,"公开课");
        call.enqueue(new Callback<ClassOpenResult>() {
            @Override
            public void onResponse(retrofit2.Call<ClassOpenResult> call, Response<ClassOpenResult> response) {
                if (response.body()!=null){
                    ClassOpenResult classOpenResult = response.body();
                    if (classOpenResult.getCode()==0){
                        // 获取公开课商品展示
                        List<ClassOpenResult.DataBean.ProductBean> openProducts = classOpenResult.getData().getProduct();
                        classOpenAdapter = new ClassOpenAdapter(openProducts, getApplicationContext());
                        rvClassProduct.setAdapter(classOpenAdapter);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClassOpenResult> call, Throwable t) {

            }
        });
    }

    /**
     * Loads book products for a course by passing "教辅" as the type, without the session key, and
     * on code 0 replaces the product list adapter.
     */
    private void initBook(String courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);

        retrofit2.Call<ClassOpenBookResult> call = homePageApis.getClassBook(courseId,"教辅");
        call.enqueue(new Callback<ClassOpenBookResult>() {
            @Override
            public void onResponse(retrofit2.Call<ClassOpenBookResult> call, Response<ClassOpenBookResult> response) {
                if (response.body()!=null){
                    ClassOpenBookResult classOpenBookResult = response.body();
                    if (classOpenBookResult.getCode()==0){
                        // 获取教辅商品展示
                        classOpenBookList = classOpenBookResult.getData().getProduct();
                        classBookAdapter = new ClassBookAdapter(classOpenBookList, getApplicationContext());
                        rvClassProduct.setAdapter(classBookAdapter);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClassOpenBookResult> call, Throwable t) {

            }
        });
    }

    /**
     * Loads course products with the session key; the callers shown pass "课程" as the type. On code
     * 0 a ClassProductsAdapter2 replaces whatever list was showing.
     */
    private void initProducts(String courseId,String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HomePageApis homePageApis = retrofit.create(HomePageApis.class);
        Log.e("fdsdfdsd",courseId+"/"+type);
        Map<String,String> map=new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        retrofit2.Call<ClassOpenProductsResult> call = homePageApis.getClassOpenProducts(map,courseId,type);
        call.enqueue(new Callback<ClassOpenProductsResult>() {
            @Override
            public void onResponse(retrofit2.Call<ClassOpenProductsResult> call, Response<ClassOpenProductsResult> response) {
                if (response.body()!=null){
                    ClassOpenProductsResult classOpenProductsResult = response.body();
                    if (classOpenProductsResult.getCode()==0){
                        List<ClassOpenProductsResult.DataBean.ProductBean> classOpenProductsResultData = classOpenProductsResult.getData().getProduct();
                        classProductsAdapter2 = new ClassProductsAdapter2(classOpenProductsResultData, getApplicationContext());
                        rvClassProduct.setAdapter(classProductsAdapter2);
                    }

                }
            }

            @Override
            public void onFailure(retrofit2.Call<ClassOpenProductsResult> call, Throwable t) {

            }
        });
    }
    /**
     * Fetches the cart with the session key and shows how many entries it has.
     */
    private void getShopCarInfo() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        orderProtocol orderApi = retrofit.create(orderProtocol.class);
        Map<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<ShopCarResult2> call = orderApi.getShopCarInfo(map);
        call.enqueue(new Callback<ShopCarResult2>() {
            @Override
            public void onResponse(Call<ShopCarResult2> call, Response<ShopCarResult2> response) {
                if (response.body()!=null){
                    ShopCarResult2 shopCarResult=response.body();
                    if (shopCarResult.getCode()==0){
                        // The badge shows the size of the cart list, so 3 entries give "3".
                        // Appending "" turns the count into text; setText(int) would instead treat
                        // the number as a resource id.
                        tvCarNum2.setText(shopCarResult.getData().getShoppingCart().size()+"");
                    }
                }
            }

            @Override
            public void onFailure(Call<ShopCarResult2> call, Throwable t) {

            }
        });
    }

    /**
     * Bound to the back button, closing this screen.
     */
    @OnClick(R.id.ivBack)
    void back(){
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title area is passed as the anchor, so the popup opens under the title whichever
            // view was tapped.
            case R.id.appbarMore:
                showPartShadow(layoutTitle1);
                break;
            case R.id.layoutTitle1:
                showPartShadow(v);
                break;
            case R.id.tvClassProducts:
                // Tabs do nothing until a course is known; otherwise the handler restyles the
                // tabs, sets CurrType and reloads the current course in the new mode.
                if (courseId == null) break;
                initClick1();
                //获取课程下面的商品
                initProducts(courseId,"课程");
                break;
            case R.id.tvClassOpen:
                if (courseId == null) break;
                initClick2();
                initOpenList(courseId);
                break;
            case R.id.tvClassBook:
                if (courseId == null) break;
                initClick3();
                initBook(courseId);
                break;
        }
    }
    /**
     * Sets CurrType for course products and marks this tab as selected with the click color, the
     * button2 background and bold text, while the other two get the normal color, button1 and
     * normal text. initClick2 and initClick3 follow the same pattern for their own tabs.
     */
    private void initClick1() {
        CurrType = "课程";
        tvClassProducts.setTextColor(getResources().getColor(R.color.class_click_text_color));
        tvClassOpen.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassBook.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassProducts.setBackground(getResources().getDrawable(R.drawable.button2));
        tvClassOpen.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassBook.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassProducts.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvClassOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvClassBook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Selects the open-class tab; see initClick1 for the styling pattern.
     */
    private void initClick2() {
        CurrType = "公开课";
        tvClassOpen.setTextColor(getResources().getColor(R.color.class_click_text_color));
        tvClassProducts.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassBook.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassOpen.setBackground(getResources().getDrawable(R.drawable.button2));
        tvClassProducts.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassBook.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassOpen.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvClassProducts.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvClassBook.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Selects the book tab; see initClick1 for the styling pattern.
     */
    private void initClick3() {
        CurrType = "教辅";
        tvClassBook.setTextColor(getResources().getColor(R.color.class_click_text_color));
        tvClassOpen.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassProducts.setTextColor(getResources().getColor(R.color.class_text_color));
        tvClassBook.setBackground(getResources().getDrawable(R.drawable.button2));
        tvClassProducts.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassOpen.setBackground(getResources().getDrawable(R.drawable.button1));
        tvClassBook.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvClassProducts.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvClassOpen.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the event bus no longer calls this activity after it closes.
        EventBus.getDefault().unregister(this);
        // Detaches the current product adapter from the list before the activity is destroyed.
        rvClassProduct.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Runs on the main thread; only events with id 970 reload the cart badge, and all other ids
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reCarnum(StringEvent event){
        if (event.getId()== 970){
            getShopCarInfo();
        }
    }

    /**
     * Builds the popup on the first call, anchored to the view given then, with the current
     * listDatas and the Intent title. Later calls reuse it and only show it again, so a different
     * anchor or a rebuilt subject list has no effect on it.
     */
    private void showPartShadow(View v) {
        if (popupView == null) {
            popupView = (ClassTypePopup) new XPopup.Builder(getApplicationContext())
                    .atView(v)
                    .autoOpenSoftInput(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                        }
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }
                    })
                    .asCustom(new ClassTypePopup(this,listDatas,ClassTitleName));
        }
        popupView.show();
    }

}
