/*
 * Shows one course's chapters as a two-level expandable tree in one of two modes, picked by the
 * ChapterType extra: one mode lists marked questions and the other lists wrong questions. onCreate
 * reads the course and catalog IDs from the intent, starts the request for that mode and sets the
 * header labels. When the response arrives, screenList or screenList2 splits the flat catalog into
 * top-level chapters and sub-items and attaches a per-item count from the tag or wrong list.
 * getEntity or getEntity2 then nests the sub-items under their chapters for the adapter. The
 * summary label opens the matching summary exam screen.
 */
package net.velridex.learningtools.exam.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.exam.ErrorExamActivity;
import net.velridex.learningtools.exam.MarkExamActivity;
import net.velridex.learningtools.exam.examprotocol.ExamProtocol;
import net.velridex.learningtools.exam.vo.ErrorChapterResult;
import net.velridex.learningtools.exam.vo.TagChapterResult;
import net.velridex.learningtools.study.notetree.BaseChapterErrorNode;
import net.velridex.learningtools.study.notetree.BaseChapterTagNode;
import net.velridex.learningtools.study.notetree.ChapterErrorNode;
import net.velridex.learningtools.study.notetree.ChapterErrorTreeAdapter;
import net.velridex.learningtools.study.notetree.ChapterTagNode;
import net.velridex.learningtools.study.notetree.ChapterTagTreeAdapter;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChapterTagListActivity extends BaseActivity {

    @BindView(R.id.rvTagChapter)
    RecyclerView rvTagChapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTagNum)
    TextView tvTagNum;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvText2)
    TextView tvText2;
    @BindView(R.id.switchBtn)
    Switch switchBtn;
    @BindView(R.id.layoutOnError)
    RelativeLayout layoutOnError;

    private String contractContentID;
    /**
     * Holds one of the two mode strings tested in onCreate. Any other value starts no request and
     * leaves the labels as the layout set them.
     */
    private String ChapterType;//章节标记、章节错题
    private String  BasicProductContentItemID;
    /**
     * Per-catalog counts from the tag response. The callback sets this before calling screenList,
     * which reads it to fill counts. It stays null when the server sends no tag list.
     */
    private List<TagChapterResult.DataBean.TaggBean> tagBeans;
    /**
     * Wrong-question counterpart of tagBeans, set in the callback before screenList2 reads it.
     */
    private List<ErrorChapterResult.DataBean.WrongBean> wrongBeans;
    /**
     * Top-level chapters, meaning entries with a null ParentID, built by screenList. level2 holds
     * every other catalog entry, and getEntity reads both to build the tree.
     */
    private List<TagChapterResult.DataBean.CatalogBean> level1 = new ArrayList<>();
    private List<TagChapterResult.DataBean.CatalogBean> level2 = new ArrayList<>();
    /**
     * Created once but handed to the RecyclerView only when tag data has arrived, inside
     * screenList.
     */
    private ChapterTagTreeAdapter chapterTreeAdapter = new ChapterTagTreeAdapter();

    /**
     * Wrong-question mode lists and adapter, filled and attached by screenList2 in the same way as
     * the tag ones.
     */
    private List<ErrorChapterResult.DataBean.CatalogBean> level1e = new ArrayList<>();
    private List<ErrorChapterResult.DataBean.CatalogBean> level2e = new ArrayList<>();
    private ChapterErrorTreeAdapter chapterErrorTreeAdapter = new ChapterErrorTreeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_tag_list);
        tvTitle.setText("章节练习");
        // Resets the stored flag to false each time the screen opens. After that, the switch
        // listener set in initView writes each change.
        SharedPreferencesUtils.setUserIsDel(false);
        contractContentID = getIntent().getStringExtra("contractContentID");
        ChapterType = getIntent().getStringExtra("ChapterType");
        BasicProductContentItemID = getIntent().getStringExtra("BasicProductContentItemID");

        // The request starts before initView sets the layout manager. This works because Retrofit
        // on Android delivers the callback on the main thread, so it cannot run until onCreate has
        // returned.
        switch (ChapterType){
            case "章节标记":
                getChapterTagList();
                tvText.setText("标记");
                tvText2.setText("标记汇总");
                layoutOnError.setVisibility(View.GONE);
                break;
            case "章节错题":
                getErrorList();
                tvText.setText("错题");
                tvText2.setText("错题汇总");
                // The switch row is shown only in wrong-question mode and hidden in tag mode.
                layoutOnError.setVisibility(View.VISIBLE);
                break;
        }

        initView();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }

    private void initView() {
        rvTagChapter.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes each toggle straight to the same shared preference flag that onCreate
                // reset.
                SharedPreferencesUtils.setUserIsDel(isChecked);
            }
        });
        tvText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the target screen by the label text that onCreate set, so changing those
                // label strings also changes which branch runs. Any label other than the
                // wrong-question summary opens MarkExamActivity.
                if(tvText2.getText().toString().equals("错题汇总")){
                    Intent intent = new Intent(ChapterTagListActivity.this, ErrorExamActivity.class);
                    intent.putExtra("ExamType","章节练习错题汇总");
                    intent.putExtra("ContractContentID",contractContentID);
                    intent.putExtra("CatalogItemsID",BasicProductContentItemID);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(ChapterTagListActivity.this, MarkExamActivity.class);
                    intent.putExtra("ExamType","章节标记题汇总");
                    intent.putExtra("ContractContentID",contractContentID);
                    intent.putExtra("catalogItemsID",BasicProductContentItemID);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the session key as a header map and the course ID to fetch the tag catalog. With code
     * 0 it stores the tag list first, because screenList reads tagBeans to fill counts. A null
     * body or a non-zero code is ignored, and a transport failure shows a toast.
     */
    private void getChapterTagList(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build().create(ExamProtocol.class);
        Call<TagChapterResult> chapterResultCall = examProtocol.getTagChapterList(map, contractContentID);
        Log.e("testChapter",contractContentID);
        chapterResultCall.enqueue(new Callback<TagChapterResult>() {
            @Override
            public void onResponse(Call<TagChapterResult> call, Response<TagChapterResult> response) {
                if (response.body() != null) {
                    TagChapterResult tagChapterResult = response.body();
                    if (tagChapterResult.getCode() == 0) {
                        tagBeans = tagChapterResult.getData().getTagg();
                        screenList(tagChapterResult.getData().getCatalog());
                        // The question-count label is written only here, and only to zero when the
                        // tag list is null. Otherwise it keeps its layout text.
                        if(tagChapterResult.getData().getTagg()==null){
                            tvTagNum.setText("0道题");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TagChapterResult> call, Throwable t) {
                Toast.makeText(ChapterTagListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Splits the flat catalog by ParentID: null means a chapter (level1), and anything else is a
     * sub-item (level2). Each entry is copied into a new bean that also carries the course ID and
     * a current count taken from the matching tag entry. The adapter is attached and filled only
     * after the loop has completed both lists.
     */
    private void screenList(List<TagChapterResult.DataBean.CatalogBean> catalogBeans) {
        for (int i = 0; i < catalogBeans.size(); i++) {
            if (catalogBeans.get(i).getParentID() == null) {
                //章节
                TagChapterResult.DataBean.CatalogBean catalogBean = new TagChapterResult.DataBean.CatalogBean();
                catalogBean.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogBean.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogBean.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                //目录
                catalogBean.setParentID(catalogBeans.get(i).getParentID());
                //课程
                catalogBean.setContractContentID(contractContentID);
                // A chapter gets a count only when its question count is positive, so a chapter
                // with zero questions keeps the bean's default. Sub-items in the else branch get a
                // count whatever their question count is.
                if(catalogBeans.get(i).getDrawingQuestionsCount()>0){
                     if(tagBeans != null && tagBeans.size()>0){
                         // This is a linear scan per entry. If several tag entries share a catalog
                         // ID, the last one's quantity wins, and an ID with no tag entry leaves
                         // the count unset. Example: tags [{A,3},{B,5}] give A 3 and B 5, while C
                         // gets nothing.
                         for(int j=0;j<tagBeans.size();j++) {
                             if (tagBeans.get(j).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                                 catalogBean.setCurrNum(tagBeans.get(j).getQuantity());
                             }
                         }
                    }else{
                         // Only a null or empty tag list sets the count to 0 explicitly.
                         catalogBean.setCurrNum(0);
                     }
                }
                level1.add(catalogBean);
            }else{
                TagChapterResult.DataBean.CatalogBean catalogBean = new TagChapterResult.DataBean.CatalogBean();
                catalogBean.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogBean.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogBean.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                //目录
                catalogBean.setParentID(catalogBeans.get(i).getParentID());
                //课程
                catalogBean.setContractContentID(contractContentID);
                if(tagBeans != null && tagBeans.size()>0){
                    for(int j=0;j<tagBeans.size();j++) {
                        if (tagBeans.get(j).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                            catalogBean.setCurrNum(tagBeans.get(j).getQuantity());
                        }
                    }
                }else{
                    catalogBean.setCurrNum(0);
                }

                level2.add(catalogBean);
            }
        }
        rvTagChapter.setAdapter(chapterTreeAdapter);
        // getEntity depends on level1 and level2 being fully built by the loop above.
        chapterTreeAdapter.setNewData(getEntity());
        // Registers the chapter item layout for the adapter's child-click events.
        chapterTreeAdapter.addChildClickViewIds(R.id.layoutChapterItem); //子项中多个view的点击事件
    }

    /**
     * Performs the same split as screenList on the wrong-question catalog. It reads wrongBeans,
     * fills level1e and level2e, and shows the error-tree adapter.
     */
    private void screenList2(List<ErrorChapterResult.DataBean.CatalogBean> catalogBeans) {
        for (int i = 0; i < catalogBeans.size(); i++) {
            if (catalogBeans.get(i).getParentID() == null) {
                //章节
                ErrorChapterResult.DataBean.CatalogBean catalogBean = new ErrorChapterResult.DataBean.CatalogBean();
                catalogBean.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogBean.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogBean.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                //目录
                catalogBean.setParentID(catalogBeans.get(i).getParentID());
                //课程
                catalogBean.setContractContentID(contractContentID);
                if(catalogBeans.get(i).getDrawingQuestionsCount()>0){
                    if(wrongBeans != null && wrongBeans.size()>0){
                       for(int j=0;j<wrongBeans.size();j++) {
                           if (wrongBeans.get(j).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                               catalogBean.setCurrNum(wrongBeans.get(j).getQuantity());
                           }
                       }
                    }else{
                        catalogBean.setCurrNum(0);
                    }
                }
                level1e.add(catalogBean);
            }else{
                ErrorChapterResult.DataBean.CatalogBean catalogBean = new ErrorChapterResult.DataBean.CatalogBean();
                catalogBean.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogBean.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogBean.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                //目录
                catalogBean.setParentID(catalogBeans.get(i).getParentID());
                //课程
                catalogBean.setContractContentID(contractContentID);
                if(wrongBeans != null && wrongBeans.size()>0){
                    for(int j=0;j<wrongBeans.size();j++) {
                        if (wrongBeans.get(j).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                            catalogBean.setCurrNum(wrongBeans.get(j).getQuantity());
                        }
                    }
                }else{
                    catalogBean.setCurrNum(0);
                }

                level2e.add(catalogBean);
            }
        }
        rvTagChapter.setAdapter(chapterErrorTreeAdapter);
        chapterErrorTreeAdapter.setNewData(getEntity2());
    }

    /**
     * Builds one BaseChapterTagNode per chapter. Its children are the sub-items whose ParentID
     * equals the chapter's CatalogItemsID, kept in catalog order. Example: chapters [A, B] and
     * sub-items [x→A, y→B, z→A] give A[x, z] expanded and B[y] collapsed. A sub-item whose parent
     * is not a top-level chapter appears nowhere, so the tree never goes deeper than two levels.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> baseChapterNodes;
        List<BaseNode> contentList = new ArrayList<>();
        //通过集合将数据进行归类，并定义章节名
        for (int i = 0; i < level1.size(); i++) {
            baseChapterNodes = new ArrayList<>();
            for(int j=0;j<level2.size();j++) {
                if (level1.get(i).getCatalogItemsID().equals(level2.get(j).getParentID())) {
                    baseChapterNodes.add(new ChapterTagNode(level2.get(j)));
                }
            }
            BaseChapterTagNode baseChapterTagNode = new BaseChapterTagNode(baseChapterNodes, level1.get(i));
            baseChapterTagNode.setExpanded(i == 0);//默认只展开第一章
            contentList.add(baseChapterTagNode);
        }
        return contentList;
    }

    /**
     * Mirror of getEntity over level1e and level2e, using the same grouping and expansion rule to
     * build error-tree nodes.
     */
    private List<BaseNode> getEntity2() {
        List<BaseNode> baseChapterNodes;
        List<BaseNode> contentList = new ArrayList<>();
        //通过集合将数据进行归类，并定义章节名
        for (int i = 0; i < level1e.size(); i++) {
            baseChapterNodes = new ArrayList<>();
            for(int j=0;j<level2e.size();j++) {
                if (level1e.get(i).getCatalogItemsID().equals(level2e.get(j).getParentID())) {
                    baseChapterNodes.add(new ChapterErrorNode(level2e.get(j)));
                }
            }
            BaseChapterErrorNode baseChapterErrorNode = new BaseChapterErrorNode(baseChapterNodes, level1e.get(i));
            baseChapterErrorNode.setExpanded(i == 0);//默认只展开第一章
            contentList.add(baseChapterErrorNode);
        }
        return contentList;
    }

    /**
     * Fetches the wrong-question catalog for the course. The flow matches getChapterTagList,
     * storing wrongBeans before screenList2 reads it.
     */
    private void getErrorList(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        ExamProtocol examProtocol = new Retrofit.Builder().baseUrl("https://api.example").addConverterFactory(GsonConverterFactory.create()).build().create(ExamProtocol.class);
        Call<ErrorChapterResult> chapterResultCall = examProtocol.getChapterErrorExamQuestion(map, contractContentID);
        Log.e("testChapter",contractContentID);
        chapterResultCall.enqueue(new Callback<ErrorChapterResult>() {
            @Override
            public void onResponse(Call<ErrorChapterResult> call, Response<ErrorChapterResult> response) {
                if (response.body() != null) {
                    ErrorChapterResult errorChapterResult = response.body();
                    if (errorChapterResult.getCode() == 0) {
                        wrongBeans = errorChapterResult.getData().getWrong();
                        screenList2(errorChapterResult.getData().getCatalog());
                        if(errorChapterResult.getData().getWrong()==null){
                            // As in tag mode, the count label is set to zero only when the wrong
                            // list is null.
                            tvTagNum.setText("0道题");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ErrorChapterResult> call, Throwable t) {
                Toast.makeText(ChapterTagListActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
