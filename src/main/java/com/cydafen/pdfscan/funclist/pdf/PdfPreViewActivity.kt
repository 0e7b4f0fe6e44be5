/*
 * Previews a PDF as a vertical list of page images. The launcher passes the path under
 * "extra_pdf_path". onCreate binds the layout and attaches observers to the view model's pages and
 * loadState. If the file exists, it marks loading as START and has PdfClient convert the pages,
 * with results going back through a callback on the view model. Any other path closes the screen.
 * While the list scrolls, the adapter's hint is shown, and it is hidden again once scrolling
 * stops.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.PdfActivityPreviewBinding
import com.cydafen.pdfscan.funclist.pdf.adapter.PdfPreviewAdapter
import com.cydafen.pdfscan.funclist.pdf.core.PdfClient
import com.cydafen.pdfscan.funclist.pdf.viewmodel.PdfPreviewVM
import app.tools.scan.features.pdf.preview.PreviewLoadCallback
import app.tools.scan.features.pdf.PreviewClearClickListener
import app.tools.scan.features.pdf.PreviewPagesObserver
import app.tools.scan.features.pdf.PreviewLoadStateObserver
import unnamed.PdfPreviewClickListener
import java.io.File

class PdfPreViewActivity : BaseActivity() {

    companion object Launcher {
        public fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(Intent(context, PdfPreViewActivity::class.java).apply {
                putExtra("extra_pdf_path", pdfPath)
            })
        }
    }


    lateinit var binding : PdfActivityPreviewBinding
    lateinit var vm : PdfPreviewVM
    val adapter : PdfPreviewAdapter by lazy {
        PdfPreviewAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.pdf_activity_preview)
        vm = ViewModelProviders.of(this).get(PdfPreviewVM::class.java)

        setContentView(binding.root)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        binding.backBtn.setOnClickListener(PdfPreviewClickListener(0,this))

        binding.pdfPreviewRoot.layoutManager = LinearLayoutManager(this)
        binding.pdfPreviewRoot.adapter = adapter

        binding.moreBtn.setOnClickListener(PdfPreviewClickListener(1,this))

        // onScrolled fires on every movement, so the hint stays visible while the list moves. Only
        // the idle state turns it off.
        binding.pdfPreviewRoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.showHint(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                adapter.showHint(true)
            }
        })

        binding.clearBtn.setOnClickListener(PreviewClearClickListener.INSTANCE)

        // Both observers are tied to this activity, so they get updates only while it is started.
        vm.pages.observe(this, PreviewPagesObserver(this))
        vm.loadState.observe(this, PreviewLoadStateObserver(this))

        // toString() turns a missing extra into the text "null". That passes the blank check but
        // fails the exists check, so finish() runs.
        vm.pdfPath = intent.getStringExtra("extra_pdf_path").toString()
        if(vm.pdfPath.isNullOrBlank().not() && File(vm.pdfPath).exists()) {
            binding.fileName.text = File(vm.pdfPath).name
            PdfClient().run {
                val path = vm.pdfPath
                // Set before convertPdfToImage is called, so START is the first state the
                // load-state observer can see.
                vm.loadState.value = PdfPreviewVM.LoadState.START
                convertPdfToImage(path, PreviewLoadCallback(vm) )
            }
        } else {
            finish()
        }

    }
}
