/*
 * Shows recognised OCR lines on a result page driven by an OcrResultDialog. The fragment rebuilds
 * an OcrResult from its arguments, hands it and the inflated binding to the dialog, and wires the
 * page's buttons to listeners that act through that dialog. The words tab shows each line as a
 * wrapping chip in a flexbox list, and the text tab shows the lines joined by newlines.
 */
package com.cydafen.mlkit.ocr.resultpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cydafen.mlkit.core.bean.OcrResult
import com.cydafen.mlkit.databinding.CommonOcrResultBinding
import com.google.android.flexbox.FlexboxLayoutManager
import lib.app.mlkit.ui.result.CopyTextClickListener
import lib.app.mlkit.ui.result.ExportTxtClickListener
import lib.app.mlkit.ui.result.OcrResultDialog
import lib.app.mlkit.ui.result.SelectAllClickListener
import lib.app.mlkit.ui.result.ShareTextClickListener
import lib.app.mlkit.ui.result.TranslateClickListener
import unnamed.OcrResultClickListener

/** The result page of picture OCR: the words / text tabs and their actions. */
class OcrResultFragment : Fragment() {

    companion object {
        /**
         * Arguments carry only plain values so the fragment can be recreated from its Bundle; the
         * keys here must match the ones read back in onCreateView.
         */
        fun newInstance(sourcePath: String, suc: Boolean, lines: ArrayList<String>): OcrResultFragment {
            val fragment = OcrResultFragment()
            fragment.arguments = Bundle().apply {
                putString("source_path", sourcePath)
                putBoolean("recognize_suc", suc)
                putStringArrayList("lines", lines)
            }
            return fragment
        }
    }

    private lateinit var dialog: OcrResultDialog

    /**
     * Valid only after onCreateView has created the dialog; an earlier call throws because dialog
     * is lateinit.
     */
    fun changeTab(index: Int) {
        dialog.switchTab(index)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val lines = args.getStringArrayList("lines") ?: arrayListOf()
        val result = OcrResult(args.getBoolean("recognize_suc"), lines, lines.joinToString("\n"))
        dialog = OcrResultDialog(requireActivity(), args.getString("source_path"))
        dialog.ocrResult = result
        val binding = CommonOcrResultBinding.inflate(inflater)
        dialog.binding = binding
        val manager = FlexboxLayoutManager(requireContext())
        // flexWrap 1 makes the word chips wrap onto new lines instead of staying on one row.
        manager.flexWrap = 1
        binding.autoSplitWordsContent.layoutManager = manager
        binding.autoSplitWordsContent.adapter = dialog.wordsAdapter
        dialog.wordsAdapter.setWords(result.wordsList)
        binding.autoTypesettingContent.setText(result.recognizeResultString)
        // Starts on tab 0, the index also given to the split-words button's listener below.
        changeTab(0)
        binding.autoSplitWords.setOnClickListener(OcrResultClickListener(0, this))
        binding.autoTypesetting.setOnClickListener(OcrResultClickListener(1, this))
        binding.selectAll.setOnClickListener(SelectAllClickListener(dialog))
        binding.imgTxtCopy.setOnClickListener(CopyTextClickListener(dialog))
        binding.imgTxtShare.setOnClickListener(ShareTextClickListener(dialog))
        binding.ocrExportAsTxt.setOnClickListener(ExportTxtClickListener(dialog))
        binding.imgTxtTranslate.setOnClickListener(TranslateClickListener(dialog))
        // Copy, share, export and translate act on the text, so they are disabled when no picture
        // was recognised; select-all and the tab buttons stay enabled.
        listOf(binding.imgTxtCopy, binding.imgTxtShare, binding.ocrExportAsTxt, binding.imgTxtTranslate)
            .forEach { it.isEnabled = result.recognizeSuc }
        return binding.root
    }
}
