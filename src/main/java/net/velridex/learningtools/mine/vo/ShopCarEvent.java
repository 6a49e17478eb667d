/*
 * Plain mutable holder for an event payload: an int id, a list position, a selection flag and a
 * string car id, all read and written through getters and setters.
 */
package net.velridex.learningtools.mine.vo;

/**
 * 用于Event
 */
public class ShopCarEvent {
    /**
     * Id and pos are set by every constructor that takes arguments; a field a constructor does not
     * take keeps its Java default, so isSelected starts false and CarId starts null.
     */
    private int Id;
    private int pos;

    private boolean isSelected;

    private String CarId;

    public ShopCarEvent() {
    }

    public ShopCarEvent(int id, int pos) {
        Id = id;
        this.pos = pos;
    }

    public ShopCarEvent(int id, String carId, int pos) {
        Id = id;
        CarId = carId;
        this.pos = pos;
    }

    public ShopCarEvent(int id, int pos, boolean isSelected) {
        Id = id;
        this.pos = pos;
        this.isSelected = isSelected;
    }

    public int getId() {
        return Id;
    }

    public String getCarId() {
        return CarId;
    }

    public void setCarId(String carId) {
        CarId = carId;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
