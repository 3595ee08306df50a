/*
 * Holds the reorder response's order data as two nested objects, price data and address data,
 * decoded by Gson from the keys in their @SerializedName; either field is null when its key is
 * absent from the JSON.
 */
package com.zenvibex.zenvibex.NetworkModel.UserReOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory {

    @SerializedName("price_data_array")
    @Expose
    private PriceDataArray priceDataArray;
    @SerializedName("address_data")
    @Expose
    private AddressData addressData;

    public PriceDataArray getPriceDataArray() {
        return priceDataArray;
    }

    public void setPriceDataArray(PriceDataArray priceDataArray) {
        this.priceDataArray = priceDataArray;
    }

    public AddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(AddressData addressData) {
        this.addressData = addressData;
    }

}
