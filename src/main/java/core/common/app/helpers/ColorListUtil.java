package core.common.app.helpers;

import data.app.bean.ColorBean;

import java.util.List;

/** Helpers for the colour lists and the save-name lists of the photo-edit screens. */
public class ColorListUtil {
    public static void addColor(String color, boolean checked, List<ColorBean> list) {
        list.add(new ColorBean(color, checked));
    }

    /** The element at index; a negative index counts from the end (-1 is the last). */
    public static <T> T getElement(List<T> list, int index) {
        // Example: with size 5, index -1 gives 4 and -5 gives 0; -6 or 5 still throws
        // IndexOutOfBoundsException.
        return list.get(index < 0 ? list.size() + index : index);
    }
}
