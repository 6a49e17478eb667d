package net.velridex.learningtools.mine.vo;

/**
 * A row's tick change, handed to the row listener: Id says which list sent it (2000 invoices,
 * 3000 notes), then the row's key, its position and its new state.
 */
public class SelectInvoiceEvent {
    private int Id;
    private String Str;
    private int pos;
    private boolean isSelected;

    public SelectInvoiceEvent(int id, String str, int pos, boolean isSelected) {
        Id = id;
        Str = str;
        this.pos = pos;
        this.isSelected = isSelected;
    }

    public int getId() {
        return Id;
    }

    public int getPos() {
        return pos;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
