/*
 * Row callbacks for the cart list, each given the row position, the list and the cart line id.
 */
package com.zenvibex.zenvibex.Utils;

import android.widget.TextView;

import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;

import java.util.List;

/**
 * Cart row actions that CartAdapter hands to its screen.
 */
public interface RecyclerViewInterface {

    /**
     * Plus and minus also receive the row's quantity and price views, so the handler can rewrite
     * that row in place.
     */
    void addUpdateCart(int pos, List<CartList> cartLists, String cart_id, TextView product_qty, TextView product_price, TextView strike_price);

    void minusUpdateCart(int pos, List<CartList> cartLists, String cart_id, TextView product_qty, TextView product_price, TextView strike_price);

    void deleteCartItem(int pos, List<CartList> cartLists, String cart_id);
}
