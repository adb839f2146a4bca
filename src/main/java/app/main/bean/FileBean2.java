package app.main.bean;

/**
 * A photo or archive record of the photo screens: name, path, size text (desc), time text (date)
 * and its check mark. Stored as JSON by the compress screen.
 */
public class FileBean2 {
    public String name;
    public String path;
    public String desc;
    public String date;
    public boolean checked;

    public FileBean2(String name, String path, String desc, String date, boolean checked) {
        this.name = name;
        this.path = path;
        this.desc = desc;
        this.date = date;
        this.checked = checked;
    }
}
