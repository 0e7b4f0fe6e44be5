/*
 * Hosts a CertificatePreviewFragment for a list of PictureBean items and an optional archive id.
 * Callers start it through Launcher.startActivity, which packs both into intent extras. onCreate
 * reads them back, finishes at once if the picture list is missing, and places the fragment into
 * img_flayout_root. Activity results and back presses are passed to the fragment, which decides
 * whether the activity handles back itself.
 */
package com.cydafen.pdfscan.funclist.imgprocess.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.health666.converter.R
import com.cydafen.commonlib.BaseActivity
import com.cydafen.pdfscan.databinding.ImgPreviewActivityBinding
import com.cydafen.pdfscan.funclist.photograph.PictureBean

class ActivityCertificatePreview : BaseActivity() {

    private val binding: ImgPreviewActivityBinding by lazy { ImgPreviewActivityBinding.inflate(LayoutInflater.from(this)) }

    private var fragment: CertificatePreviewFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Super runs only when the fragment reports false; true means the fragment consumed the
        // press.
        if(fragment?.onBackPressed() == false) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val pictures = intent.getParcelableArrayListExtra<PictureBean>(ActivityCertificatePreview.KEY_PICTURES)
            ?: return finish()
        val archiveId = intent.getStringExtra(ActivityCertificatePreview.KEY_ARCHIVE_ID)
        supportFragmentManager.beginTransaction().apply {
            fragment = CertificatePreviewFragment().apply {
                arguments = Bundle().apply {
                    // The picture list travels under the plain "arguments_data" key, while the
                    // archive id keeps the activity's own extra key.
                    putParcelableArrayList("arguments_data", pictures)
                    putString(ActivityCertificatePreview.KEY_ARCHIVE_ID, archiveId)
                }
            }
            replace(R.id.img_flayout_root, fragment!!)
            // commitAllowingStateLoss lets the transaction go through even if the activity state
            // was already saved.
            commitAllowingStateLoss()
        }
    }

    companion object Launcher {
        private const val KEY_PICTURES = "extra_pictures"
        private const val KEY_ARCHIVE_ID = "extra_archiveId"

        fun startActivity(context: Context, pictures: ArrayList<PictureBean>, archiveId: String?) {
            Intent(context, ActivityCertificatePreview::class.java).apply {
                putExtra(KEY_PICTURES, pictures)
                putExtra(KEY_ARCHIVE_ID, archiveId)
                context.startActivity(this)
            }
        }
    }

}
