// Stand-in for zxing's EncodeHintType.
package com.google.zxing;

/**
 * One constant, where zxing's EncodeHintType has many hints.
 */
public enum EncodeHintType {
	CHARACTER_SET
}
