/*
 * Binds mail items into rows that show two names and a selection checkbox. Each toggle is reported
 * to the registered OnItemClickListener as a ShopCarEvent with the row position and the new state.
 * The adapter registers itself on the default EventBus when it is built.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.vo.DataMailResult;
import net.velridex.learningtools.mine.vo.ShopCarEvent;
import net.velridex.learningtools.util.ListViewHolder;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataMailAdapter extends RecyclerView.Adapter<ListViewHolder> {
    private Context context;
    private List<DataMailResult.DataBean> dataBeans;
    /**
     * Holds only the checkbox bound last; each bind overwrites it.
     */
    private CheckBox ckChoseDataMail;
    public DataMailAdapter(Context context,List<DataMailResult.DataBean> dataBeans) {
        this.context=context;
        this.dataBeans=dataBeans;
        // Registering here means the bus keeps a reference to this adapter from construction
        // onward.
        EventBus.getDefault().register(this);
    }
    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards.
     */
    public void setDataBeans(List<DataMailResult.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    private DataMailAdapter.OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(DataMailAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context, parent, R.layout.data_mail_item);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {


        TextView tvDataName=(TextView)holder.getView(R.id.tvDataName);
        tvDataName.setText(dataBeans.get(position).getPresentName());
        TextView tvDataName2=(TextView)holder.getView(R.id.tvDataName2);
        tvDataName2.setText(dataBeans.get(position).getItemName());

         ckChoseDataMail=(CheckBox)holder.getView(R.id.ckChoseDataMail);
         // The listener is cleared before setChecked, so restoring a recycled checkbox does not
         // fire the previous row's listener.
         ckChoseDataMail.setOnCheckedChangeListener(null);
         ckChoseDataMail.setChecked(dataBeans.get(position).isSelected());
         // A transparent drawable hides the standard check mark.
         ckChoseDataMail.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        ckChoseDataMail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sends code 1905 with the bind-time position and state; the bean's selected flag
                // is left unchanged here.
                mOnItemClickListener.onItemClick(new ShopCarEvent(1905,position,isChecked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDataMailSize(StringEvent str) {
    }

    public interface OnItemClickListener {
        void onItemClick(ShopCarEvent shopCarEvent);
    }
}
