/*
 * Renders one category's entries as tiles with an icon and name, and turns a tap into navigation.
 * convert binds the name, loads the icon URL through Glide and installs a click listener on the
 * tile layout. The listener switches on the entry's type name and starts the matching screen. It
 * passes the contract id given at construction plus whichever entry ids that screen is sent. Every
 * branch sets FLAG_ACTIVITY_NEW_TASK, so starting works even when the stored context is not an
 * Activity.
 */
package net.velridex.learningtools.study.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import net.velridex.learningtools.R;
import net.velridex.learningtools.exam.DryRunListActivity;
import net.velridex.learningtools.exam.view.ExamTopicListActivity;
import net.velridex.learningtools.exam.view.TagActivity;
import net.velridex.learningtools.exam.view.WrongActivity;
import net.velridex.learningtools.study.activity.ChapterListActivity;
import net.velridex.learningtools.study.activity.ElectronicDataActivity;
import net.velridex.learningtools.study.activity.TestDetailsActivity;
import net.velridex.learningtools.study.activity.VideoListActivity;
import net.velridex.learningtools.study.vo.StudyCourseDetailsResult;

public class CourseDetailsAdapter extends BaseQuickAdapter<StudyCourseDetailsResult.DataBean.PowerBean.PowerItemsBean, BaseViewHolder> {

    private Context context;

    /**
     * The same contract id goes to every tile, and each branch sends it under the key
     * contractContentID with a lowercase first letter.
     */
    private String contractContentID;

    public CourseDetailsAdapter(List<StudyCourseDetailsResult.DataBean.PowerBean.PowerItemsBean> data, String ContractContentID, Context context) {
        super(R.layout.study_course_details_item, data);
        this.context = context;
        this.contractContentID = ContractContentID;
    }


    /**
     * Runs on every bind, including rebinding a recycled view, so the listener set below replaces
     * the previous one and always refers to the item bound now.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, StudyCourseDetailsResult.DataBean.PowerBean.PowerItemsBean item) {
        ImageView ivStudyDetails = helper.getView(R.id.ivStudyDetails);
        TextView tvStudyDetails = helper.getView(R.id.tvStudyDetailsName);
        tvStudyDetails.setText(item.getItemName());
        RelativeLayout layoutStudyDetails = helper.getView(R.id.layoutStudyDetails);
        // Loading is asynchronous; Glide cancels a pending load when the same ImageView gets a new
        // request, so a recycled tile does not end up with the old item's icon.
        Glide.with(context).load(item.getImagesAppUrl()).into(ivStudyDetails);

        layoutStudyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intents = null;
                // A string switch calls hashCode on the value first, so a null type name throws
                // NullPointerException on tap; a type name matching no case starts nothing.
                switch (item.getTypeName()) {
                    case "章节练习":
                        intents = new Intent(context, ChapterListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        // setFlags replaces all flags rather than adding, which is harmless here
                        // because the intent is new and NEW_TASK is its only flag.
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "章节测试":
                        intents = new Intent(context, TestDetailsActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        // The same category-item id is sent under both CatalogItemsID and
                        // BasicProductContentCategoryItemID, next to the product category item id.
                        intents.putExtra("CatalogItemsID", item.getBasicProductContentCategoryItemID());
                        intents.putExtra("ProductCategoryItemId", item.getProductCategoryItemId());
                        intents.putExtra("BasicProductContentCategoryItemID", item.getBasicProductContentCategoryItemID());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "模考大赛":
                        intents = new Intent(context, DryRunListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        intents.putExtra("BasicProductContentCategoryItemID", item.getBasicProductContentCategoryItemID());
                        // The tile's own display name is sent as ExamListName, so the opened list
                        // receives the text the user tapped.
                        intents.putExtra("ExamListName", item.getItemName());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "电子资料":
                        intents = new Intent(context, ElectronicDataActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        intents.putExtra("ProductCategoryItemId", item.getProductCategoryItemId());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "考卷类型":
                        intents = new Intent(context, ExamTopicListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        // The category-item id is sent under two keys here as well,
                        // BasicProductContentItemID and BasicProductContentCategoryItemID.
                        intents.putExtra("BasicProductContentItemID", item.getBasicProductContentCategoryItemID());
                        intents.putExtra("BasicProductContentCategoryItemID", item.getBasicProductContentCategoryItemID());
                        intents.putExtra("ExamListName", item.getItemName());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;

                    // Both video cases open VideoListActivity and differ only in the TypeName
                    // literal and the id they send. This one sends the product category item id;
                    // the next sends the basic content category id under a key starting with a
                    // lowercase letter.
                    case "直播视频":
                        intents = new Intent(context, VideoListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        intents.putExtra("TypeName", "直播视频");
                        intents.putExtra("ProductCategoryItemId", item.getProductCategoryItemId());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "录播视频":
                        intents = new Intent(context, VideoListActivity.class);
                        intents.putExtra("contractContentID", contractContentID);
                        intents.putExtra("TypeName", "录播视频");
                        intents.putExtra("basicProductContentCategoryID", item.getBasicProductContentCategoryID());
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "标题集":
                        intents = new Intent(context, TagActivity.class);
                        // The two collection screens get only a fixed ExamListName literal and the
                        // contract id, with no per-entry ids.
                        intents.putExtra("ExamListName", "标记集");
                        intents.putExtra("contractContentID", contractContentID);
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;
                    case "错题集":
                        intents = new Intent(context, WrongActivity.class);
                        intents.putExtra("ExamListName", "错题集");
                        intents.putExtra("contractContentID", contractContentID);
                        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intents);
                        break;

                }


            }
        });
    }
}
