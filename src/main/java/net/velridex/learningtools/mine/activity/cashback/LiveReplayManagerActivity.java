/*
 * Loads the cash-back detail items for one contract and shows them in a list, filtered by four
 * tabs: all, withdrawable, pending and cashed back. onCreate reads the contract id and course name
 * from the intent, builds the tabs, then starts an asynchronous request. The response fills all
 * and splits it into three status lists. The tab listener then swaps in a new adapter over
 * whichever list is selected. When the selected list is null or empty, the list is hidden and the
 * no_cash image is shown instead.
 */
package net.velridex.learningtools.mine.activity.cashback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.LiveReplayDetailsAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.CashBackDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LiveReplayManagerActivity extends BaseActivity {
    /**
     * Tab positions 0 to 3 map, in order, to all, can, now and cashed in the selection switch.
     */
    @BindView(R.id.layoutTab)
    public XTabLayout layoutTab;      //tab布局
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvLiveReplayItem)
    RecyclerView rvLiveReplayItem;
    private LiveReplayDetailsAdapter liveReplayDetailsAdapter;
    @BindView(R.id.layoutBack)
    RelativeLayout layoutBack;

    /**
     * Read from the intent extra, sent with the request, and handed to every adapter. It is null
     * when the extra is missing.
     */
    private String ContractContentID;
    private String CourseName;
    /**
     * Replaced outright by the response's item list, which may be null. That is why the tab switch
     * checks it for null.
     */
    private List<CashBackDetailsResult.DataBean.LiveItemsBean> all = new ArrayList<>();
    /**
     * This list and the two below start empty and are only appended to, while the response is
     * split. Until the response arrives, every tab shows the no_cash image.
     */
    private List<CashBackDetailsResult.DataBean.LiveItemsBean> can = new ArrayList<>();
    private List<CashBackDetailsResult.DataBean.LiveItemsBean> now = new ArrayList<>();
    private List<CashBackDetailsResult.DataBean.LiveItemsBean> cashed = new ArrayList<>();
    /**
     * Placeholder shown in place of the list whenever the chosen list has no items.
     */
    @BindView(R.id.no_cash)
    ImageView no_cash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_replay_manager);
        tvTitle.setText("提现明细");
        // Both extras are read before initView and getDetails, because the adapters built in each
        // use them.
        ContractContentID = getIntent().getStringExtra("ContractContentID");
        CourseName = getIntent().getStringExtra("CourseName");
        // The layout manager is set before any adapter is attached, so the list can be laid out
        // once data arrives.
        rvLiveReplayItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        initView();
        getDetails();

    }

    private void initView() {
        List<String> mTitleList = new ArrayList<>();
        mTitleList.add("全部");
        mTitleList.add("可提现");
        mTitleList.add("申请中");
        mTitleList.add("已返现");
        // Tabs are added in the same order the switch cases expect.
        for (int i = 0; i < mTitleList.size(); i++) {
            layoutTab.addTab(layoutTab.newTab().setText(mTitleList.get(i)));
        }
        layoutTab.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only a change of tab reaches here. Reselecting the current tab goes to the empty
                // onTabReselected, so the list is not rebuilt.
                int pst = tab.getPosition();
                switch (pst) {
                    // Each case wraps the chosen list object in a fresh adapter. For example, if
                    // the response holds two items both with status 1, tab 1 (can) finds an empty
                    // list and shows no_cash, while tab 3 shows both items.
                    case 0:
                        if (all != null) {
                            if (all.size() > 0) {
                                no_cash.setVisibility(View.GONE);
                                rvLiveReplayItem.setVisibility(View.VISIBLE);
                                liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(all, ContractContentID, CourseName, LiveReplayManagerActivity.this);
                                rvLiveReplayItem.setAdapter(liveReplayDetailsAdapter);
                            } else {
                                no_cash.setVisibility(View.VISIBLE);
                                rvLiveReplayItem.setVisibility(View.GONE);
                            }
                        } else {
                            no_cash.setVisibility(View.VISIBLE);
                            rvLiveReplayItem.setVisibility(View.GONE);
                        }
                        break;
                    // Same handling as case 0, applied to the status-0 items.
                    case 1:
                        if (can != null) {
                            if (can.size() > 0) {
                                no_cash.setVisibility(View.GONE);
                                rvLiveReplayItem.setVisibility(View.VISIBLE);
                                liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(can, ContractContentID, CourseName, LiveReplayManagerActivity.this);
                                rvLiveReplayItem.setAdapter(liveReplayDetailsAdapter);
                            } else {
                                no_cash.setVisibility(View.VISIBLE);
                                rvLiveReplayItem.setVisibility(View.GONE);
                            }
                        } else {
                            no_cash.setVisibility(View.VISIBLE);
                            rvLiveReplayItem.setVisibility(View.GONE);
                        }
                        break;
                    // Same handling, applied to the status-3 items.
                    case 2:
                        if (now != null) {
                            if (now.size() > 0) {
                                no_cash.setVisibility(View.GONE);
                                rvLiveReplayItem.setVisibility(View.VISIBLE);
                                liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(now, ContractContentID, CourseName, LiveReplayManagerActivity.this);
                                rvLiveReplayItem.setAdapter(liveReplayDetailsAdapter);
                            } else {
                                no_cash.setVisibility(View.VISIBLE);
                                rvLiveReplayItem.setVisibility(View.GONE);
                            }
                        } else {
                            no_cash.setVisibility(View.VISIBLE);
                            rvLiveReplayItem.setVisibility(View.GONE);
                        }
                        break;
                    // Same handling, applied to the status-1 items.
                    case 3:
                        if (cashed != null) {
                            if (cashed.size() > 0) {
                                no_cash.setVisibility(View.GONE);
                                rvLiveReplayItem.setVisibility(View.VISIBLE);
                                liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(cashed, ContractContentID, CourseName, LiveReplayManagerActivity.this);
                                rvLiveReplayItem.setAdapter(liveReplayDetailsAdapter);
                            } else {
                                no_cash.setVisibility(View.VISIBLE);
                                rvLiveReplayItem.setVisibility(View.GONE);
                            }
                        } else {
                            no_cash.setVisibility(View.VISIBLE);
                            rvLiveReplayItem.setVisibility(View.GONE);
                        }
                        break;

                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.layoutBack)
    void back() {
        // Closes this screen and returns to whatever started it.
        this.finish();
    }

    private void getDetails() {
        // The stored session key travels in the map beside the contract id.
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client with a Gson converter is built on each call, so the JSON body is
        // parsed into CashBackDetailsResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol protocol = retrofit.create(PersonalProtocol.class);
        Call<CashBackDetailsResult> call = protocol.getDryRunReplayDetails(map, ContractContentID);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers these
        // callbacks on the main thread, which is why the views can be changed directly inside
        // them.
        call.enqueue(new Callback<CashBackDetailsResult>() {
            @Override
            public void onResponse(Call<CashBackDetailsResult> call, Response<CashBackDetailsResult> response) {
                // A null body, for example on a non-2xx response, leaves the lists and views as
                // they were.
                if (response.body() != null) {
                    CashBackDetailsResult cashBackDetailsResult = response.body();
                    // Only code 0 is treated as success. Any other code also leaves the screen
                    // unchanged.
                    if (cashBackDetailsResult.getCode() == 0) {
                        all = cashBackDetailsResult.getData().getLiveItems();
                        if (all != null) {
                            if (all.size() != 0) {
                                no_cash.setVisibility(View.GONE);
                                // The full list is shown right away, and the adapter is attached
                                // before the split, since it holds all itself.
                                liveReplayDetailsAdapter = new LiveReplayDetailsAdapter(all, ContractContentID, CourseName, LiveReplayManagerActivity.this);
                                rvLiveReplayItem.setAdapter(liveReplayDetailsAdapter);
                                // Status 0 goes to can, 3 goes to now, and 1 goes to cashed.
                                // Any other status appears only under all. For example, statuses
                                // [0, 1, 2, 3] give can one item, now one and cashed one.
                                for (int i = 0; i < all.size(); i++) {
                                    if (all.get(i).getReturnAmountStatus() == 0) {
                                        can.add(all.get(i));
                                    } else if (all.get(i).getReturnAmountStatus() == 1) {
                                        cashed.add(all.get(i));
                                    } else if (all.get(i).getReturnAmountStatus() == 3) {
                                        now.add(all.get(i));
                                    }
                                }
                            } else {
                                // With no items, the three status lists stay empty, so every tab
                                // will also show the placeholder.
                                no_cash.setVisibility(View.VISIBLE);
                            }
                        } else {
                            no_cash.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CashBackDetailsResult> call, Throwable t) {

            }
        });
    }
}
