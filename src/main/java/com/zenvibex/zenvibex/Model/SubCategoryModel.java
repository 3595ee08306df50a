package com.zenvibex.zenvibex.Model;

/**
 * A sub-category row of SubCategoryAdapter; the adapter reads no field of it.
 */
public class SubCategoryModel {
}
