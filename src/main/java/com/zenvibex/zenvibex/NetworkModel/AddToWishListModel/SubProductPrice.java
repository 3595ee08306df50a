/*
 * Carries the price block of a wish-list sub-product as Gson maps it from JSON, one field per
 * snake_case key named in each @SerializedName. Amounts and discount details stay as strings
 * exactly as received, so a caller doing arithmetic must parse them and handle null or non-numeric
 * text itself. A key missing from the JSON leaves its field null.
 */
package com.zenvibex.zenvibex.NetworkModel.AddToWishListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice
{
  @Expose
  @SerializedName("discount_limit")
  private String discountLimit;

  @Expose
  @SerializedName("discount_type")
  private String discountType;

  @Expose
  @SerializedName("discount_type_text")
  private String discountTypeText;

  @Expose
  @SerializedName("discount_full_text")
  private String discountFullText;

  @Expose
  @SerializedName("product_price")
  private String productPrice;


  /**
   * Unlike the other price fields, this one is an Integer, so Gson must read a whole number from
   * the JSON; a quoted string such as "10" also parses. A value with a fractional part, such as
   * 10.5, or non-numeric text makes deserialisation throw instead of storing anything.
   */
  @Expose
  @SerializedName("given_discount")
  private Integer givenDiscount;

  @Expose
  @SerializedName("discount_price")
  private String discountPrice;

  @Expose
  @SerializedName("gst_price")
  private String gstPrice;

  @Expose
  @SerializedName("final_price")
  private String finalPrice;

  public String getDiscountLimit()
  {
    return discountLimit;
  }

  public void setDiscountLimit( String discountLimit )
  {
    this.discountLimit = discountLimit;
  }

  public String getDiscountType()
  {
    return discountType;
  }

  public void setDiscountType( String discountType )
  {
    this.discountType = discountType;
  }

  public String getDiscountTypeText()
  {
    return discountTypeText;
  }

  public void setDiscountTypeText( String discountTypeText )
  {
    this.discountTypeText = discountTypeText;
  }

  public String getDiscountFullText()
  {
    return discountFullText;
  }

  public void setDiscountFullText( String discountFullText )
  {
    this.discountFullText = discountFullText;
  }

  public String getProductPrice()
  {
    return productPrice;
  }

  public void setProductPrice( String productPrice )
  {
    this.productPrice = productPrice;
  }

  /**
   * Returns null, not zero, when the response has no given_discount key, so unboxing the result
   * into an int without a check throws a NullPointerException.
   */
  public Integer getGivenDiscount()
  {
    return givenDiscount;
  }

  public void setGivenDiscount( Integer givenDiscount )
  {
    this.givenDiscount = givenDiscount;
  }

  public String getDiscountPrice()
  {
    return discountPrice;
  }

  public void setDiscountPrice( String discountPrice )
  {
    this.discountPrice = discountPrice;
  }

  public String getGstPrice()
  {
    return gstPrice;
  }

  public void setGstPrice( String gstPrice )
  {
    this.gstPrice = gstPrice;
  }

  public String getFinalPrice()
  {
    return finalPrice;
  }

  public void setFinalPrice( String finalPrice )
  {
    this.finalPrice = finalPrice;
  }
}
