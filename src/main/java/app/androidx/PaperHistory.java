/*
 * Plain bean for one sent paper, filled by fastjson from the decrypted JSON that
 * PaperApi.sendPaper returns and that history pages list. Each field has a getter and setter pair,
 * so the parser sets it by name. Pictures arrive as PaperImage objects each wrapping a url, and
 * the background url is kept in its own field.
 */
package app.androidx;

import java.util.List;

/** A sent paper as the history lists it. */
public class PaperHistory {
    private String id;
    private String content;
    private String fontColor;
    private String userId;
    private String userName;
    /**
     * A primitive long, so a time missing from the JSON stays 0.
     */
    private long time;
    private List<PaperImage> images;
    private String background;

    /** The url of the picture chosen as the paper's background, or null for the default one. */
    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<PaperImage> getImages() {
        return images;
    }

    public void setImages(List<PaperImage> images) {
        this.images = images;
    }
}
