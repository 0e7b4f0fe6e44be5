/*
 * Holds the breadcrumb state of the folder browser: navStack is the working path, and navPath
 * publishes a cloned list of it after each move. navigateTo either resets to the root, trims the
 * stack back to a folder already on it, or pushes a new folder. isLoading is true at the root and
 * false after any other move.
 */
package com.cydafen.pdfscan.funclist.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.scan.main.explorer.item.ExplorerPathItem
import app.core.feature.module.tabfile.explorer.FileExplorerItem
import java.util.Stack

class ExplorerViewModel : ViewModel() {
    val files: MutableLiveData<List<FileExplorerItem>> = MutableLiveData()

    val navStack = Stack<ExplorerPathItem>()
    val navPath: MutableLiveData<List<ExplorerPathItem>> = MutableLiveData(emptyList())
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)


    fun navigateTo(target: ExplorerPathItem?) {
        if (target == null) {
            navStack.clear()
            // At the root, observers receive null rather than an empty list.
            navPath.postValue(null)
            isLoading.postValue(true)
            return
        }

        var dest: ExplorerPathItem? = null
        // Matches by file id over a copied list, so the comparison does not depend on item
        // identity.
        navStack.toList().forEach {
            if (it.entry.file.fileId == target.entry.file.fileId) {
                dest = it
                return@forEach
            }
        }

        if (dest != null) {
            // The match found above keeps this loop from emptying the stack: with [A, B, C] and
            // target B, C is popped and B is left on top.
            while (navStack.peek().entry.file.fileId != target.entry.file.fileId) {
                navStack.pop()
            }

            if (navStack.isNotEmpty()) {
                navStack.peek()?.expanded = true
            }

        } else {
            // For a folder not on the path, every existing item is collapsed and a new item built
            // from the target's entry is pushed.
            if (navStack.size > 0) {
                navStack.forEach {
                    it.expanded = false
                }
            }
            val newItem = ExplorerPathItem(target.entry, true)
            navStack.apply {
                push(newItem)
            }
        }

        isLoading.postValue(false)
        // Observers get clone() of each item rather than the stack's own items.
        navPath.postValue(navStack.map { it.clone() })
    }


}
