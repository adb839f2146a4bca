package fileitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.FileItem;

import flc.ast.R;
import flc.ast.adapter.MyFileAdapter;

/**
 * Draws a file row of MyFileAdapter: the icon picked by the adapter's selectedIndex (0 picture and
 * 1 video thumbnails, 2 the audio icon, otherwise the icon of the extension), name, size and date;
 * the more button outside edit mode, the selection mark in it.
 */
public class FileItemProvider extends BaseItemProvider<FileItem> {
    private final MyFileAdapter adapter;
    private final int itemViewType;

    public FileItemProvider(MyFileAdapter adapter, int itemViewType) {
        this.adapter = adapter;
        this.itemViewType = itemViewType;
    }

    /**
     * Returns the type given at construction, so this one class can serve under any type.
     */
    @Override
    public int getItemViewType() {
        return itemViewType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_file;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileItem item) {
        View view = helper.itemView;
        ImageView icon = view.findViewById(R.id.ivMyFileIcon);
        // Pictures and videos load a thumbnail from the path with Glide; binding the same view
        // again replaces the earlier load.
        if (adapter.selectedIndex == 0 || adapter.selectedIndex == 1) {
            Glide.with(icon).load(item.path).into(icon);
        } else if (adapter.selectedIndex == 2) {
            icon.setImageResource(R.drawable.ic_type_audio);
        } else {
            // Every other list takes its icon from the extension in the name.
            icon.setImageResource(MyFileAdapter.getIconResByExt(adapter, item.name));
        }
        ((TextView) view.findViewById(R.id.tvMyFileName)).setText(item.name);
        ((TextView) view.findViewById(R.id.tvMyFileSize)).setText(item.size);
        ((TextView) view.findViewById(R.id.tvMyFileDate)).setText(item.date);
        // The more button and the selection mark are both set on each bind, because rows are
        // recycled and editMode may have changed since.
        view.findViewById(R.id.ivEdit).setVisibility(adapter.editMode ? View.GONE : View.VISIBLE);
        View check = view.findViewById(R.id.ivMyFileCheck);
        check.setVisibility(adapter.editMode ? View.VISIBLE : View.GONE);
        check.setSelected(item.selected);
    }
}
