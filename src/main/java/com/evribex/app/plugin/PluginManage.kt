/*
 * Makes sure a named plugin is installed at no lower than its configured version before the caller
 * goes on. Building through Builder starts the work at once. The constructor compares the version
 * RePlugin reports with the ver in App's loaded plugin info. If the plugin is missing or older, it
 * downloads the APK with Kalle into PluginConfig.path while a non-cancelable progress dialog is
 * shown, then installs it with RePlugin. Results reach the ManagePluginLister through
 * onPluginFinish or onPluginException. The dialog fields are shared by showLoadingDialog,
 * showMassage and closeLoading.
 */
package com.evribex.app.plugin

import android.app.Dialog
import android.content.Context
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.qihoo360.replugin.RePlugin
import com.yanzhenjie.kalle.Kalle
import com.yanzhenjie.kalle.download.Callback
import com.yanzhenjie.kalle.download.Download
import com.evribex.app.App
import com.evribex.app.R
import com.evribex.app.plugin.bean.PluginInfoBean

/**
 * The constructor is private, so instances come only from Builder.builder, which hands over its
 * fields.
 */
class PluginManage private constructor(builder: Builder) {

    internal var packageName: String? = null//插件包名
    internal var lister: ManagePluginLister? = null
    internal var context: Context? = null

    init {
        context=builder.context
        packageName = builder.packageName
        lister = builder.lister

        //如果插件存在且版本不低于配置版本直接返回，否则下载此安装包名对应的插件
        var plugininfo= RePlugin.getPluginInfo(packageName)
        if (plugininfo!=null){
            // For example, an installed version 2 against a configured ver of 3 starts a download.
            // A version of 3 or higher reports the existing plugin at once.
            if ((plugininfo?.version)!!<getPluginInfo(packageName!!).ver){
                PluginDownLoad(packageName!!)
            }else{
               lister!!.onPluginFinish(plugininfo!!)
            }
        }else{
            PluginDownLoad(packageName!!)
        }
    }

    /**
     * Shows the dialog first, then downloads to the URL and file name found for this package in
     * App's plugin info. Each progress tick updates the dialog.
     */
    fun PluginDownLoad(type: String) {
        showLoadingDialog()
        Kalle.Download.get(geturl(type))
                .directory(PluginConfig.path)
                .fileName(getpath(type))
                .onProgress(object : Download.ProgressBar {

                    override fun onProgress(progress: Int, byteCount: Long, speed: Long) {
                        showMassage(progress)
                    }
                })
                .perform(object : Callback {
                    override fun onStart() {}

                    // A null path is reported as a download failure. Otherwise the result of
                    // RePlugin.install decides between onPluginFinish and onPluginException.
                    override fun onFinish(path: String?) {
                        closeLoading()
                        var result=if (path!=null){
                                   RePlugin.install(path)
                                }else{
                                    lister!!.onPluginException("插件下载失败")
                                    null
                                }
                        if (result != null) {
                            lister!!.onPluginFinish(result)
                        } else {
                            lister!!.onPluginException("plugininfo为null")
                        }
                    }

                    override fun onException(e: Exception?) {
                        closeLoading()
                        lister!!.onPluginException("下载异常" + e.toString())
                    }

                    // Cancelling only closes the dialog; the listener is not told.
                    override fun onCancel() {
                        closeLoading()
                    }

                    override fun onEnd() {
                        closeLoading()
                    }
                })
    }

    /**
     * Only the content and webview packages are mapped. Any other name, including the Kangln
     * package, gives an empty string.
     */
    internal fun geturl(packageName: String): String {
        if (packageName == PluginConfig.ContentPackage) {
            return App.get().plugininfo!!.centent.downloadinfo.url
        } else if (packageName == PluginConfig.WebViewPackage) {
            return App.get().plugininfo!!.webview.downloadinfo.url
        }
        return ""
    }

    internal fun getpath(packageName: String): String {
        if (packageName == PluginConfig.ContentPackage) {
            return App.get().plugininfo!!.centent.downloadinfo.path

        } else if (packageName == PluginConfig.WebViewPackage) {
            return App.get().plugininfo!!.webview.downloadinfo.path
        }
        return ""
    }

    /**
     * The returned bean's ver is the lowest accepted installed version. A name other than content
     * or webview throws NullPointerException here.
     */
    internal fun getPluginInfo(packageName: String): PluginInfoBean {
        var manageplugininfo: PluginInfoBean? = null
        if (packageName == PluginConfig.ContentPackage) {
            manageplugininfo = App.get().plugininfo!!.centent.plugininfo

        } else if (packageName == PluginConfig.WebViewPackage) {
            manageplugininfo = App.get().plugininfo!!.webview.plugininfo
        }
        return manageplugininfo!!
    }

    var loadingDialog: Dialog? = null
    var loadingView: View? = null
    var progressbar: ContentLoadingProgressBar? = null//加载进度条
    var textView: TextView? = null//加载显示百分比

    /**
     * Builds and shows the dialog only on the first call. After that, loadingDialog stays set and
     * later calls do nothing. Any exception, such as one from a null context, is swallowed.
     */
    fun showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingView = LayoutInflater.from(context).inflate(R.layout.plugin_download_layout, null)
                loadingDialog = AlertDialog.Builder(context!!)
                        .setTitle("")
                        .setView(loadingView)
                        .create()
                val window = loadingDialog!!.window
                if (window != null) {
                    //背景透明
                    window.setBackgroundDrawableResource(R.color.transparent)
                }
                loadingDialog!!.setCancelable(false)
                loadingDialog!!.setCanceledOnTouchOutside(false)
                //取消时关闭对话框
                loadingDialog!!.setOnCancelListener { dialog ->
                    loadingDialog!!.dismiss()
                }
                progressbar = loadingView!!.findViewById(R.id.download_content_progressbar)
                textView = loadingView!!.findViewById(R.id.download_content_progressbar_text_progre)
                loadingDialog!!.show()
            }
        } catch (e: Exception) {
        }

    }


    /**
     * Updates the bar and the text only while the dialog is showing. For example, progress 42
     * displays "42%".
     */
    fun showMassage(currentProgress: Int) {
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    if (progressbar != null) {
                        progressbar!!.progress = currentProgress
                    }
                    if (textView != null) {
                        textView!!.text = "$currentProgress%"
                    }
                }
            }
        } catch (e: Exception) {
        }

    }


    /**
     * The isShowing check makes a second call do nothing. This matters because onFinish,
     * onException, onCancel and onEnd all call this method.
     */
    fun closeLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    class Builder {
        internal var packageName: String? = null//插件包名
        internal var lister: ManagePluginLister? = null
        internal var context: Context? = null
        /**
         * Stores the arguments and constructs PluginManage. The version check and any download
         * start inside that constructor, so onPluginFinish can reach the lister before this method
         * returns.
         */
        fun builder(context: Context, packageName: String, lister: ManagePluginLister): PluginManage {
            this.packageName = packageName
            this.lister = lister
            this.context = context
            return PluginManage(this)
        }
    }
}
