/*
 * Abstract base for drawable objects. Each one holds a float position, an image treated as a strip
 * of sprite frames, and an optional collision mask. setImage works out the frame size and an
 * anchor offset. The display coordinates and the four edge getters subtract that offset, so the
 * stored position acts as the anchor point. Subclasses supply the per-frame update, the drawing,
 * and their own slow-motion handling.
 */
package net.ralvovia.Models;

import com.badlogic.framework.Graphics;
import com.badlogic.framework.Pixmap;

public abstract class DisplayObject {

	protected float x = 0, y = 0;
	protected Pixmap bitmap, collisionBit;
	protected boolean slowMo;
	protected int offsetX = 0, offsetY = 0, spriteWidth = 0, spriteHeight = 0;
	protected boolean updatable = false;

	public boolean isUpdatable() {
		return updatable;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	/**
	 * Subtracts the anchor and then rounds down, so x=10.7 with offsetX=16 gives floor(-5.3) = -6
	 * as the draw column.
	 */
	public int displayX() {
		return (int) Math.floor(x - offsetX);
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int displayY() {
		return (int) Math.floor(y - offsetY);
	}

	public Pixmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Pixmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Splits the image into equally wide frames laid side by side; a 128x32 image with sprites=4
	 * gives 32x32 frames, and CENTER on both axes anchors at 16,16. A sprites value of zero throws
	 * ArithmeticException from the integer division, and a vertical value passed as offX falls to
	 * the default of 0.
	 */
	public void setImage(Pixmap bitmap, Alignment offX,
			Alignment offY, int sprites) {
		this.bitmap = bitmap;
		spriteHeight = bitmap.getHeight();
		spriteWidth = bitmap.getWidth() / sprites;
		switch (offX) {
		case LEFT:
			offsetX = 0;
			break;
		case RIGHT:
			offsetX = spriteWidth;
			break;
		case CENTER:
			offsetX = spriteWidth / 2;
			break;
		default:
			offsetX = 0;
			break;
		}
		switch (offY) {
		case TOP:
			offsetY = 0;
			break;
		case BOTTOM:
			offsetY = spriteHeight;
			break;
		case CENTER:
			offsetY = spriteHeight / 2;
			break;
		default:
			offsetY = 0;
			break;
		}
	}

	public Pixmap getCollisionBit() {
		return collisionBit;
	}

	public void setCollisionBit(Pixmap collisionBit) {
		this.collisionBit = collisionBit;
	}

	public abstract void setSlowMo(boolean slowMo);

	public void setUpdatable(boolean updatable) {
		this.updatable = updatable;
	}

	public void setCollisionImage(Pixmap bitmap) {
		collisionBit = bitmap;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime, Graphics g);

	public enum Alignment {
		LEFT, RIGHT, TOP, BOTTOM, CENTER
	}

	/**
	 * The comparisons are strict, so a point exactly on an edge is not a hit; with no bitmap all
	 * four edges equal the position, so nothing ever hits.
	 */
	public boolean checkCollisionBox(int x, int y) {
		return (x > getLeftPoint() && x < getRightPoint() && y > getTopPoint() && y < getBottomPoint());
	}

	/**
	 * Mask coordinates are measured from x,y without subtracting the offset; any non-zero pixel
	 * counts as a hit.
	 */
	public boolean checkCollisionPixel(int x, int y) {

		int px = Math.round(x - this.x);
		int py = Math.round(y - this.y);
		boolean collision = true;

		if (collisionBit.getPixel(px, py) == 0)
			collision = false;
		return collision;
	}

	/**
	 * srcX and srcY shift the lookup inside the mask, for example to a frame's origin; only the
	 * exact pixel value 0xFFFF0000 counts as a hit.
	 */
	public boolean checkCollisionPixel(int x, int y, int srcX, int srcY) {
		int px = srcX + Math.round(x - this.x);
		int py = srcY + Math.round(y - this.y);
		boolean collision = false;

		if (collisionBit.getPixel(px, py) == 0xFFFF0000)
			collision = true;
		return collision;
	}


	/**
	 * Replaces the anchor worked out by setImage and leaves the frame size unchanged.
	 */
	public void setOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}

	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}

	public int getSpriteWidth() {
		return spriteWidth;
	}

	public int getSpriteHeight() {
		return spriteHeight;
	}

	/**
	 * Each edge getter falls back to the bare position when no bitmap is set.
	 */
	public float getLeftPoint() {
		if (bitmap != null) {
			return x - offsetX;
		} else
			return x;
	}

	public float getRightPoint() {
		if (bitmap != null) {
			return x + spriteWidth - offsetX;
		} else
			return x;
	}

	public float getTopPoint() {
		if (bitmap != null) {
			return y - offsetY;
		} else
			return y;
	}

	public float getBottomPoint() {
		if (bitmap != null) {
			return y + spriteHeight - offsetY;
		} else
			return y;
	}

}
