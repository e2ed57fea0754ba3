package com.learn.NumbersLite;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes and caches off the main thread. The weak reference keeps a pending task from holding the
 * ImageView alive.
 */
class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {

	final ImageCache imageCache;
	private final WeakReference<ImageView> imageRef;


	public BitmapLoadTask(ImageCache cache, ImageView imageView) {
		imageCache = cache;
		imageRef = new WeakReference<ImageView>(imageView);
	}
	
	protected Bitmap decodeInBackground(Integer... params) {
		Bitmap bitmap = imageCache.decodeResource(imageCache.appContext.getResources(),
				params[0]);
		imageCache.putBitmap(String.valueOf(params[0]), bitmap); 
		return bitmap;

	}
	
	protected void showBitmap(Bitmap result) {
		// A failed decode or a collected view leaves the placeholder in place.
		if (result != null) {
			ImageView view = imageRef.get();
			if (view != null) { 
				view.setImageBitmap(result);
			}
		}
		


	}

	@Override
	protected Bitmap doInBackground(Integer... params) {
		
		return decodeInBackground(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap result) { 
		showBitmap(result);
	}



}
