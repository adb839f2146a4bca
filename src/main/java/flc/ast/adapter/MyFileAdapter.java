/*
 * Multi-type adapter for FileItem rows built from two item providers. It has public editMode and
 * selectedIndex fields and a static helper that maps a file name to a type icon.
 */
package flc.ast.adapter;

import fileitem.FileItemProvider;

import bean.FileItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import flc.ast.R;

public class MyFileAdapter extends StkProviderMultiAdapter<FileItem> {

    public MyFileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(122));
        addItemProvider(new FileItemProvider(this, 1));
    }

    public boolean editMode = false;
    public int selectedIndex = 0;

    // Picks the icon resource for a file name by its extension
    public static int getIconResByExt(MyFileAdapter myFileAdapter, String name) {
        int dot = name.lastIndexOf(".");
        // names without an extension fall through to the generic icon
        String ext = dot >= 0 ? name.substring(dot) : "";
        if (ext.equals(".pdf") || ext.equals(".PDF")) {
            return R.drawable.ic_type_pdf;
        } else if (ext.equals(".ppt") || ext.equals(".pptx")) {
            return R.drawable.ic_type_ppt;
        } else if (ext.equals(".txt") || ext.equals(".TXT")) {
            return R.drawable.ic_type_txt;
        } else if (ext.equals(".doc") || ext.equals(".docx")) {
            return R.drawable.ic_type_doc;
        } else if (ext.equals(".xls") || ext.equals(".xlsx")) {
            return R.drawable.ic_type_xls;
        } else if (ext.equals(".zip") || ext.equals(".rar")) {
            return R.drawable.ic_type_zip;
        } else if (ext.equals(".doc") || ext.equals(".doc")) {
            return R.drawable.ic_type_doc;
        }
        return R.drawable.ic_type_file;
    }
}
