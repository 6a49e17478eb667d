/*
 * Shows a bottom sheet with the current month, a horizontal strip of seven day numbers starting
 * today, and a vertical list of the live calendar entries given at construction. The constructor
 * only stores its arguments. onCreate looks up the views once the layout from getImplLayoutId is
 * in place, sets up both lists, and fills the day strip through initView. Each static date helper
 * reads the current time from a fresh Calendar.
 */
package net.velridex.learningtools.popup.study;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.adapter.StudyLiveAdapter;
import net.velridex.learningtools.study.adapter.StudyLiveDayAdapter;
import net.velridex.learningtools.study.vo.StudyCourseResult;

public class StudyLiveBottomPopup extends BottomPopupView {
    RecyclerView rvDay;
    RecyclerView rvDate;
    TextView tvMonth;

    /**
     * Day labels for rvDay; initView appends to this list, so it holds seven entries after one
     * onCreate.
     */
    private List<String> stringList = new ArrayList<>();

    private StudyLiveAdapter studyLiveAdapter;

    private StudyLiveDayAdapter studyLiveDayAdapter;

    private List<StudyCourseResult.DataBean.LiveCalendarBean> liveCalendarBeans;
    private Context context;

    /**
     * The list is passed as is to StudyLiveAdapter in onCreate.
     */
    public StudyLiveBottomPopup(Context context, List<StudyCourseResult.DataBean.LiveCalendarBean> liveCalendarBeans) {
        super(context);
        this.context = context;
        this.liveCalendarBeans = liveCalendarBeans;

    }



    @Override
    protected void onCreate() {
        super.onCreate();
        rvDate = (RecyclerView) findViewById(R.id.rvDate);
        rvDate.setLayoutManager(new LinearLayoutManager(context));

        tvMonth = (TextView) findViewById(R.id.tvMonth);
        tvMonth.setText(getMonth() + "");

        rvDay = (RecyclerView) findViewById(R.id.rvDay);
        // Day numbers run left to right, while the calendar entries in rvDate run top to bottom.
        rvDay.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        studyLiveAdapter = new StudyLiveAdapter(liveCalendarBeans, context);
        rvDate.setAdapter(studyLiveAdapter);

        initView();
    }

    private void initView() {
        int day = getCurDay();

        stringList.add(day + "");

        // 之后 6 天，跨月时按日历进位
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            // Adding to DAY_OF_MONTH carries into the next month. Starting on the 29th of a 31-day
            // month gives 29, 30, 31, 1, 2, 3, 4 rather than running past 31.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            stringList.add(calendar.get(Calendar.DAY_OF_MONTH) + "");
        }
        studyLiveDayAdapter = new StudyLiveDayAdapter(stringList);
        rvDay.setAdapter(studyLiveDayAdapter);
    }

    /**
     * 获取 月
     */
    public static int getMonth() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so the +1 turns March, stored as 2, into 3.
        int month = calendar.get(Calendar.MONTH) + 1;

        return month;

    }

    /**
     * Prints the current time in milliseconds and formatted, then the same for seven days later.
     * The lenient Calendar carries a day of year past the year's end into the next year.
     */
    public static void main(String[] args) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        System.out.println(now);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String nowDate = sdf.format(now);
        System.out.println(nowDate);
        //加 7 天
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 7);
        System.out.println(calendar.getTimeInMillis());
        Date date = calendar.getTime();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String nowDate2 = sdf2.format(date);
        System.out.println(nowDate2);
    }

    /**
     * 获取 当前 天
     */

    public static int getCurDay() {
        Calendar calendar = Calendar.getInstance();

        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return day;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.study_live_bottom_popup;
    }
}
