// Stand-in for Universal Image Loader's hash-code file name generator: names disc cache files.
package com.nostra13.universalimageloader.a.a.b;

public class b {

	public String a(String url) {
		return String.valueOf(url.hashCode());
	}
}
