package com.learn.NumbersLite;

import android.content.Context;

public class ImageCacheBuilder {

	private final Context context;
	 /**
	   * Constructs a new Builder.
	   *
	   * @param context The Android {@link Context}, must not be null.
	   */
	 public ImageCacheBuilder(final Context context) {
		    if (context == null) {
		      throw new IllegalArgumentException("Context must not be null.");
		    }

		  // Keeps only the application context, so the cached singleton never holds an activity.
		  this.context = context.getApplicationContext();
		  }
	 
	 public ImageCache build() {
		 return new ImageCache(context);
	}
	 
	
}
