/*
 * Shows the result of a conversion for one file. The launcher passes the path under "extra_path",
 * and onCreate reads it back. It titles the screen with the file name and shows the path with its
 * formatted size. It then hands this activity to listeners for preview, share, tapping the name
 * and long-pressing the name.
 */
package com.cydafen.pdfscan.funclist.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.health666.converter.R
import com.cydafen.ad.AdUtil
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.PdfConvertResultActivityBinding
import app.agreement.FileSizeFormatter
import app.util2.file.FileCleaner
import app.tools.scan.features.pdf.ConvertResultBackClickListener
import app.tools.scan.features.pdf.ConvertResultLongClickListener
import com.health666.converter.R.drawable as IconResources
import app.core.common.ToastUtil
import unnamed.PdfConvertResultClickListener
import java.io.File

public class PdfConvertResultActivity : BaseActivity() {

    companion object Launcher {
        public fun startActivity(context: Context, pdfPath: String) {
            context.startActivity(Intent(context, PdfConvertResultActivity::class.java).apply {
                putExtra("extra_path", pdfPath)
            })
        }
    }

    lateinit var binding: PdfConvertResultActivityBinding
    var filePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfConvertResultActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // A missing extra becomes an empty path. An empty or nonexistent path only shows a toast,
        // and the setup below still runs with that path.
        filePath = intent.getStringExtra("extra_path") ?: ""
        if (filePath.isEmpty() || !File(filePath).exists()) {
            ToastUtil.show(R.string.pdf_file_not_exist)
        }

        val fileName = FileCleaner.helper.getFileName(filePath)
        binding.titleBar.setTitle(fileName)
        binding.titleBar.setBackIcon(ConvertResultBackClickListener(this), IconResources.common_icon_back)
        // The label is the path followed by the size in parentheses, with no space between them.
        // For example, "/a/b.pdf" becomes "/a/b.pdf(" + formatted size + ")".
        binding.txtConvertedName.text =
            filePath + "(" + FileSizeFormatter.format(FileCleaner.helper.getFileSize(filePath)) + ")"
        // Preview, share and the tap on the name use one listener class, told apart by the codes
        // 0, 1 and 2.
        binding.previewBtn.setOnClickListener(PdfConvertResultClickListener(0, this))

        binding.shareBtn.setOnClickListener(PdfConvertResultClickListener(1, this))

        binding.txtConvertedName.setOnClickListener(PdfConvertResultClickListener(2, this))
        binding.txtConvertedName.setOnLongClickListener(ConvertResultLongClickListener(this))

        AdUtil.init(this)
    }
}
