/*
 * Builds the "more" popup menu for one file in the file list and runs the actions behind it, plus
 * batch rename and delete for a list of files. Every action works through
 * GCoreWrapper.instance().dataManager: it changes the file on disk and the matching caches, calls
 * save() where the cache needs it, then shows a toast. Results go back to the caller through an
 * optional Boolean callback. The batch helpers open a dialog whose answer feeds
 * RenameFileListCallback or DeleteFileListCallback, which act on every bean and fold the per-file
 * results into one flag.
 */
package com.cydafen.pdfscan.funclist.common

import android.app.Activity
import android.content.Context
import android.view.View
import com.health666.converter.R
import com.cydafen.commonlib.ui.dialog.DialogHelper
import com.cydafen.commonlib.util.DensityUtil
import com.cydafen.pdfscan.common.AppDlgHelper
import com.cydafen.pdfscan.common.DocSuffix
import com.cydafen.pdfscan.funclist.docconvert.DocConvertUtil
import com.cydafen.pdfscan.funclist.filebrowser.datamgr.bean.FileItemBean
import app.stats.EventReporter as Analytics
import app.core.common.ToastUtil
import app.ui.popup.PopupMenu
import app.util2.file.FileCleaner
import java.io.File

/**
 * Holds only companion helpers and no state of its own; shared state lives in the data manager,
 * which each action fetches when it runs.
 */
