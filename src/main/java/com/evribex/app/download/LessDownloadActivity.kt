/*
 * Shows one course's chapters so the user can download them. The course arrives as JSON in the
 * intent extra keyed by TAG, and is merged with the app-wide download map entry for the course id,
 * or turned into a new DownloadParentBean. DownloadMoreAdapter renders that bean and calls back
 * onViewClick, which starts or deletes a DownLoadManager task and then refreshes the pending-count
 * label and the clicked row. Chapters (allChilds) and tasks (downloadChilds) are paired only by
 * `what`, the hash code of the chapter's video URL, so two chapters with the same URL count as
 * one.
 */
package com.evribex.app.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import com.seltalio.plugin.afinal.log.ELog
import com.seltalio.plugin.live.bean.CourseDetailData
import com.google.gson.Gson
import com.evribex.app.App
import com.evribex.app.EaseActivity
import com.evribex.app.R
import com.evribex.app.cache.file.FileCacheConfig
import com.evribex.app.download.activity.DownloadManageActivity
import com.evribex.app.download.adapter.DownloadMoreAdapter
import com.evribex.app.download.bean.DownloadChildBean
import com.evribex.app.download.bean.DownloadParentBean
import com.evribex.app.download.bean.DownloadTaskBean
import kotlinx.android.synthetic.main.download_dialog_layout.*

/**
 * 课节下载
 */
class LessDownloadActivity : EaseActivity(), DownloadMoreAdapter.OnViewClickListener {
    var context: Context? = null
    var adapter: DownloadMoreAdapter? = null
    var adapterData: DownloadParentBean? = null

    var data: CourseDetailData? = null

    // Assigned only when no stored parent exists for this course, from the course's
    // downloadNeedIntegral.
    var userIntegration = 0

    // Fetched lazily in onViewClick, so downCourse and deleteTask rely on onViewClick having run
    // first.
    private var downLoadManager: DownLoadManager? = null

    override fun getLayoutId() = R.layout.download_dialog_layout

    override fun doCreateEvent(savedInstanceState: Bundle?) {
        super.doCreateEvent(savedInstanceState)
        this.context = this
        try {
            // On a parse failure only a log line is written and data stays null.
            data = Gson().fromJson(getIntent().getStringExtra(TAG), CourseDetailData::class.java)
        } catch (ex: Exception) {
            ELog.d("${TAG}数据解析错误")
        }

        iv_cancle.setOnClickListener {
            finish()

        }

        rl_addChapter.setOnClickListener {
            val intent = Intent(context, DownloadManageActivity::class.java)
            startActivity(intent)
        }

        // Queues every chapter that has no task yet, by calling onViewClick with state 0 as if
        // each row were tapped.
        download_all_tv.setOnClickListener {
            for (detailData in adapterData!!.allChilds) {
                var contains = false
                for (child in adapterData!!.downloadChilds) {
                    if (child.what == detailData.what) {
                        contains = true
                        break;
                    }
                }

                // 取列表最后一行的位置
                var p = -1
                for (i in adapterData!!.allChilds.indices) {
                    p = i
                }
                if (!contains) onViewClick(p, adapterData, detailData, 0, null)
            }
        }

        var downloadTaskMap = App.get().allDownloadTaskMap!!
        // The map is keyed by the course id as a string, the same key downCourse writes under.
        adapterData = downloadTaskMap.get(data!!.id.toString())
        if (null != adapterData) {

            // Adds only the chapters whose URL hash is not already in the stored allChilds, so
            // reopening the screen does not duplicate rows.
            if (data!!.getChapters() != null && !data!!.getChapters().isEmpty())
                for (albumDetailData in data!!.getChapters()) {

                    if (!containsTaskBean(adapterData!!, albumDetailData.videoUrl.hashCode())) {
                        var downloadChildBean = DownloadChildBean()
                        downloadChildBean.what = albumDetailData.videoUrl.hashCode()
                        downloadChildBean.duration = albumDetailData.videoTime
                        downloadChildBean.fileUrl = albumDetailData.videoUrl
                        downloadChildBean.name = albumDetailData.chapterName
                        // Starts at -1 and is copied unchanged into the task by downCourse.
                        downloadChildBean.totalSize = -1
                        downloadChildBean.iconUrl = data!!.coverPic
                        downloadChildBean.parentId = data!!.id.toString()

                        adapterData!!.allChilds.add(downloadChildBean)
                    }
                }

            val iterator = adapterData!!.allChilds.iterator()
            while (iterator.hasNext()) {
                val detailData = iterator.next()
                if (!containsTaskBean(adapterData!!, detailData.what)) {
                    iterator.remove()
                }
            }
        } else {
            // 原始数据没有该父对象
            adapterData = DownloadParentBean()
            adapterData!!.name = data!!.courseName
            adapterData!!.parentId = data!!.id.toString()
            adapterData!!.picUrl = data!!.coverPic
            // Only the value 1 maps to true; any other integer, including 0, gives false.
            adapterData!!.isAllowDownload = 1 == data!!.isAllowDownload
            adapterData!!.downloaded = 1 == data!!.isDownload

            adapterData!!.integration = data!!.downloadNeedIntegral
            userIntegration = data!!.downloadNeedIntegral

            if (data!!.getChapters() != null && !data!!.getChapters().isEmpty())
                for (chapter in data!!.getChapters()) {
                    var childBean = DownloadChildBean()
                    childBean.what = chapter.videoUrl.hashCode()
                    childBean.duration = chapter.videoTime
                    childBean.fileUrl = chapter.videoUrl
                    childBean.name = chapter.chapterName
                    childBean.totalSize = -1
                    childBean.iconUrl = data!!.coverPic
                    childBean.parentId = data!!.id.toString()

                    adapterData!!.allChilds.add(childBean)
                }
        }
        // The adapter holds the same bean that onViewClick changes, so added or removed tasks show
        // up in its rows.
        adapter = DownloadMoreAdapter(this, adapterData, this)
        var lv = findViewById<View>(R.id.chapterList)!! as ListView
        lv.adapter = adapter
    }

