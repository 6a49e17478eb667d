/*
 * Shows the curriculum list screen. On view creation it binds the views with ButterKnife,
 * registers with the default EventBus, sets up the title bar, builds a SessionKey request map and
 * wires pull-to-refresh. Loading goes through CurriculumActivity.initData, which is called from
 * onStart with the spinner already on and again on each swipe, each time with the same map, views
 * and courseBeans list. Tapping the title opens a type popup through
 * CurriculumActivity.showPartShadow and turns the arrow up. A main-thread StringEvent with id
 * 20001 closes that popup if one exists, sets the title and turns the arrow back down. onDestroy
 * unregisters from EventBus and releases the bindings.
 */
package net.velridex.learningtools.curriculum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.activity.CurriculumActivity;
import net.velridex.learningtools.curriculum.popup.CurriculumTypePopup;
import net.velridex.learningtools.curriculum.vo.CurriculumResult;
import net.velridex.learningtools.curriculum.vo.CurriculumTypeResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurriculumFragment extends Fragment {

    /**
     * Gets a vertical LinearLayoutManager in onCreateView before any load starts, and is handed to
     * initData on every load.
     */
    @BindView(R.id.rvCurriculum)
    public RecyclerView rvCurriculum;

    @BindView(R.id.SwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layoutOpenClassCheck)
    public RelativeLayout layoutOpenClassCheck;

    @BindView(R.id.layoutBack)
    public RelativeLayout layoutBack;

    @BindView(R.id.ivSelect)
    public ImageView ivSelect;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.layout)
    public LinearLayout layout;

    /**
     * Popup from the last title tap, null until the first tap. showPartShadow passes it back in
     * and stores what comes back, and updateCourseName dismisses it.
     */
    private CurriculumTypePopup curriculumTypePopup;

    //解绑
    private Unbinder unbinder;

    /**
     * Built once in onCreateView with the SessionKey stored at that moment. Every later load
     * reuses this same map, so a SessionKey saved afterwards is only picked up when the view is
     * created again.
     */
    private HashMap<String, String> hashMap;

    private CurriculumTypeResult curriculumTypeResult;

    //课程类型（筛选弹窗用），由 CurriculumActivity 的课程列表填入
    private List<CurriculumResult.DataBean.CourseBean> courseBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_curriculum, container, false);
        // Binding has to come before any use of the fields below. The returned Unbinder is kept so
        // onDestroy can clear those fields.
        unbinder = ButterKnife.bind(this, view);

        // The check is needed because registration is only undone in onDestroy, so a recreated
        // view for the same fragment would otherwise register twice, and EventBus throws when a
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.blue99FF);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutOpenClassCheck.setVisibility(View.VISIBLE);
        layoutBack.setVisibility(View.GONE);
        ivSelect.setVisibility(View.VISIBLE);
        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.gray_FDf), 0);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPartShadow(view);
                ivSelect.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.home_book_up));

            }
        });
        // The saved course name replaces the layout's title only when one has been stored; with an
        // empty string the default text stays.
        if (!SharedPreferencesUtils.getCourseName().equals("")) {
            tvTitle.setText(SharedPreferencesUtils.getCourseName());
        }

        hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());


        initRefreshLayout();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load started from code does not show the spinner on its own, so it is switched on
        // before initData, which is also given the layout.
        swipeRefreshLayout.setRefreshing(true);
        // onStart runs each time the fragment becomes visible, so the list reloads on every
        // return, not only when the fragment is first created.
        CurriculumActivity.initData(getActivity(), hashMap, rvCurriculum, swipeRefreshLayout, courseBeans);
    }

    private void initRefreshLayout() {

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same call as onStart. Here the user's swipe has already turned the spinner on.
                CurriculumActivity.initData(getActivity(), hashMap, rvCurriculum, swipeRefreshLayout, courseBeans);
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. Events with any other id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCourseName(StringEvent event) {
        if (event.getId() == 20001) {
            if (curriculumTypePopup != null) {
                curriculumTypePopup.dismiss();
            }
            // The event's second string is used as the new title.
            tvTitle.setText(event.getStr2());
            ivSelect.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.home_book_down));
        }
    }

    private void showPartShadow(View view) {
        // The previous popup, null on the first tap, goes in and the returned one replaces it, so
        // the popup that updateCourseName dismisses is the latest one.
        curriculumTypePopup = CurriculumActivity.showPartShadow(getActivity(), view, curriculumTypePopup, courseBeans, ivSelect);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register in onCreateView. unbind then sets every bound view
        // field to null, so none of them may be used after this point.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
