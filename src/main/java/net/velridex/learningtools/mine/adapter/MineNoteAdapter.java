/*
 * Shows a RecyclerView list of notes, each with a delete checkbox, a card background that follows
 * the checkbox and a clickable name. Selection is stored in checkedNotes, not in the views, so a
 * recycled row always shows the state of the note it is now bound to. Each user toggle updates
 * that set, swaps the background and reports a SelectInvoiceEvent to the listener set through
 * setmOnItemClickListener. Tapping the name opens a note screen that depends on the note's type.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.NoteAnswerActivity;
import net.velridex.learningtools.mine.activity.VideoNoteAnswerActivity;
import net.velridex.learningtools.mine.vo.NoteResult;
import net.velridex.learningtools.mine.vo.SelectInvoiceEvent;
import net.velridex.learningtools.util.ListViewHolder;

public class MineNoteAdapter extends RecyclerView.Adapter<ListViewHolder> {

    private Context context;
    private List<NoteResult.DataBean.NotesBean> data;
    /**
     * These two fields are overwritten on every bind, so they only ever refer to the views of the
     * most recently bound row.
     */
    private CheckBox ckDelete;
    private CardView CardNote;
    /**
     * Holds the notes the user has checked. Membership uses the notes' equals and hashCode, so the
     * set survives scrolling but not a swap to different bean objects.
     */
    private final Set<NoteResult.DataBean.NotesBean> checkedNotes = new HashSet<>();

    public MineNoteAdapter(Context context, List<NoteResult.DataBean.NotesBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Called on every checkbox toggle with no null check, so it must be set before the user can
     * tick a box.
     */
    private OnItemClickListener mOnItemClickListener; //声明监听

    /* 建立监听方法 */
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public List<NoteResult.DataBean.NotesBean> getData(){
        return data;
    }

    /**
     * Only replaces the list reference and tells the RecyclerView nothing, so the caller must
     * trigger a refresh itself.
     */
    public void setData(List<NoteResult.DataBean.NotesBean> data) {
        this.data = data;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ListViewHolder.createViewHolder(context, parent, R.layout.mine_note_item);
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {

        ckDelete = holder.getView(R.id.ckDelete);
        CardNote = holder.getView(R.id.CardNote);
        TextView tvNoteName = holder.getView(R.id.tvNoteName);
        tvNoteName.setText(data.get(position).getNotes());

        // Bound to this row's card so the background listener changes the right view even after
        // the fields have moved on to another row.
        final CardView card = CardNote;
        final CompoundButton.OnCheckedChangeListener bgListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    card.setBackground(context.getResources().getDrawable(R.mipmap.mine_note_edted_bg));
                }else {
                    card.setBackground(context.getResources().getDrawable(R.mipmap.mine_note_edt_bg));
                }
            }
        };

        // a reused row shows this note's own selection, without reporting it again
        ckDelete.setOnCheckedChangeListener(null);
        ckDelete.setChecked(checkedNotes.contains(data.get(position)));
        // The real listener is still detached at this point, so the background is synced by hand
        // to match the restored checked state.
        bgListener.onCheckedChanged(ckDelete, ckDelete.isChecked());
        ckDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bgListener.onCheckedChanged(buttonView, isChecked);
                if (isChecked) {
                    // The set is updated before the listener is notified, so a listener that reads
                    // selection state already sees this change.
                    checkedNotes.add(data.get(position));
                } else {
                    checkedNotes.remove(data.get(position));
                }
                // The event carries the note's ID, the bound position and the new checked state.
                // The position is the one captured at bind time.
                mOnItemClickListener.onItemClick(new SelectInvoiceEvent(3000,data.get(position).getNotesID(),position,isChecked)); //实现监听
            }
        });

        tvNoteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens NoteAnswerActivity and type 1 opens VideoNoteAnswerActivity, both
                // with the same extras. Any other type makes the tap do nothing.
                switch (data.get(position).getNotesType()){
                    case 0:
                        Intent intent = new Intent(context, NoteAnswerActivity.class);
                        intent.putExtra("Type","笔记");
                        intent.putExtra("NotesType",data.get(position).getNotesType());
                        intent.putExtra("NoteId",data.get(position).getNotesID());
                        // setFlags replaces any existing flags with NEW_TASK, which Android
                        // requires when the context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(context, VideoNoteAnswerActivity.class);
                        intent1.putExtra("Type","笔记");
                        intent1.putExtra("NotesType",data.get(position).getNotesType());
                        intent1.putExtra("NoteId",data.get(position).getNotesID());
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return data.size();
    }



    public interface OnItemClickListener {
        void onItemClick(SelectInvoiceEvent Event);
    }

}
