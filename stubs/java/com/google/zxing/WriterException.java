// Stand-in for zxing's WriterException: the contents cannot be encoded.
package com.google.zxing;

public class WriterException extends Exception {

	/**
	 * Only a message constructor; zxing's WriterException also has a no-argument one.
	 */
	public WriterException(String message) {
		super(message);
	}
}
