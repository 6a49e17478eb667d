/*
 * Inflates one mine_mailing_information_item row per string and binds no data to it.
 */
package net.velridex.learningtools.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;

public class MailingInformationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MailingInformationAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.mine_mailing_information_item, data);

    }


    /**
     * Nothing is bound here, so each row shows its layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, String dataBean) {

    }
}
