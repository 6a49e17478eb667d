/*
 * Lists the user's items that can be mailed, lets rows be selected, and passes the list to
 * AddressManagementActivity when the mail button is tapped. getDataMail runs from onCreateView and
 * again from onResume. On code 0 it stores the reply in dataBeans, sizes selectedMailingItemIds to
 * match and builds a new DataMailAdapter through initResult. The adapter's click listener writes
 * each row's selection into dataBeans and into selectedMailingItemIds at the same position, so
 * both must stay the same length as the adapter's list. onDestroy unregisters the fragment and the
 * current adapter from the default EventBus.
 */
package net.velridex.learningtools.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.AddressManagementActivity;
import net.velridex.learningtools.mine.adapter.DataMailAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.DataMailResult;
import net.velridex.learningtools.mine.vo.ShopCarEvent;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataMailFragment extends Fragment {

    @BindView(R.id.rvDataMail)
    RecyclerView rvDataMail;
    @BindView(R.id.layoutNoData)
    LinearLayout layoutNoData;
    // Mailing item IDs of the selected rows, indexed by position ("" when unselected)
    private String[] selectedMailingItemIds;
    private Unbinder unbinder;
    /**
     * Shared by the adapter, the click listener and goAddress; it is replaced by every code-0
     * reply, even when the new value is null or empty.
     */
    private List<DataMailResult.DataBean> dataBeans;
    private DataMailAdapter dataMailAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.data_mail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rvDataMail.setLayoutManager(new LinearLayoutManager(getActivity()));
        getDataMail();
        return view;
    }

    private void getDataMail() {
        HashMap<String, String> header = new HashMap<>();
        header.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<DataMailResult> dataMail = personalProtocol.getDataMail(header);
        dataMail.enqueue(new Callback<DataMailResult>() {
            @Override
            public void onResponse(Call<DataMailResult> call, Response<DataMailResult> response) {
                if (response.body() == null) {
                    return;
                }
                DataMailResult body = response.body();

                if (body.getCode() == 0) {

                    // Assigned before the rvDataMail check, so the field always holds the latest
                    // successful reply, while the views are touched only if they are still bound.
                    dataBeans = body.getData();
                    if (rvDataMail == null) {
                        return;
                    }

                    if (dataBeans != null && dataBeans.size() > 0) {
                        // A new array is made on every successful load, so selections recorded
                        // before a reload are dropped; a row never toggled holds null here, not
                        // the empty string.
                        selectedMailingItemIds = new String[dataBeans.size()];
                        initResult(dataBeans);
                        // layoutNoData is checked on its own; if it were null the adapter would
                        // still be set but both visibilities would stay as they were.
                        if (layoutNoData != null) {
                            layoutNoData.setVisibility(View.GONE);
                            rvDataMail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (layoutNoData != null) {
                            layoutNoData.setVisibility(View.VISIBLE);
                            rvDataMail.setVisibility(View.GONE);
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<DataMailResult> call, Throwable t) {

            }
        });
    }

    /**
     * Before the new adapter is attached, any previous adapter is unregistered from the default
     * EventBus, which matches the unregister done in onDestroy.
     */
    private void initResult(List<DataMailResult.DataBean> dataBeans) {
        if (dataMailAdapter != null) {
            EventBus.getDefault().unregister(dataMailAdapter);
        }
        dataMailAdapter = new DataMailAdapter(getActivity(), dataBeans);
        rvDataMail.setAdapter(dataMailAdapter);
        dataMailAdapter.setmOnItemClickListener(new DataMailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShopCarEvent shopCarEvent) {
                // Only events with id 1905 are handled. The position indexes both dataBeans and
                // selectedMailingItemIds. For example, selecting row 2 stores that bean's
                // MailingItemsID in slot 2, and deselecting it writes "" there.
                if (shopCarEvent.getId() == 1905) {
                    // The selected flag is stored on the bean itself, inside the same list
                    // goAddress later sends.
                    dataBeans.get(shopCarEvent.getPos()).setSelected(shopCarEvent.isSelected());
                    if (shopCarEvent.isSelected()) {
                        selectedMailingItemIds[shopCarEvent.getPos()] = dataBeans.get(shopCarEvent.getPos()).getMailingItemsID();
                    } else {
                        selectedMailingItemIds[shopCarEvent.getPos()] = "";
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreateView, so the first display sends two
        // requests; each later return to this screen reloads the list and resets all selections.
        getDataMail();
    }

    @OnClick(R.id.tvDataMail)
    void goAddress() {
        // A tap does nothing until a successful reply with at least one row has arrived.
        if (dataBeans != null && dataBeans.size() > 0) {
            Intent intent = new Intent(getActivity(), AddressManagementActivity.class);
            // The whole list, selected and unselected rows alike, is passed under the key
            // dataMail, together with an InputType extra.
            intent.putParcelableArrayListExtra("dataMail", (ArrayList<? extends Parcelable>) dataBeans);
            intent.putExtra("InputType", "邮寄");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (dataMailAdapter != null) {
            EventBus.getDefault().unregister(dataMailAdapter);
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDataMailSize(StringEvent event) {
    }

}
