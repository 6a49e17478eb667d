/*
 * Shows and edits the signed-in user's profile: nickname, sex, education, avatar, phone, identity
 * status and WeChat binding. onCreate registers with EventBus and WeChat, then getUserInfo fetches
 * the profile asynchronously and initUserInfoView fills the views. Sex changes and avatar uploads
 * go to the server through updateSex and saveImage, each with a fresh Retrofit instance and the
 * stored SessionKey. Avatar changes take two popups: PermissionPopup explains the permission, then
 * SelectPhotoPopup opens the gallery. onResume also writes the nickname and identity badge from
 * SharedPreferences, so whichever of it and the network response writes last decides what is
 * shown.
 */
package net.velridex.learningtools.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.login.FindPassWordActivity;
import net.velridex.learningtools.mine.mineprotocol.PersonalProtocol;
import net.velridex.learningtools.mine.vo.SuccessResponseResult;
import net.velridex.learningtools.mine.vo.UpdateNickName;
import net.velridex.learningtools.mine.vo.UserInfoResult;
import net.velridex.learningtools.util.GlideEngine;
import net.velridex.learningtools.util.SharedPreferencesUtils;
import net.velridex.learningtools.util.StringEvent;
import net.velridex.learningtools.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的——更改个人信息
 */
public class PersonalDataActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.layoutUserName)
    ConstraintLayout layoutUserName;
    private IWXAPI iwxapi;//微信登陆传递参数
    @BindView(R.id.tvSex)
    public TextView tvSex;
    @BindView(R.id.ivUser)
    public ImageView ivUser;
    @BindView(R.id.tvPhone)
    public EditText tvPhone;
    @BindView(R.id.edtNickName)
    public TextView edtNickName;
    @BindView(R.id.tvUserBind)
    public TextView tvUserBind;
    @BindView(R.id.tvFinish)
    public TextView tvFinish;
    /**
     * Created once in onCreate, because PermissionPopup.showPhotoChooser shows it and expects it
     * to exist.
     */
    private SelectPhotoPopup selectPhotoPopup;
    /**
     * Replaced with a new popup on every avatar tap.
     */
    private PermissionPopup permissionPopup;
    private String nickName;
    /**
     * Shared by both pickers; each picker clears and refills it before building, so the index a
     * picker returns always refers to its own items.
     */
    private List<String> options1Items = new ArrayList<>();
    @BindView(R.id.tvEducation)
    public TextView tvEducation;
    /**
     * 1 when the profile has a non-empty real name, else 0; passed to MineIdentityActivity.
     */
    private int authentication;
    /**
     * Kept from the last profile response so the identity screen can receive them as extras.
     */
    private String RealName;
    private String CardId;
    @BindView(R.id.tvUserEducation)
    public TextView tvUserEducation;
    @BindView(R.id.card5)
    public CardView card5;
    @BindView(R.id.card3)
    public CardView cardSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);

        tvTitle.setText("个人信息");
        // Paired with unregister in onDestroy; without it bindWechat and setUserImage never
        // receive StringEvents.
        EventBus.getDefault().register(this);

        //注册微信
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // Built before any tap because PermissionPopup reaches it through the outer instance.
        selectPhotoPopup = new SelectPhotoPopup(this);

        //获取用户个人信息参数
        getUserInfo();

        layoutUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonalDataActivity.this, UpdateUserNameActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取个人信息参数
     *
     */
    private void getUserInfo() {
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建对应的Api实现实例
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        //map集合
        Map<String, String> map = new HashMap<>();
        // Each request sends the stored session key in the map argument; the server answers with a
        // code, not an HTTP error, when the session is bad.
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<UserInfoResult> call = personalProtocol.getUserInfo(map);
        call.enqueue(new Callback<UserInfoResult>() {
            //请求成功时回调
            @Override
            public void onResponse(Call<UserInfoResult> call, Response<UserInfoResult> response) {
                // A null body (for example a non-2xx reply) is ignored, leaving the views as they
                // were.
                if (response.body() != null) {
                    UserInfoResult userInfoResult = response.body();
                    // Code 0 fills the screen; code 30000 and every other code both clear the
                    // login flag and close the screen, differing only in the toast text.
                    if (userInfoResult.getCode() == 0) {
                        initUserInfoView(userInfoResult);
                    } else if (userInfoResult.getCode() == 30000) {//未登录
                        ToastUtil.showShort(getApplicationContext(), "未登录");
                        SharedPreferencesUtils.setIsLogin(false);
                        finish();
                    } else {//登录超时
                        ToastUtil.showShort(getApplicationContext(), "登录超时");
                        SharedPreferencesUtils.setIsLogin(false);
                        finish();
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<UserInfoResult> call, Throwable t) {
            }
        });
    }


    @OnClick(R.id.tvSex)
    void sex() {
        showSexPicker();
    }

    @OnClick(R.id.tvEducation)
    void education() {
        showEducationPicker();
    }

    /**
     * 选择性别的pickerView
     */
    private void showSexPicker() {
        // The list is cleared first; otherwise a second open would append and show duplicated
        // options.
        options1Items.clear();
        options1Items.add("男");
        options1Items.add("女");
        options1Items.add("保密");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the selected row, for example 2 picks the third entry added above.
                String s = options1Items.get(options1);
                tvSex.setText(s);
                // Only sex is sent to the server; the education picker updates just its label.
                updateSex(s);
            }
        })
                .setTitleText("性别选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 选择学历的pickerView
     */
    private void showEducationPicker() {
        options1Items.clear();
        options1Items.add("小学");
        options1Items.add("初中");
        options1Items.add("高中");
        options1Items.add("大专");
        options1Items.add("本科");
        options1Items.add("研究生");

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String s = options1Items.get(options1);
                // Only the label changes; nothing is sent to the server here.
                tvEducation.setText(s);
            }
        })
                .setTitleText("学历选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * 修改用户性别
     *
     * @param s 选中的性别
     */
    private void updateSex(String s) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        UpdateNickName updateNickName = new UpdateNickName();
        updateNickName.setSex(s);
        Gson gson = new Gson();
        // The body is an UpdateNickName with only sex set, serialized to JSON.
        String strEntity = gson.toJson(updateNickName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        Call<SuccessResponseResult> call = personalProtocol.updateUserSex(map, body);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    int code = successResponseResult.getCode();
                    if (code == 0) {
                        // On code 0 the finish button is hidden; other codes are silent, and only
                        // a transport failure shows a toast.
                        tvFinish.setVisibility(View.GONE);
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                ToastUtil.showShort(getApplicationContext(), "修改失败");
            }
        });
    }

    /**
     * 界面数据初始化
     */
    private void initUserInfoView(UserInfoResult userInfoResult) {
        if (userInfoResult.getData() != null) {
            // Only the first entry of the data list is used.
            UserInfoResult.DataBean dataBean = userInfoResult.getData().get(0);
            if (dataBean != null) {
                RealName = dataBean.getRealName();
                CardId = dataBean.getIdentityCard();
                // A null nickname resets nickName to "" and shows a default label, while an empty
                // one leaves both nickName and the field unchanged.
                if (dataBean.getNickname() != null) {
                    if (dataBean.getNickname().equals("")) {
                    } else {
                        nickName = dataBean.getNickname();
                        edtNickName.setText(dataBean.getNickname());
                    }
                } else {
                    nickName = "";
                    edtNickName.setText("学员");
                }
            }
            // RealName and CardId are already stored above, so even this early return leaves them
            // set from a non-null entry only.
            if (dataBean == null) {
                return;
            }

            // Concatenating with "" turns a null sex into the string "null", so the next check
            // catches null as well as empty; both show the third sex option.
            String str = userInfoResult.getData().get(0).getSex() + "";
            if (str.equals("null")) {
                tvSex.setText("保密");
            } else if (str.equals("")) {
                tvSex.setText("保密");
            } else {
                tvSex.setText(userInfoResult.getData().get(0).getSex() + "");

            }
            // authentication becomes 1 when a real name exists. It is passed to
            // MineIdentityActivity. A null getRealName or getIdentityCard counts as empty.
            if (dataBean.getRealName() == null || dataBean.getRealName().equals("")) {
                authentication = 0;
            } else {
                authentication = 1;
            }
            // The badge depends on the identity card, not on the real name that sets
            // authentication.
            if (dataBean.getIdentityCard() == null || dataBean.getIdentityCard().equals("")) {
                tvUserEducation.setBackground(getResources().getDrawable(R.drawable.btn_gray60_stroke));
                tvUserEducation.setText("未认证");
            } else {
                tvUserEducation.setBackground(getResources().getDrawable(R.drawable.btn_blue60_stroke));
                tvUserEducation.setText("已认证");
            }
            // Glide loads the picture URL with a circle crop; a null or empty URL falls back to
            // the local default image.
            if (dataBean.getPictureURL() != null && (!dataBean.getPictureURL().equals("")))
                Glide.with(getApplicationContext()).load(dataBean.getPictureURL())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivUser);
            else {
                ivUser.setImageDrawable(getResources().getDrawable(R.mipmap.mine_user));
            }
            if (dataBean.isBindingWechat()) {
                tvUserBind.setBackground(getResources().getDrawable(R.drawable.btn_blue60_stroke));
                tvUserBind.setText("已绑定");
            } else {
                tvUserBind.setBackground(getResources().getDrawable(R.drawable.btn_gray60_stroke));
                tvUserBind.setText("未绑定");
            }
            // A null phone leaves whatever the field already shows.
            if (dataBean.getTel() != null) {
                tvPhone.setText(dataBean.getTel());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setUserImage(StringEvent userImageEvent) {
    }

    @OnClick(R.id.card4)
    void Identity() {
        // The identity screen opens only while the badge shows the unverified label; once verified
        // the tap does nothing.
        if (tvUserEducation.getText().toString().trim().equals("未认证")) {
            Intent intent = new Intent(this, MineIdentityActivity.class);
            intent.putExtra("authentication", authentication);
            intent.putExtra("RealName", RealName);
            intent.putExtra("CardId", CardId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ivBack)
    void back() {
        finish();
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.tvLoginOut)
    void loginOut() {
        SharedPreferencesUtils.setIsLogin(false);
        finish();
    }

    @OnClick(R.id.tvFinish)
    void setNickNames() {
        // Acts only when the trimmed text is non-empty and equal to nickName, for example " Tom "
        // with nickName "Tom"; then it toasts and hides the button.
        if (!edtNickName.getText().toString().trim().equals("")) {
            if (edtNickName.getText().toString().trim().equals(nickName)) {
                ToastUtil.showShort(getApplicationContext(), "修改成功！");
                tvFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 拍照权限说明
     */
    @OnClick(R.id.ivUser)
    void initImage() {
        // The popup is built with the application context and the permission text from resources.
        permissionPopup = new PermissionPopup(getApplicationContext(), getResources().getString(R.string.permission_photo));
        permissionPopup.showPopupWindow();
    }

    class PermissionPopup extends BasePopupWindow {
        @BindView(R.id.tvPermissionContent)
        TextView tvPermissionContent;

        public PermissionPopup(Context context, String str) {
            super(context);
            setContentView(R.layout.permission_item);
            // Binding must follow setContentView, since getContentView must already hold the views
            // that are looked up.
            ButterKnife.bind(PermissionPopup.this, getContentView());
            // Relies on the bind above having set tvPermissionContent.
            tvPermissionContent.setText(str);
        }

        @OnClick(R.id.tvContinue)
        void close() {
            dismiss();
        }

        @OnClick(R.id.tvBegin)
        void showPhotoChooser() {
            // This popup is dismissed before the photo source popup is shown, so the two are not
            // on screen together.
            dismiss();
            //弹出头像来源选择
            selectPhotoPopup.showPopupWindow();
        }
    }

    /**
     * 更换头像上传
     */
    class SelectPhotoPopup extends BasePopupWindow {
        @BindView(R.id.tvCancel)
        public TextView textView;

        public SelectPhotoPopup(Context context) {
            super(context);
            setContentView(R.layout.popup_mine_select_photo);
            ButterKnife.bind(SelectPhotoPopup.this, getContentView());
        }

        @OnClick(R.id.tvCancel)
        void cancel() {
            dismiss();
        }

        /**
         * 打开相册选择单张图片
         */
        @OnClick(R.id.tvPhoto)
        void photo() {
            // Opens the gallery for a single image; GlideEngine supplies the loader for the
            // picker.
            PictureSelector.create(PersonalDataActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                String imagePath = "";
                                // The real path is preferred, then the plain path; if both are
                                // null an empty path is passed on.
                                if (media.getRealPath() != null) {
                                    imagePath = media.getRealPath();
                                } else if (media.getPath() != null) {
                                    imagePath = media.getPath();
                                }
                                // Every returned item is uploaded, though single selection mode
                                // normally returns one.
                                saveImage(imagePath);

                            }
                        }

                        public void onCancel() {
                        }
                    });
            // The popup is dismissed right after launching the picker, not when a result arrives.
            dismiss();
        }

        /**
         * 打开相册选择单张图片
         */
        @OnClick(R.id.tvPhotoSelect)
        void photoSelect() {
            // Same flow as photo: single image from the gallery, then each result is uploaded.
            PictureSelector.create(PersonalDataActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                String imagePath = "";
                                if (media.getRealPath() != null) {
                                    imagePath = media.getRealPath();
                                } else if (media.getPath() != null) {
                                    imagePath = media.getPath();
                                }
                                saveImage(imagePath);

                            }
                        }

                        public void onCancel() {
                        }
                    });
            dismiss();
        }

    }

    /**
     * 修改头像上传后台
     *
     * @param path 头像地址
     */
    private void saveImage(String path) {
        HashMap<String, String> map = new HashMap<>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建对应的Api实现实例
        PersonalProtocol personalProtocol = retrofit.create(PersonalProtocol.class);
        // The file is read from the local path chosen in the gallery.
        File file = new File(path);
        RequestBody formBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //同样是使用表单形式进行提交
        MultipartBody.Part formData = MultipartBody.Part.createFormData("files", file.getName(), formBody);
        Call<SuccessResponseResult> call = personalProtocol.saveUserImages(map, formData);
        call.enqueue(new Callback<SuccessResponseResult>() {
            @Override
            public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                if (response.body() != null) {
                    SuccessResponseResult successResponseResult = response.body();
                    int code = successResponseResult.getCode();
                    if (code == 0) {
                        ToastUtil.showShort(getApplicationContext(), "修改成功！");
                        // On success the local file, not a server URL, is shown in ivUser with a
                        // circle crop.
                        Glide.with(getApplicationContext()).load(path)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(ivUser);
                        tvFinish.setVisibility(View.GONE);
                    }
                }
            }

            //请求失败时回调
            @Override
            public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
            }
        });
    }

    @OnClick(R.id.card8)
    void card8() {
        Intent intent = new Intent(this, FindPassWordActivity.class);
        startActivity(intent);
    }

    /**
     * 微信授权绑定
     */
    @OnClick(R.id.tvUserBind)
    void userBind() {
        // A WeChat auth request is sent only while the label shows the unbound text.
        if (tvUserBind.getText().toString().trim().equals("未绑定")) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The fixed state value is sent with the request; the result comes back later as a
            // StringEvent.
            req.state = "1";
            iwxapi.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWechat(StringEvent stringEvent) {
        // Only events with id 34 are handled; any other text than the success string marks the
        // account as unbound.
        if (stringEvent.getId() == 34) {
            if (stringEvent.getStr().equals("绑定成功")) {
                tvUserBind.setBackground(getResources().getDrawable(R.drawable.btn_blue60_stroke));
                tvUserBind.setText("已绑定");
            } else {
                tvUserBind.setBackground(getResources().getDrawable(R.drawable.btn_gray60_stroke));
                tvUserBind.setText("未绑定");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored user name, when non-null, overwrites the nickname field each time the screen
        // resumes.
        if (SharedPreferencesUtils.getUserName() != null) {
            edtNickName.setText(SharedPreferencesUtils.getUserName());
        }
        // 身份认证
        if (!SharedPreferencesUtils.getIdentityCard()) {
            tvUserEducation.setBackground(getResources().getDrawable(R.drawable.btn_gray60_stroke));
            tvUserEducation.setText("未认证");

        } else {
            tvUserEducation.setBackground(getResources().getDrawable(R.drawable.btn_blue60_stroke));
            tvUserEducation.setText("已认证");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
