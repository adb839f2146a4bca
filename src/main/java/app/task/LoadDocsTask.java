/*
 * Loads documents with MediaLoader from the given list and, when accept gets the result, adds
 * those whose names contain either of the activity's two search kinds to the shown list as
 * FileItems. Each FileItem carries the name, path, uri, a readable size and the last-modified day.
 * Accept then either gives the shown list to the file adapter and shows it, or shows the no-data
 * view, and in both cases closes the dialog after 500 ms.
 */
package app.task;

import android.view.View;

import bean.FileItem;

import flc.ast.activity.DocActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class LoadDocsTask implements RxUtil.Callback {
    public final DocActivity activity;
    public final ArrayList arrayList;

    public LoadDocsTask(DocActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(arrayList));
    }

    @Override
    public void accept(Object o) {
        List<MediaInfo> list = (List<MediaInfo>) o;
        if (list.size() > 0) {
            // Matching ignores case because both sides are upper-cased with Locale.ROOT, so
            // "notes.Docx" matches a search kind "docx".
            for (MediaInfo mediaInfo : list) {
                // Keep only documents whose name matches one of the two search kinds
                if (mediaInfo.getName().toUpperCase(Locale.ROOT).contains(DocActivity.getSearchKind1(activity).toUpperCase(Locale.ROOT)) || mediaInfo.getName().toUpperCase(Locale.ROOT).contains(DocActivity.getSearchKind2(activity).toUpperCase(Locale.ROOT))) {
                    // The size is formatted with three decimals by ConvertUtils, so 1536 bytes
                    // reads as about 1.500KB, and the modified time is turned into a yyyy/MM/dd
                    // string.
                    FileItem fileItem = new FileItem(mediaInfo.getName(), mediaInfo.getPath(), mediaInfo.getUri(), com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 3), com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy/MM/dd"));
                    // Matches are appended to whatever the shown list already holds.
                    DocActivity.getListShow(activity).add(fileItem);
                }
            }
        }
        if (DocActivity.getListShow(activity) == null || DocActivity.getListShow(activity).size() == 0) {
            activity.mDataBinding.rvFile.setVisibility(View.GONE);
            activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            DocActivity.getFileAdapter(activity).setList(DocActivity.getListShow(activity));
            activity.mDataBinding.rvFile.setVisibility(View.VISIBLE);
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
        }
        activity.dismissDialog(500L);
    }
}
