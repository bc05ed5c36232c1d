/*
 * Wraps Glide to load images into an ImageView from URL strings, Uris, resource ids, asset names
 * and Files, optionally with a placeholder, crossfade, size override, or a circle or rounded
 * transform. It also downloads images into Glide's disk cache inside a Runnable handed to
 * ThreadUtil. Every load method that takes a context picks the request manager the same way: the
 * passed context when it is a BaseFragmentActivity whose isAlive() returns true, otherwise the
 * application from ManagerApplication. In several methods that fallback branch drops the
 * placeholder, crossfade, override or disk-cache options. Exceptions thrown while starting a load
 * are caught and printed, so callers get no failure signal.
 */
package com.evribex.module.imageloader;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.evribex.app.ManagerApplication;
import com.evribex.app.R;
import com.evribex.ui.base.BaseFragmentActivity;
import com.evribex.util.FileUtil;
import com.evribex.util.StringUtil;
import com.evribex.util.ThreadUtil;

import java.io.File;

/**
 * 封装图片加载
 *
 */
public class ImageLoadHelper {
	@SuppressWarnings("unused")
	private static final String TAG = "ImageLoadHelper";

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 * @param img
	 */
	public static void loadImage(Context context, String url, ImageView img) {

		// A null context or view, or a url that StringUtil.isBlank rejects, makes this a no-op
		// that leaves the ImageView untouched.
		try {
			if (context != null && img != null) {
				if (!StringUtil.isBlank(url)) {
					if (context instanceof BaseFragmentActivity
							&& ((BaseFragmentActivity) context).isAlive()) {
						// Glide.with on the activity ties the request to that activity's
						// lifecycle; the url is trimmed here, while the fallback below loads it as
						// given.
						Glide.with(context).load(url.trim()).into(img);
					} else {
						Glide.with(ManagerApplication.getApplication()).load(url)
								.into(img);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 * @param img
	 */
	public static void loadImageWithLoading(Context context, String url,
			ImageView img) {

		try {
			if (context != null && img != null) {
				if (!StringUtil.isBlank(url)) {
					if (context instanceof BaseFragmentActivity
							&& ((BaseFragmentActivity) context).isAlive()) {
						// Shows R.drawable.backimageview while loading and crossfades to the
						// result; the fallback branch shows neither.
						Glide.with(context).load(url.trim())
								.placeholder(R.drawable.backimageview)
								.transition(DrawableTransitionOptions.withCrossFade()).into(img);
					} else {
						Glide.with(ManagerApplication.getApplication())
								.load(url).into(img);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 * @param img
	 */
	public static void loadImageWithLoading(Context context, String url,
			ImageView img, int width, int hight) {

		try {
			if (context != null && img != null) {
				if (!StringUtil.isBlank(url)) {
					if (context instanceof BaseFragmentActivity
							&& ((BaseFragmentActivity) context).isAlive()) {
						// override(width, hight) fixes the size Glide loads at in this branch
						// only; the fallback has no placeholder, crossfade or override.
						Glide.with(context).load(url.trim())
								.placeholder(R.drawable.backimageview)
								.transition(DrawableTransitionOptions.withCrossFade()).override(width, hight).into(img);
					} else {
						Glide.with(ManagerApplication.getApplication())
								.load(url).into(img);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 加载带有占位图的图片
	 * 
	 * @param context
	 * @param img
	 */
	public static void loadImageWithLoading(Context context, String url,
			ImageView img, int halderView) {

		try {
			if (context != null && img != null) {
				if (!StringUtil.isBlank(url)) {
					if (context instanceof BaseFragmentActivity
							&& ((BaseFragmentActivity) context).isAlive()) {
						// halderView is passed to Glide as a drawable resource id for the
						// placeholder, and only in this branch.
						Glide.with(context).load(url.trim()).placeholder(halderView)
								.transition(DrawableTransitionOptions.withCrossFade()).into(img);
					} else {
						Glide.with(ManagerApplication.getApplication())
								.load(url).into(img);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void loadImageWithLoading(Context context, Uri url,
			ImageView img, int halderView) {

		// Unlike the String overloads, this checks the Uri for null before the try, so a null Uri
		// does nothing.
		if (context != null && img != null && url != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(url).placeholder(halderView)
							.transition(DrawableTransitionOptions.withCrossFade()).into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(url)
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param img
	 */
	public static void loadImage(Context context, Uri uri, ImageView img) {

		// The uri is not null-checked here, so a null uri still reaches Glide.
		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {

					Glide.with(context).load(uri).into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(uri)
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载圆角矩形
	 * 
	 * @param context
	 * @param url
	 * @param img
	 */
	public static void loadImageWithRRect(Context context, String url,
			ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					// The rounded-corner transform, radius 5, is applied in both branches.
					Glide.with(context).load(url)
							.transform(new GlideRoundTransform(context, 5))
							.into(img);
				} else {
					// Even when the application drives the request, the transform is still built
					// from the caller's context.
					Glide.with(ManagerApplication.getApplication()).load(url)
							.transform(new GlideRoundTransform(context, 5))
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param img
	 */
	public static void loadImage(Context context, Integer resourcesId,
			ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					// DiskCacheStrategy.ALL is set only in this branch; the fallback uses Glide's
					// default caching.
					Glide.with(context).load(resourcesId)
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(resourcesId)
					.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载assets中的图片
	 * 
	 * @param context
	 * @param assetsName
	 * @param img
	 */
	public static void loadImageFromAssets(Context context, String assetsName,
			ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load("file:///android_asset/" + assetsName)
					.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load("file:///android_asset/" + assetsName)
					.into(img);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}


	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param file
	 * @param img
	 */
	public static void loadImage(Context context, File file, ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(file).into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(file)
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载视频图片
	 * 
	 * @param context
	 * @param video
	 * @param img
	 */
	public static void loadVideoImage(Context context, String video,
			ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(video).into(img);
				} else {
					Glide.with(ManagerApplication.getApplication())
							.load(video).into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 加载圆形的图片
	 * 
	 * @param context
	 * @param url
	 * @param img
	 */
	public static void loadCircleImage(Context context, String url,
			ImageView img) {

		if (context != null && img != null) {

			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					// No placeholder is set in this String overload, while the Uri and Integer
					// overloads below show R.drawable.default_header.
					Glide.with(context).load(url)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(url)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 加载圆形的图片
	 * 
	 * @param context
	 * @param uri
	 * @param img
	 */
	public static void loadCircleImage(Context context, Uri uri, ImageView img) {

		if (context != null && img != null) {

			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					// R.drawable.default_header is shown in both branches, and the circle
					// transform is built from the caller's context in both.
					Glide.with(context).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 加载圆形的图片
	 * 
	 * @param context
	 * @param resourcesId
	 * @param img
	 */
	public static void loadCircleImage(Context context, Integer resourcesId,
			ImageView img) {

		if (context != null && img != null) {

			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(resourcesId)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(resourcesId)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public static void loadHeaderImage(String url, ImageView img) {

		try {
			// This overload takes no context; it reads one from
			// ManagerApplication.getApplication() and null-checks it like the others.
			Context context = ManagerApplication.getApplication();
			if (context != null && img != null) {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(url)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					// The fallback goes through that context's getApplicationContext() instead of
					// calling ManagerApplication again.
					Glide.with(context.getApplicationContext()).load(url)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void loadHeaderImage(Context context, Uri uri, ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Same as the Uri overload but for a string; there is no blank check, so an empty or null
	 * string still goes to Glide.
	 */
	public static void loadHeaderImage(Context context, String uri,
			ImageView img) {

		if (context != null && img != null) {
			try {
				if (context instanceof BaseFragmentActivity
						&& ((BaseFragmentActivity) context).isAlive()) {
					Glide.with(context).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				} else {
					Glide.with(ManagerApplication.getApplication()).load(uri)
							.placeholder(R.drawable.default_header)
							.transform(new GlideCircleTransform(context))
							.into(img);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 下载指定URL路径下的图片并缓存在磁盘中
	 * 
	 * @param context
	 * @param url
	 * @param callBack
	 */
	public static void downloadImage(final Context context,
			final String url,
			final IDownloadImageCallBack callBack) {
		if (context != null && URLUtil.isNetworkUrl(url)) {
			// The blocking get() below happens inside this Runnable, not on the caller's stack.
			ThreadUtil.execute(new Runnable() {

				@Override
				public void run() {
					boolean isDownloadSuccess = false;
					File file = null;
					try {
						// downloadOnly with Target.SIZE_ORIGINAL fetches the unresized source into
						// Glide's disk cache, and get() blocks until the File is ready or throws;
						// the application context keeps the request off any screen's lifecycle.
						file = Glide.with(context.getApplicationContext())
								.load(url)
								.downloadOnly(Target.SIZE_ORIGINAL,
										Target.SIZE_ORIGINAL).get();
						if (file != null) {
							isDownloadSuccess = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Reporting from finally means exactly one of onSuccess or onFailer is
						// called for each accepted url, on the thread that ran this Runnable, so
						// UI work in the callback must be posted to the main thread.
						if (isDownloadSuccess) {
							callBack.onSuccess(file);
						} else {
							callBack.onFailer();
						}
					}
				}
			});

		}
	}

	/**
	 * Same download as above, but the cached file is handed to FileUtil.saveFile with saveDir and
	 * saveName, and the caller gets no result or error signal.
	 */
	public static void downloadImage(final Context context,
			final String url, final String saveDir,
			final String saveName) {
		if (context != null && URLUtil.isNetworkUrl(url)) {
			ThreadUtil.execute(new Runnable() {

				@Override
				public void run() {
					boolean isDownloadSuccess = false;
					File file = null;
					try {
						file = Glide.with(context.getApplicationContext())
								.load(url)
								.downloadOnly(Target.SIZE_ORIGINAL,
										Target.SIZE_ORIGINAL).get();
						if (file != null) {
							isDownloadSuccess = true;
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (isDownloadSuccess) {
							// Only a non-null file from get() reaches saveFile; failures are just
							// printed.
							FileUtil.saveFile(file, saveDir, saveName,true);
						}
					}
				}
			});

		}
	}

	/**
	 * Glide's clearMemory must run on the main thread; it drops the in-memory cache but not the
	 * disk cache that downloadImage fills.
	 */
	public static void clearMemoryCache() {
		Glide.get(ManagerApplication.getApplication()).clearMemory();
	}

}