class FileOperateHelper {
    companion object {

        /**
         * Items are added in display order. PDF files first get convert-to-Word and print, TXT
         * files get convert-to-PDF, and other suffixes get neither. Collect, rename, share, delete
         * and detail follow for every file.
         */
        fun showPopMenu(
            ctx: Context, bean: FileItemBean, moreIconView: View,
            operateCb: ((Boolean) -> Unit)?
        ) {
            val popupMenu = PopupMenu()
            popupMenu.widthDp = 120

            val suffix = bean.fileSuffix

            if (suffix == DocSuffix.PDF) {
                popupMenu.addItem(R.string.pdf_to_word) {
                    DocConvertUtil.pdfToWord(ctx as Activity, bean.filePath)
                    Analytics.event("PDFTab", "PDF2Word")
                }

                popupMenu.addItem(R.string.common_print) {
                    PrintUtil.printFile(ctx as Activity, bean.filePath)
                    Analytics.event("PDFTab", "打印")
                }
            } else if (suffix == DocSuffix.TXT) {
                popupMenu.addItem(R.string.txt_to_pdf) {
                    DocConvertUtil.txtToPdf(ctx as Activity, bean.filePath)
                    Analytics.event("PDFTab", "Txt2PDF")
                }
            }

            // The label is picked once from isCollected when the menu is built, and the click
            // handler reads the flag again when tapped.
            popupMenu.addItem(
                if (bean.isCollected) R.string.common_remove_collect
                else R.string.common_collect
            ) {
                if (bean.isCollected) {
                    GCoreWrapper.instance().dataManager.apply {
                        // The flag is cleared on the bean before update receives it, so the cache
                        // stores the uncollected state that save() then persists.
                        collectCache.update(bean.apply {
                            isCollected = false
                        })
                        save()
                    }
                    ToastUtil.toast(R.string.remove_collect_suc_tip)
                    operateCb?.invoke(true)
                    Analytics.event("PDFTab", "取消收藏")
                } else {
                    GCoreWrapper.instance().dataManager.apply {
                        bean.isCollected = true
                        collectCache.apply {
                            // A new collection goes to the front of collectList and is also keyed
                            // by file path in collectMap, so both structures hold the same bean.
                            collectList.add(0, bean)
                            collectMap[bean.filePath] = bean
                        }
                        save()
                    }
                    ToastUtil.toast(R.string.collect_suc_tip)
                    operateCb?.invoke(true)
                    Analytics.event("PDFTab", "收藏")
                }
            }

            popupMenu.addItem(R.string.common_rename) {
                showRenameDialog(ctx, bean, operateCb)
                Analytics.event("PDFTab", "重命名")
            }

            popupMenu.addItem(R.string.common_share) {
                GCoreWrapper.instance().shareWrapper.shareFile(ctx, bean.filePath, 0)
                Analytics.event("PDFTab", "分享")
            }

            popupMenu.addItem(R.string.common_delete) {
                // The callback runs only after the user answers. Because of that, the analytics
                // event below fires on tap, before any deletion. Declining reports false.
                AppDlgHelper.showDelConfirmDialog(ctx) { isOk ->
                    if (isOk) {
                        val ret = GCoreWrapper.instance().dataManager.delete(bean)
                        ToastUtil.toast(if (ret) R.string.delete_suc else R.string.delete_fail)
                        operateCb?.invoke(ret)
                    } else {
                        operateCb?.invoke(false)
                    }
                }
                Analytics.event("PDFTab", "删除")
            }

            popupMenu.addItem(R.string.common_detail) {
                DialogHelper.show(ctx, bean.filePath, R.string.common_detail)
                // Reports true as soon as the detail dialog is shown, without waiting for it to
                // close.
                operateCb?.invoke(true)
                Analytics.event("PDFTab", "详情")
            }

            // The horizontal offset is 15 dp converted to pixels and negated before being passed
            // to the menu.
            popupMenu.showAtAnchor(
                moreIconView,
                -DensityUtil.dp2px(15F)
            )
        }

        fun showRenameDialog(
            ctx: Context, bean: FileItemBean,
            renameCb: ((Boolean) -> Unit)?
        ) {
            AppDlgHelper.showGeneralInputDialog(
                ctx, R.string.tabfile_rename_file, bean.fileName
            ) {
                // Null or empty input ends the dialog silently, and renameCb is not invoked in
                // that case.
                if (it.isNullOrEmpty()) return@showGeneralInputDialog

                val fileMgr = GCoreWrapper.instance().dataManager
                val filePath = bean.filePath
                // Keeps the directory and suffix and swaps only the base name. For example,
                // /sdcard/docs/a.pdf with input report and a suffix string of pdf becomes
                // /sdcard/docs/report.pdf. A path with no parent falls back to the relative folder
                // PdfConvert.
                val newFilePath =
                    "${File(filePath).parent ?: "PdfConvert"}${File.separator}$it.${bean.fileSuffix.string}"
                val ret = FileCleaner.bindingRoot.rename(filePath, newFilePath)
                // The bean and the saved data change only when the rename on disk succeeded, so a
                // failure leaves the stored path matching the old file.
                if (ret) {
                    bean.rename(newFilePath)
                    fileMgr.save()
                }
                ToastUtil.toast(if (ret) R.string.rename_suc else R.string.rename_fail)
                renameCb?.invoke(ret)
            }
        }

        /** Asks once for a base name and renames every file to it plus its index. */
        fun renameFileList(ctx: Context, beans: List<FileItemBean>, renameCb: ((Boolean) -> Unit)?) =
            AppDlgHelper.showGeneralInputDialog(ctx, R.string.tabfile_rename_file, null, RenameFileListCallback(beans, renameCb))

        /** Asks to confirm, then deletes the files. */
        fun deleteFileList(ctx: Context, beans: List<FileItemBean>, deleteCb: ((Boolean) -> Unit)?) =
            AppDlgHelper.showDelConfirmDialog(ctx, DeleteFileListCallback(beans, deleteCb))

        /**
         * Receives the name typed into the batch rename dialog.
         */
        class RenameFileListCallback(
            val beans: List<FileItemBean>, val renameCb: ((Boolean) -> Unit)?,
        ) : (String?) -> Unit {

            override fun invoke(name: String?) {
                if (name.isNullOrEmpty()) {
                    return
                }

                var bRet = true
                val fileMgr = GCoreWrapper.instance().dataManager
                // Each file gets the base name plus its list index. With input scan and two PDFs
                // in one folder, the results are scan0.pdf and scan1.pdf.
                beans.forEachIndexed { index, bean ->
                    val filePath = bean.filePath
                    val newFilePath =
                        "${File(filePath).parent ?: "PdfConvert"}${File.separator}${name}${index}.${bean.fileSuffix.string}"
                    val ret = FileCleaner.bindingRoot.rename(filePath, newFilePath)
                    if (ret) {
                        bean.rename(newFilePath)
                    }
                    // Kotlin's infix and evaluates both sides, so every file is still attempted
                    // after an earlier failure; bRet only records whether all succeeded.
                    bRet = bRet and ret
                }

                // Saved once after the loop, covering whichever beans were renamed.
                fileMgr.save()

                ToastUtil.toast(if (bRet) R.string.rename_suc else R.string.rename_fail)
                renameCb?.invoke(bRet)
            }
        }

        /**
         * Receives the delete confirmation dialog's answer; false only reports failure through
         * deleteCb.
         */
        class DeleteFileListCallback(
            val beans: List<FileItemBean>, val deleteCb: ((Boolean) -> Unit)?,
        ) : (Boolean) -> Unit {

            override fun invoke(isOk: Boolean) {
                if (isOk) {
                    val dataMgr = GCoreWrapper.instance().dataManager
                    var bRet = true
                    // bRet ends true only if every file was deleted.
                    beans.forEach {
                        // FileCleaner.deleteFile runs for every bean, because and does not
                        // short-circuit.
                        bRet = bRet and FileCleaner.deleteFile(it.filePath)
                    }

                    // The caches below are cleaned for every bean, whatever the per-file result in
                    // bRet.
                    dataMgr.collectCache.apply {
                        beans.forEach { item ->
                            update(item)
                        }
                        save()
                    }

                    // Removes each bean from favorites and from every category list, then refresh
                    // rebuilds the currently shown category.
                    dataMgr.categoryCache.apply {
                        beans.forEach { bean ->
                            if (favorites.contains(bean)) {
                                favorites.remove(bean)
                            }
                            categoryMap.forEach { (_, v) ->
                                if (v.contains(bean)) {
                                    v.remove(bean)
                                }
                            }
                        }
                        refresh(currentCategory)
                    }

                    dataMgr.recentCache.apply {
                        beans.forEach { item ->
                            recentList.remove(item)
                        }
                        save()
                    }

                    // fileMap is keyed by file path, so entries are removed by path rather than by
                    // bean.
                    dataMgr.viewModel.apply {
                        beans.forEach { item ->
                            fileMap.remove(item.filePath)
                        }
                    }

                    // One toast and one callback value sum up the whole batch.
                    ToastUtil.toast(if (bRet) R.string.delete_suc else R.string.delete_fail)
                    deleteCb?.invoke(bRet)
                } else {
                    deleteCb?.invoke(false)
                }
            }
        }
    }
}
