// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.bean;

public class StkJokeBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
