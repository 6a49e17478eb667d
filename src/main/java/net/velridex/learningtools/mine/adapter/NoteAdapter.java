/*
 * Binds note rows into a list where each card shows the note text, a check box that adds or
 * removes the note from a selection set, and a click that opens the note. The check listener both
 * updates the set and swaps the card background between two drawables, so selection and look stay
 * in step. Cards open a note answer screen for type 0 or a video note screen for type 1, passing
 * the note's type and ID. Callers read the selection through isChecked.
 */
package net.velridex.learningtools.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.velridex.learningtools.R;
import net.velridex.learningtools.mine.activity.NoteAnswerActivity;
import net.velridex.learningtools.mine.activity.VideoNoteAnswerActivity;
import net.velridex.learningtools.mine.vo.NoteResult;

public class NoteAdapter extends BaseQuickAdapter<NoteResult.DataBean.NotesBean, BaseViewHolder> {
    private Context context;
    private CheckBox ckDelete;
    private CardView CardNote;
    /**
     * Selected notes, kept for the adapter's life; membership relies on NotesBean's equals and
     * hashCode, and it survives row recycling because it is keyed by item, not by view.
     */
    private final Set<NoteResult.DataBean.NotesBean> checkedNotes = new HashSet<>();

    public NoteAdapter(List<NoteResult.DataBean.NotesBean> data,Context context) {
        super(R.layout.mine_note_item, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NoteResult.DataBean.NotesBean item) {
        ckDelete = helper.getView(R.id.ckDelete);
        CardNote = helper.getView(R.id.CardNote);
        TextView tvNoteName = helper.getView(R.id.tvNoteName);
        tvNoteName.setText(item.getNotes());

        // the card of this row, not the last bound one
        CardView cardNote = CardNote;
        // The listener is attached before setChecked so that, when a recycled box's state differs
        // from this note's stored selection, the change runs through the listener and sets the
        // matching background.
        ckDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    checkedNotes.add(item);
                    cardNote.setBackground(context.getResources().getDrawable(R.mipmap.mine_note_edted_bg));
                }else {
                    checkedNotes.remove(item);
                    cardNote.setBackground(context.getResources().getDrawable(R.mipmap.mine_note_edt_bg));
                }
            }
        });
        ckDelete.setChecked(checkedNotes.contains(item));

        CardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types other than 0 and 1 match no case and open nothing.
                switch (item.getNotesType()){
                    case 0:
                        Intent intent = new Intent(context,NoteAnswerActivity.class);
                        intent.putExtra("Type","笔记");
                        intent.putExtra("NotesType",item.getNotesType());
                        intent.putExtra("NoteId",item.getNotesID());
                        // NEW_TASK lets the launch work when context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(context,VideoNoteAnswerActivity.class);
                        intent2.putExtra("Type","笔记");
                        intent2.putExtra("NotesType",item.getNotesType());
                        intent2.putExtra("NoteId",item.getNotesID());
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        break;
                }
            }
        });
    }

    /**
     * True while the note's box is checked in this adapter; callers use it to find the selected
     * notes.
     */
    public boolean isChecked(NoteResult.DataBean.NotesBean item) {
        return checkedNotes.contains(item);
    }
}
