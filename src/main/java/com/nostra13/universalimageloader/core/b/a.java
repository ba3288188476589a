/*
 * Declares a single operation that takes a Bitmap and returns a Bitmap.
 */
package com.nostra13.universalimageloader.core.b;

import android.graphics.Bitmap;

public abstract interface a
{
  public abstract Bitmap a(Bitmap bitmap);
}
