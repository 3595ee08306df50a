package com.zenvibex.zenvibex.Utils;

import com.zenvibex.zenvibex.NetworkModel.UserWishList.WishList;

import java.util.List;

/**
 * Delete icon of a wish list row.
 */
public interface DeleteWishList {

    void deleteWishList(int position, List<WishList> list, String wishId);
}
