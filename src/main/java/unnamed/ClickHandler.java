package unnamed;

import android.view.View;

import com.cydafen.pdfscan.databinding.ImgSelectScaletypeBinding;

import kotlin.jvm.functions.Function0;

/**
 * Clicks of the images-to-PDF scale dialog. Id 0 (owner: the dialog's binding) switches
 * compression on or off and shows its quality bar with it; id 1 (owner: a function) cancels.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ClickHandler(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (id == 0) {
            ImgSelectScaletypeBinding binding = (ImgSelectScaletypeBinding) owner;
            boolean compress = !binding.compressCheckbox.isChecked();
            binding.compressCheckbox.setChecked(compress);
            binding.compressSeekBarRoot.setVisibility(compress ? View.VISIBLE : View.GONE);
        } else {
            ((Function0<?>) owner).invoke();
        }
    }
}
