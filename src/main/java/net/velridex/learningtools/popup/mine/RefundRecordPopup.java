/*
 * Bottom popup listing refund product details, with a state label and a close icon. The
 * constructor only stores the data list, the context and the state text. onCreate runs after the
 * layout from getImplLayoutId is inflated. It looks up the views, sets the state text and hands
 * the list to a RefundProductAdapter shown in a vertical LinearLayoutManager.
 */
package net.velridex.learningtools.popup.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.adapter.RefundProductAdapter;
import net.velridex.learningtools.mine.vo.RefundProductDetailsResult;

public class RefundRecordPopup extends BottomPopupView {

    private Context context;
    private RecyclerView rvProduct;
    private RefundProductAdapter refundProductAdapter;
    private List<RefundProductDetailsResult.DataBean> dataBeans;
    private TextView tvState;
    private ImageView ivClose;
    private String State;
    public RefundRecordPopup(Context context, List<RefundProductDetailsResult.DataBean> data, String State) {
        super(context);
        this.dataBeans=data;
        this.context = context;
        this.State = State;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 70% of the screen height; on a screen 2000 px tall the limit is
        // (int)(2000 * 0.7) = 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);

    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tvState= findViewById(R.id.tvState);
        ivClose= findViewById(R.id.ivClose);
        tvState.setText(State);
        rvProduct = findViewById(R.id.rvProduct);
        rvProduct.setLayoutManager(new LinearLayoutManager(context));
        refundProductAdapter=new RefundProductAdapter(dataBeans);
        rvProduct.setAdapter(refundProductAdapter);
        // The close icon dismisses the popup; it is the only view onCreate gives a listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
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
    protected int getImplLayoutId() {
        return R.layout.refundrecord_bottom_popup;
    }
}
