/*
 * Collects an invoice request for a group of orders that have no invoice yet and posts it to the
 * server. onCreate reads the group ID and order list from the launching intent, starts two
 * asynchronous loads (saved addresses into dataBeans and options2Items, invoice types into
 * invoiceTypeBeans and options1Items) and wires the person/enterprise radio pair. Picking a type
 * in a wheel picker fills tvInvoiceType and calls initView, which shows one of five form panels
 * chosen by that type and by ckPerson; the address picker sets addressId. On commit,
 * commitInvoiceResult copies the visible panel's fields into a PutInvoiceVO, marks empty ones with
 * the text "null", and posts the JSON only when no such marker is present and, for ordinary
 * invoices, an address was picked.
 */
package net.velridex.learningtools.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.mine.adapter.InvoiceCourseAdapter;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.AddressManagementResult;
import net.velridex.learningtools.mine.vo.InvoiceTypeResult;
import net.velridex.learningtools.mine.vo.NotInvoiceResult;
import net.velridex.learningtools.mine.vo.PutInvoiceVO;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.popup.mine.CustomBubbleAttachPopup;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen state lives in fields shared between the UI callbacks and the Retrofit callbacks, which
 * Retrofit on Android delivers on the main thread.
 */
public class InvoiceActivity extends BaseActivity {

    @BindView(R.id.tvTitle)TextView tvTitle;
    @BindView(R.id.tvFinish)TextView tvFinish;
    @BindView(R.id.rvCourse)RecyclerView rvCourse;
    private InvoiceCourseAdapter invoiceCourseAdapter;
    /**
     * Taken from the launching intent and passed unchanged to commitInvoice.
     */
    private String groupID;
    private String tx;
    /**
     * Stays null until getInvoiceType gets code 0; while null the type picker never opens and the
     * commit sends invoiceTypeID 0.
     */
    private List<InvoiceTypeResult.DataBean.InvoiceTypeBean> invoiceTypeBeans;
    @BindView(R.id.tvInvoiceType) public TextView tvInvoiceType; //发票类型值
    private List<NotInvoiceResult.DataBean.NotInvoiceBean> notInvoiceBean2; //未开票的订单集合
    private String[] InvoiceList;

    @BindView(R.id.ckEnterprise)RadioButton ckEnterprise; //公司类型选择
    @BindView(R.id.ckPerson)RadioButton ckPerson; //个人选择
    /**
     * Shown when the ordinary or electronic type is picked and hidden by initView for the special
     * type.
     */
    @BindView(R.id.layoutIsInvoice)RelativeLayout layoutIsInvoice; //是否发票布局


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        tvTitle.setText("申请发票");
        tvFinish.setText("注意事项");
        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setTextSize(15);

        // Read once here; a missing extra leaves groupID null for the commit call.
        groupID = getIntent().getStringExtra("groupID");

        // Started first so the address list is usually loaded before an address field is tapped;
        // until it arrives, every address tap shows the "add an address first" toast because
        // dataBeans is still null.
        getAddressList(); //获取收获地址

