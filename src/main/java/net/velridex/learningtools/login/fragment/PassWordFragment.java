/*
 * Drives a phone-and-password login screen that can also start a WeChat authorization request. The
 * agreement checkbox, preset from the stored agreement flag, gates both the password login and the
 * WeChat request. A password login shows a non-cancelable progress dialog and posts the phone,
 * password and constant 1 as JSON with the stored SessionKey header. On success it stores login
 * state, phone, password and agreement in SharedPreferencesUtils, then either shows isClearPopup
 * or opens MainActivity. The remaining links open the agreement documents, registration and
 * password recovery.
 */
package net.velridex.learningtools.login.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.dwlivedemo.popup.LoginPopupWindow;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import net.velridex.learningtools.MainActivity;
import net.velridex.learningtools.R;
import net.velridex.learningtools.WebActivity;
import net.velridex.learningtools.base.BaseFragment;
import net.velridex.learningtools.login.FindPassWordActivity;
import net.velridex.learningtools.login.RegisterActivity;
import net.velridex.learningtools.login.isClearPopup;
import net.velridex.learningtools.login.loginprotocol.LoginProtocol;
import net.velridex.learningtools.login.vo.PutLogin;
import net.velridex.learningtools.mine.vo.LoginResult;
import net.velridex.learningtools.study.activity.LoadPdfActivity;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PassWordFragment extends BaseFragment {


    private LinearLayout layoutWechat;



    private EditText editPhone;
    private EditText editPwd;

    private Button btn_login;
    private TextView tvFindPwd,tvRegister,tvUserFU,tvUserYS;
    /**
     * Created once in each onCreateView and reused by every login attempt.
     */
    private ProgressDialog loadingDlg = null;
    private CheckBox ckSelectAll;

    //微信登陆
    private IWXAPI iwxapi;
    LoginPopupWindow loginPopupWindow;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);

        // The dialog is not cancelable, so the user cannot close it while a login request is
        // pending. Each reachable branch of the login callback dismisses it.
        loadingDlg = new ProgressDialog(getActivity());
        loadingDlg.setCancelable(false);

        // Applies a Configuration whose fields are set to their defaults, such as a fontScale of
        // 1.0, to the fragment's shared Resources.
        Resources resources = getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());



        layoutWechat = view.findViewById(R.id.layoutWechat);
        editPhone = view.findViewById(R.id.editPhone);
        editPwd = view.findViewById(R.id.editPwd);
        btn_login = view.findViewById(R.id.btn_login);
        tvFindPwd = view.findViewById(R.id.tvFindPwd);
        ckSelectAll = view.findViewById(R.id.ckSelectAll);
        tvRegister = view.findViewById(R.id.tvRegister);

        tvUserFU = view.findViewById(R.id.tvUserFU);
        tvUserYS = view.findViewById(R.id.tvUserYS);

        //默认勾选
        if (SharedPreferencesUtils.getIsAgreement()) {
            ckSelectAll.setChecked(true);
        } else {
            ckSelectAll.setChecked(false);
        }

        layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WeChat authorization is attempted only with the box ticked. The API is created
                // and registered with the app id, then a SendAuth request with scope
                // snsapi_userinfo and state "0" is sent.
                if (ckSelectAll.isChecked()){
                    iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",true);
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";

                    req.state = "0";
                    iwxapi.sendReq(req);
                    // The host activity finishes right after the request is sent, so no result of
                    // the authorization is handled in this fragment.
                    if (getActivity()!=null){
                        getActivity().finish();
                    }
                }else {
                    Toasty.info(getActivity(), "请先同意用户注册协议和隐私政策!", Toast.LENGTH_SHORT,true).show();
                }


            }
        });


        // The hint text starts with two spaces and is sized to 14 by an AbsoluteSizeSpan whose
        // true argument makes the size device-independent.
        SpannableString ss = new SpannableString("  请输入您的手机号");//定义hint的值

        //设置大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The stored phone fills the field unless it is empty or the literal text "null". In those
        // cases the sized hint is shown instead.
        if (SharedPreferencesUtils.getUserTel().toString().trim()!=null
                &&!SharedPreferencesUtils.getUserTel().toString().trim().equals("")
                &&!SharedPreferencesUtils.getUserTel().toString().trim().equals("null")){
            editPhone.setText(""+SharedPreferencesUtils.getUserTel());
        }else {
            editPhone.setHint(new SpannedString(ss));
        }

        // The service agreement opens as a PDF, while the privacy policy below opens as a web page
        // in WebActivity under the webUrl extra.
        tvUserFU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //协议点击事件
                Intent intent=new Intent (getActivity(),LoadPdfActivity.class);
                intent.putExtra("PdfUrl", "http://files.study.example/app/agreement/SMSlogin.pdf");
                intent.putExtra("PdfName","服务协议");
                startActivity(intent);

            }
        });

        tvUserYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //协议点击事件
                Intent intent=new Intent (getActivity(),WebActivity.class);
                intent.putExtra("webUrl","http://www.study.example/html/PrivacyPolicy.html");
                intent.putExtra("PdfName","隐私政策");
                startActivity(intent);

            }
        });


        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到注册
                startActivity(new Intent(getActivity(), RegisterActivity.class));

            }
        });


        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到找回密码
                startActivity(new Intent(getActivity(), FindPassWordActivity.class));

            }
        });

        // Setting the listener again replaces the earlier one, so this is the listener left on
        // tvFindPwd; both open FindPassWordActivity.
        tvFindPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //跳转到找回密码
                startActivity(new Intent(getActivity(), FindPassWordActivity.class));

            }
        });

        intiLogin();


        return view;
    }

    /**
     * Attaches the login handler. A ticked checkbox sends the request; otherwise an info toast
     * asks the user to accept the agreements first.
     */
    private void intiLogin() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ckSelectAll.isChecked()) {
                    login();
                } else {
                    Toasty.info(getActivity(), "请先同意用户注册协议和隐私政策!",
                            Toast.LENGTH_SHORT,true).show();
                }




            }
        });
    }


    /**
     * Posts to the UI thread because it is called from the network failure callback. It closes
     * loginPopupWindow only when that window exists and is showing, and it does nothing while the
     * fragment is detached.
     */
    private void dismissPopupWindow() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loginPopupWindow != null && loginPopupWindow.isShowing()) {
                        loginPopupWindow.dismiss();
                    }

                }
            });
        }
    }

    private void login() {
        // The dialog is shown before the request is built, so it stays up for the whole round
        // trip.
        loadingDlg.setMessage("正在登录...");
        loadingDlg.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://androidtemp.study.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Phone and password are trimmed both here and when stored, so leading or trailing spaces
        // reach neither the server nor the preferences.
        PutLogin putLogin = new PutLogin(editPhone.getText().toString().trim(), editPwd.getText().toString().trim(), 1);

        String json = new Gson().toJson(putLogin);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("SessionKey", SharedPreferencesUtils.getSessionKey());

        LoginProtocol loginProtocol = retrofit.create(LoginProtocol.class);
        Call<LoginResult> loginCall =
                loginProtocol.getLogin(
                        headers,
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                json));
        loginCall.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // A null body only closes the dialog and shows no message.
                if (response.body() == null) {
                    loadingDlg.dismiss();
                } else {
                    LoginResult body = response.body();
                    if (body == null) {

                    } else if (body.getCode() == 0) {
                        loadingDlg.dismiss();


                        //是否登录
                        SharedPreferencesUtils.setIsLogin(true);

                        //账号
                        SharedPreferencesUtils.setUserTel(editPhone.getText().toString().trim());

                        //密码
                        SharedPreferencesUtils.setUserPwd(editPwd.getText().toString().trim());

                        //是否同意用户协议
                        SharedPreferencesUtils.setIsAgreement(true);

                        // When the server marks the account with isCleanAccount, isClearPopup is
                        // shown and MainActivity is not started from here.
                        if (body.getData().isIsCleanAccount()){
                            // 弹出Dialog
                            isClearPopup isClearPopup = new isClearPopup(getActivity());
                            isClearPopup.showPopupWindow();
                        }else {
                            if (getActivity()!=null){
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                                getActivity().finish();
                            }
                        }


                    } else {
                        // Non-zero codes close the dialog and show the server's msg in an error
                        // toast.
                        loadingDlg.dismiss();
                        Toasty.error(getActivity(), body.getMsg(), Toast.LENGTH_SHORT,true).show();
                    }
                }


            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                // On failure the dialog is closed and dismissPopupWindow runs. No message is
                // shown.
                loadingDlg.dismiss();
                dismissPopupWindow();
            }
        });

    }

    /**
     * The view is built in onCreateView above, so this BaseFragment hook returns null and the
     * hooks below are left empty.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void refreshLoad() {

    }
}
