package data.app.bean;

/** An entry of the filter list: its name, thumbnail and whether it is the chosen one. */
public class FilterBean {
    public String name;
    /**
     * Drawable id of the thumbnail; selected puts a ring around it in FilterAdapter.
     */
    public int resId;
    public boolean selected;

    public FilterBean(String name, int resId, boolean selected) {
        this.name = name;
        this.resId = resId;
        this.selected = selected;
    }
}
