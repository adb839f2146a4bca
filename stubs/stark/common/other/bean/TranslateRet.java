// Stand-in for the maker's translate module's result stark.common.other.bean.TranslateRet (not served).
package stark.common.other.bean;

public class TranslateRet {
    public String from;
    public String to;
    public String src;
    public String dst;

    public TranslateRet(String from, String to, String src, String dst) {
        this.from = from;
        this.to = to;
        this.src = src;
        this.dst = dst;
    }

    /** The translated text. */
    public String getDst() {
        return dst;
    }
}
