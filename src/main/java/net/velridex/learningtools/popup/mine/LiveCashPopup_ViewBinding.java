/*
 * Binding class that connects LiveCashPopup's eight view fields to views in the popup's content
 * layout. The constructor looks up each view by id and casts it to the field's type. unbind clears
 * the fields again so the popup stops holding view references. unbind can succeed only once per
 * binding.
 */
package net.velridex.learningtools.popup.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class LiveCashPopup_ViewBinding implements Unbinder {
    private LiveCashPopup target;

    public LiveCashPopup_ViewBinding(LiveCashPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view
        // has another type; the quoted text names the field in that error.
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
        target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tvLiveName, "field 'tvLiveName'", TextView.class);
        target.tvLivePrice = Utils.findRequiredViewAsType(source, R.id.tvLivePrice, "field 'tvLivePrice'", TextView.class);
        target.rvLiveCash = Utils.findRequiredViewAsType(source, R.id.rvLiveCash, "field 'rvLiveCash'", RecyclerView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.tvExamineResult = Utils.findRequiredViewAsType(source, R.id.tvExamineResult, "field 'tvExamineResult'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveCashPopup target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseName = null;
        target.tvLiveName = null;
        target.tvLivePrice = null;
        target.rvLiveCash = null;
        target.tvReason = null;
        target.tvExamineResult = null;
        target.tvCancel = null;
        target.tvOk = null;
    }
}
