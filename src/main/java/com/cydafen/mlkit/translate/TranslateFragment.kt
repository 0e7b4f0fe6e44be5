/*
 * Shows two language-direction pages, Chinese to English and English to Chinese, in a ViewPager2.
 * A shared view model does the translation, and two observers carry the source and translated text
 * back into the pages. Text handed in is translated once, in the first page's direction.
 */
package com.cydafen.mlkit.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.cydafen.mlkit.R
import com.cydafen.mlkit.databinding.TranslateFragmentBinding
import unnamed.TranslateContentObserver

/**
 * Translation pages, one per language direction. The text handed in (from OCR) is translated on
 * the first page; the source and translated text land in the page shown.
 */
class TranslateFragment : Fragment() {

    companion object {
        fun newInstance(text: String?): TranslateFragment {
            val fragment = TranslateFragment()
            fragment.arguments = Bundle().apply { putString("text", text) }
            return fragment
        }
    }

    lateinit var binding: TranslateFragmentBinding
    /**
     * Lazy, so the view model is fetched from this fragment on first use, by which time the
     * fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TranslateViewModel::class.java) }
    /**
     * Each page's button passes its own TranslateItem, so the view model knows which direction to
     * use.
     */
    @JvmField
    val adapter = TranslateViewpagerAdapter(
        listOf(
            TranslateItem(R.string.translate_zh_to_en, "zh", "en"),
            TranslateItem(R.string.translate_en_to_zh, "en", "zh")
        )
    ) { item, text -> viewModel.translate(item, text) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TranslateFragmentBinding.inflate(inflater, container, false)
        binding.translateViewpager.adapter = adapter
        viewModel.srcContent.observe(viewLifecycleOwner, TranslateContentObserver<String>(0, this))
        viewModel.destContent.observe(viewLifecycleOwner, TranslateContentObserver<String>(1, this))
        val text = arguments?.getString("text")
        // Skipped after recreation so a restored screen does not translate the handed-in text
        // again; null or empty text leaves the pages untouched.
        if (savedInstanceState == null && !text.isNullOrEmpty()) {
            viewModel.translate(adapter.items[0], text)
        }
        return binding.root
    }
}
