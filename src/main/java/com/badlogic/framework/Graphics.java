/*
 * Draws onto the game's frame buffer: clearing, whole or partial pixmaps, and aligned text.
 * Pixmaps are loaded by file name in one of two pixel formats.
 */
package com.badlogic.framework;

import android.graphics.Paint;

/**
 * Draws on the game's frame buffer.
 */
public interface Graphics {
    public static enum PixmapFormat {
        ARGB4444, RGB565
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format, String name);

    public void clear();

    public void drawPixmap(Pixmap pixmap, int x, int y);

    /**
     * Copies the source region at its own size, unscaled, with its top-left corner at x, y.
     */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    public void drawText(String text, int x, int y, int color, int size, Paint.Align align);
}
