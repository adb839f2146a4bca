package app.main.bean;

/**
 * A file record of the decompress screens: name, path, size text (desc), time text (date) and its
 * check mark. Stored as JSON by the photo decompress screen.
 */
public class FileBean {
    public String name;
    public String path;
    /**
     * desc and date are already formatted text; the JSON form stores them as written.
     */
    public String desc;
    public String date;
    public boolean checked;

    public FileBean(String name, String path, String desc, String date, boolean checked) {
        this.name = name;
        this.path = path;
        this.desc = desc;
        this.date = date;
        this.checked = checked;
    }
}
