/*
 * For each question-type name, shows a header and an 8-column grid of answer cards. The cards come
 * from the saveUserAnswers entries whose showQuestionType matches that name, deduplicated by id,
 * so each question appears once with the isRight value of its first entry. IsHand and CurrPosition
 * pass through unchanged to TestAnswerCardItemAdapter.
 */
package net.velridex.learningtools.login.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.SaveUserAnswer;
import net.velridex.learningtools.exam.adapter.TestAnswerCardItemAdapter;

public class TestAnswerCardAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;


    private List<SaveUserAnswer> saveUserAnswers;
    private int IsHand;
    private int CurrPosition;
    private TestAnswerCardItemAdapter answerCardItemAdapter;

    public TestAnswerCardAdapter(List<String> data,List<SaveUserAnswer> saveUserAnswers,int IsHand,int CurrPosition,Context context) {
        super(R.layout.testanswer_card, data);
        this.saveUserAnswers = saveUserAnswers;
        this.IsHand = IsHand;
        this.context = context;
        this.CurrPosition = CurrPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView questionTypeName = ((TextView)helper.getView(R.id.tvQuestionTypeName));
        questionTypeName.setText(item);
        RecyclerView rvCardViewItem = ((RecyclerView)helper.getView(R.id.rvCardViewItem));


        // Eight cards per grid row.
        rvCardViewItem.setLayoutManager(new GridLayoutManager(context,8));

        List<SaveUserAnswer> cardList = new ArrayList<>();

        // Nested scrolling is off, so the outer list does all the scrolling. Every inner grid gets
        // its own recycled-view pool and keeps up to 200 cached item views.
        rvCardViewItem.setHasFixedSize(true);
        rvCardViewItem.setNestedScrollingEnabled(false);
        rvCardViewItem.setItemViewCacheSize(200);
        rvCardViewItem.setRecycledViewPool(new RecyclerView.RecycledViewPool());

        // Example: entries with ids 5, 5, 7 under the same type give the cards 5 and 7. Card 5
        // keeps the first entry's isRight value. Each new entry is checked against every card so
        // far, so the work grows with the square of the list size.
        for (int i = 0; i < saveUserAnswers.size(); i++) {

            //遍历验证
            if (item.equals(saveUserAnswers.get(i).getShowQuestionType())){

                // The first match needs no duplicate check.
                if (cardList.size() == 0){
                    //初始化id
                    SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                    saveUserAnswer.setId(saveUserAnswers.get(i).getId());
                    saveUserAnswer.setIsRight(saveUserAnswers.get(i).getIsRight());
                    cardList.add(saveUserAnswer);
                }else {
                    boolean alreadyListed = false;
                    //遍历验证
                    for (int i1 = 0; i1 < cardList.size(); i1++) {
                        if (saveUserAnswers.get(i).getId() == cardList.get(i1).getId()){
                            //存在
                            alreadyListed = true;
                            break;
                        }
                    }
                    //不存在
                    if (!alreadyListed){
                        SaveUserAnswer saveUserAnswer = new SaveUserAnswer();
                        saveUserAnswer.setId(saveUserAnswers.get(i).getId());
                        saveUserAnswer.setIsRight(saveUserAnswers.get(i).getIsRight());
                        cardList.add(saveUserAnswer);
                    }

                }

            }

        }

        // Reassigned on every bind, so the field holds the adapter of the last row bound.
        answerCardItemAdapter = new TestAnswerCardItemAdapter(cardList,IsHand,CurrPosition,context);
        rvCardViewItem.setAdapter(answerCardItemAdapter);



    }
}
