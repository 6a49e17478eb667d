/*
 * Shows the signed-in user's study area in three sections, chosen on a segmented control: their
 * course contracts, open live classes, and data products. All three share one RecyclerView and one
 * empty-state image. Each section fetches its list from a StudyProtocol service through Retrofit,
 * sending the stored session key. It then builds per-subject filter tabs headed by "全部" and swaps
 * in a new adapter whenever a filter tab is selected. The subject-type list and the authentication
 * flag come only from the course response. The open-class and data loaders need that subject-type
 * list to be already loaded before they build any items. An EventBus registration made when the
 * view is created is released when the view is destroyed, and an event can trigger a course
 * reload.
 */
package net.velridex.learningtools.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.home.activity.openClassDetailsActivity;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.popup.study.ExaminationDatePopup;
import net.velridex.learningtools.popup.study.StudyLiveBottomPopup;
import net.velridex.learningtools.study.activity.ApplyRelearnActivity;
import net.velridex.learningtools.study.activity.CourseDetailsActivity;
import net.velridex.learningtools.study.adapter.MyDataAdapter;
import net.velridex.learningtools.study.adapter.MyOpenLiveAdapter;
import net.velridex.learningtools.study.adapter.StudyCurriculumAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.StudyCourseResult;
import net.velridex.learningtools.study.vo.StudyDataResult;
import net.velridex.learningtools.study.vo.openClassResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//学习
public class StudyFragment extends BaseFragment {

    /**
     * Segmented control for the three sections; its positions 0, 1 and 2 follow the title order
     * set in initView, and onTabSelect switches on them.
     */
    @BindView(R.id.TabLayout)
    public SegmentTabLayout segmentTabLayout;
    /**
     * Subject filter tabs for the course section; only this, tabOpen or tabData is visible after a
     * section switch, and each is refilled by its loader.
     */
    @BindView(R.id.tabCourse)
    XTabLayout tabCourse;
    @BindView(R.id.tabData)
    XTabLayout tabData;
    /**
     * Course content container, shown when the stored login flag is true and swapped with
     * layoutNoLogin otherwise.
     */
    @BindView(R.id.layoutCourse)
    LinearLayout layoutCourse;
    /**
     * Card hidden by the three loaders when the server answers with a no-login code, while
     * layoutNoLogin is shown in its place.
     */
    @BindView(R.id.layoutStudy)
    CardView layoutStudy;
    /**
     * Empty-state image, made visible by the open-class and data loaders when their list has no
     * items, and hidden whenever a list is shown.
     */
    @BindView(R.id.ivStudy)
    ImageView ivStudy;
    /**
     * Single list reused by all three sections; each loader and tab listener replaces its adapter
     * rather than updating the data in place.
     */
    @BindView(R.id.rvStudy)
    RecyclerView rvStudy;
    @BindView(R.id.ivLive)
    ImageView ivLive;
    @BindView(R.id.tabOpen)
    XTabLayout tabOpen;
    /**
     * Prompt shown instead of the course content when the user is not logged in; its button opens
     * LoginActivity.
     */
    @BindView(R.id.layoutNoLogin)
    LinearLayout layoutNoLogin;

    /**
     * Replaced on every course response and course filter selection, so a click listener must be
     * attached to each new instance.
     */
    private StudyCurriculumAdapter studyCurriculumAdapter;
    /**
     * Raw contract list from the latest course response; the click handlers of the unfiltered
     * course list look up tapped rows by position in this list.
     */
    private List<StudyCourseResult.DataBean.ContractBean> dataBeans;
    /**
     * Live calendar entries from the latest course response, handed to the bottom popup when the
     * live icon is tapped; null until a course response with code 0 arrives.
     */
    private List<StudyCourseResult.DataBean.LiveCalendarBean> live;
    /**
     * Subject types from initData's response only; initOpenList and getData build no items while
     * this is still null.
     */
    private List<StudyCourseResult.DataBean.SubjectTypeBean> subjectTypeBeans;
    /**
     * Copies of the contracts with their subject-type name filled in, built by initData; the
     * course filter tabs select from this list by name.
     */
    List<StudyCourseResult.DataBean.ContractBean> contractBeans;

