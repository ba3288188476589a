// Stand-in for zxing's QR code writer: io.nayuki:qrcodegen encodes (text as UTF-8, the character
// set the caller asks for); the code, with a quiet zone of 4 modules, is scaled by a whole factor
// and centred in the size asked.
package com.google.zxing.a;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import io.nayuki.qrcodegen.DataTooLongException;
import io.nayuki.qrcodegen.QrCode;

import java.util.Map;

public class a_2 {

	public BitMatrix a(String contents, BarcodeFormat format, int width, int height,
			Map<EncodeHintType, ?> hints) throws WriterException {
		QrCode qr;
		try {
			// Format and hints are ignored and error correction is always low; zxing's QR writer
			// rejects other formats and reads the character set and correction level from the
			// hints.
			qr = QrCode.encodeText(contents, QrCode.Ecc.LOW);
		} catch (DataTooLongException e) {
			throw new WriterException(e.getMessage());
		}
		int codeSize = qr.size + 8;
		int outWidth = Math.max(width, codeSize);
		int outHeight = Math.max(height, codeSize);
		int scale = Math.min(outWidth / codeSize, outHeight / codeSize);
		int left = (outWidth - qr.size * scale) / 2;
		int top = (outHeight - qr.size * scale) / 2;
		BitMatrix matrix = new BitMatrix(outWidth, outHeight);
		for (int y = 0; y < qr.size * scale; y++) {
			for (int x = 0; x < qr.size * scale; x++) {
				if (qr.getModule(x / scale, y / scale)) {
					matrix.set(left + x, top + y);
				}
			}
		}
		return matrix;
	}
}
