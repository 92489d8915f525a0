package net.ralvovia.Models;

/**
 * Box from the top-left corner (x1, y1) to the bottom-right corner (x2, y2) in whole pixels.
 */
public class BoundBox {
	private int x1, y1, x2, y2;

	public BoundBox(int x1, int y1, int x2, int y2) {
		setBounds(x1, y1, x2, y2);
	}

	/**
	 * Fractions are cut toward zero: 12.9 becomes 12 and -0.5 becomes 0.
	 */
	public void setBounds(float x1, float y1, float x2, float y2) {
		this.x1 = (int) x1;
		this.y1 = (int) y1;
		this.x2 = (int) x2;
		this.y2 = (int) y2;
	}

	public int getX1() {
		return x1;
	}

	public int getY1() {
		return y1;
	}

	public int getX2() {
		return x2;
	}

	public int getY2() {
		return y2;
	}
}
