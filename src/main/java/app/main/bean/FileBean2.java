package app.main.bean;

/**
 * A photo or archive record of the photo screens; the same record as FileBean under the name the
 * compress screens use. Stored as JSON by the compress screen.
 */
public class FileBean2 extends FileBean {

    /**
     * Adds no fields, so the JSON of either class has the same shape.
     */
    public FileBean2(String name, String path, String desc, String date, boolean checked) {
        super(name, path, desc, date, checked);
    }
}
