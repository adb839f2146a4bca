package data.app.bean;

/** A colour of the colour lists (as "#RRGGBB") and whether it is the chosen one. */
public class ColorBean {
    /**
     * Must be readable by Color.parseColor, because ColorAdapter throws on anything else.
     */
    public String color;
    public boolean checked;

    public ColorBean(String color, boolean checked) {
        this.color = color;
        this.checked = checked;
    }
}
