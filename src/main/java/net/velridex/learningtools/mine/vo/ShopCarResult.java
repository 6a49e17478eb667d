package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the cart (POST /Order/ShoppingCart/OnInit) as the course list counts it.
 */
public class ShopCarResult {
    /**
     * 0 means success.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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

        /**
         * Only the number of cart groups is read.
         */
        public static class ShoppingCartBean {
        }
    }
}
