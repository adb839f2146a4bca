package wordkind;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.KindEntity;

import flc.ast.R;

/**
 * Draws a kind chip of WordKindAdapter: its label, marked while it is the chosen kind.
 */
public class KindItemProvider extends BaseItemProvider<KindEntity> {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_word_kind;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, KindEntity item) {
        TextView name = helper.itemView.findViewById(R.id.tvKindName);
        name.setText(item.name);
        name.setSelected(item.selected);
    }
}
