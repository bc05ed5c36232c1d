/*
 * Converts units, shortens text, draws views into bitmaps, sets compound drawables on TextViews
 * and collects child views. The drawable helpers set explicit bounds because setCompoundDrawables
 * draws with the bounds as given, and each one replaces all four sides.
 */
package com.evribex.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers of the old version.
 */
public class ViewUtil {

	/** dp in pixels of this device. */
	public static int dp2px(float dp) {
		// Uses the system resources, so no context is needed. Adding 0.5 and truncating rounds: 10
		// dp at density 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** The text cut to maxLength characters, with "..." when it was longer. */
	public static String formatString(String text, int maxLength) {
		// Null comes back as null. A maxLength of 4 turns "abcdef" into "abcd...", so the result
		// can be up to three characters longer than maxLength.
		if (text == null || text.length() <= maxLength) {
			return text;
		}
		return text.substring(0, maxLength) + "...";
	}

	/** The view drawn into a bitmap of its size. */
	public static Bitmap getViewBitmap(View view) {
		// The view must be laid out: a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The drawable at the left of the text, at its own size or within bounds. */
	public static void addDrawableLeft(Context context, TextView view, int drawableId) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);
		// The drawable is loaded once here only to read its intrinsic size, then loaded again by
		// the overload.
		addDrawableLeft(context, view, drawableId, new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
	}

	public static void addDrawableLeft(Context context, TextView view, int drawableId, Rect bounds) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);
		// Without bounds the drawable would be zero-sized and not show.
		drawable.setBounds(bounds);
		// Clears any top, right or bottom drawable at the same time.
		view.setCompoundDrawables(drawable, null, null, null);
	}

	/** The drawable at the right of the text, at its own size, at width x height or within bounds. */
	public static void addDrawableRight(Context context, TextView view, int drawableId) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);
		// A drawable with no intrinsic size reports -1, which gives an empty rectangle.
		addDrawableRight(context, view, drawableId, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
	}

	public static void addDrawableRight(Context context, TextView view, int drawableId, int width, int height) {
		addDrawableRight(context, view, drawableId, new Rect(0, 0, width, height));
	}

	public static void addDrawableRight(Context context, TextView view, int drawableId, Rect bounds) {
		Drawable drawable = ContextCompat.getDrawable(context, drawableId);
		drawable.setBounds(bounds);
		// Clears any left, top or bottom drawable at the same time.
		view.setCompoundDrawables(null, null, drawable, null);
	}

	public static void removeTextViewDrawable(TextView view) {
		view.setCompoundDrawables(null, null, null, null);
	}

	/** Every view below the given one, depth first. */
	public static List<View> getAllChildView(View view) {
		// Depth first and parent before child: a root with children A (holding A1) and B gives [A,
		// A1, B]. The root itself is not included, and a view that is not a ViewGroup gives an
		// empty list.
		List<View> children = new ArrayList<>();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				children.add(child);
				children.addAll(getAllChildView(child));
			}
		}
		return children;
	}
}
