/*
 * Shows a course's chapter catalog as a two-level expandable list, with saved progress per chapter
 * and the total question count. onCreate reads the content id from the intent and calls
 * getChapter, which fetches the catalog and any saved progress asynchronously. On a successful
 * reply, screenList copies each catalog entry into either the top-level or the child list and
 * attaches the done-count from the matching progress record. getEntity then groups the children
 * under their parents by parent id to feed ChapterTreeAdapter. The progress list must be stored
 * before screenList runs, because screenList reads it from the field.
 */
package net.velridex.learningtools.study.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.popup.study.ClearChapterRecordPopup;
import net.velridex.learningtools.study.notetree.BaseChapterNode;
import net.velridex.learningtools.study.notetree.ChapterNode;
import net.velridex.learningtools.study.notetree.ChapterTreeAdapter;
import net.velridex.learningtools.study.studyprotocol.StudyProtocol;
import net.velridex.learningtools.study.vo.ChapterResult;
import net.velridex.learningtools.util.SharedPreferencesUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChapterListActivity extends BaseActivity {

    @BindView(R.id.rvChapter)
    public RecyclerView rvChapter;
    @BindView(R.id.tvProgressNum)
    public TextView tvProgressNum;
    /**
     * Top-level chapters, those whose parent id is null; filled by screenList and read by
     * getEntity, which builds one group node for each.
     */
    private List<ChapterResult.DataBean.CatalogBean> level1 = new ArrayList<>();
    /**
     * Sub-chapters that have a parent id; getEntity attaches each one to the top-level chapter
     * whose catalog id equals that parent id.
     */
    private List<ChapterResult.DataBean.CatalogBean> level2 = new ArrayList<>();
    /**
     * Saved done-counts keyed by catalog id from the last reply; stays null when the reply has no
     * progress list, and screenList treats that the same as an empty list.
     */
    private List<ChapterResult.DataBean.ProcessBean> processBeans;
    private ChapterTreeAdapter chapterTreeAdapter = new ChapterTreeAdapter();
    @BindView(R.id.tvChapterCount)
    public TextView tvChapterCount;
    @BindView(R.id.pbChapter)
    public ProgressBar pbChapter;
    @BindView(R.id.tvClearChapter)
    public TextView tvClearChapter;
    /**
     * Content id from the launching intent; it is sent with the request, copied onto every catalog
     * bean and passed to the clear-record popup.
     */
    private String contractContentID;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        tvTitle.setText("章节练习");
        // Read before getChapter because the request is built from this id.
        contractContentID = getIntent().getStringExtra("contractContentID");
        getChapter();
        // The request is asynchronous and its callback arrives after onCreate returns, so this
        // layout manager is already in place when the reply installs the adapter.
        rvChapter.setLayoutManager(new LinearLayoutManager(ChapterListActivity.this));
    }

    /**
     * Builds a Retrofit client with Gson conversion and puts the stored session key in a map that
     * is sent with the content id; the reply is handled on the callback.
     */
    private void getChapter() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.learning.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        StudyProtocol request = retrofit.create(StudyProtocol.class);


        Map<String, String> map = new HashMap<>();

        map.put("SessionKey", SharedPreferencesUtils.getSessionKey());
        Call<ChapterResult> call = request.getChapter(map, contractContentID);
        Log.e("contractContentIDsdffds", contractContentID);
        call.enqueue(new Callback<ChapterResult>() {

            @Override
            public void onResponse(Call<ChapterResult> call, Response<ChapterResult> response) {
                // Only a non-null body with code 0 is used; any other reply leaves the list empty.
                if (response.body() != null) {
                    ChapterResult chapterResult = response.body();
                    if (chapterResult.getCode() == 0) {
                        // Progress is stored first because screenList reads processBeans to fill
                        // each chapter's current count.
                        if (chapterResult.getData().getProcess() != null) {
                            processBeans = chapterResult.getData().getProcess();
                        }
                        screenList(chapterResult.getData().getCatalog());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChapterResult> call, Throwable t) {

            }
        });
    }

    /**
     * Splits the flat catalog by parent id into level1 and level2, building fresh beans that also
     * carry the content id. It then installs the adapter and shows the total question count.
     */
    private void screenList(List<ChapterResult.DataBean.CatalogBean> catalogBeans) {
        for (int i = 0; i < catalogBeans.size(); i++) {
            if (catalogBeans.get(i).getParentID() == null) {
                ChapterResult.DataBean.CatalogBean catalogItemBean = new ChapterResult.DataBean.CatalogBean();
                catalogItemBean.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogItemBean.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogItemBean.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                catalogItemBean.setParentID(catalogBeans.get(i).getParentID());
                catalogItemBean.setContractContentID(contractContentID);
                // A top-level chapter gets a current count only when it has questions; with a
                // question count of 0, setCurrNum is never called.
                if (catalogBeans.get(i).getDrawingQuestionsCount() > 0) {
                    if (processBeans != null && processBeans.size() > 0) {
                        for (int a = 0; a < processBeans.size(); a++) {
                            // Every matching progress record is applied in order, so with
                            // duplicate ids the last one wins; when nothing matches, the current
                            // count is left unset.
                            if (processBeans.get(a).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                                catalogItemBean.setCurrNum(processBeans.get(a).getDoNum());
                            }
                        }
                    } else {
                        catalogItemBean.setCurrNum(0);
                    }
                }
                level1.add(catalogItemBean);
            } else {
                ChapterResult.DataBean.CatalogBean catalogItemBeans = new ChapterResult.DataBean.CatalogBean();
                catalogItemBeans.setCatalogItemsID(catalogBeans.get(i).getCatalogItemsID());
                catalogItemBeans.setChapterCatalogName(catalogBeans.get(i).getChapterCatalogName());
                catalogItemBeans.setDrawingQuestionsCount(catalogBeans.get(i).getDrawingQuestionsCount());
                catalogItemBeans.setParentID(catalogBeans.get(i).getParentID());
                catalogItemBeans.setContractContentID(contractContentID);
                // Unlike the top-level branch, sub-chapters take progress whatever their question
                // count.
                if (processBeans != null && processBeans.size() > 0) {
                    for (int a = 0; a < processBeans.size(); a++) {
                        if (processBeans.get(a).getCatalogItemsID().equals(catalogBeans.get(i).getCatalogItemsID())) {
                            catalogItemBeans.setCurrNum(processBeans.get(a).getDoNum());
                        }
                    }
                } else {
                    catalogItemBeans.setCurrNum(0);
                }
                level2.add(catalogItemBeans);
            }
        }
        rvChapter.setAdapter(chapterTreeAdapter);
        // The tree data comes from getEntity, which depends on level1 and level2 having been
        // filled by the loop above.
        chapterTreeAdapter.setNewData(getEntity());
        chapterTreeAdapter.addChildClickViewIds(R.id.layoutChapterItem);

        // Sums the question counts over the whole flat catalog, parents and children alike; for
        // counts 10, 5 and 5 the label shows 20.
        int a = 0;
        for (int i = 0; i < catalogBeans.size(); i++) {
            a += catalogBeans.get(i).getDrawingQuestionsCount();
        }
        tvChapterCount.setText(a + "");
    }

    /**
     * For each top-level chapter, scans all sub-chapters and wraps as ChapterNode children those
     * whose parent id equals its catalog id. A sub-chapter whose parent id matches no top-level
     * chapter is left out of the tree. The nested scan makes level1 size times level2 size
     * comparisons.
     */
    private List<BaseNode> getEntity() {
        List<BaseNode> baseNodeList = new ArrayList<>();

        for (int i = 0; i < level1.size(); i++) {
            List<BaseNode> baseNodes = new ArrayList<>();
            for (int a = 0; a < level2.size(); a++) {
                if (level1.get(i).getCatalogItemsID().equals(level2.get(a).getParentID())) {
                    baseNodes.add(new ChapterNode(level2.get(a)));
                }
            }

            BaseChapterNode baseChapterNode = new BaseChapterNode(baseNodes, level1.get(i));
            // Only the first group starts expanded; with three chapters, the groups at indices 1
            // and 2 open collapsed.
            baseChapterNode.setExpanded(i == 0 ? true : false);
            baseNodeList.add(baseChapterNode);
        }
        return baseNodeList;
    }

    @OnClick(R.id.tvClearChapter)
    void clearChapterRecord() {
        // The popup receives the same content id that was used to load the list, with this
        // activity as its host.
        ClearChapterRecordPopup clearChapterRecordPopup = new ClearChapterRecordPopup(contractContentID, this);
        clearChapterRecordPopup.showPopupWindow();
    }

    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
