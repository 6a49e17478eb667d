/*
 * Binds the exam screen's views to fields of the activity by id and attaches debounced click
 * handlers that forward to the activity's methods; unbind undoes both. Three views, the two
 * collection icons and the more icon, serve as both a field and a click target. Five layouts are
 * bound only as click targets and have no field on the activity. Every clickable view is also held
 * here so unbind can remove its listener. The constructor must run after the activity's layout is
 * set, and unbind may be called only once.
 */
package net.velridex.learningtools;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChapterTestExamActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind throws if it finds it already null.
     */
    private ChapterTestExamActivity target;
    /**
     * Each of these eight fields mirrors one clickable view so its listener can be cleared in
     * unbind. The click-only layouts are reachable only through these fields.
     */
    private View viewIvExamCollectioned;
    private View viewIvExamCollection;
    private View viewLayoutExamCard;
    private View viewLayoutTestExamCard;
    private View viewLayoutExamBack;
    private View viewLayoutExamAnalysis;
    private View viewIvExamMore;
    private View viewLayoutTestExamAnalysis;

    public ChapterTestExamActivity_ViewBinding(ChapterTestExamActivity target) {
        // Searches from the window's decor view, so any id missing from the current content view
        // makes its lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    public ChapterTestExamActivity_ViewBinding(final ChapterTestExamActivity target, View source) {
        this.target = target;
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tvExamName, "field 'tvExamName'", TextView.class);
        // Clicks on ivExamCollectioned call setMark, while clicks on ivExamCollection below call
        // setMarked. Changes to either handler must follow this mapping.
        View view = Utils.findRequiredView(source, R.id.ivExamCollectioned, "field 'ivExamCollectioned' and method 'setMark'");
        target.ivExamCollectioned = Utils.castView(view, R.id.ivExamCollectioned, "field 'ivExamCollectioned'", ImageView.class);
        this.viewIvExamCollectioned = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMark();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ivExamCollection, "field 'ivExamCollection' and method 'setMarked'");
        target.ivExamCollection = Utils.castView(view2, R.id.ivExamCollection, "field 'ivExamCollection'", ImageView.class);
        this.viewIvExamCollection = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMarked();
            }
        });
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        // The tvTimer id is bound to the field Timer as a Chronometer, and tvTimess below is a
        // second Chronometer.
        target.Timer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'Timer'", Chronometer.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layoutTime, "field 'layoutTime'", LinearLayout.class);
        target.tvTimess = Utils.findRequiredViewAsType(source, R.id.tvTimess, "field 'tvTimess'", Chronometer.class);
        View view3 = Utils.findRequiredView(source, R.id.ivExamMore, "field 'ivExamMore' and method 'exams'");
        target.ivExamMore = Utils.castView(view3, R.id.ivExamMore, "field 'ivExamMore'", ImageView.class);
        this.viewIvExamMore = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exams();
            }
        });
        target.layoutTest = Utils.findRequiredViewAsType(source, R.id.layoutTest, "field 'layoutTest'", LinearLayout.class);
        target.layoutChapter = Utils.findRequiredViewAsType(source, R.id.layoutChapter, "field 'layoutChapter'", LinearLayout.class);
        // Bound only for its click, with no field on the activity, so the description names just
        // the method. Clicks here call card, while layoutExamCard at the end calls showPopup.
        View view4 = Utils.findRequiredView(source, R.id.layoutTestExamCard, "method 'card'");
        this.viewLayoutTestExamCard = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.card();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.layoutExamBack, "method 'back'");
        this.viewLayoutExamBack = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        // Clicks on layoutTestExamAnalysis call showHandPopup, which is separate from
        // layoutExamAnalysis below, whose clicks call examAnalysis.
        View view6 = Utils.findRequiredView(source, R.id.layoutTestExamAnalysis, "method 'showHandPopup'");
        this.viewLayoutTestExamAnalysis = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHandPopup();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.layoutExamAnalysis, "method 'examAnalysis'");
        this.viewLayoutExamAnalysis = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.examAnalysis();
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.layoutExamCard, "method 'showPopup'");
        this.viewLayoutExamCard = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showPopup();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The local copy lets this.target be cleared before the activity's fields, so a repeated
        // call hits the check below.
        ChapterTestExamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vp = null;
        target.tvExamName = null;
        target.ivExamCollectioned = null;
        target.ivExamCollection = null;
        target.tvText = null;
        target.Timer = null;
        target.layoutTime = null;
        target.tvTimess = null;
        target.ivExamMore = null;
        target.layoutTest = null;
        target.layoutChapter = null;
        // Only the eight clickable views need their listeners removed. The remaining views are
        // just nulled on the activity above.
        this.viewIvExamCollectioned.setOnClickListener(null);
        this.viewIvExamCollectioned = null;
        this.viewIvExamCollection.setOnClickListener(null);
        this.viewIvExamCollection = null;
        this.viewIvExamMore.setOnClickListener(null);
        this.viewIvExamMore = null;
        this.viewLayoutTestExamCard.setOnClickListener(null);
        this.viewLayoutTestExamCard = null;
        this.viewLayoutExamBack.setOnClickListener(null);
        this.viewLayoutExamBack = null;
        this.viewLayoutTestExamAnalysis.setOnClickListener(null);
        this.viewLayoutTestExamAnalysis = null;
        this.viewLayoutExamAnalysis.setOnClickListener(null);
        this.viewLayoutExamAnalysis = null;
        this.viewLayoutExamCard.setOnClickListener(null);
        this.viewLayoutExamCard = null;
    }
}
