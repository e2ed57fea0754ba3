package com.learn.NumbersLite;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

/**
 * Process-wide bitmap cache keyed by the resource id as a string. Its size and its entries are
 * both measured in KB.
 */
public class ImageCache {


		private LruCache<String, Bitmap> cache;
	
	static volatile ImageCache instance;
	final Context appContext;

	 /**
	  * Decodes at RGB_565, two bytes per pixel. The purgeable and input-shareable options are set
	  * only below Lollipop.
	  */
	 Bitmap decodeResource(Resources resources, int resId){
		 final BitmapFactory.Options options = new BitmapFactory.Options();
		    options.inJustDecodeBounds = true;
		    options.inPreferredConfig = Bitmap.Config.RGB_565;

		    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
		        options.inPurgeable = true;
		        options.inInputShareable = true;
		    }
		    options.inJustDecodeBounds = false;
			return BitmapFactory.decodeResource(resources, resId, options);
	}
	
	private Bitmap getBitmap(String key){
		return cache.get(key);
	}
	
	/**
	 * Double-checked locking, which relies on instance being volatile.
	 */
	public static ImageCache getInstance(final Context context) {
	    if (instance == null) {
	      synchronized (ImageCache.class) {
	        if (instance == null) {
	          instance = new ImageCacheBuilder(context).build();

	        }
	      }
	    }
	    return instance;
	  }
	
	private void initCache() {
		// Example: a 64 MB heap gives 65536 KB, and 65536 / 15 gives a 4369 KB cache.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		final int cacheSize = maxMemory / 15;
		cache = new BitmapLruCache(this, cacheSize);
	}
	
	ImageCache (Context context) {
		 appContext = context;
		 initCache();
	}
	
	 	/**
	 	 * The first bitmap stored for a key wins; later ones are dropped.
	 	 */
	 	void putBitmap(String key, Bitmap bitmap) {
		 if (getBitmap(key) == null) {
			 cache.put(key, bitmap);
		 }
	 }
	 	
	
	/**
	 * On a miss, the view shows the alarm drawable until the background decode replaces it and
	 * fills the cache.
	 */
	public void loadInto(final int imageRes, final ImageView into) {
		        Bitmap bitmap = getBitmap(String.valueOf(imageRes));
				if (bitmap != null)  {
	                into.setImageBitmap(bitmap);
				} else {
				    into.setImageResource(R.drawable.alarm);
	                new BitmapLoadTask(ImageCache.this, into).execute(imageRes);  
				}
	}

}
