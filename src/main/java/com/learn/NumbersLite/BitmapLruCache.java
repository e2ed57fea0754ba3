package com.learn.NumbersLite;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {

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
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}


	BitmapLruCache(ImageCache cache, int maxSize) {
		super(maxSize);
		imageCache = cache;
	}

}
