/*
 * Binds each filter row by looking up its image and name views on every call, then setting the
 * thumbnail, the checked ring and the name.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import csxm.jyszj.sjfsvff.R;

import data.app.bean.FilterBean;

/** The filter list: thumbnail and name of each filter; the chosen one is ringed. */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public FilterAdapter() {
        super(R.layout.item_filter_style);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterBean item) {
        ImageView image = holder.itemView.findViewById(R.id.ivFilterImage);
        image.setImageResource(item.resId);
        // Passing 0 removes any ring left from a row this holder showed earlier.
        image.setBackgroundResource(item.selected ? R.drawable.edit_item_checked : 0);
        ((TextView) holder.itemView.findViewById(R.id.tvFilterName)).setText(item.name);
    }

    /**
     * Builds the holder directly from the inflated row view rather than leaving its creation to
     * the base adapter.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new BaseViewHolder(view);
    }
}
