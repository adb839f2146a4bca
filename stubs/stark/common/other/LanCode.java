// Stand-in for the maker's translate module's language codes stark.common.other.LanCode (not served).
package stark.common.other;

public enum LanCode {
    AUTO("Auto"),
    EN("English"),
    FR("French"),
    DE("German"),
    ES("Spanish");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    /** The language's name as shown to the user. */
    public String getName() {
        return name;
    }
}
