package com.learn.NumbersLite;

import android.graphics.Bitmap;
import android.os.Build;

class BitmapLruCache extends android.support.v4.c.f {

	final ImageCache imageCache;
	
	/**
	 * Returns KB to match initCache's limit; getByteCount exists only from API 12. Example:
	 * 100x100 ARGB_8888 is 40000 bytes, or 39 KB.
	 */
	protected int bitmapSize(String key, Bitmap value) {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1 ? value
				.getRowBytes() * value.getHeight() / 1024 : value
				.getByteCount() / 1024;
	}
	
	@Override
	protected int b(Object key, Object value) {
		return bitmapSize((String) key, (Bitmap) value);
	}


	BitmapLruCache(ImageCache cache, int maxSize) {
		super(maxSize);
		imageCache = cache;
	}

}
