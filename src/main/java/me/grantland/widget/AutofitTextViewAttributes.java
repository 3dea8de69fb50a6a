/*
 * Holds an autofit text view's attribute id array and the index of each attribute within it.
 */
package me.grantland.widget;

public final class AutofitTextViewAttributes {
  // Attribute resource ids: minTextSize, precision, sizeToFit
  public static final int[] AutofitTextView = new int[]{
    2130969037,
    2130969063,
    2130969140,
  };
  /**
   * These indexes follow the array's order, so reordering its entries means updating them.
   */
  public static final int AutofitTextView_minTextSize = 0;
  public static final int AutofitTextView_precision = 1;
  public static final int AutofitTextView_sizeToFit = 2;
}
