/*
 * Declares the server calls for Retrofit, which builds the implementation from these annotations.
 * Each call is a POST to a path relative to the base URL set in ApiClient. All calls but
 * updateUserProfile send form-encoded fields named by @Field; updateUserProfile sends multipart
 * parts. Each returns a Call that the caller runs, and Gson turns the JSON answer into the
 * declared model type.
 */
package com.zenvibex.zenvibex.Network;

import com.zenvibex.zenvibex.NetworkModel.AddToCartModel.AddToCartModel;
import com.zenvibex.zenvibex.NetworkModel.AddToWishListModel.AddToWishListModel;
import com.zenvibex.zenvibex.NetworkModel.AllBulkProductModel.AllBulkProductModel;
import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.AllProductListModel;
import com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel.BuyNowCheckoutModel;
import com.zenvibex.zenvibex.NetworkModel.BuyNowCheckOut.BuyNowCheckOut;
import com.zenvibex.zenvibex.NetworkModel.BuyNowOrderPlace.BuyNowOrderPlace;
import com.zenvibex.zenvibex.NetworkModel.CartCheckOutViewModel.CartCheckOut;
import com.zenvibex.zenvibex.NetworkModel.CategoryModel.CategoryModel;
import com.zenvibex.zenvibex.NetworkModel.CheckTimeSlot.CheckTimeSlot;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.DashBoardModel;
import com.zenvibex.zenvibex.NetworkModel.DeleteWishList.DeleteWishListModel;
import com.zenvibex.zenvibex.NetworkModel.DownLoadInvoice.DownLoadInvoice;
import com.zenvibex.zenvibex.NetworkModel.HelpandFaq.HelpandFaq;
import com.zenvibex.zenvibex.NetworkModel.LoginModel.UserLoginModel;
import com.zenvibex.zenvibex.NetworkModel.OTPModel.OTPVerifyModel;
import com.zenvibex.zenvibex.NetworkModel.ReOrderPlace.ReOrderPlace;
import com.zenvibex.zenvibex.NetworkModel.RegistrationModel.UserRegistrationModel;
import com.zenvibex.zenvibex.NetworkModel.RewardHsitoryModel.RewardHsitoryModel;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SingleProductDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.TimeSlotModel.TimeSlotModel;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.UserCartListModel;
import com.zenvibex.zenvibex.NetworkModel.UpdateCartItem.UpdateCartItem;
import com.zenvibex.zenvibex.NetworkModel.UpdateUserProfileModel.UpdateUserProfile;
import com.zenvibex.zenvibex.NetworkModel.UserAddressModel.UserAddressModel;
import com.zenvibex.zenvibex.NetworkModel.UserCancelOrder.UserCancelOrder;
import com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace.UserCartOrderPlace;
import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.UserOrderHistoryModel;
import com.zenvibex.zenvibex.NetworkModel.UserPaymentGateway.UserPaymentGateway;
import com.zenvibex.zenvibex.NetworkModel.UserProfileDetailsModel.UserProfileDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.UserReOrderModel.ReOrderModel;
import com.zenvibex.zenvibex.NetworkModel.UserSearchModel.UserSearchModel;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.UserWishList.UserWishList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The shop server's calls. Every call sends the screen's header first; the arguments follow in
 * the order the screens pass them.
 */
public interface ApiInterface {

    /**
     * Sends the device token with the name, phone and email fields; the answer is read as
     * UserRegistrationModel.
     */
    @FormUrlEncoded
    @POST("userRegistration")
    Call<UserRegistrationModel> userRegistration(@Header("Authorization") String header, @Field("device_token") String device_token, @Field("name") String name, @Field("phone") String phone, @Field("email") String email);

    /**
     * Logs in by phone number alone.
     */
    @FormUrlEncoded
    @POST("userLogin")
    Call<UserLoginModel> userLogin(@Header("Authorization") String header, @Field("phone") String phone);

    /**
     * Sends the phone again together with the otp to be checked.
     */
    @FormUrlEncoded
    @POST("userVerifyOtp")
    Call<OTPVerifyModel> userVerifyOtp(@Header("Authorization") String header, @Field("phone") String phone, @Field("otp") String otp);

