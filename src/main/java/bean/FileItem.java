package bean;

/**
 * One file row of the documents and QQ lists: its name, path, content URI, size and date as shown,
 * and whether it is selected in edit mode.
 */
public class FileItem {
    public String name;
    public String path;
    public String uri;
    /**
     * Size and date hold text that is ready to show, not numbers.
     */
    public String size;
    public String date;
    /**
     * Starts false for every new item.
     */
    public boolean selected;

    public FileItem(String name, String path, String uri, String size, String date) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.date = date;
    }
}
