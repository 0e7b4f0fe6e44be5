package lib.app.mlkit.ui.result

import android.app.Activity
import android.content.Context
import android.view.View
import com.cydafen.mlkit.core.bean.OcrResult
import com.cydafen.mlkit.databinding.CommonOcrResultBinding

/**
 * The recognised text of one picture: tab 0 shows its lines as words to pick, tab 1 the whole
 * text to edit. The actions (copy, share, export, translate) take the picked words, all of them
 * when none is picked, or the edited text.
 */
class OcrResultDialog(val activity: Activity, val sourcePath: String?) {
    val context: Context = activity
    var ocrResult: OcrResult? = null
    var selectedIndex = -1
    var binding: CommonOcrResultBinding? = null
    val wordsAdapter = WordsAdapter()

    fun switchTab(index: Int) {
        if (selectedIndex == index) {
            return
        }
        selectedIndex = index
        val binding = binding ?: return
        binding.autoSplitWordsContent.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.autoTypesettingContent.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.autoSplitWords.isSelected = index == 0
        binding.autoTypesetting.isSelected = index == 1
    }

    fun selectAll() {
        if (selectedIndex == 1) {
            binding?.autoTypesettingContent?.apply {
                requestFocus()
                selectAll()
            }
        } else {
            wordsAdapter.selectAll()
        }
    }

    /** The text the actions work on. */
    fun text(): String {
        if (selectedIndex == 1) {
            return binding?.autoTypesettingContent?.text?.toString() ?: ""
        }
        val picked = wordsAdapter.selectedWords()
        return (if (picked.isEmpty()) wordsAdapter.words else picked).joinToString("\n")
    }
}
