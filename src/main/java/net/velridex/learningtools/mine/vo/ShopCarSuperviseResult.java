/*
 * Holds the cart reply for the grouped cart screen: groups have their own selected flag as well as
 * items, and each item has a cart id, a product name, a picture link, a double price and its own
 * selected flag. The two flags are separate fields, so ticking a group leaves its items unticked
 * unless the caller sets each one. There is no code field here, unlike ShopCarResult2, which reads
 * the same call.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the cart (POST /Order/ShoppingCart/OnInit) for the grouped cart screen.
 */
public class ShopCarSuperviseResult {
    /**
     * Null until set, so getData().getShoppingCart() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ShoppingCartBean> shoppingCart;

        public List<ShoppingCartBean> getShoppingCart() {
            return shoppingCart;
        }

        public void setShoppingCart(List<ShoppingCartBean> shoppingCart) {
            this.shoppingCart = shoppingCart;
        }

        public static class ShoppingCartBean {
            /**
             * Set on the screen when the whole group is ticked.
             */
            private boolean selected;
            private List<ItemsBean> items;

            public boolean isSelected() {
                return selected;
            }

            /**
             * Sets only the group's flag; a caller keeping group and item ticks in step must loop
             * over getItems() itself, and clear the group's flag when any item is unticked.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Returns the stored list itself; it is null until setItems is called.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {
                private String shoppingCartID;
                private String productName;
                private String pictureUrl;
                /**
                 * Summing the prices of ticked items, for example 0.1 + 0.2, gives
                 * 0.30000000000000004, so totals need rounding before display.
                 */
                private double currentAmount;
                /**
                 * Set on the screen when the row is ticked.
                 */
                private boolean selected;

                public String getShoppingCartID() {
                    return shoppingCartID;
                }

                public void setShoppingCartID(String shoppingCartID) {
                    this.shoppingCartID = shoppingCartID;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }

                public double getCurrentAmount() {
                    return currentAmount;
                }

                public void setCurrentAmount(double currentAmount) {
                    this.currentAmount = currentAmount;
                }

                public boolean isSelected() {
                    return selected;
                }

                /**
                 * Changes only this row; the group's flag is left as it was.
                 */
                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
