/*
 * Builds the free-area practice screen from two vertical lists that both show the same four
 * subject names. rvClass uses ClassQuestionAdapter and rvClassQuestionItem uses
 * ClassQuestionItemAdapter. The strings are fixed in initView() rather than loaded, and the back
 * area finishes the activity.
 */
package net.velridex.learningtools.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.base.BaseActivity;
import net.velridex.learningtools.home.adapter.ClassQuestionAdapter;
import net.velridex.learningtools.home.adapter.ClassQuestionItemAdapter;

/**
 * 免费专区的做题界面
 */
public class FreeQuestionsActivity extends BaseActivity {

    @BindView(R.id.rvClass)
    public RecyclerView rvClass;
    @BindView(R.id.rvClassQuestionItem)
    public RecyclerView rvClassQuestionItem;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Source list handed to both adapters. It holds four entries, with each of the two subject
     * names appearing twice.
     */
    private List<String> stringList = new ArrayList<>();
    private ClassQuestionAdapter classQuestionAdapter;
    private ClassQuestionItemAdapter classQuestionItemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_questions);
        initView();
    }

    private void initView() {
        stringList.add("经济法基础");
        stringList.add("初级会计实务");
        stringList.add("初级会计实务");
        stringList.add("经济法基础");
        rvClassQuestionItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Each RecyclerView needs a layout manager before it can lay out rows. This adapter also
        // takes the application context and a row layout id.
        classQuestionItemAdapter = new ClassQuestionItemAdapter(R.layout.home_class_question_item, stringList, getApplicationContext());
        rvClassQuestionItem.setAdapter(classQuestionItemAdapter);

        rvClass.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvClassQuestionItem.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // rvClass gets its own adapter over the same four strings, using the question-type row
        // layout.
        classQuestionAdapter =new ClassQuestionAdapter(R.layout.home_class_question_type, stringList);
        rvClass.setAdapter(classQuestionAdapter);

    }


    @OnClick(R.id.layoutBack)
    void back() {
        finish();
    }
}
