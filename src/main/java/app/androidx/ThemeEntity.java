/*
 * Plain bean of one theme from the server's theme list, with a getter and setter for each field
 * and no logic; toThemeData turns it into the ThemeData the screens use.
 */
package app.androidx;

/**
 * A theme of the server's theme list (isHot/isFreeTrial "1" or "0"; res and previewRes are zip URLs).
 */
public class ThemeEntity {
    /**
     * toThemeData replaces a null id with "", and does the same for name.
     */
    private String id;
    private String name;
    private String category;
    /**
     * The three sort fields are boxed, so a missing value stays null instead of becoming 0, and it
     * reaches ThemeData as null.
     */
    private Integer sortKey;
    private Integer categorySort;
    private Integer hotSort;
    private String isHot;
    private String res;
    private String previewRes;
    private String artistId;
    private String imageUrl;
    /**
     * A count held as a string, which toThemeData passes on unparsed.
     */
    private String useNum;
    private String mark;
    private String isFreeTrial;
    /**
     * Primitive, so it is false until set, while every other field starts as null.
     */
    private boolean isVip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public void setSortKey(Integer sortKey) {
        this.sortKey = sortKey;
    }

    public Integer getCategorySort() {
        return categorySort;
    }

    public void setCategorySort(Integer categorySort) {
        this.categorySort = categorySort;
    }

    public Integer getHotSort() {
        return hotSort;
    }

    public void setHotSort(Integer hotSort) {
        this.hotSort = hotSort;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getPreviewRes() {
        return previewRes;
    }

    public void setPreviewRes(String previewRes) {
        this.previewRes = previewRes;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUseNum() {
        return useNum;
    }

    public void setUseNum(String useNum) {
        this.useNum = useNum;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getIsFreeTrial() {
        return isFreeTrial;
    }

    public void setIsFreeTrial(String isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    /**
     * Named getIsVip rather than isVip, so by bean naming the property is isVip, matching the
     * field; getIsHot and getIsFreeTrial follow the same pattern.
     */
    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }
}