    // Scans allChilds, not downloadChilds, for an equal `what`, and stops at the first match.
    private fun containsTaskBean(albumDownloadData: DownloadParentBean, what: Int): Boolean {
        val downloadChildBeans = albumDownloadData.allChilds
        for (i in downloadChildBeans.indices) {
            val taskBean = downloadChildBeans.get(i)
            if (what == taskBean.what) {
                return true
            }
        }
        return false
    }

    // State 0 starts a download and state 2 deletes the task. Any other state only refreshes the
    // label and the row at position.
    override fun onViewClick(position: Int, allData: DownloadParentBean?, data: DownloadChildBean?, downloadState: Int, state_iv: ImageView?) {

        if (downLoadManager == null) {
            downLoadManager = DownLoadManager.getInstance()
        }
        if (0 == downloadState) {
            downCourse(allData!!, data!!)
        } else if (2 == downloadState) {
            var taskBean: DownloadTaskBean? = null
            // Finds the task by `what` rather than by object identity, because the adapter passes
            // the chapter bean, not the task.
            for (i in allData!!.downloadChilds.indices) {
                val child = allData.downloadChilds.get(i)
                if (child.what == data!!.what) {
                    taskBean = child
                    break
                }
            }
            if (null != taskBean)
                deleteTask(allData, taskBean)
            else
                ELog.d(TAG, "删除下载任务出错！没有找到该下载任务")
        }

        updateTaskNumLabel()
        adapter!!.updateSingleRow(findViewById<View>(R.id.chapterList)!! as ListView, position)
    }

    /**
     * 开始下载课程
     */
    private fun downCourse(allData: DownloadParentBean, data: DownloadChildBean) {

        // Builds the task from the chapter: the file name gets a ".mp4" suffix, downloadedSize
        // starts at 0 and the folder is the video cache directory.
        var downloadTaskBean = DownloadTaskBean()
        downloadTaskBean.fileUrl = DownloadUtil.convertDownloadUrl(data.fileUrl)
        downloadTaskBean.newFileName = data.name + ".mp4"
        downloadTaskBean.oldFileName = data.name
        downloadTaskBean.duration = data.duration
        downloadTaskBean.parentId = data.parentId
        downloadTaskBean.what = data.what
        downloadTaskBean.downloadedSize = 0
        downloadTaskBean.icoUrl = data.iconUrl
        downloadTaskBean.totalSize = data.totalSize
        downloadTaskBean.fileFolder = FileCacheConfig.getVideoDir().absolutePath

        // Added to the parent before the manager starts it, so updateTaskNumLabel already counts
        // it on the same click.
        allData.downloadChilds.add(downloadTaskBean)
        downLoadManager!!.addAndStartTask(downloadTaskBean)
        allData.downloaded = true

        // Storing the parent under its parentId is what lets a later visit find this course at the
        // lookup in doCreateEvent.
        var downloadTaskMap = App.get().allDownloadTaskMap!!
        downloadTaskMap.put(allData.parentId, allData)
    }

    /**
     * 删除下载任务
     */
    private fun deleteTask(albumDownloadBean: DownloadParentBean, taskBean: DownloadTaskBean) {
        // Removed from the manager first, then from the parent bean that was passed in.
        downLoadManager!!.removeTask(taskBean, true)
        albumDownloadBean.downloadChilds.remove(taskBean)

        var downloadTaskMap = App.get().allDownloadTaskMap!!
        // Assumes the map entry exists, as downCourse stores it when the task is created.
        var albumDownloadDatas = downloadTaskMap.get(taskBean.parentId)

        var delelteTask: DownloadTaskBean? = null
        // Matches by `what` so that a task object different from taskBean but for the same chapter
        // is removed from the map's entry too.
        for (i in albumDownloadDatas!!.downloadChilds.indices) {
            val downloadTaskBean = albumDownloadDatas.downloadChilds.get(i)
            if (downloadTaskBean.what == taskBean.what) {
                delelteTask = downloadTaskBean
                break
            }
        }

        albumDownloadDatas.downloadChilds.remove(delelteTask)
    }

    private fun updateTaskNumLabel() {
        // Returns early when no parent bean is set yet.
        if (null == adapterData || null == findViewById<View>(R.id.downloadingTaskNum_tv)!!)
            return
        var num = 0
        for (i in adapterData!!.downloadChilds.indices) {
            val downloadTaskBean = adapterData!!.downloadChilds.get(i)
            // Counts every task whose state is neither 4 nor 6, e.g. states 1, 4, 6, 2 give a
            // count of 2.
            if (4 == downloadTaskBean.state || 6 == downloadTaskBean.state) {

            } else {
                num++
            }
        }
        if (num > 0) {
            findViewById<View>(R.id.downloadingTaskNum_tv)!!.setVisibility(View.VISIBLE)
            (findViewById<View>(R.id.downloadingTaskNum_tv)!! as TextView).setText("" + num.toString())
        } else {
            // INVISIBLE hides the badge but keeps its space in the layout.
            findViewById<View>(R.id.downloadingTaskNum_tv)!!.setVisibility(View.INVISIBLE)

        }
    }



}
