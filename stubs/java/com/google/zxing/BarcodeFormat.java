// Stand-in for zxing's BarcodeFormat: a is the QR code.
package com.google.zxing;

/**
 * One constant, where zxing's BarcodeFormat lists many formats.
 */
public enum BarcodeFormat {
	a
}
