/*
 * Maps one variation of a bulk product from JSON through Gson, pairing the sub_product_* keys with
 * camelCase fields. The nested unit and price objects deserialise into the SubProductUnit and
 * SubProductPrice classes of this package. The setters' parameter names drop the sub prefix, but
 * the setters still write the subProduct fields.
 */
package com.zenvibex.zenvibex.NetworkModel.BulkProductModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductVariation
{
  @Expose
  @SerializedName("sub_product_id")
  private String subProductId;

  @Expose
  @SerializedName("sub_product_image")
  private String subProductImage;

  @Expose
  @SerializedName("sub_product_unit")
  private SubProductUnit subProductUnit;

  @Expose
  @SerializedName("sub_product_price")
  private SubProductPrice subProductPrice;

  public String getSubProductId()
  {
    return subProductId;
  }

  public void setSubProductId( String productId )
  {
    this.subProductId = productId;
  }

  public String getSubProductImage()
  {
    return subProductImage;
  }

  public void setSubProductImage( String productImage )
  {
    this.subProductImage = productImage;
  }

  public SubProductUnit getSubProductUnit()
  {
    return subProductUnit;
  }

  public void setSubProductUnit( SubProductUnit productUnit )
  {
    this.subProductUnit = productUnit;
  }

  public SubProductPrice getSubProductPrice()
  {
    return subProductPrice;
  }

  public void setSubProductPrice( SubProductPrice productPrice )
  {
    this.subProductPrice = productPrice;
  }
}
