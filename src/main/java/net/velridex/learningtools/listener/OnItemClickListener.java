/*
 * Item click callback carrying an id and a position, both ints.
 */
package net.velridex.learningtools.listener;

public interface OnItemClickListener {

    void onItemClick(int id, int position);
}
