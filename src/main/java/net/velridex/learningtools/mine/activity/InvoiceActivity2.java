/*
 * Screen for requesting an invoice for items that have not been invoiced yet, passed in by the
 * launching screen. onCreate reads the group ID, an optional list of selected contract invoice IDs
 * and the item list from the intent. init filters the items into the RecyclerView and wires two
 * radio groups: one picks the invoice type, the other switches between the person and enterprise
 * buyer panels. Typing a company name starts an enterprise search, and its results feed a
 * suggestion popup that fills the name and tax number; getInvoiceType runs once at start to fill
 * PTCode and ZYCode. The commit button builds a NewputInvoice from the radio state and the text
 * fields, posts it and closes the screen, and a sticky StringEvent announces success.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.InvoiceAdaptere;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.InvoiceTypeResult2;
import net.velridex.learningtools.mine.vo.NewputInvoice;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.mine.vo.QueryEnterprise;
import net.velridex.learningtools.mine.vo.QueryEnterpriseResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 申请发票界面
 */
public class InvoiceActivity2 extends BaseActivity {

    /**
     * Contract invoice IDs chosen on the previous screen; when this list is present and non-empty,
     * only items whose ID appears here are listed.
     */
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String groupID;
    @BindView(R.id.rb_group)
    RadioGroup rb_group;
    @BindView(R.id.rb_ordinary)
    RadioButton rb_ordinary;
    @BindView(R.id.rb_dedicated)
    RadioButton rb_dedicated;
    @BindView(R.id.layout_ordinary)
    LinearLayout layout_ordinary;
    @BindView(R.id.rb_group_mine)
    RadioGroup rb_group_mine;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_more)
    RadioButton rb_more;
    @BindView(R.id.layout_ordinary_enterprise)
    LinearLayout layout_ordinary_enterprise;
    @BindView(R.id.edit_gs)
    EditText edit_gs;
    @BindView(R.id.edit_gscode)
    EditText edit_gscode;
    private String fplxdm;
    private String gmflx;
    @BindView(R.id.edit_sdPerson)
    EditText edit_sdPerson;
    private String[] InvoiceList;
    /**
     * Every not-yet-invoiced item passed in the intent; the list shows all of them only when no ID
     * list was passed.
     */
    private List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBeans;
    /**
     * Filtered copy built by init, kept in the order of notInvoiceBeans, with one entry for each
     * matching item and ID pair.
     */
    private List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBean2=new ArrayList<>();
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Enterprise suggestion popup, rebuilt by initData on each search response and shown or
     * dismissed by the company-name text watcher; it is null until the first response arrives.
     */
    BasePopupView attachPopup;
    @BindView(R.id.layoutPersonInvoice)
    LinearLayout layoutPersonInvoice;

    /**
     * Filled by getInvoiceType from the server's invoice-type list; both stay null if that request
     * fails or returns no data.
     */
    String PTCode;
    String ZYCode;
    String PTPerson="03";
    String PTQY="01";
    String ZYQY="01";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice2);
        // The bound views are used right after setContentView, so binding must already have run by
        // this point.
        tvTitle.setText("申请发票");
        // EventBus accepts a registration only if the class declares at least one @Subscribe
        // method, which AppLiedInvoiceFinsh provides.
        EventBus.getDefault().register(this);

        groupID=getIntent().getStringExtra("groupID");
        // Either extra may be absent; init treats a null ID list as "show every item".
        stringList = getIntent().getStringArrayListExtra("list");
        notInvoiceBeans = getIntent().getParcelableArrayListExtra("notInvoiceBean");

        // init runs before the watcher is attached and before the type request, so the list and
        // the radio listeners are in place whatever the network does.
        init();
        edit_gs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied name field closes any open suggestion list instead of searching.
                if (s.toString().isEmpty()){
                    if (attachPopup!=null)
                    attachPopup.dismiss();
                }
                else {
                    // The search is asynchronous and its response replaces attachPopup, so the
                    // popup re-shown below is the one built from an earlier response; initData
                    // never shows a popup itself.
                    getEnterpriseList(s.toString());
                if (attachPopup!=null)
                {
                    // show() is called only on a dismissed popup, so a popup already on screen is
                    // not shown a second time.
                    if (attachPopup.isDismiss()){
                        attachPopup.show();
                    }
                }
                }
            }
        });
        getInvoiceType();

    }


    /**
     * Builds, without showing it, a suggestion list anchored under the company-name field; str and
     * dataBeans share indexes, so the picked position also selects the matching tax number.
     */
    private void initData(String[] str,List<QueryEnterpriseResult.DataBean> dataBeans){
        attachPopup = new XPopup.Builder(this)
                .atView(edit_gs)
                .dismissOnTouchOutside(false)
                .isViewMode(true)
                .hasShadowBg(false) // 去掉半透明背景
                .isClickThrough(true)
                .positionByWindowCenter(true)
                .dismissOnTouchOutside(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asAttachList(str, null,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // This setText fires the text watcher while the tax-number field
                                // may still be empty, so one more search runs for the picked name
                                // before the number is filled in.
                                edit_gs.setText(str[position]);
                                edit_gscode.setText(dataBeans.get(position).getNsrsbh());
                                attachPopup.dismiss();
                            }
                        });

    }


    /**
     * 初始化
     */
    private void init() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // There are three cases: a null ID list shows every passed item, a non-empty one shows
        // only the matches, and an empty non-null list leaves the RecyclerView without an adapter.
        if (stringList!=null){
            if (stringList.size()>0){
                // Each item is compared with each ID, so notInvoiceBeans must be non-null here.
                // For IDs ["A","C"] and items A, B, C the list shows A then C, and an ID repeated
                // in stringList adds its item twice.
                for (int i=0;i<notInvoiceBeans.size();i++){
                    for (int j=0;j<stringList.size();j++){
                        if (notInvoiceBeans.get(i).getContractInvoiceID().equals(stringList.get(j))){
                            notInvoiceBean2.add(notInvoiceBeans.get(i));
                        }
                    }
                }
                InvoiceAdaptere adaptere=new InvoiceAdaptere(notInvoiceBean2, InvoiceActivity2.this);
                rvList.setAdapter(adaptere);
            }
        }
        else {
            InvoiceAdaptere adaptere=new InvoiceAdaptere(notInvoiceBeans, InvoiceActivity2.this);
            rvList.setAdapter(adaptere);
        }

        // Choosing the dedicated type only hides the buyer-kind group; its checked button and
        // whichever panel it had shown stay as they were.
        rb_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_ordinary:
                        rb_group_mine.setVisibility(View.VISIBLE);

                        break;
                    case R.id.rb_dedicated:
                        rb_group_mine.setVisibility(View.GONE);

                        break;
                }
            }
        });

        // The person and enterprise panels exclude each other: after either button is checked,
        // exactly one of them is visible.
        rb_group_mine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_one:
                        layout_ordinary_enterprise.setVisibility(View.GONE);
                        layoutPersonInvoice.setVisibility(View.VISIBLE);

                        break;
                    case R.id.rb_more:
                        layout_ordinary_enterprise.setVisibility(View.VISIBLE);
                        layoutPersonInvoice.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    /**
     * Popup whose content is inflated from R.layout.query_enterprise through getImplLayoutId, with
     * bubble placement left to BubbleAttachPopupView.
     */
    class CustomBubbleAttachPopup extends BubbleAttachPopupView {

        public CustomBubbleAttachPopup(Context context) {
            super(context);
            ButterKnife.bind(this);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.query_enterprise;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

        }
    }

    /**
     * 根据搜索的公司名称获取相关公司名称的列表
     * @param enterpriseName
     */
    private void getEnterpriseList(String enterpriseName){
        // A search runs only while no tax number is filled in, so once a suggestion has been
        // picked, further edits to the name send no query until the number field is cleared.
        if (edit_gscode.getText().toString().equals("")){
            HashMap<String,String> map = new HashMap<>();
            // The stored session key travels as a header map on every request this screen makes.
            map.put("SessionKey",SharedPreferencesUtils.getSessionKey());

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://app-server.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            PersonalProtocol protocol = retrofit.create(PersonalProtocol.class);

            QueryEnterprise queryEnterprise=new QueryEnterprise();
            // The same fixed enterprise ID is sent with every search; only the name changes
            // between requests.
            queryEnterprise.setEnterpriseID("3fa85f64-5717-4562-b3fc-2c963f66afa6");
            queryEnterprise.setNsrmc(enterpriseName);

            // The query object is serialized with Gson and sent as a JSON request body.
            String params=new Gson().toJson(queryEnterprise);

            protocol.getEnterpriseList(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  params))
                    .enqueue(new Callback<QueryEnterpriseResult>() {
                        @Override
                        public void onResponse(Call<QueryEnterpriseResult> call, Response<QueryEnterpriseResult> response) {
                            if (response.body()!=null){
                                QueryEnterpriseResult queryEnterpriseResult=response.body();
                                // A response without a body or data leaves the previous popup in
                                // place, and request failures are ignored.
                                if (queryEnterpriseResult.getData()!=null){
                                    List<QueryEnterpriseResult.DataBean> dataBeans=queryEnterpriseResult.getData();

                                    // Names are copied in the same order as dataBeans, so the
                                    // popup's positions map straight back to the entries.
                                    String[] names=new String[dataBeans.size()];
                                    for (int i=0;i<dataBeans.size();i++){
                                        names[i]=dataBeans.get(i).getNsrmc();
                                    }
                                    initData(names, dataBeans);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<QueryEnterpriseResult> call, Throwable t) {
                        }
                    });
        }
    }

    /**
     * 获取发票类型
     */
    private void getInvoiceType(){
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PersonalProtocol protocol = retrofit.create(PersonalProtocol.class);

        protocol.getNewInvoiceType(map)
                .enqueue(new Callback<InvoiceTypeResult2>() {
                    @Override
                    public void onResponse(Call<InvoiceTypeResult2> call, Response<InvoiceTypeResult2> response) {
                        if (response.body()!=null){
                            InvoiceTypeResult2 invoiceTypeResult2=response.body();
                            if (invoiceTypeResult2!=null){
                                if (invoiceTypeResult2.getData()!=null){
                                    // The response must hold at least two entries, each with a
                                    // purchaser type, because indexes 0 and 1 are read. If entry 0
                                    // is named "数电普通票" its code goes to PTCode, otherwise to
                                    // ZYCode. If entry 1 is named "数电专用发票" its code goes to
                                    // ZYCode, otherwise to PTCode, overwriting entry 0's value
                                    // when both land in the same field.
                                    if (invoiceTypeResult2.getData().getData()!=null&&invoiceTypeResult2.getData().getData().size()>0){
                                        if (invoiceTypeResult2.getData().getData().get(0).getPurchaserType().get(0).getItemName().equals("数电普通票")){
                                            PTCode=invoiceTypeResult2.getData().getData().get(0).getPurchaserType().get(0).getItemCode();
                                        }else {
                                            ZYCode=invoiceTypeResult2.getData().getData().get(0).getPurchaserType().get(0).getItemCode();
                                        }
                                        if (invoiceTypeResult2.getData().getData().get(1).getPurchaserType().get(0).getItemName().equals("数电专用发票")){
                                            ZYCode=invoiceTypeResult2.getData().getData().get(1).getPurchaserType().get(0).getItemCode();
                                        }else {
                                            PTCode=invoiceTypeResult2.getData().getData().get(1).getPurchaserType().get(0).getItemCode();
                                        }
                                    }

                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<InvoiceTypeResult2> call, Throwable t) {

                    }
                });
    }


    /**
     * 申请提交
     */
    @OnClick(R.id.btn_commit)
    void commit() {
        // The request is only enqueued, so the activity finishes at once and the response is
        // handled after the screen has closed.
        commitInvoice(groupID);
        finish();
    }

    /**
     * 申请提交接口
     */
    private void commitInvoice(String groupID){
        HashMap<String,String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app-server.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        PersonalProtocol protocol = retrofit.create(PersonalProtocol.class);
        NewputInvoice newputInvoice=new NewputInvoice();
        newputInvoice.setGroupID(groupID);
        // The request is filled from the radio state. Ordinary sends type code "002". With rb_one
        // the buyer-type code is "03" and the name is the person field with spaces removed, or
        // "个人" when that field is empty. With rb_more it is "01" plus company name and tax number.
        // If neither buyer button is checked, only the type code is set.
        if (rb_ordinary.isChecked()){
            newputInvoice.setFplxdm("002");
            if (rb_one.isChecked()){
                //个人
                if (edit_sdPerson.getText().toString().equals("")){
                    newputInvoice.setGmflx("03");
                    newputInvoice.setEmptionEnterpriseName("个人");
                }else {
                    newputInvoice.setGmflx("03");
                    newputInvoice.setEmptionEnterpriseName(edit_sdPerson.getText().toString().replace(" ",""));
                }
            }else if (rb_more.isChecked()){
                //企事业单位
                newputInvoice.setGmflx("01");
                newputInvoice.setEmptionEnterpriseName(edit_gs.getText().toString());
                newputInvoice.setEnterpriseIdentification(edit_gscode.getText().toString());
            }
        }else if (rb_dedicated.isChecked()){
            // Dedicated always uses buyer-type code "01" with the company fields, whatever
            // rb_group_mine holds. If neither type button is checked, only the group ID is sent.
            newputInvoice.setFplxdm("001");
            newputInvoice.setGmflx("01");
            newputInvoice.setEmptionEnterpriseName(edit_gs.getText().toString());
            newputInvoice.setEnterpriseIdentification(edit_gscode.getText().toString());
        }

        String s=new Gson().toJson(newputInvoice);

        Log.e("postssss",s);

        protocol.commitNewInvoice(map, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),  s))
                .enqueue(new Callback<SuccessResponseResult>() {
                    @Override
                    public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                        // The server message is shown whether or not the request succeeded, using
                        // the application context because commit has already finished this
                        // activity.
                        if (response.body()!=null){
                            SuccessResponseResult successResponseResult=response.body();
                            ToastUtil.showShort(getApplicationContext(),successResponseResult.getMsg());
                            // Only code 0 posts the event; because it is sticky, subscribers that
                            // register later still receive it.
                            if (successResponseResult.getCode()==0) {
                                EventBus.getDefault().postSticky(new StringEvent(1033, "开票成功"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                        // Network failures are only logged, and the user sees no message.
                        Log.e("dsddsds",""+t.getMessage());
                    }
                });
    }

    @OnClick(R.id.layoutBack)
    void back(){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppLiedInvoiceFinsh(StringEvent code) {
    }
}
