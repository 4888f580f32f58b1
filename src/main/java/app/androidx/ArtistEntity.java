/*
 * Plain data holder for an artist, with one getter and one setter per field and no checks.
 */
package app.androidx;

/** An artist of the theme list. */
public class ArtistEntity {
    /**
     * All three fields start as null and stay null until their setters run.
     */
    private String artistId;
    private String artistName;
    private String artistPortrait;

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getArtistPortrait() {
        return artistPortrait;
    }

    public void setArtistPortrait(String artistPortrait) {
        this.artistPortrait = artistPortrait;
    }
}
