/*
 * Binding class that assigns ReplayItemPopup's seven view fields from its content view by id and
 * type, and releases them in unbind. ButterKnife.bind in the popup's constructor creates this
 * binding, so all lookups finish before initView touches rvReplayPhoto.
 */
package net.velridex.learningtools.popup.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.velridex.learningtools.R;

public class ReplayItemPopup_ViewBinding implements Unbinder {
    private ReplayItemPopup target;

    public ReplayItemPopup_ViewBinding(ReplayItemPopup target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // expected class, and the message uses the quoted field name.
        target.tvReplayName = Utils.findRequiredViewAsType(source, R.id.tvReplayName, "field 'tvReplayName'", TextView.class);
        target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tvLiveName, "field 'tvLiveName'", TextView.class);
        target.tvReplayPrice = Utils.findRequiredViewAsType(source, R.id.tvReplayPrice, "field 'tvReplayPrice'", TextView.class);
        target.tvRelearnResult = Utils.findRequiredViewAsType(source, R.id.tvRelearnResult, "field 'tvRelearnResult'", TextView.class);
        target.tvRelearnReason = Utils.findRequiredViewAsType(source, R.id.tvRelearnReason, "field 'tvRelearnReason'", TextView.class);
        target.tvRePlay = Utils.findRequiredViewAsType(source, R.id.tvRePlay, "field 'tvRePlay'", TextView.class);
        target.rvReplayPhoto = Utils.findRequiredViewAsType(source, R.id.rvReplayPhoto, "field 'rvReplayPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReplayItemPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than null the fields a second
        // time.
        this.target = null;

        target.tvReplayName = null;
        target.tvLiveName = null;
        target.tvReplayPrice = null;
        target.tvRelearnResult = null;
        target.tvRelearnReason = null;
        target.tvRePlay = null;
        target.rvReplayPhoto = null;
    }
}
