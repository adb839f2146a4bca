package bean;

/**
 * One kind chip: its label, the two extensions it stands for, and whether it is the chosen one.
 */
public class KindEntity {
    public String name;
    public String extension1;
    public String extension2;
    /**
     * Nothing here keeps only one chip selected; the caller must clear the others.
     */
    public boolean selected;

    public KindEntity(String name, String extension1, String extension2, boolean selected) {
        this.name = name;
        this.extension1 = extension1;
        this.extension2 = extension2;
        this.selected = selected;
    }
}
