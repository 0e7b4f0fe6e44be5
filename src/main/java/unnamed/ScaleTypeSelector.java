package unnamed;

import android.view.View;

import com.cydafen.itextpdf.PDFImageScale;
import com.cydafen.pdfscan.databinding.ImgSelectScaletypeBinding;

import kotlin.jvm.internal.Ref;

/**
 * A row of the images-to-PDF scale dialog. Index 0 picks fit page width, index 1 fit width and
 * height; the width row's radio shows the choice.
 */
public final class ScaleTypeSelector implements View.OnClickListener {
    public final int index;
    public final Ref.ObjectRef<PDFImageScale> scaleRef;
    public final ImgSelectScaletypeBinding binding;

    public ScaleTypeSelector(int index, Ref.ObjectRef<PDFImageScale> scaleRef, ImgSelectScaletypeBinding binding) {
        this.index = index;
        this.scaleRef = scaleRef;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        scaleRef.element = index == 0 ? PDFImageScale.FIT_PAGE_WIDTH : PDFImageScale.FIT_PAGE_WIDTH_AND_HEIGHT;
        binding.autoScaleWidthRadio.setChecked(index == 0);
    }
}
