package com.zenvibex.zenvibex.Utils;

import com.zenvibex.zenvibex.NetworkModel.AllBulkProductModel.ProductList;

import java.util.List;

/**
 * Add button of a bulk product row.
 */
public interface AddToCartBulkInterface {

    void AddToCartBulkProduct(int position, List<ProductList> list, String productId);
}
