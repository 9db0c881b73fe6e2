/*
 * Opens folder entries and lists one folder's contents. openFolderItem decides by fileType: a
 * folder starts another FolderFileActivity with its id and title, and anything else is downloaded
 * into the app's download cache and opened with QbSdk's file reader. FolderFileActivity pages its
 * entries from FolderDataViewModel.getFolderList and sends each tapped row back through
 * openFolderItem, so every folder level adds one activity to the stack.
 */
package com.pelvavex.redcamp.view.folder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.live.imkit.maning.updatelibrary.http.AbsFileProgressCallback
import com.pelvavex.live.imkit.maning.updatelibrary.http.DownloadFileUtils
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FolderFileActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.folder.viewmodel.FolderDataViewModel
import com.pelvavex.redcamp.view.folder.viewmodel.ItemRecentDataWrapper
import com.pelvavex.redcamp.view.widget.BackDelegate
import com.pelvavex.redcamp.view.widget.StudyFileDownloadTipDialog
import com.pelvavex.redcamp.view.widget.showPage
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A folder opens in [FolderFileActivity]; a file is downloaded (with the user's token, which makes it
 * one of the user's recent files) while [StudyFileDownloadTipDialog] offers its link, then opened.
 */
fun openFolderItem(activity: Activity, item: ItemRecentDataWrapper) {
    // fileType 0 marks a folder; any other value goes down the download path.
    if (item.fileType == 0) {
        activity.startActivity(Intent(activity, FolderFileActivity::class.java)
            .putExtra("intent_extra_from", item.entity.id).putExtra("intent_extra_normal", item.title))
        return
    }
    val dialog = StudyFileDownloadTipDialog(activity)
    dialog.show()
    // The dialog's listener copies the file's url to the clipboard, with the title as its label,
    // so the user can fetch the file elsewhere while the download runs.
    dialog.setMessageAndListener("正在下载“${item.title}”，也可复制链接到浏览器下载") {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(item.title, item.url))
        Toast.makeText(activity, "链接已复制", Toast.LENGTH_SHORT).show()
    }
    // The file name is the url's last path segment; for example, .../docs/plan.pdf becomes
    // plan.pdf in the download folder.
    val file = File(StorageUtils.getIndividualCacheDirectory(activity, "download"), item.url.substringAfterLast('/'))
    // A missing token is sent as an empty header value rather than null.
    DownloadFileUtils.with(activity).url(item.url).headers(mapOf("token" to AccountUtils.getUserToken().orEmpty()))
        .downloadPath(file.path).execute(object : AbsFileProgressCallback() {
            override fun onStart(url: String) {}
            override fun onProgress(url: String, totalBytes: Long, currentBytes: Long, progress: Boolean) {}
            // The dialog closes before the reader opens. The reader gets the path the downloader
            // reports, not the one built above.
            override fun onSuccess(url: String, downloadPath: String) {
                dialog.dismiss()
                QbSdk.openFileReader(activity, downloadPath, null, null)
            }

            override fun onFailed(url: String) {
                dialog.dismiss()
                Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }

            // Cancel and failure both close the dialog; only failure also tells the user.
            override fun onCancel(url: String) = dialog.dismiss()
        })
}

/** The folders and files in the folder whose id is the "intent_extra_from" extra (its name: "intent_extra_normal"), by pages. */
class FolderFileActivity : BaseActivity<FolderFileActivityBinding>(), LoadingInterface, ItemClickPresenter<ItemRecentDataWrapper> {
    private val mViewModel: FolderDataViewModel by viewModel()
    /**
     * Read once, on first use, from the extra that openFolderItem sets.
     */
    private val mFolderId: String by lazy { autoWired("intent_extra_from", "") }
    private val mAdapter by lazy {
        SingleTypeAdapter(mContext, R.layout.item_recent_data, mViewModel.mList).apply { itemPresenter = this@FolderFileActivity }
    }

    override fun getLayoutId(): Int = R.layout.folder_file_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // The folder's name, passed by openFolderItem under "intent_extra_normal", becomes the
        // title.
        mBinding.titleBar.setTitleText(autoWired("intent_extra_normal", ""))
        mBinding.titleBar.hiddenRightCtv()
        mBinding.titleBar.delegate = BackDelegate(this)
        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    /**
     * Koin scopes this view model to the activity, so each folder level keeps its own mList and
     * paging.
     */
    override fun loadData(refresh: Boolean) =
        showPage(mContext, mViewModel, mViewModel.mList, refresh, mViewModel.getFolderList(refresh, mFolderId)) { ItemRecentDataWrapper(it) }

    override fun onRefresh() = loadData(true)

    override fun onItemClick(v: View?, item: ItemRecentDataWrapper) = openFolderItem(this, item)
}
