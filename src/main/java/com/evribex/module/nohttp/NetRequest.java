/*
 * Static entry points send POST requests through one request queue and one download queue, both
 * held in static fields for the life of the process. Except for download and the three private
 * helpers that get an already resolved url, each entry point resolves relative urls against
 * ServerConfig and picks a what id when the caller passes 0. It then builds a NoHttp request whose
 * JSON body and parameters come from the caller's map or object, usually through
 * NohttpConfig.getBaseParameter, and attaches a listener. Listeners decide success from the HTTP
 * code and, in some variants, a status field in the JSON body. Results are delivered by posting
 * through ThreadUtil, as strings, JSON-parsed beans, byte arrays, a generic T or download events,
 * depending on the callback type.
 */
package com.evribex.module.nohttp;

import android.graphics.Bitmap;
import android.webkit.URLUtil;

import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.ByteArrayBinary;
import com.yolanda.nohttp.Headers;
import com.yolanda.nohttp.InputStreamBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.download.DownloadListener;
import com.yolanda.nohttp.download.DownloadQueue;
import com.yolanda.nohttp.download.DownloadRequest;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;
import com.evribex.app.ServerConfig;
import com.evribex.module.nohttp.callback.AnyRequest;
import com.evribex.module.nohttp.callback.BaseNetRequestCallback;
import com.evribex.module.nohttp.callback.ByteArrayRequestCallback;
import com.evribex.module.nohttp.callback.IBaseNetRequestQueueCallback;
import com.evribex.module.nohttp.callback.IDownloadListener;
import com.evribex.module.nohttp.callback.JavaBeanRequestCallback;
import com.evribex.module.nohttp.callback.NetRequestCallback;
import com.evribex.module.nohttp.callback.StringRequestCallback;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.util.JsonUtil;
import com.evribex.util.LogUtil;
import com.evribex.util.Map2JsonString;
import com.evribex.util.StringUtil;
import com.evribex.util.ThreadUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class NetRequest {
	private static final String TAG = "NetRequest";

	// 创建请求队列
	private static RequestQueue requestQueue = NoHttp.newRequestQueue();
	// 创建下载队列
	private static DownloadQueue downloadQueue = NoHttp.newDownloadQueue();

	/**默认的post方法指定callBack*/
	private static void post(String url, int what, Map<String, String> param, BaseNetRequestCallback callback) {

		// URLUtil.isNetworkUrl accepts only http/https urls; anything else, such as "user/info",
		// becomes getServerUrl() + "user/info" with no separator added.
		if (!URLUtil.isNetworkUrl(url)) {
			url = ServerConfig.getServerUrl() + url;
		}
		// 0 means "pick one": the current epoch millis cast to int keeps only the low 32 bits, so
		// the id can be negative, and two calls in the same millisecond get the same id.
		if (what == 0) {
			what = (int) new Date().getTime();
		}

		// Dispatches on the callback's runtime type; a null callback or any other
		// BaseNetRequestCallback subtype sends nothing.
		if (callback instanceof ByteArrayRequestCallback) {
			postByteArrayRequest(url, what, param, (ByteArrayRequestCallback) callback);
		} else if (callback instanceof StringRequestCallback) {
			postStringRequest(url, what, param, (StringRequestCallback) callback);
		} else if (callback instanceof JavaBeanRequestCallback) {
			postJavaBeanRequest(url, what, param, (JavaBeanRequestCallback) callback);
		}
	}

	/**下载文件*/
	public static void download(String url, int what, Map<String, String> param, String fileFolder, String fileName,
                                boolean isDeleteOldFile, final IDownloadListener callback) {
		// Unlike the post methods, url is used as given, with no server prefix added;
		// isDeleteOldFile is passed straight through to NoHttp.
		DownloadRequest downloadRequest = NoHttp.createDownloadRequest(url, RequestMethod.POST, fileFolder, fileName,
				true, isDeleteOldFile);
		downloadRequest.add(param);
		// Each download event is forwarded on the main thread through
		// ThreadUtil.executeOnMainThread; a null callback turns the events into no-ops but the
		// download still runs. The response headers from onStart are not passed on.
		downloadQueue.add(what, downloadRequest, new DownloadListener() {
			@Override
			public void onDownloadError(final int what, final Exception exception) {
				if (callback != null)
					ThreadUtil.executeOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onDownloadError(what, exception);
						}
					});
			}

			@Override
			public void onStart(final int what, final boolean isResume, final long rangeSize, Headers responseHeaders,
					final long allCount) {
				if (callback != null)
					ThreadUtil.executeOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onStart(what, isResume, rangeSize, allCount);
						}
					});
			}

			@Override
			public void onProgress(final int what, final int progress, final long fileCount) {
				if (callback != null)
					ThreadUtil.executeOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onProgress(what, progress, fileCount);
						}
					});
			}

			@Override
			public void onFinish(final int what, final String filePath) {
				if (callback != null)
					ThreadUtil.executeOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onFinish(what, filePath);
						}
					});
			}

			@Override
			public void onCancel(final int what) {
				if (callback != null)
					ThreadUtil.executeOnMainThread(new Runnable() {
						@Override
						public void run() {
							callback.onCancel(what);
						}
					});
			}
		});
	}

	/**上传文件*/
	public static void upLoadFile(final String url, int what, Map<String, Object> param,
                                  final IBaseNetRequestQueueCallback callback) {
		// finalUrl must be final because the anonymous listener's onFailed captures it, hence the
		// if/else instead of reassigning url.
		final String finalUrl;
		if (!URLUtil.isNetworkUrl(url)) {
			finalUrl = ServerConfig.getServerUrl() + url;
		} else {
			finalUrl = url;
		}

		if (what == 0) {
			what = (int) new Date().getTime();
		}
		Request<String> stringRequest = NoHttp.createStringRequest(finalUrl, RequestMethod.POST);
		// 拼接参数
		Map<String, String> stringParam = new HashMap<String, String>();
		// Values are sorted by runtime type. Strings are gathered for the JSON body; byte[], File,
		// Bitmap and InputStream values become binary parts keyed by their map key; any other
		// type, including null, is dropped.
		for (Iterator<String> iterator = param.keySet().iterator(); iterator.hasNext();) {
			String key = iterator.next();
			Object value_obj = param.get(key);
			if (value_obj instanceof String) {
				String value_str = (String) value_obj;
				stringParam.put(key, value_str);
			} else if (value_obj instanceof byte[]) {
				byte[] bytes = (byte[]) value_obj;
				stringRequest.add(key, new ByteArrayBinary(bytes, key));
			} else if (value_obj instanceof File) {
				File file = (File) value_obj;
				stringRequest.add(key, file);
			} else if (value_obj instanceof Bitmap) {
				Bitmap bitmap = (Bitmap) value_obj;
				stringRequest.add(key, new BitmapBinary(bitmap, key));
			} else if (value_obj instanceof InputStream) {
				InputStream inputStream = (InputStream) value_obj;
				stringRequest.add(key, new InputStreamBinary(inputStream, key));
			}
		}
		//将map结构打包成String传给传给后台
		stringRequest.setDefineRequestBodyForJson(Map2JsonString.Map2JsonString(stringParam));
		// what may have been reassigned above, so it cannot be captured; the listener reports this
		// copy and ignores the what its own methods receive.
		final int final_what = what;
		requestQueue.add(what, stringRequest, new OnResponseListener<String>() {

			public void onSucceed(final int what, final Response<String> response) {

				// Only HTTP 200 counts as success here; the body's content is not inspected.
				if (response.responseCode() == 200) {
					LogUtil.i(TAG, response.get());
					if (callback != null) {
						ThreadUtil.post(new Runnable() {
							@Override
							public void run() {
								callback.onNetRequestSuccess(final_what, response.get());
							}
						});
					}
				} else {
					onFailed(final_what, response);
				}
			}

			public void onStart(int what) {
				LogUtil.e(TAG, "postStringRequest()-->start....");
			}

			public void onFailed(final int what, final Response<String> response) {
				LogUtil.e(TAG, "postStringRequest()-->onFailed....");
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							// The failure callback gets the raw body text together with the url
							// and code.
							callback.onNetRequestFailed(final_what, response.get(), finalUrl, response.responseCode());
						}
					});
				}
			}

			public void onFinish(int what) {
			}

		});
	}

	/**默认的Map参数,需要上传文件*/
	private static void post(String url, int what, Map<String, String> param, Map<String, byte[]> binaryFile,
                             final IBaseNetRequestQueueCallback callback) {
		// Same url resolution as upLoadFile; finalUrl is captured by the listener's onFailed.
		final String finalUrl;
		if (!URLUtil.isNetworkUrl(url)) {
			finalUrl = ServerConfig.getServerUrl() + url;
		} else {
			finalUrl = url;
		}

		if (what == 0) {
			what = (int) new Date().getTime();
		}
		Request<String> stringRequest = NoHttp.createStringRequest(finalUrl, RequestMethod.POST);
		// 拼接参数
		Map<String, String> map = NohttpConfig.getBaseParameter(finalUrl, stringRequest, param);
		// The map from getBaseParameter is sent twice: as the JSON body here, and as request
		// parameters on the next line.
		stringRequest.setDefineRequestBodyForJson(Map2JsonString.Map2JsonString(map));
		// 添加上传参数
		stringRequest.add(map);
		// 添加上传的File
		for (Iterator<String> iterator = binaryFile.keySet().iterator(); iterator.hasNext();) {
			// Each binaryFile entry becomes a ByteArrayBinary part, with its key used both as the
			// part key and as the binary's name.
			String key = iterator.next();
			byte[] value = binaryFile.get(key);
			stringRequest.add(key, new ByteArrayBinary(value, key));
		}
		final int final_what = what;
		requestQueue.add(what, stringRequest, new OnResponseListener<String>() {

			public void onSucceed(final int what, final Response<String> response) {

				// As in upLoadFile, success means HTTP 200 only, with the raw body passed to the
				// callback under final_what.
				if (response.responseCode() == 200) {
					LogUtil.i(TAG, response.get());
					if (callback != null) {
						ThreadUtil.post(new Runnable() {
							@Override
							public void run() {
								callback.onNetRequestSuccess(final_what, response.get());
							}
						});
					}
				} else {
					onFailed(final_what, response);
				}
			}

			public void onStart(int what) {
				LogUtil.e(TAG, "postStringRequest()-->start....");
			}

			public void onFailed(final int what, final Response<String> response) {
				LogUtil.e(TAG, "postStringRequest()-->onFailed....");
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onNetRequestFailed(final_what, response.get(), finalUrl, response.responseCode());
						}
					});
				}
			}

			public void onFinish(int what) {
			}

		});
	}

	/**最终实现可拓展JavaBean参数模式*/
	private static void post(String finalUrl_, int final_what_, Object obj, final IBaseNetRequestQueueCallback callback) {
		final String finalUrl;
		if (!URLUtil.isNetworkUrl(finalUrl_)) {
			finalUrl = ServerConfig.getServerUrl() + finalUrl_;
		} else {
			finalUrl = finalUrl_;
		}
		// absoluteUrl holds the same value and is used only in the success log.
		final String absoluteUrl = finalUrl;

		int what = final_what_;
		if (what == 0) {
			what = (int) new Date().getTime();
		}
		final int final_what = what;

		Request<String> StringRequest = NoHttp.createStringRequest(finalUrl, RequestMethod.POST);
		Map<String, String> map;
		// Only a Map payload feeds getBaseParameter; for a bean the method gets null.
		if (obj instanceof Map){
			Map<String, String> param = (Map<String, String>) obj;
			map = NohttpConfig.getBaseParameter(finalUrl, StringRequest, param);
		}else {
			map = NohttpConfig.getBaseParameter(finalUrl, StringRequest, null);
		}
		// The body is obj serialized as JSON, not the map; the map only becomes request
		// parameters.
		StringRequest.setDefineRequestBodyForJson(JsonUtil.object2Json(obj));
		// 拼接参数
		StringRequest.add(map);
		requestQueue.add(final_what, StringRequest, new OnResponseListener<String>() {

			public void onSucceed(final int what, final Response<String> response) {
				// Success has two levels: HTTP 200 here, then a status field in the JSON body,
				// checked inside the posted Runnable.
				if (response.responseCode() == 200) {
					LogUtil.i(TAG, "所请求接口为：" + absoluteUrl + "\n返回数据为：" + response.get());
					if (callback != null){
						if (obj instanceof BaseRequestEntity) {
							/**BaseRequestEntity的实体绑定*/
							ThreadUtil.post(new Runnable() {
								@Override
								public void run() {
									JsonUtil.setValueByKey(response.get(), "request", obj);
									// A BaseRequestEntity caller needs a non-blank body with
									// status "200" or "202"; other callers need "200" only. For
									// example, {"status":"202"} succeeds for a BaseRequestEntity
									// and fails for anything else.
									if (!StringUtil.isBlank(response.get()) && (
											JsonUtil.jsonJudger(response.get(), "status", "200") || JsonUtil.jsonJudger(response.get(), "status", "202"))) {
										callback.onNetRequestSuccess(final_what, response.get());
									} else {
										// This onFailed call runs inside a posted Runnable and
										// posts again, so a status failure reaches the callback
										// one post later than a success would.
										onFailed(final_what, response);
									}
								}
							});
						} else {
							/**非BaseRequestEntity的实体绑定*/
							ThreadUtil.post(new Runnable() {
								@Override
								public void run() {
									if (JsonUtil.jsonJudger(response.get(), "status", "200")) {
										callback.onNetRequestSuccess(final_what, response.get());
									} else {
										onFailed(final_what, response);
									}
								}
							});
						}
					}
				} else {
					onFailed(final_what, response);
				}
			}

			public void onStart(int what) {
			}

			public void onFailed(final int what, final Response<String> response) {
				LogUtil.e(TAG, "postStringRequest()-->onFailed....  responseCode = " + response.responseCode());
				if (callback != null) {
					if (obj instanceof BaseRequestEntity) {
						ThreadUtil.post(new Runnable() {
							@Override
							public void run() {
								// For a BaseRequestEntity the failure callback gets the body with
								// obj merged under request rather than the raw body.
								String requestString = JsonUtil.setValueByKey(response.get(), "request", obj);
								callback.onNetRequestFailed(final_what, requestString, finalUrl, response.responseCode());
							}
						});
					} else {
						ThreadUtil.post(new Runnable() {
							@Override
							public void run() {
								callback.onNetRequestFailed(final_what, response.get(), finalUrl, response.responseCode());
							}
						});
					}
				}
			}

			public void onFinish(int what) {
			}
		});
	}

	/** 基于泛型的网络请求方法 */
	public static <T> void post(String url_, Object obj, final NetRequestCallback<T> callback) {
		final String url;
		if (!URLUtil.isNetworkUrl(url_)) {
			url = ServerConfig.getServerUrl() + url_;
		} else {
			url = url_;
		}

		// Here the id is always time-based; callers cannot supply one.
		final int final_what = (int) new Date().getTime();

		Type actualTypeArgument = null;
		if (callback != null){
			// T is recovered at runtime from the callback's direct superclass: for new
			// NetRequestCallback<Foo>() {} the generic superclass is NetRequestCallback<Foo>, so T
			// becomes Foo. A superclass that is not parameterized, or a null callback, leaves it
			// null.
			Class<?> anonymousClass = callback.getClass();
			Type anonymousClassType = anonymousClass.getGenericSuperclass();

			//NetRequestCallBack是ParameterizedType类型时
			if (anonymousClassType instanceof ParameterizedType){
				// Only the first type argument is used.
				actualTypeArgument = ((ParameterizedType) anonymousClassType).getActualTypeArguments()[0];
			}
		}
		//T的类型为空时,使用String.class
		if (actualTypeArgument == null){
			// With no type argument found, AnyRequest is given String as its target type.
			actualTypeArgument = String.class;
		}

		// The same AnyRequest goes to the queue and to the listener, which reads getOriginalResult
		// from it for logging.
		final AnyRequest request = new AnyRequest(actualTypeArgument, url);
		Map<String, String> map;
		if (obj instanceof Map){
			Map<String, String> param = (Map<String, String>) obj;
			map = NohttpConfig.getBaseParameter(url, request, param);
		}else {
			map = NohttpConfig.getBaseParameter(url, request, null);
		}
		request.setDefineRequestBodyForJson(JsonUtil.object2Json(obj));
		// 拼接参数
		request.add(map);
		// AnyResponseListener checks for a null callback, so a null one only produces logs.
		requestQueue.add(final_what, request, new AnyResponseListener(url, request, callback));
	}

	/**传入Class参数,基于JavaBean*/
	@Deprecated
	public static  <T> void post(final String finalUrl, int final_what_, Object obj, final Class<T> clazz, final IBaseNetRequestQueueCallback callback) {

		int what = final_what_;
		// Without clazz the call falls back to the status-checking Object variant; finalUrl is
		// passed unresolved because that method resolves it itself.
		if (clazz == null) {
			post(finalUrl, what, obj, callback);
			return;
		}
		final String absoluteUrl;
		if (!URLUtil.isNetworkUrl(finalUrl)) {
			absoluteUrl = ServerConfig.getServerUrl() + finalUrl;
		} else {
			absoluteUrl = finalUrl;
		}

		if (what == 0) {
			// Here a 0 id becomes the url's hashCode, so repeated calls to one url share an id,
			// unlike the time-based ids elsewhere.
			what = absoluteUrl.hashCode();
		}
		final int final_what = what;

		Request<String> StringRequest = NoHttp.createStringRequest(absoluteUrl, RequestMethod.POST);
		Map<String, String> map;
		// Serialized once and used both for the body and for the log line of non-Map payloads.
		String requestJson = JsonUtil.object2Json(obj);
		if (obj instanceof Map){
			Map<String, String> param = (Map<String, String>) obj;
			map = NohttpConfig.getBaseParameter(absoluteUrl, StringRequest, param);
		}else {
			map = NohttpConfig.getBaseParameter(absoluteUrl, StringRequest, null);
			LogUtil.i(TAG, "Object参数:-->"+requestJson);
		}
		StringRequest.setDefineRequestBodyForJson(requestJson);
		// 拼接参数
		StringRequest.add(map);
		// ClassResponseListener checks the HTTP code and that the reply parses to clazz; it does
		// not read a status field.
		requestQueue.add(final_what, StringRequest, new ClassResponseListener(absoluteUrl, callback, obj, clazz));
	}

	@Deprecated
	private static void post(String url_, Map<String, String> param, BaseNetRequestCallback callback) {

		// A blank url sends nothing and calls nothing. The id is the url's hashCode, and if that
		// hash happens to be 0 the delegate replaces it with a time-based id.
		if (!StringUtil.isBlank(url_)) {
			post(url_, url_.hashCode(), param, callback);
		}
	}

	@Deprecated
	public static <T> void post(String url_, Object obj, Class<T> clazz, final IBaseNetRequestQueueCallback callback) {
		// A blank url is skipped silently; otherwise the url's hashCode becomes the id for the
		// clazz variant.
		if (!StringUtil.isBlank(url_)) {
			post(url_, url_.hashCode(), obj, clazz, callback);
		}
	}

	/**JavaBeanRequest*/
	private static void postJavaBeanRequest(String url, int what, Map<String, String> param,
			final JavaBeanRequestCallback callback) {
		// The reply is parsed by NoHttp as a JSONObject; this listener does no HTTP code check on
		// success.
		Request<JSONObject> jsonObjectRequest = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);

		Map<String, String> map = NohttpConfig.getBaseParameter(url, jsonObjectRequest, param);
		jsonObjectRequest.setDefineRequestBodyForJson(Map2JsonString.Map2JsonString(map));
		jsonObjectRequest.add(map);//添加其他参数

		// 开始发送请求
		requestQueue.add(what, jsonObjectRequest, new OnResponseListener<JSONObject>() {

			@Override
			public void onSucceed(int what, final Response<JSONObject> response) {
				JSONObject jsonObject = response.get();
				LogUtil.i(TAG,
						jsonObject.toString());
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							JSONObject jsonObject = response.get();
							// parseResponse turns the JSON text into the callback's own result
							// type, and onSuccess receives it; both run inside the posted
							// Runnable.
							callback.onSuccess(callback.parseResponse(jsonObject.toString()));
						}
					});
				}
			}

			@Override
			public void onStart(int what) {
				// Start and finish are forwarded through ThreadUtil.post like the results.
				ThreadUtil.post(new Runnable() {
					@Override
					public void run() {
						callback.onStart();
					}
				});
			}

			@Override
			public void onFailed(int what, final Response<JSONObject> response) {
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							// The callback gets NoHttp's exception, not the body or the code.
							callback.onFailed(response.getException());
						}
					});
				}
			}

			@Override
			public void onFinish(int what) {
				ThreadUtil.post(new Runnable() {
					@Override
					public void run() {
						callback.onFinish();
					}
				});
			}
		});

	}

	/**String*/
	private static void postStringRequest(String url, int what, Map<String, String> param,
			final StringRequestCallback callback) {
		Request<String> StringRequest = NoHttp.createStringRequest(url, RequestMethod.POST);

		// The map from getBaseParameter serves as both the JSON body and the request parameters.
		Map<String, String> map = NohttpConfig.getBaseParameter(url, StringRequest, param);
		StringRequest.setDefineRequestBodyForJson(Map2JsonString.Map2JsonString(map));
		// 拼接参数
		StringRequest.add(map);// 添加参数
		// 开始发送请求
		requestQueue.add(what, StringRequest, new OnResponseListener<String>() {

			public void onSucceed(final int what, final Response<String> response) {

				// Only HTTP 200 reaches onSuccess with the raw body; other codes are routed into
				// onFailed.
				if (response.responseCode() == 200) {
					LogUtil.i(TAG, response.get());
					if (callback != null) {
						ThreadUtil.post(new Runnable() {
							@Override
							public void run() {
								callback.onSuccess(response.get());
							}
						});
					}
				} else {
					onFailed(what, response);
				}
			}

			public void onStart(int what) {
				LogUtil.e(TAG, "postStringRequest()-->start....");
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onStart();
						}
					});
				}
			}

			public void onFailed(int what, final Response<String> response) {
				LogUtil.e(TAG, "postStringRequest()-->onFailed....");
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							// The callback receives only the exception; the url and code are not
							// passed on.
							callback.onFailed(response.getException());
						}
					});
				}
			}

			public void onFinish(int what) {
				LogUtil.e(TAG, "postStringRequest()-->onFinish....");
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onFinish();
						}
					});
				}
			}
		});
	}

	/**字节数组*/
	private static void postByteArrayRequest(String url, int what, Map<String, String> param,
			final ByteArrayRequestCallback callback) {
		Request<byte[]> byteArrayRequest = NoHttp.createByteArrayRequest(url, RequestMethod.POST);
		// The body and parameters are built the same way as in the string and JSON variants.
		Map<String, String> map = NohttpConfig.getBaseParameter(url, byteArrayRequest, param);
		byteArrayRequest.setDefineRequestBodyForJson(Map2JsonString.Map2JsonString(map));
		// 拼接参数
		byteArrayRequest.add(map);

		requestQueue.add(what, byteArrayRequest, new OnResponseListener<byte[]>() {

			@Override
			public void onSucceed(int what, final Response<byte[]> response) {
				// There is no response code check here, unlike the string variant; the bytes go to
				// onSuccess as NoHttp delivers them.
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(response.get());
						}
					});
				}
			}

			@Override
			public void onStart(int what) {
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onStart();
						}
					});
				}
			}

			@Override
			public void onFinish(int what) {
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							callback.onFinish();
						}
					});
				}
			}

			@Override
			public void onFailed(int what, final Response<byte[]> response) {
				if (callback != null) {
					ThreadUtil.post(new Runnable() {
						@Override
						public void run() {
							// As in the other typed variants, the failure callback receives only
							// NoHttp's exception.
							callback.onFailed(response.getException());
						}
					});
				}
			}
		});
	}


}
