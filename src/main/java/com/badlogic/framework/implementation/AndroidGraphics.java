/*
 * Draws into the frame buffer bitmap through one Canvas that wraps it, so each call lands in the
 * buffer that the render view later scales to the screen. Images are decoded from the app's assets
 * into AndroidPixmap wrappers, and draw calls unwrap them again. The paint and the two rectangles
 * are shared by all calls and overwritten on each one, so no draw allocates.
 */
package com.badlogic.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.badlogic.framework.Graphics;
import com.badlogic.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the frame buffer; images are decoded from the assets.
 */
public class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    private final Paint paint = new Paint();
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB565 maps to RGB_565, and any other value, null included, maps to ARGB_4444.
        // BitmapFactory treats the config as a preference only.
        options.inPreferredConfig = (format == PixmapFormat.RGB565)
                ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_4444;
        // Try-with-resources closes the asset stream on success and on failure alike.
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            // decodeStream returns null rather than throwing when the data is not an image it can
            // decode.
            if (bitmap == null) {
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            }
            return new AndroidPixmap(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    public void clear() {
        canvas.drawColor(Color.BLACK);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Any Pixmap must be an AndroidPixmap here; another implementation causes a
        // ClassCastException.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight) {
        // Rect takes right and bottom edges, not sizes. For srcX 32, srcY 0, width 16, height 16
        // drawn at (100, 50), the source is (32,0)-(48,16) and the destination is
        // (100,50)-(116,66).
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    public void drawText(String text, int x, int y, int color, int size, Paint.Align align) {
        // Colour, size and alignment stay on the shared paint after the call, so every drawText
        // sets all three again.
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(align);
        // y is the text baseline, and x is the left edge, centre or right edge of the text,
        // depending on align.
        canvas.drawText(text, x, y, paint);
    }
}
