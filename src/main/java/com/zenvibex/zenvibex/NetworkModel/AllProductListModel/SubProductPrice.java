/*
 * Receives the sub_product_price object of a product-list variation through Gson, mapping each
 * snake_case key to one String field. A missing key becomes null, and a numeric JSON value is
 * stored as its text. The @Expose marks matter only if the Gson instance is built to exclude
 * unannotated fields; with that setting, a new field added without @Expose would be skipped. Any
 * arithmetic on these prices requires parsing the strings first, since no field here is numeric.
 */
package com.zenvibex.zenvibex.NetworkModel.AllProductListModel;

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

  /**
   * This field stays a String even though it holds an amount. Comparisons such as sorting by price
   * therefore compare text, not value, unless the caller parses it first.
   */
  @Expose
  @SerializedName("product_price")
  private String productPrice;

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
