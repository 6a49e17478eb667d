// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry here): a dialog listing the
// options; tapping one reports its index (the first level; the app uses one level) and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Shows the options given to setPicker and reports the one the user picks.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final int dividerColor;
    private final int textColor;
    private final int textSize;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColor, int textSize) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    /**
     * Lists the options in an AlertDialog and reports a tap at once, with the second and third
     * indexes fixed at 0, where the library shows scroll wheels and reports only on its confirm
     * button.
     */
    public void show() {
        final ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                return view;
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(list).create();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onOptionsSelect(position, 0, 0, list);
            }
        });
        dialog.show();
    }
}
