// Stand-in for the maker's translate module's result stark.common.other.bean.TranslateRet (not served).
package stark.common.other.bean;

public class TranslateRet {
    private String dst;

    public TranslateRet(String dst) {
        this.dst = dst;
    }

    /** The translated text. */
    public String getDst() {
        return dst;
    }
}
