package com.zenvibex.zenvibex.Utils;

import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.ProductList;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.TodaySpecial;

import java.util.List;

/**
 * Add buttons of the product tiles. A screen overrides the ones of the adapters it hosts.
 */
public interface AddToCartInterface {

    default void addToCartRecommendedProduct(int position, List<RecomendedList> list, String productId) {
    }

    default void addToCartTodayProduct(int position, List<TodaySpecial> list, String productId) {
    }

    default void addToCartProduct(int position, List<ProductList> list, String productId) {
    }
}
