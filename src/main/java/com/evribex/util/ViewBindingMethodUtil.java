/*
 * Loads pictures into ImageViews with Glide, as plain, circle-cropped or round-cornered images.
 * Each request is tied to the lifecycle of the view's context.
 */
package com.evribex.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evribex.module.imageloader.GlideCircleTransform;
import com.evribex.module.imageloader.GlideRoundTransform;

/**
 * Image loading of the old version's data binding classes.
 */
public class ViewBindingMethodUtil {

	public static void loadImage(ImageView view, String url) {
		// The cross-fade applies when the picture arrives, not when it comes back from the memory
		// cache.
		Glide.with(view.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(view);
	}

	/** A user's head picture, cropped to a circle. */
	public static void loadHeaderImage(ImageView view, String url) {
		Glide.with(view.getContext()).load(url).transform(new GlideCircleTransform(view.getContext())).into(view);
	}

	/** A picture with rounded corners. */
	public static void loadImageGlideRoundTransform(ImageView view, String url) {
		// 5 is the second constructor argument of GlideRoundTransform.
		Glide.with(view.getContext()).load(url).transform(new GlideRoundTransform(view.getContext(), 5)).into(view);
	}
}
