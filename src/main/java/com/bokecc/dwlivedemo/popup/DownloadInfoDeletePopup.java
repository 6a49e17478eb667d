/*
 * A popup fetches evaluation questions for a contract content ID from a web service and lists them
 * in a RecyclerView, each row with five check boxes used as a 1 to 5 rating. Construction stores
 * the IDs and session key. onViewCreated binds the views and calls setData, which seeds three
 * static grade lists with 0 and starts the asynchronous fetch. When the reply arrives, the
 * question list is kept in data and handed to LiveEvaluateAdapter. The adapter's check listeners
 * write grades for rows 0, 1 and 2 into list1, list2 and list3. On commit,
 * PutAppraiseQuestionResult pairs those grades with the questions' NewIds and posts them as JSON,
 * then closes the popup.
 */
package com.bokecc.dwlivedemo.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.dwlivedemo.R;
import com.bokecc.dwlivedemo.base.BasePopupWindow;
import com.bokecc.dwlivedemo.utils.AppraiseQuestionResult;
import com.bokecc.dwlivedemo.utils.StudyProtocol2;
import com.bokecc.dwlivedemo.utils.SuccessResponseResult;
import com.bokecc.dwlivedemo.utils.putEvaluate;
import com.bokecc.livemodule.utils.PopupAnimUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * BasePopupWindow supplies the window. This subclass provides the layout, the scale animations and
 * the view setup through the protected hooks it overrides.
 */
public class DownloadInfoDeletePopup extends BasePopupWindow {
    private ConfirmListener mListener;
    /**
     * tvClose discards the grades and closes the popup. btn_commit submits them. cancel and
     * deleteItem are declared here but get no view or listener in this class.
     */
    private TextView btn_commit, cancel,tvClose,deleteItem;
    private RecyclerView rv_evaluate2;
    // Selected grade (index 0) for the first, second and third question
    private static List<Integer> list1 = new ArrayList<>();
    /**
     * The three lists are static, so every instance of the popup shares them. Each list must hold
     * an element before a listener calls set(0, ...). setData adds that element, and the close
     * handler or a successful submit clears it.
     */
    private static List<Integer> list2 = new ArrayList<>();
    private static List<Integer> list3 = new ArrayList<>();
    /**
     * Entries for a single submission. Gson serializes the whole list as the JSON request body in
     * PutAppraiseQuestionResult.
     */
    private  List<putEvaluate> list = new ArrayList<>();
    /**
     * ContractContentID is used both to fetch the questions and to submit grades. LiveMainId and
     * Liveid are used only in the submit call. SessionKey goes into the map sent with both
     * requests.
     */
    private String  Liveid, LiveMainId, SessionKey, ContractContentID;
    private Context context;
    /**
     * Questions from the last successful fetch. This stays null until getLiveEvaluateList gets a
     * non-null body, and PutAppraiseQuestionResult checks for that before reading NewIds.
     */
    private List<AppraiseQuestionResult.DataBean.AppraiseQuestionBean> data;

    /**
     * Stores the IDs and session key as given. Argument order matters: after the context come the
     * contract content ID, then LiveMainId, then Liveid, then the session key.
     */
    public DownloadInfoDeletePopup(Context context,String ContractContentID, String LiveMainId,  String Liveid,String SessionKey) {
        super(context);
        this.context = context;
        this.Liveid = Liveid;
        this.LiveMainId = LiveMainId;
        this.SessionKey = SessionKey;
        this.ContractContentID = ContractContentID;
    }