        //设置点击监听事件
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is destroyed on dismiss, so each tap builds a new bubble anchored to
                // tvFinish.
                new XPopup.Builder(InvoiceActivity.this)
                        .isDestroyOnDismiss(true)
                        .atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                        .hasShadowBg(false)
                        .asCustom(new CustomBubbleAttachPopup(InvoiceActivity.this)).show();
            }
        });
        rvCourse.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is attached only for a non-empty list, so an empty order list leaves
        // rvCourse with no adapter.
        notInvoiceBean2 = getIntent().getParcelableArrayListExtra("notInvoiceBean");//获取传递过来的订单数据
        if (notInvoiceBean2.size()>0) {
            invoiceCourseAdapter = new InvoiceCourseAdapter(notInvoiceBean2);
            rvCourse.setAdapter(invoiceCourseAdapter);
        }

        //点击选择公司
        ckEnterprise.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean checked)
            {
                if(checked)
                {
                    ckEnterprise.setChecked(true);
                    ckPerson.setChecked(false);
                    // The current type text is passed so the panel switches between person and
                    // enterprise inside the same invoice type.
                    initView(tvInvoiceType.getText().toString().trim(),false);
                }else
                {
                    ckEnterprise.setChecked(false);
                    ckPerson.setChecked(true);
                    initView(tvInvoiceType.getText().toString().trim(),true);

                }
            }
        });

        //点击选择个人
        ckPerson.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean checked)
            {
                if(checked)
                {
                    initView(tvInvoiceType.getText().toString().trim(),true);
                    ckEnterprise.setChecked(false);
                    ckPerson.setChecked(true);
                }else
                {
                    ckEnterprise.setChecked(true);
                    ckPerson.setChecked(false);
                    initView(tvInvoiceType.getText().toString().trim(),false);
                }
            }
        });


        // Until a type is picked only the electronic personal panel dg is visible.
        zg.setVisibility(View.GONE);
        zq.setVisibility(View.GONE);
        qz.setVisibility(View.GONE);
        dg.setVisibility(View.VISIBLE);
        zq.setVisibility(View.GONE);
        dq.setVisibility(View.GONE);

        // Until this returns, options1Items is empty and seeInvoiceType does nothing.
        getInvoiceType(); //获取发票类型
    }

    @BindView(R.id.zg)LinearLayout zg; //增值税普通发票--个人
    @BindView(R.id.zg_edtUserName)EditText zg_edtUserName; //发票抬头
    @BindView(R.id.zg_edtUserPhone)EditText zg_edtUserPhone; //手机号码
    /**
     * Also filled by the address picker and opens it when clicked (edit2).
     */
    @BindView(R.id.zg_edtUserAddress)EditText zg_edtUserAddress; //地址

    @BindView(R.id.zq)LinearLayout zq; //增值税普通发票---企业
    @BindView(R.id.zq_editEnterprise_Address)EditText zq_editEnterprise_Address ; //企业名称
    @BindView(R.id.zq_editEnterprise_Num)EditText zq_editEnterprise_Num ; //企业代码
    @BindView(R.id.zq_edit_Phone)EditText zq_edit_Phone ; //企业电话
    @BindView(R.id.zq_edit_RegisterAddress)EditText zq_edit_RegisterAddress ; //企业地址
    @BindView(R.id.zq_edit_BankNum)EditText zq_edit_BankNum ; //开户行帐号
    /**
     * Shows the label chosen in the address picker; clicking it opens the picker (edit).
     */
    @BindView(R.id.zq_edit_Address)TextView zq_edit_Address ; //企业地址
    @BindView(R.id.zq_editReceivedrUser)EditText zq_editReceivedrUser ;//接收者
    @BindView(R.id.zq_editPhone)EditText zq_editPhone ; //发票抬头手机号码

    @BindView(R.id.qz)LinearLayout qz; //增值税专用发票
    @BindView(R.id.qz_edit_enterprise_Name)EditText qz_edit_enterprise_Name; //企业名称
    @BindView(R.id.qz_edit_Code)EditText qz_edit_Code; //企业统一代码
    @BindView(R.id.qz_edit_Address)EditText qz_edit_Address;//注册地址
    @BindView(R.id.qz_edit_InvoiceType)EditText qz_edit_InvoiceType;//发票类型
    @BindView(R.id.zq_edit_RegisterPhone)EditText zq_edit_RegisterPhone; //注册电话
    @BindView(R.id.zq_edit_Bank)EditText zq_edit_Bank;//开户行
    /**
     * Filled by the address picker; clicking it opens the picker (editPostAddress).
     */
    @BindView(R.id.zq_edit_PostAddress)TextView zq_edit_PostAddress;//邮寄地址
    @BindView(R.id.zq_edit_PostMan)EditText zq_edit_PostMan;//收件人

    @BindView(R.id.dg)LinearLayout dg;//增值税电子发票--个人
    @BindView(R.id.dg_edit_Email)EditText dg_edit_Email;//发票抬头
    @BindView(R.id.dg_edit_Phone)EditText dg_edit_Phone;//手机号码

    @BindView(R.id.dq)LinearLayout dq; //增值税电子发票---企业
    @BindView(R.id.dq_edit_EnterpriseName)EditText dq_edit_EnterpriseName;//企业名称
    @BindView(R.id.dq_edit_EnterpriseCode)EditText dq_edit_EnterpriseCode;//企业统一代码
    @BindView(R.id.dq_edit_Phone)EditText dq_edit_Phone;//企业电话
    @BindView(R.id.dq_edit_Address)EditText dq_edit_Address;//注册地址
    @BindView(R.id.dq_edit_Email)EditText dq_edit_Email;//收件人邮箱


    //获取发票类型
    private void getInvoiceType() {
        // The session key is sent through this map on each of the three requests in this class.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        // Each request builds its own Retrofit instance with the same base URL and Gson converter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<InvoiceTypeResult> call = personalProtocol.getInvoiceType(hashMap);
        call.enqueue(new Callback<InvoiceTypeResult>() {
            @Override
            public void onResponse(Call<InvoiceTypeResult> call, Response<InvoiceTypeResult> response) {
                if(response.body()!=null){
                    InvoiceTypeResult bean = response.body();
                    // Any other code, a null body or a network failure leaves invoiceTypeBeans
                    // null and options1Items empty with no message to the user.
                    if(bean.getCode()==0){    //获取数据成功返回0
                        invoiceTypeBeans = bean.getData().getInvoiceType();

                        // options1Items is filled in server order, so a picker index also indexes
                        // invoiceTypeBeans.
                        for (int i = 0; i < invoiceTypeBeans.size(); i++) {
                            options1Items.add(invoiceTypeBeans.get(i).getType());
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<InvoiceTypeResult> call, Throwable t) {

            }
        });
    }

    /**
     * Labels for the type picker, one per entry of invoiceTypeBeans.
     */
    private List<String> options1Items = new ArrayList<>();//发票类型
    /**
     * Address labels for the picker, one per entry of dataBeans, in the same order.
     */
    private List<String> options2Items = new ArrayList<>();//收获地址
    //选择发票类型
    private void initInvoiceType() {//条件选择器初始化

        // The picker has one level, so only options1 is used, as an index into options1Items.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(InvoiceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1);
                InvoiceActivity.this.tx = tx;
                tvInvoiceType.setText(tx); //第一种发票类型显示
                // The special type is not listed here; initView hides layoutIsInvoice for it.
                if(tx.equals("增值税普通发票")||tx.equals("增值税电子发票")){

                    layoutIsInvoice.setVisibility(View.VISIBLE);
                }
                //按发票类型切换布局
                initView(tx,false);

            }
        }).setTitleText("选择发票类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // The list is read when the picker is built, so it reflects whatever getInvoiceType has
        // loaded by then.
        pvNoLinkOptions.setPicker(options1Items);
        pvNoLinkOptions.show();
    }

    //选择收获地址
    private void initAddress() {//条件选择器初始化

        // options1 is the position in options2Items and, because both lists are filled in one
        // loop, also the position in dataBeans.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(InvoiceActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String address = options2Items.get(options1);
                // The same label goes into the address views of three panels, so whichever panel
                // is shown displays the pick.
                zq_edit_PostAddress.setText(address);
                zq_edit_Address.setText(address);
                zg_edtUserAddress.setText(address);
                // Only the ID is submitted; the label is just for display.
                addressId = dataBeans.get(options1).getCustomerAddressID();

            }
        }).setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(20)
                .build();
        pvNoLinkOptions.setPicker(options2Items);
        pvNoLinkOptions.show();
    }

    /**
     * The panel depends on tx and on ckPerson.isChecked() at call time. Ordinary shows zg or zq,
     * electronic shows dg or dq, and special shows qz. A string matching no case leaves every
     * panel as it was.
     */
    private void initView(String tx,boolean isCheck) {
        switch (tx) {
            case "增值税普通发票": //增值税普通发票
                if (ckPerson.isChecked()) {
                    zg.setVisibility(View.VISIBLE);
                    qz.setVisibility(View.GONE);
                    zq.setVisibility(View.GONE);
                    dg.setVisibility(View.GONE);
                    dq.setVisibility(View.GONE);
                } else {
                    zg.setVisibility(View.GONE);
                    qz.setVisibility(View.GONE);
                    zq.setVisibility(View.VISIBLE);
                    dg.setVisibility(View.GONE);
                    dq.setVisibility(View.GONE);
                }
                break;
            case "增值税专用发票": //增值税专用发票
                // The special type has a single enterprise panel, so layoutIsInvoice is hidden.
                layoutIsInvoice.setVisibility(View.GONE);
                qz.setVisibility(View.VISIBLE);
                zg.setVisibility(View.GONE);
                dg.setVisibility(View.GONE);
                zq.setVisibility(View.GONE);
                dq.setVisibility(View.GONE);
                break;
            case "增值税电子发票": //增值税电子发票
                if (ckPerson.isChecked()) {

                    dg.setVisibility(View.VISIBLE);
                    qz.setVisibility(View.GONE);
                    zg.setVisibility(View.GONE);
                    zq.setVisibility(View.GONE);
                    dq.setVisibility(View.GONE);
                } else {
                    qz.setVisibility(View.GONE);
                    zg.setVisibility(View.GONE);
                    dg.setVisibility(View.GONE);
                    zq.setVisibility(View.GONE);
                    dq.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private String addressId; //地址ID
    /**
     * Builds the request body from the panel that matches tvInvoiceType and ckPerson, then sends
     * it only when every required field is filled.
     */
    private void commitInvoiceResult() {
        String invoiceType = tvInvoiceType.getText().toString().trim();//发票类型
        int invoiceTypeID = 0;
        // The last type whose name equals the shown text wins; with no match or no loaded list the
        // ID stays 0.
        for (int i = 0; invoiceTypeBeans != null && i < invoiceTypeBeans.size(); i++){
            if(invoiceTypeBeans.get(i).getType().equals(invoiceType)){
                invoiceTypeID = invoiceTypeBeans.get(i).getInvoiceTypeID();
            }
        }
        // Sent as a separate request argument for every type, the special type included.
        boolean isPersonal = ckPerson.isChecked();
        PutInvoiceVO putInvoiceVO = new PutInvoiceVO();

        if(invoiceType.equals("增值税电子发票")){ //增值税电子发票

            if(ckPerson.isChecked()){ //增值税电子发票---个人
                // The 11-character check runs on the trimmed text before spaces are removed.
                // Example: "13800138000" passes, but "138 0013 8000" has 13 characters and becomes
                // "null" even though it would be 11 digits without spaces.
                if(!dg_edit_Phone.getText().toString().trim().equals("")
                        &&dg_edit_Phone.getText().toString().trim().length()==11){
                    putInvoiceVO.setTel(dg_edit_Phone.getText().toString().trim().replace(" ",""));//电话
                }else {
                    // The literal text "null" marks a missing field; the check before sending
                    // looks for it in the JSON.
                    putInvoiceVO.setTel("null");
                }
                if (!dg_edit_Email.getText().toString().trim().equals("")){
                    putInvoiceVO.setInvoiceTitle(dg_edit_Email.getText().toString().trim().replace(" ","")); //发票抬头
                }else {
                    putInvoiceVO.setInvoiceTitle("null");
                }


            }else {
                if(!dq_edit_EnterpriseName.getText().toString().trim().equals("")){ //增值税电子发票---企业
                    putInvoiceVO.setInvoiceTitle(dq_edit_EnterpriseName.getText().toString().trim().replace(" ","")); //企业名称
                }else {
                    putInvoiceVO.setInvoiceTitle("null");
                }

                if(!dq_edit_EnterpriseCode.getText().toString().trim().equals("")){
                    // Upper-cased before sending: "91abc" becomes "91ABC".
                    putInvoiceVO.setCreditCode(dq_edit_EnterpriseCode.getText().toString().trim().toUpperCase().replace(" ","")); //企业代码全转大写
                }else {
                    putInvoiceVO.setCreditCode("null");
                }

                if(!dq_edit_Phone.getText().toString().trim().equals("")){
                    putInvoiceVO.setTel(dq_edit_Phone.getText().toString().trim().replace(" ","")); //企业电话
                }else {
                    putInvoiceVO.setTel("null");
                }

                if(!dq_edit_Address.getText().toString().trim().equals("")){
                    putInvoiceVO.setAddress(dq_edit_Address.getText().toString().trim().replace(" ","")); //企业地址
                }else {
                    putInvoiceVO.setAddress("null");
                }

            }
        }else if(invoiceType.equals("增值税普通发票")){ //增值税普通发票
            if(ckPerson.isChecked()){ //增值税普通发票--个人
                if(!zg_edtUserPhone.getText().toString().trim().equals("")){
                    putInvoiceVO.setTel(zg_edtUserPhone.getText().toString().trim().replace(" ","")); //手机号码
                }else {
                    putInvoiceVO.setTel("null");
                }
                if(!zg_edtUserName.getText().toString().trim().equals("")){
                    putInvoiceVO.setInvoiceTitle(zg_edtUserName.getText().toString().trim().replace(" ","")); //发票抬头
                }else {
                    putInvoiceVO.setInvoiceTitle("null");
                }

                // addressId is null when no address was picked; the send check below stops
                // ordinary invoices in that case.
                putInvoiceVO.setCustomerAddressID(addressId); //地址ID（获取省市区）

            }else {
                if(!zq_editEnterprise_Address.getText().toString().trim().equals("")){ //增值税普通发票--企业
                    putInvoiceVO.setInvoiceTitle(zq_editEnterprise_Address.getText().toString().trim().replace(" ","")); //企业名称
                }else {
                    putInvoiceVO.setInvoiceTitle("null");
                }

                if(!zq_editPhone.getText().toString().trim().equals("")){
                    putInvoiceVO.setTel(zq_editPhone.getText().toString().trim().replace(" ","")); //电话
                }else {
                    putInvoiceVO.setTel("null");
                }

                if(!zq_editEnterprise_Num.getText().toString().trim().equals("")){

                    putInvoiceVO.setCreditCode(zq_editEnterprise_Num.getText().toString().trim().toUpperCase().replace(" ","")); //企业代码全转大写
                }else {
                    putInvoiceVO.setCreditCode("null");
                }

                putInvoiceVO.setCustomerAddressID(addressId); //地址ID（获取省市区）


                if(!zq_edit_RegisterAddress.getText().toString().trim().equals("")){
                    putInvoiceVO.setAddress(zq_edit_RegisterAddress.getText().toString().trim().replace(" ","")); //注册地址
                }else {
                    putInvoiceVO.setAddress("null");
                }
            }
        }else { //增值税专用发票
            // The special type reads fields from both the qz panel and views named with the zq
            // prefix.
            if(!zq_edit_RegisterPhone.getText().toString().trim().equals("")){
                putInvoiceVO.setRegisterTel(zq_edit_RegisterPhone.getText().toString().trim().replace(" ","")); //注册电话
            }else {
                putInvoiceVO.setRegisterTel("null");
            }

            if(!qz_edit_enterprise_Name.getText().toString().trim().equals("")) {
                putInvoiceVO.setInvoiceTitle(qz_edit_enterprise_Name.getText().toString().trim().replace(" ","")); //企业名称
            }else {
                putInvoiceVO.setInvoiceTitle("null");
            }

            if(!qz_edit_Code.getText().toString().trim().equals("")){
                putInvoiceVO.setCreditCode(qz_edit_Code.getText().toString().trim().toUpperCase().replace(" ","")); //企业代码全转大写
            }else {
                putInvoiceVO.setCreditCode("null");
            }

            if(!qz_edit_Address.getText().toString().trim().equals("")){
                putInvoiceVO.setAddress(qz_edit_Address.getText().toString().trim().replace(" ","")); //注册地址
            }else {
                putInvoiceVO.setAddress("null");
            }

            if(!zq_edit_Bank.getText().toString().trim().equals("")){
                putInvoiceVO.setBankName(zq_edit_Bank.getText().toString().trim().replace(" ","")); //开户行
            }else {
                putInvoiceVO.setBankName("null");
            }

            if(!zq_edit_BankNum.getText().toString().trim().equals("")){
                putInvoiceVO.setBankAccount(zq_edit_BankNum.getText().toString().trim().replace(" ","")); //银行账号
            }else {
                putInvoiceVO.setBankAccount("null");
            }

            // May be null; Gson then leaves the field out, so it does not trigger the "null"
            // check.
            putInvoiceVO.setCustomerAddressID(addressId); //邮寄地址ID

            if(!zq_edit_Phone.getText().toString().trim().equals("")){
                putInvoiceVO.setTel(zq_edit_Phone.getText().toString().trim().replace(" ","")); //联系电话
            }else {
                putInvoiceVO.setTel("null");
            }
        }


        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol =retrofit.create(PersonalProtocol.class);



        // Gson skips null fields by default, so the only "null" text the check can find comes from
        // the marker values set above or from user input. If the check fails, nothing is sent and
        // no message is shown.
        Gson gson = new Gson();
        String json = gson.toJson(putInvoiceVO);

        //有未填写的字段时不提交
        if(!json.contains("null") && (addressId != null || !invoiceType.equals("增值税普通发票"))){
            // The VO is posted as a UTF-8 JSON body, with the session map, type ID, person flag
            // and group ID as separate arguments.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Call<SuccessResponseResult> call = personalProtocol.commitInvoice(hashMap,invoiceTypeID,isPersonal,groupID,body);
            call.enqueue(new Callback<SuccessResponseResult>() {
                @Override
                public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                    if(response.body()!=null){
                        SuccessResponseResult bean = response.body();
                        // Only code 0 closes the screen; any other code leaves the form open
                        // without a message.
                        if(bean.getCode()==0){    //获取数据成功返回0

                            finish();

                        }
                    }else {
                        // A null body, as for a non-2xx status, shows the HTTP status number as a
                        // toast.
                        ToastUtil.showShort(getApplicationContext(),response.code()+"");
                    }
                }

                @Override
                public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                    // Network or conversion failures show a generic retry toast; the form stays
                    // filled.
                    ToastUtil.showShort(getApplicationContext(),"提交失败，请稍后重试");
                }
            });
        }


    }

    /**
     * The three address click handlers behave the same: they open the shared address picker when
     * dataBeans has entries and otherwise show the same toast, whether the list is still unloaded
     * or empty.
     */
    @OnClick({R.id.zq_edit_PostAddress})
    void editPostAddress(){ //邮寄地址
        if(dataBeans!=null){
            if (dataBeans.size()>0) {

                initAddress();
            }else { //没有地址时提示
                ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
            }
        }else { //没有地址时提示
            ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
        }
    }

    @OnClick({R.id.zq_edit_Address})
    void edit(){ //地址

        if(dataBeans!=null){
            if (dataBeans.size()>0) {
                initAddress();
            }else { //没有地址时提示
                ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
            }
        }else { //没有地址时提示
            ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
        }
    }

    @OnClick({R.id.zg_edtUserAddress})
    void edit2(){ //地址

        if(dataBeans!=null){
            if (dataBeans.size()>0) {
                initAddress();
            }else { //没有地址时提示
                ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
            }
        }else { //没有地址时提示
            ToastUtil.showShort(getApplicationContext(),"请先从我的地址栏中，添加地址！");
        }

    }


    /**
     * Saved addresses, null until getAddressList gets code 0; the picker reads customer address
     * IDs from it by index.
     */
    private List<AddressManagementResult.DataBean> dataBeans;
    //获取收获地址
    private void getAddressList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create()).build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<AddressManagementResult> call = personalProtocol.getAddressList(hashMap);
        call.enqueue(new Callback<AddressManagementResult>() {
            @Override
            public void onResponse(Call<AddressManagementResult> call, Response<AddressManagementResult> response) {
                if(response.body()!=null){
                    AddressManagementResult bean = response.body();
                    // Only a code-0 response with data replaces dataBeans; otherwise the list
                    // stays null and the address views keep prompting.
                    if(bean.getCode()==0&&bean!=null&&bean.getData()!=null){    //获取数据成功返回0
                        dataBeans = bean.getData();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // The label joins province, city and area with no separator. Entries
                            // are appended, and getAddressList runs once from onCreate, so the
                            // list holds one label per address.
                            options2Items.add(dataBeans.get(i).getProvince()+dataBeans.get(i).getCity()+dataBeans.get(i).getArea());
                        }

                    }
                }
            }

            // Failures are ignored, so the address handlers keep showing the "add an address
            // first" toast.
            @Override
            public void onFailure(Call<AddressManagementResult> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.tvInvoiceType})
    void seeInvoiceType(){ //选择发票类型
        // Opens the picker only after invoice types have loaded; taps before that do nothing.
        if(invoiceTypeBeans!=null&&invoiceTypeBeans.size()>0){
        initInvoiceType();//选择发票类型
        }
    }

    @OnClick(R.id.tvCommit)
    void invoiceCommit(){ //提交发票
        // All checks and the network call happen in commitInvoiceResult; the screen closes only
        // from its success callback.
        commitInvoiceResult();


    }


    @OnClick({R.id.ivBack})
    void back(){ //返回

        // Closes without saving anything entered.
        finish();

    }
}
