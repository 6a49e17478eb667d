/*
 * Builds an answer card. Each string item is a question-type heading, and the grid under it
 * numbers questions from 1. The grid size comes from the whole question list given to the
 * constructor, so every heading shows the same count: 12 questions give cells 1 to 12 under each
 * type. convert stores the row's grid in a field and then calls initAnswerCard, which reads that
 * field, so the two must run in that order.
 */
package net.velridex.learningtools.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.study.vo.ChapterQuestionResult;

public class QuestionTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<ChapterQuestionResult.DataBean.QuestionBean> smallQuestionListBeans;
    private GridView card;
    public QuestionTypeAdapter(int layoutResId, List<String> data,List<ChapterQuestionResult.DataBean.QuestionBean> smallQuestionListBeans,Context context) {
        super(R.layout.exam_card, data);
        this.smallQuestionListBeans=smallQuestionListBeans;
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTypeNames=helper.getView(R.id.tvTypeNames);
        card = helper.getView(R.id.rvOptionIndex);
        tvTypeNames.setText(item);
        initAnswerCard();
    }
    //初始化答题卡
    private void initAnswerCard() {
        BaseAdapter baseAdapter = new BaseAdapter() {
            //答题卡条目数
            @Override
            public int getCount() {
                // The count follows the full question list, not the questions of the current
                // heading.
                return smallQuestionListBeans.size();
            }
            @Override
            public Object getItem(int i) {
                //条目对象
                return i;
            }
            @Override
            public long getItemId(int i) {
                //条目id
                return i;
            }
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                //条目显示的内容
                //初始化条目布局
                view = LayoutInflater.from(context).inflate(R.layout.answercard_item, null);
                TextView option = view.findViewById(R.id.tvCardItem);//填充条目数据
                option.setText(i + 1 + "");
                return view;
            }
        };
        card.setAdapter(baseAdapter);
    }
}
