/*
 * Binds each sticker row to the image resource held by its StickerBean; the row has no selected
 * state.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import core.app.bean.StickerBean;

import csxm.jyszj.sjfsvff.R;

/** The sticker list: each sticker's image. */
public class StickerAdapter extends BaseQuickAdapter<StickerBean, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker_style);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StickerBean item) {
        ((ImageView) holder.itemView.findViewById(R.id.ivSticker)).setImageResource(item.resId);
    }

    /**
     * Builds a plain holder straight from the row view; convert finds the image view again on each
     * bind.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull View view) {
        return new BaseViewHolder(view);
    }
}
