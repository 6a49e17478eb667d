/*
 * A bubble popup, built on the XPopup attach view, that appears next to the view it is attached to
 * and shows the layout below.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;

import com.lxj.xpopup.core.BubbleAttachPopupView;

import net.velridex.learningtools.R;

/**
 * 依附在所点控件旁的气泡弹窗，内容为 query_enterprise（企业名称查询）
 */
public class CustomBubbleAttachPopup extends BubbleAttachPopupView {

    public CustomBubbleAttachPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.query_enterprise;
    }
}
