// Stand-in for zxing's BitMatrix: a width x height grid of set (dark) and clear cells.
package com.google.zxing.common;

public class BitMatrix {
	private final int width;
	private final boolean[] bits;

	/**
	 * No size check; zxing's BitMatrix rejects a width or height below 1.
	 */
	public BitMatrix(int width, int height) {
		this.width = width;
		this.bits = new boolean[width * height];
	}

	public boolean get(int x, int y) {
		return bits[y * width + x];
	}

	public void set(int x, int y) {
		bits[y * width + x] = true;
	}
}
