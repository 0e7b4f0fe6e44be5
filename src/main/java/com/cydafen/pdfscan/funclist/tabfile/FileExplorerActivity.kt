package com.cydafen.pdfscan.funclist.tabfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.scan.main.explorer.item.ExplorerPathItem
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.TabFileExplorerActivityBinding
import com.cydafen.pdfscan.funclist.tabfile.adapter.ExplorerPathAdapter
import com.cydafen.pdfscan.funclist.tabfile.adapter.FileExplorerListViewAdapter
import com.cydafen.pdfscan.funclist.tabfile.controller.ExplorerController
import com.cydafen.pdfscan.funclist.tabfile.viewmodel.ExplorerViewModel
import com.health666.converter.R

/**
 * The folder picker of a move: the folders that take files (the moved ones left out), a path bar
 * back up; Move returns result 100 with the shown folder's id ("" for the top).
 */
class FileExplorerActivity : BaseActivity() {
    private lateinit var controller: ExplorerController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TabFileExplorerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewModel = ViewModelProvider(this).get(ExplorerViewModel::class.java)
        lateinit var fileAdapter: FileExplorerListViewAdapter
        fileAdapter = FileExplorerListViewAdapter(object : FileExplorerListViewAdapter.FileExplorerItemClickListener {
            override fun onItemClick(position: Int) = controller.openItem(ExplorerPathItem(fileAdapter.getItem(position).entry, true))
        })
        lateinit var pathAdapter: ExplorerPathAdapter
        pathAdapter = ExplorerPathAdapter(object : ExplorerPathAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) = controller.openItem(pathAdapter.currentList[position])
        })
        controller = ExplorerController(viewModel, fileAdapter)
        controller.excludedIds.addAll(intent.getStringArrayListExtra("request_extra_exclude_files") ?: arrayListOf())
        binding.titleBar.setTitle(R.string.tabfile_move).setBackIcon(View.OnClickListener { finish() })
        binding.fileList.adapter = fileAdapter
        binding.pathList.adapter = pathAdapter
        binding.rootPath.setOnClickListener { controller.openItem(null) }
        binding.moveButton.setOnClickListener {
            setResult(100, Intent().putExtra("result_extra_target_dir_id", controller.getCurrentBean()?.fileId ?: ""))
            finish()
        }
        // The list batches its changes (BatchedCallback): the last one is handed to the adapter here.
        viewModel.files.observe(this, Observer { fileAdapter.sortedList.replaceAll(it ?: emptyList()); fileAdapter.sortedList.endBatchedUpdates() })
        viewModel.navPath.observe(this, Observer { pathAdapter.submitList(it) })
        controller.openItem(null)
    }
}