    /**
     * Dashboard data for one user id.
     */
    @FormUrlEncoded
    @POST("userDashBoard")
    Call<DashBoardModel> userDashBoard(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Sub-categories are keyed by category_id alone, with no user id, and the answer is read as
     * CategoryModel.
     */
    @FormUrlEncoded
    @POST("subCategoryList")
    Call<CategoryModel> subCategoryList(@Header("Authorization") String header, @Field("category_id") String category_id);

    /**
     * Products of one category, with the user id sent first.
     */
    @FormUrlEncoded
    @POST("productList")
    Call<AllProductListModel> productList(@Header("Authorization") String header, @Field("user_id") String userID, @Field("category_id") String category_id);

    /**
     * Bulk products need only the user id.
     */
    @FormUrlEncoded
    @POST("bulkProductList")
    Call<AllBulkProductModel> bulkProductList(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * The typed text goes in the search field.
     */
    @FormUrlEncoded
    @POST("userSearch")
    Call<UserSearchModel> userSearch(@Header("Authorization") String header, @Field("user_id") String userID, @Field("search") String search);

    /**
     * The product id comes before the user id here.
     */
    @FormUrlEncoded
    @POST("productDetails")
    Call<SingleProductDetailsModel> productDetails(@Header("Authorization") String header, @Field("product_id") String productID, @Field("user_id") String userID);

    /**
     * The quantity and is_check are sent as text; variation_id chooses the variation that is added
     * to the cart.
     */
    @FormUrlEncoded
    @POST("addToCart")
    Call<AddToCartModel> addToCart(@Header("Authorization") String header, @Field("user_id") String userID, @Field("product_id") String productID, @Field("variation_id") String variationId, @Field("qty") String qty, @Field("is_check") String is_check);

    /**
     * The variation is sent as product_variation_id here, where addToCart calls the field
     * variation_id.
     */
    @FormUrlEncoded
    @POST("userAddToWishList")
    Call<AddToWishListModel> userAddToWishList(@Header("Authorization") String header, @Field("product_id") String productID, @Field("user_id") String userID, @Field("product_variation_id") String product_variation_id);

    /**
     * The whole wish list of one user.
     */
    @FormUrlEncoded
    @POST("userWishList")
    Call<UserWishList> userWishList(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Removes one entry by its wish_id.
     */
    @FormUrlEncoded
    @POST("deleteWishList")
    Call<DeleteWishListModel> deleteWishList(@Header("Authorization") String header, @Field("wish_id") String wish_id, @Field("user_id") String userID);

    /**
     * The qty argument comes before product_id here, unlike in addToCart.
     */
    @FormUrlEncoded
    @POST("userBuyNowOrder")
    Call<BuyNowCheckoutModel> userBuyNowOrder(@Header("Authorization") String header, @Field("user_id") String userID, @Field("qty") String qty, @Field("product_id") String productID, @Field("variation_id") String variationId, @Field("is_check") String is_check);

    /**
     * The cart contents of one user.
     */
    @FormUrlEncoded
    @POST("userCartList")
    Call<UserCartListModel> userCartList(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * The new quantity comes first, then the user and the cart_id of the line.
     */
    @FormUrlEncoded
    @POST("updateCartItem")
    Call<UpdateCartItem> updateCartItem(@Header("Authorization") String header, @Field("qty") String productQuantity, @Field("user_id") String userID, @Field("cart_id") String cart_id);

    /**
     * Its answer is read as UserCartListModel, the same type as userCartList.
     */
    @FormUrlEncoded
    @POST("deleteCartItem")
    Call<UserCartListModel> deleteCartItem(@Header("Authorization") String header, @Field("cart_id") String cart_id, @Field("user_id") String userID);

    /**
     * Checkout summary for the user's cart.
     */
    @FormUrlEncoded
    @POST("userCartCheckOut")
    Call<CartCheckOut> userCartCheckOut(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Checkout summary for a buy-now purchase, keyed only by the user id.
     */
    @FormUrlEncoded
    @POST("userBuyNowCheckOut")
    Call<BuyNowCheckOut> userBuyNowCheckOut(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Loads a past order for ordering again.
     */
    @FormUrlEncoded
    @POST("userReOrder")
    Call<ReOrderModel> userReOrder(@Header("Authorization") String header, @Field("user_id") String userID, @Field("order_id") String orderId);

    /**
     * Saved addresses of one user.
     */
    @FormUrlEncoded
    @POST("userAddress")
    Call<UserAddressModel> userAddress(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Sends the eight address fields; its answer is read as UserAddressModel, the same type as
     * userAddress.
     */
    @FormUrlEncoded
    @POST("saveAddress")
    Call<UserAddressModel> saveAddress(@Header("Authorization") String header, @Field("user_id") String userID, @Field("name") String name, @Field("phone") String phone, @Field("address1") String address1, @Field("address2") String address2, @Field("landmark") String landmark, @Field("city_name") String city_name, @Field("state_name") String state_name, @Field("pin_code") String pin_code);

    /**
     * Sends both the weekday and the date to get the slots.
     */
    @FormUrlEncoded
    @POST("getTimeSlot")
    Call<TimeSlotModel> getTimeSlot(@Header("Authorization") String header, @Field("day") String dayOfTheWeek, @Field("date") String date);

    /**
     * Checks one slot id on one date.
     */
    @FormUrlEncoded
    @POST("checkTimeSlot")
    Call<CheckTimeSlot> checkTimeSlot(@Header("Authorization") String header, @Field("time_slot_id") String time_id, @Field("date") String date);

    /**
     * Places the cart order; payment type, address, pickup date, slot and redeem_set all go as
     * text.
     */
    @FormUrlEncoded
    @POST("userCartOrderPlace")
    Call<UserCartOrderPlace> userCartOrderPlace(@Header("Authorization") String header, @Field("user_id") String userID, @Field("payment_type") String paymentType, @Field("address_id") String address_id, @Field("pickup_date") String pickup_date, @Field("time_slot_id") String time_slot_id, @Field("redeem_set") String redeem_set);

    /**
     * Takes the same fields as userCartOrderPlace but places a buy-now order.
     */
    @FormUrlEncoded
    @POST("userBuyNowOrderPlace")
    Call<BuyNowOrderPlace> userBuyNowOrderPlace(@Header("Authorization") String header, @Field("user_id") String strUserId, @Field("payment_type") String paymentType, @Field("address_id") String addressId, @Field("pickup_date") String pickupDate, @Field("time_slot_id") String timeSlotId, @Field("redeem_set") String redeemSet);

    /**
     * Same as the other order placements, with the order_id of the order being repeated.
     */
    @FormUrlEncoded
    @POST("userReOrderPlace")
    Call<ReOrderPlace> userReOrderPlace(@Header("Authorization") String header, @Field("user_id") String userID, @Field("order_id") String order_id, @Field("payment_type") String paymentType, @Field("address_id") String address_id, @Field("pickup_date") String pickup_date, @Field("time_slot_id") String time_slot_id, @Field("redeem_set") String redeem_set);

    /**
     * Reports the gateway's transaction id, status and amount for one order.
     */
    @FormUrlEncoded
    @POST("userPaymentGateway")
    Call<UserPaymentGateway> userPaymentGateway(@Header("Authorization") String header, @Field("user_id") String strUserId, @Field("order_id") String orderId, @Field("transaction_id") String transactionID, @Field("status") String status, @Field("amount") String amount);

    /**
     * Past orders of one user.
     */
    @FormUrlEncoded
    @POST("userOrderHistory")
    Call<UserOrderHistoryModel> userOrderHistory(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * The order id comes before the user id; the answer is read as OrderDetailsModel.
     */
    @FormUrlEncoded
    @POST("userOrderDetails")
    Call<OrderDetailsModel> userOrderDetails(@Header("Authorization") String header, @Field("order_id") String order_id, @Field("user_id") String userId);

    /**
     * Cancels one order, with the order id first.
     */
    @FormUrlEncoded
    @POST("userCancelOrder")
    Call<UserCancelOrder> userCancelOrder(@Header("Authorization") String header, @Field("order_id") String order_id, @Field("user_id") String userID);

    /**
     * The user id comes before the order id here.
     */
    @FormUrlEncoded
    @POST("userDownLoadInvoice")
    Call<DownLoadInvoice> userDownLoadInvoice(@Header("Authorization") String header, @Field("user_id") String userID, @Field("order_id") String order_id);

    /**
     * Reward history of one user.
     */
    @FormUrlEncoded
    @POST("userRewardHistory")
    Call<RewardHsitoryModel> userRewardHistory(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Help and FAQ content, sent with the user id.
     */
    @FormUrlEncoded
    @POST("helpAndFaq")
    Call<HelpandFaq> helpAndFaq(@Header("Authorization") String header, @Field("user_id") String userID);

    /**
     * Profile details of one user.
     */
    @FormUrlEncoded
    @POST("getUserDetails")
    Call<UserProfileDetailsModel> getUserDetails(@Header("Authorization") String header, @Field("user_id") String UserId);

    @Multipart
    @POST("updateUserProfile")
    Call<UpdateUserProfile> updateUserProfile(@Header("Authorization") String header, @Part("user_id") RequestBody userID, @Part("email") RequestBody emailAddress, @Part MultipartBody.Part pic_url, @Part("phone_two") RequestBody phone_two, @Part("phone") RequestBody phone_number);
}
