/*
 * An image's size and the colour of one of its pixels.
 */
package com.badlogic.framework;

public interface Pixmap {
    public int getWidth();

    public int getHeight();

    public int getPixel(int x, int y);
}
