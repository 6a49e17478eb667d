/*
 * Receives boolean updates for a delete state and for a drag state.
 */
package net.velridex.learningtools.listener;

public interface DragListener {

    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
