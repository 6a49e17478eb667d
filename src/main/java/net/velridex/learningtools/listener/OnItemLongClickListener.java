/*
 * Long-click callback receiving the RecyclerView view holder, a position and a View.
 */
package net.velridex.learningtools.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {

    void onItemLongClick(
            RecyclerView.ViewHolder viewHolder, int position, View view
    );
}
