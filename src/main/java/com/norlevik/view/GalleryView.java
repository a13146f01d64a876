package com.norlevik.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The image gallery of the home banner and the product page.
 */
public class GalleryView extends Gallery {

	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