    @Override
    protected void onViewCreated() {
        rv_evaluate2 = findViewById(R.id.rv_evaluate2);
        // A vertical LinearLayoutManager is set before any adapter is attached, so the question
        // rows can be laid out once the fetch delivers them.
        rv_evaluate2.setLayoutManager(new LinearLayoutManager(context));

        tvClose = findViewById(R.id.tvClose);
        // Closing without submitting empties all three grade lists and the pending entries. The
        // next setData then starts each grade list with a single 0 at index 0.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list1.clear();
                list2.clear();
                list3.clear();
                list.clear();
                dismiss();
            }
        });
        btn_commit = findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored IDs explicitly. The method reads the grades from the static
                // lists and the questions from data.
                PutAppraiseQuestionResult(ContractContentID, LiveMainId, Liveid);
            }
        });

        // Seeds the grade lists and starts the fetch here, so the questions are requested each
        // time the popup's view is created.
        setData();

    }

    /**
     * Stores the callback. In the code shown, nothing in this class calls onConfirmClick.
     */
    public void setListener(ConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getContentView() {
        // Layout inflated for the popup. It must contain rv_evaluate2, tvClose and btn_commit,
        // because onViewCreated looks them up.
        return R.layout.delete_download_layout;
    }


    @Override
    protected Animation getEnterAnimation() {
        return PopupAnimUtil.getDefScaleEnterAnim();
    }

    @Override
    protected Animation getExitAnimation() {
        return PopupAnimUtil.getDefScaleExitAnim();
    }

    /**
     * Callback with a single confirm event, set through setListener.
     */
    public interface ConfirmListener {
        void onConfirmClick();
    }


    /**
     * Fetches the question list asynchronously. On success it fills data and attaches a new
     * adapter. On failure it leaves data null, so a later commit shows the "grade first" toast
     * instead of posting.
     */
    private void getLiveEvaluateList(String ContractContentID){
        // A new Retrofit instance and service proxy are built on every call. The Gson converter
        // turns the JSON reply into AppraiseQuestionResult.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol2 studyProtocol = retrofit.create(StudyProtocol2.class);
        HashMap<String, String> map = new HashMap<>();
        // The session key travels in this map. The StudyProtocol2 method decides how the map is
        // attached to the request.
        map.put("SessionKey",SessionKey);
        Call<AppraiseQuestionResult> call = studyProtocol.getAppraiseQuestionResult(map,ContractContentID);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which is why the RecyclerView can be touched directly in
        // onResponse.
        call.enqueue(new Callback<AppraiseQuestionResult>() {
            @Override
            public void onResponse(Call<AppraiseQuestionResult> call, Response<AppraiseQuestionResult> response) {
                // A null body, which Retrofit gives for non-2xx replies, leaves the list empty and
                // data null.
                if (response.body() != null) {
                    AppraiseQuestionResult liveEvaluateListResult = response.body();
                    // data and the adapter get the same question list. Row position i therefore
                    // matches data.get(i), which is the pairing PutAppraiseQuestionResult relies
                    // on.
                    data=liveEvaluateListResult.getData().getAppraiseQuestion();

                    LiveEvaluateAdapter liveEvaluateAdapter = new LiveEvaluateAdapter(liveEvaluateListResult.getData().getAppraiseQuestion(),
                            ContractContentID,LiveMainId,Liveid,context);
                    rv_evaluate2.setAdapter(liveEvaluateAdapter);

                }
            }
            // Failures are ignored. Nothing is shown, and the popup stays open with an empty list.
            @Override
            public void onFailure(Call<AppraiseQuestionResult> call, Throwable t) {

            }
        });
    }

    /**
     * Binds each question to a row and attaches rating listeners. It is static, so it reaches the
     * outer grade lists only because they are static too. The context it keeps is used to load the
     * highlight drawables.
     */
    static class LiveEvaluateAdapter extends BaseQuickAdapter<AppraiseQuestionResult.DataBean.AppraiseQuestionBean, BaseViewHolder> {

        private Context context;
        /**
         * Only the question list and the context are used. The list goes to BaseQuickAdapter with
         * the row layout, and the three ID arguments are not stored.
         */
        public LiveEvaluateAdapter(List<AppraiseQuestionResult.DataBean.AppraiseQuestionBean> data,String ContractContentID, String liveMainId, String liveid, Context context) {
            super(R.layout.live_evaluate_item, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AppraiseQuestionResult.DataBean.AppraiseQuestionBean item) {

           TextView tvLiveEvaluateName=helper.getView(R.id.tvLiveEvaluateName);
           TextView tvLiveEvaluateDetails=helper.getView(R.id.tvLiveEvaluateDetails);
           tvLiveEvaluateName.setText(item.getAppraiseType());
           tvLiveEvaluateDetails.setText(item.getAppraiseDesc());
            // Boxes 1 to 5 stand for grades 1 to 5. Only their backgrounds show how far the rating
            // reaches. A listener never changes the checked state of another box, so each tap
            // toggles only the tapped box, and that box's own checked flag picks which branch
            // runs.
            CheckBox class_evaluate1 =helper.getView(R.id.class_evaluate1);

            final CheckBox class_evaluate2 =helper.getView(R.id.class_evaluate2);
            final CheckBox class_evaluate3 =helper.getView(R.id.class_evaluate3);
            final CheckBox class_evaluate4 =helper.getView(R.id.class_evaluate4);
            final CheckBox class_evaluate5 =helper.getView(R.id.class_evaluate5);
            // Only positions 0, 1 and 2 get listeners, and each writes to its own list. For a
            // fourth or later row, a tap just toggles the box's checked state. No grade is stored,
            // and no background changes.
            if (helper.getLayoutPosition() == 0) {
                class_evaluate1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // isPressed is true only while the user is touching the box. A change made
                        // from code, such as setChecked, passes through without storing a grade.
                        if (compoundButton.isPressed()){
                            Log.e("class_evaluate1ddd",""+compoundButton.isPressed());
                            if(b){
                                // Checking box 1 stores grade 1 and highlights box 1 only.
                                list1.set(0,1);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                Log.e("class_evaluate1ddd",""+b);
                            }else {
                                // Unchecking box 1 dims boxes 2 to 5. It leaves both the stored
                                // grade and box 1's own background as they were.
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                Log.e("class_evaluate1ddd",""+b);
                            }
                        }



                    }
                });

                class_evaluate2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isPressed()){
                            // Checking box n highlights boxes 1 to n and stores n. Unchecking this
                            // box dims boxes 3 to 5 and stores 2. For example, unchecking box 2
                            // after a grade of 4 lowers the stored grade to 2.
                            if(b){
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                list1.set(0,2);
                            }else {
                                list1.set(0,2);
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                            }
                        }


                    }
                });

                // Checking box 3 stores 3 and highlights boxes 1 to 3. Unchecking it dims boxes 4
                // and 5 but keeps the stored grade. For example, after a grade of 3, unchecking
                // box 3 leaves list1 at 3.
                class_evaluate3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isPressed()){
                            if (b){
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                list1.set(0,3);
                            }else {
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                            }

                        }


                    }

                });

                // Checking box 4 stores 4 and highlights boxes 1 to 4. Unchecking it dims only box
                // 5 and keeps the stored grade.
                class_evaluate4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isPressed()){
                            if (b){
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                list1.set(0,4);
                            }else {
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }

                });

                // Box 5 has no unchecked branch. Unchecking it changes neither the grade nor any
                // background.
                class_evaluate5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isPressed()){
                            if(b){
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                list1.set(0,5);
                            }
                        }


                    }
                });

            }else if (helper.getLayoutPosition() == 1){
                // Row 1 uses the same rules as row 0 but stores into list2. Checking box 1 stores
                // 1. Unchecking it dims boxes 2 to 5 and keeps the grade.
                class_evaluate1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if (b){
                                list2.set(0,1);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                            }else {
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }

                    }
                });

                // Checking box 2 stores 2 and highlights boxes 1 and 2. Unchecking it also stores
                // 2 and dims boxes 3 to 5.
                class_evaluate2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if (b){
                                list2.set(0,2);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                list2.set(0,2);
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }
                });

                // Checking box 3 stores 3 and highlights boxes 1 to 3. Unchecking it dims boxes 4
                // and 5 and leaves list2 unchanged.
                class_evaluate3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list2.set(0,3);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }
                });

                // Checking box 4 stores 4 and highlights boxes 1 to 4. Unchecking it dims box 5
                // only.
                class_evaluate4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list2.set(0,4);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));


                            }
                        }

                    }
                });

                // Checking box 5 stores 5 and highlights all five boxes. Unchecking it does
                // nothing.
                class_evaluate5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list2.set(0,5);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }
                        }


                    }
                });

            }else if (helper.getLayoutPosition() == 2){
                // Row 2 uses the same rules again and stores into list3. Box 1 stores 1 when
                // checked. When unchecked, it dims boxes 2 to 5.
                class_evaluate1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if (b){
                                list3.set(0,1);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                            }else {
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }
                });

                // Checking box 2 stores 2 and highlights boxes 1 and 2. Unchecking it stores 2 as
                // well and dims boxes 3 to 5.
                class_evaluate2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if (b){
                                list3.set(0,2);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                list3.set(0,2);
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }
                });

                // Checking box 3 stores 3 and highlights boxes 1 to 3. Unchecking it dims boxes 4
                // and 5, and list3 keeps its value.
                class_evaluate3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list3.set(0,3);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluate));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));

                            }
                        }


                    }
                });

                // Checking box 4 stores 4 and highlights boxes 1 to 4. Unchecking it dims box 5.
                class_evaluate4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list3.set(0,4);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }else {
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluate));


                            }
                        }

                    }
                });

                // Checking box 5 stores 5 and highlights all boxes. Unchecking it has no effect.
                class_evaluate5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if(compoundButton.isPressed()){
                            if(b){
                                list3.set(0,5);
                                class_evaluate1.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate2.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate3.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate4.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));
                                class_evaluate5.setBackground(context.getResources().getDrawable(R.drawable.evaluateed));

                            }
                        }



                    }
                });

            }


        }
    }
    /**
     * Must run before any rating listener fires, because set(0, ...) on an empty list throws
     * IndexOutOfBoundsException. onViewCreated calls it right after binding the views.
     */
    public void setData(){

        // A 0 at index 0 means "not graded". The submit check treats only grades above 0 as real
        // answers.
        list1.add(0);
        list2.add(0);
        list3.add(0);
        // Sends the request with the contract content ID the popup was constructed with.
        getLiveEvaluateList(ContractContentID);
    }

    /**
     * Builds one entry per grade slot whose question is loaded, pairing its NewId with its grade.
     * The entries are submitted only if at least one grade is above 0. Otherwise a toast asks the
     * user to grade first.
     */
    private void PutAppraiseQuestionResult(String ContractContentID, String LiveMainId, String Liveid) {
        list.clear();
        // Requires the question list to be loaded with at least one question, and list1 to still
        // hold its slot. After a close or a successful submit has cleared list1, this slot is
        // skipped.
        if (data != null && data.size() > 0 && list1 != null && list1.size()>0){
            putEvaluate evaluate = new putEvaluate();
            // A slot is used only when data holds the matching question. This ties the submission
            // to the first three questions returned by getLiveEvaluateList. If that call has not
            // finished yet, data is still null and no entry is built.
            evaluate.setNewid(data.get(0).getNewId());
            evaluate.setGrade(list1.get(0));
            // list is emptied at the start of each commit, so it holds only this commit's entries.
            list.add(evaluate);
        }
        // The second slot needs at least two questions, so a one-question reply yields at most one
        // entry.
        if (data != null && data.size() > 1 && list2 != null && list2.size()>0){
            putEvaluate evaluate = new putEvaluate();
            evaluate.setNewid(data.get(1).getNewId());
            evaluate.setGrade(list2.get(0));
            list.add(evaluate);
        }
        // The third slot needs at least three questions. Questions past the third are never
        // submitted.
        if (data != null && data.size() > 2 && list3 != null && list3.size()>0){
            putEvaluate evaluate = new putEvaluate();
            evaluate.setNewid(data.get(2).getNewId());
            evaluate.setGrade(list3.get(0));
            list.add(evaluate);
        }
        if (list != null){
            if (list.size() > 0){
                // Entries left at 0 still count as entries, but at least one must be above 0. For
                // example, grades 0, 3, 0 give three entries and are posted, with the zeros
                // included. Grades 0, 0, 0 give the toast instead.
                boolean isHasScore = false;
                for (int i = 0; i < list.size(); i++){
                    if (list.get(i).getGrade() > 0)
                        isHasScore = true;
                }
                if (isHasScore){
                    // Builds a fresh Retrofit instance with the same base URL and Gson converter
                    // as the fetch.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl("https://service.example")
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                    StudyProtocol2 studyProtocol = retrofit.create(StudyProtocol2.class);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("SessionKey",SessionKey);
                    Gson gson = new Gson();
                    // Serializes every entry, including those still graded 0, as one JSON array
                    // with one object per putEvaluate.
                    String strEntity = gson.toJson(list);
                    // The three IDs and the session map go to the service method, and the JSON
                    // array is sent as a UTF-8 application/json body.
                    Call<SuccessResponseResult> call = studyProtocol.PutAppraiseQuestionResult(map,ContractContentID,LiveMainId,Liveid,
                            RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity));
                    call.enqueue(new Callback<SuccessResponseResult>() {
                        @Override
                        public void onResponse(Call<SuccessResponseResult> call, Response<SuccessResponseResult> response) {
                            if (response.body() != null) {
                                SuccessResponseResult submitResult = response.body();
                                if (submitResult != null) {
                                    // Only a reply code of 0 clears the pending entries and the
                                    // shared grade lists. With any other code, the grades stay in
                                    // the static lists.
                                    if (submitResult.getCode() == 0) {
                                        list.clear();
                                        list1.clear();
                                        list2.clear();
                                        list3.clear();
                                    }
                                }
                            }
                            // dismiss() runs for every reply. Retrofit gives a null body for
                            // non-2xx responses, and the popup closes then too.
                            dismiss();
                        }
                        @Override
                        public void onFailure(Call<SuccessResponseResult> call, Throwable t) {
                            // A network failure also closes the popup and leaves the grade lists
                            // uncleared.
                            dismiss();
                        }
                    });
                }else {
                    // Entries exist, but every grade is still 0.
                    Toast.makeText(context,"请先评价再提交！", Toast.LENGTH_LONG).show();
                }
            }else {
                // No entries were built. Either data is null because the fetch has not finished or
                // has failed, data is empty, or the grade lists were emptied.
                Toast.makeText(context,"请先评价再提交！", Toast.LENGTH_LONG).show();
            }
        }else {
            // Shows the same prompt when the entry list is null.
            Toast.makeText(context,"请先评价再提交！", Toast.LENGTH_LONG).show();
        }

    }
}
