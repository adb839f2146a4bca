/*
 * Binds each colour entry by filling the swatch with the parsed colour and ringing it when
 * checked.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import csxm.jyszj.sjfsvff.R;

import data.app.bean.ColorBean;

import flc.ast.databinding.ItemColorStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/** The colour choices of the text, backdrop and graffiti screens; the chosen one is ringed. */
public class ColorAdapter extends BaseDBRVAdapter<ColorBean, ItemColorStyleBinding> {

    public ColorAdapter() {
        super(R.layout.item_color_style, 0);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemColorStyleBinding> holder, ColorBean item) {
        ItemColorStyleBinding binding = holder.getDataBinding();
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        binding.ivColorSelector.setBackgroundColor(Color.parseColor(item.color));
        // Resource 0 clears the background, so a recycled row that was ringed before loses the
        // ring when its new item is not checked.
        binding.rlRadius.setBackgroundResource(item.checked ? R.drawable.edit_item_checked : 0);
    }
}
