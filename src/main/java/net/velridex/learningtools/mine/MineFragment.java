/*
 * Backs the account screen, showing either a logged-in header with avatar, nickname and balance or
 * a logged-out panel, and routing taps to other screens. Login state comes from
 * SharedPreferencesUtils, read again on resume, on refresh and in each click handler, and many
 * handlers do nothing at all when logged out. Two Retrofit calls run asynchronously: getUserInfo
 * fills the header and caches name and photo, and getAppVersion records the server's version
 * string that checkVersion compares with the installed one. The phone-support path runs from an
 * explanation popup to a permission request, a number list and then the dialer.
 */
package net.velridex.learningtools.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.WebActivity;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.login.LoginActivity;
import net.velridex.learningtools.mine.activity.AddressManagementActivity;
import net.velridex.learningtools.mine.activity.AgreementListActivity;
import net.velridex.learningtools.mine.activity.ApplicationRecordActivity;
import net.velridex.learningtools.mine.activity.CouponActivity;
import net.velridex.learningtools.mine.activity.DataMailActivity;
import net.velridex.learningtools.mine.activity.FeedbackActivity;
import net.velridex.learningtools.mine.activity.MineClassActivity;
import net.velridex.learningtools.mine.activity.MineCollectionActivity;
import net.velridex.learningtools.mine.activity.MineInvoiceActivity;
import net.velridex.learningtools.mine.activity.MyAnswerActivity;
import net.velridex.learningtools.mine.activity.NoteActivity;
import net.velridex.learningtools.mine.activity.PersonalDataActivity;
import net.velridex.learningtools.mine.activity.RechargeActivity;
import net.velridex.learningtools.mine.activity.RedemptionCodeActivity;
import net.velridex.learningtools.mine.activity.SettingActivity;
import net.velridex.learningtools.mine.activity.ShopCarActivity2;
import net.velridex.learningtools.mine.activity.cashback.WithdrawalActivity;
import net.velridex.learningtools.mine.activity.order.orderActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.HomeUserResult;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.util.AppMarketUtils;
import net.velridex.learningtools.util.AppUtils;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineFragment extends BaseFragment {

    @BindView(R.id.layoutMine)
    RelativeLayout layoutMine;
    @BindView(R.id.ivUser)
    public ImageView ivUser;

    @BindView(R.id.tvUserPrice)
    TextView tvUserPrice;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;

    @BindView(R.id.layoutCoupon)
    LinearLayout layoutCoupon;

    @BindView(R.id.layout_RedemptionCode)
    LinearLayout layout_RedemptionCode;



    /**
     * layoutNoLogin and layoutLoginUser are always switched as a pair, one VISIBLE and the other
     * GONE, in refreshLoad, in onResume and in the 30000 branch of getUserInfo.
     */
    @BindView(R.id.layoutNoLogin)
    public ConstraintLayout layoutNoLogin;
    @BindView(R.id.layoutLoginUser)
    public ConstraintLayout layoutLoginUser;

    /**
     * getAppVersion swaps this image to mine_check_versioned when the server version differs; no
     * code here switches it back.
     */
    @BindView(R.id.ivCheckVersion)
    ImageView ivCheckVersion;
    /**
     * Starts as ""; lazyLoad (the first show) and refreshLoad fill it.
     * ServerVersionName stays null until getAppVersion gets code 0, so a tap before then does
     * nothing.
     */
    private String AppVersionName="";//当前版本
    private String ServerVersionName;//服务端最新版本

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(View view) {
        // Both requests are fired without waiting for each other, so their callbacks may arrive in
        // either order; they update separate views, the header for one and ivCheckVersion for the
        // other.
        getUserInfo();
        getAppVersion();
    }

    @Override
    protected void lazyLoad() {
        AppVersionName = AppUtils.getAppVersionName(getActivity());
    }

    @Override
    protected void refreshLoad() {
        // getActivity() returns null while the fragment is detached, so the installed version name
        // is only re-read while attached.
        if (getActivity()!=null){

            AppVersionName = AppUtils.getAppVersionName(getActivity());
        }

        // refreshLoad re-requests only the version; getUserInfo runs from initView alone, so later
        // name changes reach the header through the cached nickname that onResume reads.
        if (SharedPreferencesUtils.getIsLogin()){
            layoutNoLogin.setVisibility(View.GONE);
            layoutLoginUser.setVisibility(View.VISIBLE);
            getAppVersion();
        }else {
            //显示 未登录的UI
            ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.mine_user));
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutLoginUser.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new Retrofit client on every call and sends the stored session key as the
     * SessionKey header; on Android, Retrofit delivers the callback on the main thread, so views
     * can be touched directly in onResponse.
     */
    private void getUserInfo(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        //请求头
        HashMap<String,String> header = new HashMap<>();
        header.put("SessionKey",SharedPreferencesUtils.getSessionKey());

        Call<HomeUserResult> call = personalProtocol.getHomeUser(header);
        call.enqueue(new Callback<HomeUserResult>() {
            @Override
            public void onResponse(Call<HomeUserResult> call, Response<HomeUserResult> response) {
                // A null body, which Retrofit gives for a non-2xx status, and network failures in
                // onFailure are both dropped without any change on screen.
                if (response.body()!=null){
                    HomeUserResult homeUserResult = response.body();
                    // Code 0 with data counts as success, 30000 switches to the logged-out panel,
                    // and any other code leaves the screen as it is.
                    if (homeUserResult.getCode()==0 && homeUserResult.getData()!=null){
                        // The avatar is only set while attached, because Glide.with and
                        // getResources both need the host activity.
                        if (getActivity()!=null){
                            if (homeUserResult.getData()!=null){
                                // An empty or null PictureURL falls back to the bundled mine_user
                                // image; otherwise Glide loads the URL into ivUser cropped to a
                                // circle.
                                if (homeUserResult.getData().getPictureURL()!=null && !homeUserResult.getData().getPictureURL().equals("")){
                                    Glide.with(getActivity())
                                            .load(homeUserResult.getData().getPictureURL())
                                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                            .into(ivUser);
                                }else {
                                    ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.mine_user));
                                }
                            }
                        }
                        // The amount is appended as Java prints it, so a RemainingAmount of 12.5
                        // shows as 余额：12.5.
                        tvUserPrice.setText("余额："+homeUserResult.getData().getRemainingAmount());
                        if (homeUserResult.getData().getNickname()!=null){
                            tvUserName.setText(homeUserResult.getData().getNickname());
                        }else {
                            // 学员 is the display name used when the server sends no nickname.
                            tvUserName.setText("学员");
                        }
                        // Nickname and photo URL are passed to the cache even when null; onResume
                        // later reads the cached name back into tvUserName.
                        SharedPreferencesUtils.setUserName(homeUserResult.getData().getNickname());
                        SharedPreferencesUtils.setUserPhoto(homeUserResult.getData().getPictureURL());
                    }else if (homeUserResult.getCode()==30000){
                        layoutNoLogin.setVisibility(View.VISIBLE);
                        layoutLoginUser.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<HomeUserResult> call, Throwable t) {
            }
        });
    }
    //获取Android 最新版本
    private void getAppVersion(){
        // Sends no session header; on success the server's version string arrives in the msg field
        // of the response.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://app.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<SuccessResponseResult> call = personalProtocol.getAppVersion();
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body()!=null){
                    SuccessResponseResult successResponseResult = response.body();
                    if (successResponseResult.getCode()==0){
                        //更新UI
                        ServerVersionName = successResponseResult.getMsg();
                        // Compares with a freshly read installed version rather than
                        // AppVersionName; any difference, for example server 2.1.0 against
                        // installed 2.0.3, swaps the ivCheckVersion image.
                        if (getActivity()!=null && !successResponseResult.getMsg().equals(AppUtils.getAppVersionName(getActivity()))){
                            ivCheckVersion.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.mine_check_versioned));
                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {

            }
        });
    }

    /**
     * Like most shortcuts below, a tap while logged out does nothing and does not redirect to
     * login.
     */
    @OnClick(R.id.layout_answer)
    void answer(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(),MyAnswerActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Opens settings with no login check, unlike the layoutSet handler, which opens the same
     * screen only when logged in.
     */
    @OnClick(R.id.btnSetting)
    void setting(){
        Intent intent = new Intent(getActivity(),SettingActivity.class);
        startActivity(intent);
    }
    /**
     * btnMessage opens MineClassActivity, the same screen that layout_Class opens, and likewise
     * only when logged in.
     */
    @OnClick(R.id.btnMessage)
    void message(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(),MineClassActivity.class);
            startActivity(intent);
        }
    }

    //版本不一致时跳转应用市场
    @OnClick(R.id.layout_checkVersion)
    void checkVersion(){
        // Plain string equality decides the outcome. Installed 1.2.0 against server 1.3.0 opens
        // the market, equal strings show the up-to-date toast, and any other difference, such as
        // installed 1.3.0 against server 1.2.0, also opens the market.
        if (AppVersionName!=null && ServerVersionName!=null){
            if (!AppVersionName.equals(ServerVersionName)){
                AppMarketUtils.gotoMarket(getContext());
            }else {
                ToastUtil.showShort(getActivity(),"已是最新版本");
            }
        }
    }

    @OnClick(R.id.layoutNote)
    void goNote() {
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(),NoteActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tvCheckLogin)
    void goLogin(){
        // Needs no login, as with gologin on tvCheckLogin2, which does the same thing.
        Intent intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.layout_Recharge)
    void Recharge(){
        // No login check here, the same as in coupon and redemptionCode.
        Intent intent = new Intent(getActivity(),RechargeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layoutCollection)
    void Collection(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), MineCollectionActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layoutAddress)
    void address(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), AddressManagementActivity.class);
            // Adds the InputType extra set to 普通地址; apart from kf, this is the only shortcut that
            // passes data to the screen it opens.
            intent.putExtra("InputType","普通地址");
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layoutOrder)
    void order(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), orderActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layoutSet)
    void set(){
        // Opens the same screen as btnSetting, but only when logged in.
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layoutFeedback)
    void feedback(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layout_Class)
    void classs(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), MineClassActivity.class);
            getActivity().startActivity(intent);
        }
    }
    @OnClick(R.id.tvMoneyTxt)
    void goWithdrawal(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), WithdrawalActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @OnClick(R.id.layoutShopCar)
    void goShopCar(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), ShopCarActivity2.class);
            getActivity().startActivity(intent);
        }
    }
    @OnClick(R.id.btnApplicationRecord)
    void goRecord(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), ApplicationRecordActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.tvDataMail)
    void goDataMail(){
        if (SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(), DataMailActivity.class);
            startActivity(intent);
        }
    }
    @OnClick(R.id.tvHaveInvoice)
    void goInvoice(){
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getActivity(), MineInvoiceActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.layoutContract)
    void goContract(){
        if (SharedPreferencesUtils.getIsLogin()) {
            Intent intent = new Intent(getActivity(), AgreementListActivity.class);
            startActivity(intent);
        }
    }


    @OnClick(R.id.callKF)
    void callPhone(){
        // Does not dial directly; it shows PermissionPopup with the permission_tel text, and only
        // that popup's tvBegin button goes on to the permission request.
        PermissionPopup permissionPopup = new PermissionPopup(getActivity(),getResources().getString(R.string.permission_tel));
        permissionPopup.showPopupWindow();
    }

    /**
     * The item labels double as keys: onSelect matches the tapped text exactly, so changing a
     * label without changing its branch leaves that choice doing nothing.
     */
    public void showMultiPopup(){
        new XPopup.Builder(getContext())
                .isDarkTheme(false)
                .hasShadowBg(true)
                .asBottomList("请选择热线电话", new String[]{"客服电话：4000000000", "投诉电话：13000000000"},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                if (text.equals("客服电话：4000000000")){
                                    callPhone("4000000000");
                                }else if (text.equals("投诉电话：13000000000")){
                                    callPhone("13000000000");
                                }
                            }
                        })
                .show();
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in, for example tel:4000000000, and the
     * user still places the call; this overload takes the number, while the no-argument callPhone
     * is the click handler.
     */
    private void callPhone(final String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.tvCheckLogin2)
    void gologin(){
        Intent intent = new Intent(getActivity(),LoginActivity.class);
        startActivity(intent);
    }
    /**
     * The only shortcut that branches on login: it opens the profile when logged in and the login
     * screen otherwise.
     */
    @OnClick(R.id.layoutUser)
    void user(){
        if(SharedPreferencesUtils.getIsLogin()){
            Intent intent = new Intent(getActivity(),PersonalDataActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(),LoginActivity.class);
            startActivity(intent);
        }

    }

    @OnClick(R.id.callQQ)
    void kf(){
        // Opens the chat page inside WebActivity, passing the address in the webUrl extra.
        Intent intent = new Intent(getActivity(),WebActivity.class);
        intent.putExtra("webUrl","https://glive.easyliao.com/live/chat.do?c=COMPANY_ID&g=GROUP_ID&config=CONFIG_ID&tag=0.html");
        startActivity(intent);
    }

    @OnClick(R.id.layoutCoupon)
    void coupon(){
        Intent intent = new Intent(getActivity(),CouponActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.layout_RedemptionCode)
    void redemptionCode(){
        Intent intent = new Intent(getActivity(),RedemptionCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SharedPreferencesUtils.getIsLogin()){
            if (SharedPreferencesUtils.getUserName()!=null){
                tvUserName.setText(SharedPreferencesUtils.getUserName());
            }
            layoutNoLogin.setVisibility(View.GONE);
            layoutLoginUser.setVisibility(View.VISIBLE);
        }else {
            //显示 未登录的UI
            ivUser.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.mine_user));
            layoutNoLogin.setVisibility(View.VISIBLE);
            layoutLoginUser.setVisibility(View.GONE);
        }
    }

    /**
     * 申请权限
     */
    private void requestCallPermission() {
        // RxPermissions emits one Boolean that is true only when both CALL_PHONE and
        // READ_PHONE_STATE are granted; if either is refused, nothing is shown and no message
        // appears.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CALL_PHONE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showMultiPopup();
                        }
                    }
                });
    }

    /**
     * Explains the phone permission before the system prompt. setContentView must run before
     * ButterKnife.bind, and bind before setText, because tvPermissionContent is only found in the
     * inflated content view.
     */
    class PermissionPopup extends BasePopupWindow {

        @BindView(R.id.tvPermissionContent)
        TextView tvPermissionContent;

        public PermissionPopup(Context context,String permissionContent){
            super( context);
            setContentView(R.layout.permission_item2);
            ButterKnife.bind(this,getContentView());
            tvPermissionContent.setText(permissionContent);
        }

        @OnClick(R.id.tvContinue)
        void close(){
            // tvContinue only dismisses, so no permission is requested and no number list appears.
            dismiss();
        }

        @OnClick(R.id.tvBegin)
        void close2(){
            // Dismisses first, then asks for the permissions; once both are granted,
            // showMultiPopup opens the number list.
            dismiss();
            requestCallPermission();
        }

    }

}
