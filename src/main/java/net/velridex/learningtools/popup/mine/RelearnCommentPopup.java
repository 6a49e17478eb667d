/*
 * Bottom popup showing the review details of one relearn request from a RequestBean. onCreate
 * looks up the views, then picks a layout, an icon and a status text from the request's check
 * status. It fills in the dates, course name, score-query account and password, province and
 * remark, and loads the score picture with Glide. Height is capped at 70% of the screen, and the
 * close icon dismisses the popup.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.RelearnDetailsResult;

public class RelearnCommentPopup extends BottomPopupView {

    private Context context;
    private ImageView ivState;
    private TextView tvState;
    private LinearLayout layoutApplication, layoutApplicationed;
    private ImageView ivImage, ivClose;
    private TextView tvTime1, tvTime3, tvTime2, tvText1, tvRelearnContext;
    private TextView tvCourseName, tvScoreId, tvScorePwd, tvScoreCity, tvRelearnText;
    /**
     * Source of every displayed value; it must be non-null before onCreate, which reads it without
     * a check.
     */
    private RelearnDetailsResult.DataBean.RequestBean requestBean;

    public RelearnCommentPopup(Context context, RelearnDetailsResult.DataBean.RequestBean request) {
        super(context);
        this.requestBean = request;
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivState = findViewById(R.id.ivState);
        tvState = findViewById(R.id.tvState);
        layoutApplication = findViewById(R.id.layoutApplication);
        layoutApplicationed = findViewById(R.id.layoutApplicationed);
        ivImage = findViewById(R.id.ivImage);
        tvTime1 = findViewById(R.id.tvTime1);
        tvTime3 = findViewById(R.id.tvTime3);
        tvTime2 = findViewById(R.id.tvTime2);
        tvText1 = findViewById(R.id.tvText1);
        ivClose = findViewById(R.id.ivClose);
        tvRelearnContext = findViewById(R.id.tvRelearnContext);
        tvCourseName = findViewById(R.id.tvCourseName);
        tvScoreId = findViewById(R.id.tvScoreId);
        tvScorePwd = findViewById(R.id.tvScorePwd);
        tvScoreCity = findViewById(R.id.tvScoreCity);
        tvRelearnText = findViewById(R.id.tvRelearnText);
        // A switch on a String compares with equals, so a null status throws NullPointerException.
        // A value that matches none of the three cases leaves visibility, icon and texts as the
        // layout defines them.
        switch (requestBean.getCheckStatus()) {
            case "未审核":
                // The 未审核 case shows layoutApplication, hides layoutApplicationed and uses the
                // mine_relearn_not icon.
                layoutApplication.setVisibility(VISIBLE);
                layoutApplicationed.setVisibility(GONE);
                ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_relearn_not));
                tvState.setText("审核中");
                break;
            case "已审核":
                layoutApplication.setVisibility(GONE);
                // The 已审核 case is the only one that shows layoutApplicationed, and it uses the
                // mine_relearn_ok icon.
                layoutApplicationed.setVisibility(VISIBLE);
                ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_relearn_ok));
                tvState.setText("审核通过");
                break;
            case "拒绝":
                layoutApplication.setVisibility(VISIBLE);
                layoutApplicationed.setVisibility(GONE);
                ivState.setImageDrawable(context.getResources().getDrawable(R.mipmap.mine_relearn_not));
                // Only the 拒绝 case overwrites tvRelearnContext; the other cases keep the text from
                // the layout.
                tvRelearnContext.setText("审核未通过");
                tvState.setText("拒绝");
                break;
        }

        // tvTime1 and tvTime2 both show the check date, while tvTime3 shows the request date.
        tvTime1.setText(requestBean.getCheckDate());
        tvTime2.setText(requestBean.getCheckDate());
        tvTime3.setText(requestBean.getRequestDate());
        tvCourseName.setText("产品名称：" + requestBean.getItemName());
        tvScoreId.setText("成绩查询账号：" + requestBean.getInstituteLoginName());
        tvScorePwd.setText("成绩查询密码：" + requestBean.getInstituteLoginPassword());
        tvScoreCity.setText("报考省市：" + requestBean.getProvince());
        tvRelearnText.setText("申请原因：" + requestBean.getCheckRemark());
        // Glide loads the picture off the main thread and sets it into ivImage when it is ready.
        Glide.with(context).load(requestBean.getScorePictureUrl()).into(ivImage);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // 70% of the screen height: a 1600 px screen gives (int)(1600 * 0.7) = 1120 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.customer_bottom_popup;
    }
}
