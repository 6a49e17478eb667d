/*
 * Shows the introduction tab of a trial course. The course name, current and original price and
 * the picture come straight from the fragment's arguments, and the longer description is fetched
 * over the network. onCreateView binds the views, fills them from the Bundle, then starts the
 * request, whose callback writes the description later on the main thread. onDestroyView unbinds,
 * and the callback checks the bound text view for null, so a reply that arrives after that is
 * dropped.
 */
package net.velridex.learningtools.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import net.velridex.learningtools.R;
import net.velridex.learningtools.curriculum.curriculumprotocol.CurriculumProtocol;
import net.velridex.learningtools.home.vo.CurriculumDetailsResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 试看课程的"介绍"页：课程图、名称、价格与课程介绍（参数同 CurriculumIntroductionFragment，另有 CoursePicture）
 */
public class FreeVideoIntroduceFragment extends Fragment {

    @BindView(R.id.tvCurriculumName)
    public TextView tvCurriculumName;
    @BindView(R.id.tvCurriculumIntroduce)
    public TextView tvCurriculumIntroduce;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPrice2)
    public TextView tvPrice2;
    @BindView(R.id.tvBuyDetails)
    public TextView tvBuyDetails;
    @BindView(R.id.ivCurriculum)
    public ImageView ivCurriculum;
    private Unbinder unbinder;
    /**
     * Read from the arguments in onCreateView and used as the product key of the details request.
     */
    private String ProductId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_video_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        ProductId = bundle.getString("ProductId");
        tvCurriculumName.setText(bundle.getString("CourseName"));
        // The amounts are shown as sent with a ￥ prefix; a missing one prints as ￥null.
        tvPrice.setText("￥" + bundle.getString("CurrentAmount"));
        tvPrice2.setText("￥" + bundle.getString("OriginalAmount"));
        String coursePicture = bundle.getString("CoursePicture");
        // A picture given as the literal text "null" is skipped as well as a real null, which
        // leaves the image view as the layout set it.
        if (coursePicture != null && !coursePicture.equals("null")) {
            Glide.with(this).load(coursePicture).into(ivCurriculum);
        }
        // Runs after ProductId is set, because the request reads it.
        getCurriculumDetails();
        return view;
    }

    //课程介绍
    private void getCurriculumDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        // A new Retrofit client and protocol are built for each call, and the Gson converter turns
        // the reply body into CurriculumDetailsResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CurriculumProtocol curriculumProtocol = retrofit.create(CurriculumProtocol.class);
        Call<CurriculumDetailsResult> call = curriculumProtocol.getCurriculumDetails(hashMap, ProductId);
        call.enqueue(new Callback<CurriculumDetailsResult>() {
            @Override
            public void onResponse(Call<CurriculumDetailsResult> call, Response<CurriculumDetailsResult> response) {
                if (response.body() != null && response.body().getData() != null && tvCurriculumIntroduce != null) {
                    CurriculumDetailsResult.DataBean.ProductDetaliBean productDetali = response.body().getData().getProductDetali();
                    if (productDetali != null && productDetali.getProductDescription() != null) {
                        // Strips these two markup tokens instead of rendering them, so
                        // "a<br/>b&nbsp;c" shows as "abc".
                        tvCurriculumIntroduce.setText(productDetali.getProductDescription().replace("<br/>", "").replace("&nbsp;", ""));
                    }
                }
            }

            // A failed request leaves the description as the layout set it.
            @Override
            public void onFailure(Call<CurriculumDetailsResult> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
