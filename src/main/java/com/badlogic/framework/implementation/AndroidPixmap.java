/*
 * Holds a decoded Bitmap and answers size and pixel queries from it.
 */
package com.badlogic.framework.implementation;

import android.graphics.Bitmap;

import com.badlogic.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
    /**
     * Package-private so that AndroidGraphics can draw the bitmap directly.
     */
    final Bitmap bitmap;

    public AndroidPixmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Bitmap.getPixel throws IllegalArgumentException for coordinates outside the image.
     */
    public int getPixel(int x, int y) {
        return bitmap.getPixel(x, y);
    }
}