    /**
     * Distinct subject names found in the current section's items, rebuilt by each loader; as a
     * HashSet it does not keep insertion order, so tab order after "全部" follows hash iteration.
     */
    private HashSet<String> list;
    /**
     * Tab titles for the current section: "全部" first, then the names from list.
     */
    private List<String> list2;
    private List<String> strTitle1 = new ArrayList<>();
    /**
     * Contract ID of the most recently tapped course row, written before any check so the relearn
     * screen receives the tapped contract.
     */
    private String ContractContentID;
    private MyDataAdapter myDataAdapter;
    /**
     * Data-product items with subject names resolved by getData; the data filter tabs select from
     * this list.
     */
    private List<StudyDataResult.DataBeanX.TeachingBean.DataBean> dataBeans2;
    /**
     * Real-name authentication flag taken from the course response; it stays false until one
     * arrives, so course taps before then are blocked.
     */
    private boolean isAuthentication;
    /**
     * Open-class items built by initOpenList; the unfiltered open list and its click handler both
     * index into this list.
     */
    private List<openClassResult.DataBean.LiveOpenCourseBean> liveOpenCourseBeans;
    /**
     * Holds the date-choice popup created when a tapped contract has no term set yet.
     */
    private ExaminationDatePopup examinationDatePopup;
    private MyOpenLiveAdapter myOpenLiveAdapter;


    /**
     * Registers with EventBus on each view creation; onDestroyView unregisters, which keeps one
     * registration per view so the next registration does not fail as a duplicate.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Sets up the titles and list first, then starts the course request, then attaches the course
     * tab listener; the request is asynchronous, so the listener is in place before the response
     * adds any tabs.
     */
    @Override
    protected void initView(View view) {
        initView();
        initData();
        courseClick();
    }

    /**
     * Attaches the section-switch listener, which reloads the chosen section each time it is
     * selected.
     */
    @Override
    protected void initListener() {
        initEvent();
    }

