/*
 * Bean holding one picture url of a sent paper, set by fastjson.
 */
package app.androidx;

public class PaperImage {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
