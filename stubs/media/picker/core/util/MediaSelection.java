// Stand-in for the maker's media picker selection media.picker.core.util.MediaSelection (not served):
// the media picked so far.
package media.picker.core.util;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaSelection {
    public static List<SelectMediaEntity> selectedList = new ArrayList<>();
}