    /**
     * Only toggles between the login prompt and the course content from the stored login flag; it
     * starts no request.
     */
    @Override
    protected void lazyLoad() {
        if (!SharedPreferencesUtils.getIsLogin()) {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutCourse.setVisibility(View.GONE);
        } else {
            layoutNoLogin.setVisibility(View.GONE);
            layoutCourse.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same login-based toggle as lazyLoad, with no data reload.
     */
    @Override
    protected void refreshLoad() {
        if (!SharedPreferencesUtils.getIsLogin()) {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutCourse.setVisibility(View.GONE);
        } else {

            layoutNoLogin.setVisibility(View.GONE);
            layoutCourse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The segment titles must stay in this order because onTabSelect maps positions 0, 1 and 2 to
     * course, open-class and data loading.
     */
    private void initView() {

        strTitle1.add("我的课程");
        strTitle1.add("公开课");
        strTitle1.add("资料产品");

        String[] mTitles = {"我的课程", "公开课", "资料产品"};

        segmentTabLayout.setTabData(mTitles);
        rvStudy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scrollable mode lets the course tab row hold any number of subject tabs, since the count
        // depends on the server response.
        tabCourse.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }

    /**
     * Each selection shows only that section's filter row, clears its tabs and reloads it;
     * reselecting the current segment does nothing.
     */
    private void initEvent() {
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        tabOpen.setVisibility(View.GONE);
                        tabData.setVisibility(View.GONE);
                        tabCourse.setVisibility(View.VISIBLE);
                        // The course loader appends tabs, so clearing first keeps repeated
                        // switches from duplicating the subject tabs.
                        tabCourse.removeAllTabs();
                        // initData2 and initData request the same endpoint; both callbacks set
                        // rvStudy's adapter, so the one that returns last decides the list shown.
                        // Only initData rebuilds the tabs and contractBeans.
                        initData2();
                        initData();
                        // Re-attaches a fresh course tab listener on each switch to the course
                        // section.
                        courseClick();

                        break;
                    case 1:
                        tabCourse.setVisibility(View.GONE);
                        tabData.setVisibility(View.GONE);
                        tabOpen.setVisibility(View.VISIBLE);
                        // Cleared because initOpenList appends its tabs on every successful load.
                        tabOpen.removeAllTabs();
                        // Builds items only if subjectTypeBeans was already filled by a course
                        // response; otherwise the empty-state image is shown.
                        initOpenList();
                        openClick();

                        break;
                    case 2:
                        tabData.setVisibility(View.VISIBLE);
                        tabOpen.setVisibility(View.GONE);
                        tabCourse.setVisibility(View.GONE);
                        // Cleared because getData appends its tabs on every successful load.
                        tabData.removeAllTabs();
                        getData();

                        dataClick();

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //打开公开课
    private void openClick() {
        // The "全部" tab shows every open class; any other tab shows only classes whose subject name
        // equals the tab text. Each selection builds a new adapter and its own click listener.
        tabOpen.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                if (tab.getText().equals("全部")) {
                    // The click listener below indexes liveOpenCourseBeans, the same list this
                    // adapter shows, so positions line up.
                    myOpenLiveAdapter = new MyOpenLiveAdapter(R.layout.study_curriculum_item, liveOpenCourseBeans, getActivity());
                    if (rvStudy != null)
                        rvStudy.setAdapter(myOpenLiveAdapter);
                    myOpenLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Every open class opens its details screen with the same fixed
                            // extras, isFree and isBuy true and is set to 1, plus the product ID
                            // and picture URL.
                            Intent intent = new Intent(getActivity(), openClassDetailsActivity.class);
                            intent.putExtra("ProductId", liveOpenCourseBeans.get(position).getProductID());
                            intent.putExtra("isFree", true);
                            intent.putExtra("isBuy", true);
                            intent.putExtra("is", 1);
                            intent.putExtra("ProductUrl", liveOpenCourseBeans.get(position).getPictureUrl());
                            startActivity(intent);
                        }
                    });

                } else {
                    // Local filtered list captured by the click listener, so a tapped position is
                    // looked up in the filtered rows rather than the full list.
                    List<openClassResult.DataBean.LiveOpenCourseBean> list = new ArrayList<openClassResult.DataBean.LiveOpenCourseBean>();
                    for (int i = 0; i < liveOpenCourseBeans.size(); i++) {

                        // Items whose subject name is null or the literal text "null" match no
                        // subject tab, so they appear only under "全部". For example, classes named
                        // A, B and A under tab A give two rows.
                        if (liveOpenCourseBeans.get(i).getSubjectTypeName() != null && !liveOpenCourseBeans.get(i).getSubjectTypeName().equals("null")) {
                            if (liveOpenCourseBeans.get(i).getSubjectTypeName().equals(tab.getText().toString())) {
                                list.add(liveOpenCourseBeans.get(i));
                            }
                        }
                    }
                    myOpenLiveAdapter = new MyOpenLiveAdapter(R.layout.study_curriculum_item, list, getActivity());
                    if (rvStudy != null)
                        rvStudy.setAdapter(myOpenLiveAdapter);
                    myOpenLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Intent intent = new Intent(getActivity(), openClassDetailsActivity.class);
                            intent.putExtra("ProductId", list.get(position).getProductID());
                            intent.putExtra("isFree", true);
                            intent.putExtra("isBuy", true);
                            intent.putExtra("is", 1);
                            intent.putExtra("ProductUrl", list.get(position).getPictureUrl());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //打开资料
    private void dataClick() {
        // Same "全部"-or-subject filtering as the open-class tabs, applied to dataBeans2; the data
        // adapters built here get no item click listener.
        tabData.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getText().toString().equals("全部")) {
                    myDataAdapter = new MyDataAdapter(dataBeans2, getActivity());
                    rvStudy.setAdapter(myDataAdapter);

                } else {
                    // Filters by exact subject-name match and skips names that are null or the
                    // text "null", as in the other sections.
                    List<StudyDataResult.DataBeanX.TeachingBean.DataBean> list = new ArrayList<>();
                    for (int i = 0; i < dataBeans2.size(); i++) {

                        if (dataBeans2.get(i).getSubjectTypeName() != null && !dataBeans2.get(i).getSubjectTypeName().equals("null")) {
                            if (dataBeans2.get(i).getSubjectTypeName().equals(tab.getText().toString())) {
                                list.add(dataBeans2.get(i));
                            }
                        }
                    }
                    myDataAdapter = new MyDataAdapter(list, getActivity());
                    rvStudy.setAdapter(myDataAdapter);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //我的课程页面点击事件
    private void courseClick() {
        // Rebuilds the course list for the chosen tab. The "全部" path shows dataBeans and its taps
        // check conditions in one order. Filtered tabs show matching contractBeans entries and use
        // a different order. In that filtered path an unauthenticated tap does nothing, with no
        // message.
        tabCourse.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (tab.getText().equals("全部")) {
                    studyCurriculumAdapter = new StudyCurriculumAdapter(dataBeans, getActivity());
                    rvStudy.setAdapter(studyCurriculumAdapter);
                    studyCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Stored before the checks; the relearn branch below reads this field
                            // rather than the row.
                            ContractContentID = dataBeans.get(position).getContractContentID();

                            // Unauthenticated users get a toast and nothing opens.
                            if (!isAuthentication) {
                                ToastUtil.showShort(getActivity(), "请先进行实名认证");
                                return;
                            }
                            // A terminated contract stops here, before the closed and frozen
                            // checks.
                            if (dataBeans.get(position).isIsRelieve()) {
                                ToastUtil.showShort(getActivity(), "课程已终止");
                                return;
                            }
                            // Open, not terminated: frozen shows a toast, a set term opens course
                            // details, and no term yet opens the date popup. For example,
                            // closed=false, relieve=false, frozen=false, setTerm=false leads to
                            // ExaminationDatePopup.
                            if (!dataBeans.get(position).isIsClosed() && !dataBeans.get(position).isIsRelieve()) {
                                if (!dataBeans.get(position).isIsFreezed()) {
                                    if (dataBeans.get(position).isIsSetTerm()) {
                                        Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
                                        intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                        intent.putExtra("ContractContentID", dataBeans.get(position).getContractContentID());
                                        startActivity(intent);
                                    } else {
                                        //需要选择课程时间，自主分班
                                        examinationDatePopup = new ExaminationDatePopup(getContext(), dataBeans.get(position).getContractContentID());
                                        examinationDatePopup.showPopupWindow();
                                    }
                                } else {
                                    ToastUtils.show(getContext(), "课已冻结");
                                }


                            } else if (dataBeans.get(position).isIsClosed()) {
                                if (dataBeans.get(position).isIsRelieve()) {
                                    ToastUtils.show(getContext(), "合同已终止");
                                } else {
                                    Intent intent = new Intent(getActivity(), ApplyRelearnActivity.class);
                                    intent.putExtra("ContractContentID", ContractContentID);
                                    intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                    startActivity(intent);
                                }
                            }
                        }
                    });

                } else {
                    // Filters contractBeans, the copies with resolved subject names, because the
                    // raw contracts carry no subject name to compare with the tab text.
                    List<StudyCourseResult.DataBean.ContractBean> list = new ArrayList<>();
                    for (int i = 0; i < contractBeans.size(); i++) {

                        if (contractBeans.get(i).getSubjectTypeName() != null && !contractBeans.get(i).getSubjectTypeName().equals("null")) {
                            if (contractBeans.get(i).getSubjectTypeName().equals(tab.getText().toString())) {
                                list.add(contractBeans.get(i));
                            }
                        }
                    }
                    studyCurriculumAdapter = new StudyCurriculumAdapter(list, getActivity());
                    rvStudy.setAdapter(studyCurriculumAdapter);
                    studyCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            // Positions index the filtered list captured by this listener.
                            ContractContentID = list.get(position).getContractContentID();

                            if (isAuthentication) {
                                // Course details open only when the contract is open, not
                                // terminated, not frozen and has a term set.
                                if (!list.get(position).isIsClosed() && !list.get(position).isIsRelieve()
                                        && !list.get(position).isIsFreezed() && list.get(position).isIsSetTerm()) {
                                    Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
                                    intent.putExtra("CourseName", list.get(position).getItemName());
                                    intent.putExtra("ContractContentID", list.get(position).getContractContentID());
                                    startActivity(intent);
                                } else if (list.get(position).isIsClosed()) {
                                    if (!list.get(position).isIsRelieve()) {
                                        Intent intent = new Intent(getActivity(), ApplyRelearnActivity.class);
                                        intent.putExtra("ContractContentID", ContractContentID);
                                        intent.putExtra("CourseName", list.get(position).getItemName());
                                        startActivity(intent);
                                    }
                                } else if (!list.get(position).isIsFreezed()) {
                                    if (list.get(position).isIsRelieve()) {
                                        ToastUtils.show(getContext(), "合同已终止");
                                    } else if (!list.get(position).isIsSetTerm()) {
                                        //需要选择课程时间，自主分班
                                        examinationDatePopup = new ExaminationDatePopup(getContext(), list.get(position).getContractContentID());
                                        examinationDatePopup.showPopupWindow();
                                    }
                                }
                            }


                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    //我的课程数据初始化
    private void initData() {


        // Builds a Retrofit client with a Gson converter on each call and sends the session key as
        // the request map. On code 0 it fills the course list, subject tabs and authentication
        // flag. On code 30000 it shows the login prompt. Other codes and failures leave the screen
        // unchanged.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        studyProtocol.getStudyCourse(map).enqueue(new Callback<StudyCourseResult>() {
            @Override
            public void onResponse(Call<StudyCourseResult> call, Response<StudyCourseResult> response) {
                // Retrofit delivers this callback on the main thread, so views are updated
                // directly.
                if (response.body() != null) {
                    StudyCourseResult data = response.body();
                    if (data != null) {

                        if (data.getCode() == 0) {
                            ivStudy.setVisibility(View.GONE);
                            rvStudy.setVisibility(View.VISIBLE);
                            // Recreated on every success, so stale copies from an earlier response
                            // are dropped.
                            contractBeans = new ArrayList<>();
                            // Copies are built only when both the contract and subject-type lists
                            // exist; otherwise contractBeans stays empty.
                            if (data.getData().getContract() != null && data.getData().getSubjectType() != null) {
                                for (int i = 0; i < data.getData().getContract().size(); i++) {
                                    StudyCourseResult.DataBean.ContractBean bean = new StudyCourseResult.DataBean.ContractBean();
                                    bean.setContractContentID(data.getData().getContract().get(i).getContractContentID());
                                    bean.setSubjectTypeId(data.getData().getContract().get(i).getSubjectTypeId());
                                    bean.setPictureUrlPhone(data.getData().getContract().get(i).getPictureUrlPhone());
                                    bean.setItemName(data.getData().getContract().get(i).getItemName());
                                    bean.setIsClosed(data.getData().getContract().get(i).isIsClosed());
                                    bean.setIsFreezed(data.getData().getContract().get(i).isIsFreezed());
                                    bean.setIsRelieve(data.getData().getContract().get(i).isIsRelieve());
                                    bean.setIsSetTerm(data.getData().getContract().get(i).isIsSetTerm());
                                    bean.setExaminationTimeName(data.getData().getContract().get(i).getExaminationTimeName());
                                    bean.setProductItemId(data.getData().getContract().get(i).getProductItemId());

                                    // Resolves the subject name by scanning every subject type for
                                    // a matching ID; if several match, the last one wins, and with
                                    // no match the name stays unset.
                                    for (int j = 0; j < data.getData().getSubjectType().size(); j++) {
                                        if (data.getData().getContract().get(i).getSubjectTypeId().equals(data.getData().getSubjectType().get(j).getSubjectTypeId())) {
                                            bean.setSubjectTypeName(data.getData().getSubjectType().get(j).getSubjectType());
                                        }
                                    }
                                    contractBeans.add(bean);


                                }

                            }

                            // Kept as the raw list; contractBeans is built in the same order, so a
                            // position refers to the same contract in both lists when the copy
                            // loop ran.
                            dataBeans = data.getData().getContract();
                            live = data.getData().getLiveCalendar();
                            subjectTypeBeans = data.getData().getSubjectType();


                            // Collects each subject name that has at least one contract, once. For
                            // example, contracts in subjects 1, 1 and 2 give two names.
                            list = new HashSet<>();
                            for (int i = 0; subjectTypeBeans != null && i < subjectTypeBeans.size(); i++) {
                                for (int j = 0; j < dataBeans.size(); j++) {
                                    if (subjectTypeBeans.get(i).getSubjectTypeId().equals(dataBeans.get(j).getSubjectTypeId())) {
                                        list.add(subjectTypeBeans.get(i).getSubjectType());
                                    }
                                }
                            }


                            // "全部" is always the first tab, and it is the value every tab listener
                            // checks to show the unfiltered list.
                            list2 = new ArrayList<>();
                            list2.add("全部");
                            for (String s : list) {
                                list2.add(s);
                            }

                            // Appends tabs without clearing, so callers clear tabCourse before
                            // calling this method again.
                            for (int i = 0; i < list2.size(); i++) {
                                tabCourse.addTab(tabCourse.newTab().setText(list2.get(i)));
                            }
                            // The adapter shows contractBeans, while the click listener below
                            // looks rows up in dataBeans by position.
                            studyCurriculumAdapter = new StudyCurriculumAdapter(contractBeans, getActivity());
                            if (rvStudy != null)
                                rvStudy.setAdapter(studyCurriculumAdapter);
                            // Set after the adapter is installed but in the same main-thread
                            // callback, so no tap can see the old value in between.
                            isAuthentication = data.getData().isAuthentication();
                            studyCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    ContractContentID = dataBeans.get(position).getContractContentID();

                                    if (!isAuthentication) {
                                        ToastUtils.show(getActivity(), "请先进行实名认证");
                                        return;
                                    }

                                    // Course details open only when the contract is open, not
                                    // terminated, not frozen and has a term set.
                                    if (!dataBeans.get(position).isIsClosed() && !dataBeans.get(position).isIsRelieve()
                                            && !dataBeans.get(position).isIsFreezed() && dataBeans.get(position).isIsSetTerm()) {
                                        Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
                                        intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                        intent.putExtra("ContractContentID", dataBeans.get(position).getContractContentID());
                                        startActivity(intent);
                                    } else if (dataBeans.get(position).isIsClosed()) {

                                        if (dataBeans.get(position).isIsRelieve()) {
                                            ToastUtils.show(getContext(), "合同已终止");
                                        } else {
                                            Intent intent = new Intent(getActivity(), ApplyRelearnActivity.class);
                                            intent.putExtra("ContractContentID", ContractContentID);
                                            intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                            startActivity(intent);
                                        }

                                    } else if (!dataBeans.get(position).isIsFreezed()) {
                                        if (!dataBeans.get(position).isIsSetTerm()) {
                                            //需要选择课程时间，自主分班
                                            examinationDatePopup = new ExaminationDatePopup(getContext(), dataBeans.get(position).getContractContentID());
                                            examinationDatePopup.showPopupWindow();
                                        } else if (dataBeans.get(position).isIsRelieve()) {
                                            ToastUtils.show(getContext(), "合同已终止");
                                        }
                                    }

                                }

                            });
                        } else if (data.getCode() == 30000) {
                            layoutNoLogin.setVisibility(View.VISIBLE);
                            layoutStudy.setVisibility(View.GONE);

                        }
                    }
                }


            }

            // Failures are ignored, so the list keeps whatever it showed before.
            @Override
            public void onFailure(Call<StudyCourseResult> call, Throwable t) {

            }
        });

    }

    /**
     * Repeats the course request but only refreshes dataBeans, live, the authentication flag and
     * the list. It leaves subjectTypeBeans, contractBeans and the filter tabs untouched, and its
     * adapter shows the raw contract list.
     */
    private void initData2() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        studyProtocol.getStudyCourse(map).enqueue(new Callback<StudyCourseResult>() {
            @Override
            public void onResponse(Call<StudyCourseResult> call, Response<StudyCourseResult> response) {
                if (response.body() != null) {
                    StudyCourseResult data = response.body();
                    if (data != null) {

                        if (data.getCode() == 0) {
                            dataBeans = data.getData().getContract();
                            live = data.getData().getLiveCalendar();


                            ivStudy.setVisibility(View.GONE);
                            rvStudy.setVisibility(View.VISIBLE);
                            // Adapter and click handler both use dataBeans, so positions match
                            // directly.
                            studyCurriculumAdapter = new StudyCurriculumAdapter(dataBeans, getActivity());
                            if (rvStudy != null)
                                rvStudy.setAdapter(studyCurriculumAdapter);
                            isAuthentication = data.getData().isAuthentication();
                            studyCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    ContractContentID = dataBeans.get(position).getContractContentID();
                                    if (!isAuthentication) {
                                        ToastUtil.showShort(getActivity(), "请先进行实名认证");
                                        return;
                                    } else if (dataBeans.get(position).isIsRelieve()) {
                                        ToastUtil.showShort(getActivity(), "课程已终止");
                                        return;
                                    } else if (!dataBeans.get(position).isIsClosed() && !dataBeans.get(position).isIsRelieve()) {
                                        if (!dataBeans.get(position).isIsFreezed()) {
                                            if (dataBeans.get(position).isIsSetTerm()) {
                                                Intent intent = new Intent(getContext(), CourseDetailsActivity.class);
                                                intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                                intent.putExtra("ContractContentID", dataBeans.get(position).getContractContentID());
                                                startActivity(intent);
                                            } else {
                                                //需要选择课程时间，自主分班
                                                examinationDatePopup = new ExaminationDatePopup(getContext(), dataBeans.get(position).getContractContentID());
                                                examinationDatePopup.showPopupWindow();
                                            }
                                        }


                                    } else if (dataBeans.get(position).isIsClosed()) {

                                        if (!dataBeans.get(position).isIsRelieve()) {
                                            Intent intent = new Intent(getActivity(), ApplyRelearnActivity.class);
                                            intent.putExtra("ContractContentID", ContractContentID);
                                            intent.putExtra("CourseName", dataBeans.get(position).getItemName());
                                            startActivity(intent);
                                        }

                                    }

                                }
                            });
                        } else if (data.getCode() == 30000) {

                            layoutNoLogin.setVisibility(View.VISIBLE);
                            layoutStudy.setVisibility(View.GONE);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<StudyCourseResult> call, Throwable t) {

            }
        });

    }

    /**
     * Fetches open live classes, resolves subject names from the course response's subject types,
     * and shows them with subject filter tabs. Codes 30000 and 30001 show the login prompt.
     */
    private void initOpenList() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);

        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        studyProtocol.getOpenList(map).enqueue(new Callback<openClassResult>() {
            @Override
            public void onResponse(Call<openClassResult> call, Response<openClassResult> response) {
                if (response.body() != null) {
                    openClassResult data = response.body();
                    if (data.getCode() == 0) {
                        // Reset on every code-0 response, so an empty or unresolvable response
                        // leaves an empty list and the empty-state image.
                        liveOpenCourseBeans = new ArrayList<>();
                        // Without subjectTypeBeans no items are built at all, even if the server
                        // returned classes.
                        if (data.getData().getLiveOpenCourse() != null && subjectTypeBeans != null) {

                            ivStudy.setVisibility(View.GONE);
                            rvStudy.setVisibility(View.VISIBLE);
                            for (int i = 0; i < data.getData().getLiveOpenCourse().size(); i++) {
                                openClassResult.DataBean.LiveOpenCourseBean bean = new openClassResult.DataBean.LiveOpenCourseBean();
                                bean.setContractLiveOpenID(data.getData().getLiveOpenCourse().get(i).getContractLiveOpenID());
                                bean.setStartDate(data.getData().getLiveOpenCourse().get(i).getStartDate());
                                bean.setEndDate(data.getData().getLiveOpenCourse().get(i).getEndDate());
                                bean.setSubjectTypeId(data.getData().getLiveOpenCourse().get(i).getSubjectTypeId());
                                bean.setProductID(data.getData().getLiveOpenCourse().get(i).getProductID());
                                bean.setPictureUrl(data.getData().getLiveOpenCourse().get(i).getPictureUrl());
                                bean.setProductName(data.getData().getLiveOpenCourse().get(i).getProductName());

                                // Last matching subject type wins; with no match the name stays
                                // unset, so the class appears only under "全部".
                                for (int j = 0; j < subjectTypeBeans.size(); j++) {

                                    if (subjectTypeBeans.get(j).getSubjectTypeId().equals(data.getData().getLiveOpenCourse().get(i).getSubjectTypeId())) {
                                        bean.setSubjectTypeName(subjectTypeBeans.get(j).getSubjectType());
                                    }
                                }

                                liveOpenCourseBeans.add(bean);

                            }
                        }
                        // A non-empty list shows the list and tabs; an empty one shows the
                        // empty-state image instead.
                        if (liveOpenCourseBeans != null && liveOpenCourseBeans.size() > 0) {
                            ivStudy.setVisibility(View.GONE);
                            rvStudy.setVisibility(View.VISIBLE);
                            list = new HashSet<>();
                            // Tabs are added only when subject types exist; tabOpen was cleared
                            // before this request, so it stays empty otherwise.
                            if (subjectTypeBeans != null && subjectTypeBeans.size() > 0) {

                                for (int i = 0; i < subjectTypeBeans.size(); i++) {
                                    // Adds a subject name once if any open class has that subject
                                    // ID.
                                    for (int j = 0; j < liveOpenCourseBeans.size(); j++) {
                                        if (subjectTypeBeans.get(i).getSubjectTypeId().equals(liveOpenCourseBeans.get(j).getSubjectTypeId())) {
                                            list.add(subjectTypeBeans.get(i).getSubjectType());
                                        }
                                    }
                                }

                                list2 = new ArrayList<>();
                                list2.add("全部");
                                for (String s : list) {
                                    list2.add(s);
                                }

                                for (int i = 0; i < list2.size(); i++) {
                                    tabOpen.addTab(tabOpen.newTab().setText(list2.get(i)));
                                }

                            }


                            // Initial unfiltered view, the same as selecting "全部".
                            myOpenLiveAdapter = new MyOpenLiveAdapter(R.layout.study_curriculum_item, liveOpenCourseBeans, getActivity());
                            if (rvStudy != null)
                                rvStudy.setAdapter(myOpenLiveAdapter);
                            myOpenLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    Intent intent = new Intent(getActivity(), openClassDetailsActivity.class);
                                    intent.putExtra("ProductId", liveOpenCourseBeans.get(position).getProductID());
                                    intent.putExtra("isFree", true);
                                    intent.putExtra("isBuy", true);
                                    intent.putExtra("is", 1);
                                    intent.putExtra("ProductUrl", liveOpenCourseBeans.get(position).getPictureUrl());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ivStudy.setVisibility(View.VISIBLE);
                            rvStudy.setVisibility(View.GONE);
                        }

                    } else if (data.getCode() == 30000 || data.getCode() == 30001) {
                        layoutNoLogin.setVisibility(View.VISIBLE);
                        layoutStudy.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(Call<openClassResult> call, Throwable t) {

            }
        });


    }

    /**
     * Fetches data products through the same Retrofit setup and builds dataBeans2 with resolved
     * subject names. It then shows them with subject filter tabs, or the empty-state image when
     * nothing was built.
     */
    private void getData() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol studyProtocol = retrofit.create(StudyProtocol.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        studyProtocol.getData(map).enqueue(new Callback<StudyDataResult>() {
            @Override
            public void onResponse(Call<StudyDataResult> call, Response<StudyDataResult> response) {

                if (response.body() != null) {
                    StudyDataResult data = response.body();
                    if (data.getCode() == 0) {
                        // Reset on each code-0 response, so the list never mixes results from two
                        // requests.
                        dataBeans2 = new ArrayList<>();
                        // Items are built only if subjectTypeBeans exists; otherwise the list
                        // stays empty and the empty-state image appears.
                        if (data.getData().getTeaching().getData() != null && subjectTypeBeans != null) {
                            for (int i = 0; i < data.getData().getTeaching().getData().size(); i++) {
                                StudyDataResult.DataBeanX.TeachingBean.DataBean bean = new StudyDataResult.DataBeanX.TeachingBean.DataBean();
                                bean.setItemName(data.getData().getTeaching().getData().get(i).getItemName());
                                bean.setPictureUrlPhone(data.getData().getTeaching().getData().get(i).getPictureUrlPhone());
                                bean.setContractContentID(data.getData().getTeaching().getData().get(i).getContractContentID());
                                bean.setCreateTime(data.getData().getTeaching().getData().get(i).getCreateTime());
                                bean.setSubjectId(data.getData().getTeaching().getData().get(i).getSubjectId());
                                bean.setSubjectTypeId(data.getData().getTeaching().getData().get(i).getSubjectTypeId() + "");
                                for (int j = 0; j < subjectTypeBeans.size(); j++) {
                                    if (subjectTypeBeans.get(j).getSubjectTypeId().equals(data.getData().getTeaching().getData().get(i).getSubjectTypeId())) {
                                        bean.setSubjectTypeName(subjectTypeBeans.get(j).getSubjectType());
                                    }
                                }

                                dataBeans2.add(bean);
                            }
                        }
                        // Non-empty: the list and tabs are shown. Empty: the list is hidden and
                        // the empty-state image is shown.
                        if (dataBeans2.size() > 0) {
                            ivStudy.setVisibility(View.GONE);
                            rvStudy.setVisibility(View.VISIBLE);
                            myDataAdapter = new MyDataAdapter(dataBeans2, getActivity());
                            rvStudy.setAdapter(myDataAdapter);
                            ivStudy.setVisibility(View.GONE);
                            list = new HashSet<>();
                            // Each subject name with at least one data item becomes a tab once.
                            if (subjectTypeBeans != null && subjectTypeBeans.size() > 0) {
                                for (int i = 0; i < subjectTypeBeans.size(); i++) {
                                    if (dataBeans2 != null) {
                                        for (int j = 0; j < dataBeans2.size(); j++) {
                                            if (subjectTypeBeans.get(i).getSubjectTypeId().equals(dataBeans2.get(j).getSubjectTypeId())) {
                                                list.add(subjectTypeBeans.get(i).getSubjectType());
                                            }
                                        }
                                    }
                                }


                                list2 = new ArrayList<>();
                                list2.add("全部");
                                for (String s : list) {
                                    list2.add(s);
                                }

                                for (int i = 0; i < list2.size(); i++) {
                                    tabData.addTab(tabData.newTab().setText(list2.get(i)));
                                }
                            } else {
                                tabData.setVisibility(View.GONE);
                            }
                        } else {
                            rvStudy.setVisibility(View.GONE);
                            ivStudy.setVisibility(View.VISIBLE);
                        }
                    } else if (data.getCode() == 30000) {
                        layoutNoLogin.setVisibility(View.VISIBLE);
                        layoutStudy.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<StudyDataResult> call, Throwable t) {

            }
        });
    }

    /**
     * Runs on the main thread through EventBus. An event with ID 1025 clears the course tabs and
     * reruns initData, whose response adds them again; other IDs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void result(StringEvent event) {
        switch (event.getId()) {
            case 1025:
                tabCourse.removeAllTabs();
                initData();
                break;
        }
    }

    //直播点击
    @OnClick(R.id.ivLive)
    void initLivePopup() {
        if (SharedPreferencesUtils.getIsLogin()) {
            if (live != null && live.size() > 0) {
                // autoOpenSoftInput(false) keeps the keyboard closed when the popup opens.
                new XPopup.Builder(getActivity())
                        .autoOpenSoftInput(false)
                        .asCustom(new StudyLiveBottomPopup(getContext(), live))
                        .show();
            } else {

                ToastUtil.showShort(getActivity(), "今日暂无直播");
            }
        } else {
            ToastUtil.showShort(getActivity(), "请先登录");
        }
    }

    @OnClick(R.id.btnGoLogin)
    void goLogin() {
        // Opens the login screen; onResume updates the login prompt when the user returns.
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Repeats the login-based toggle so the layout matches the stored flag after returning from
     * another screen; it does not reload any data.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!SharedPreferencesUtils.getIsLogin()) {
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutCourse.setVisibility(View.GONE);
        } else {
            layoutNoLogin.setVisibility(View.GONE);
            layoutCourse.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, matching the registration in createView, so
        // events no longer reach this fragment's destroyed views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
