/*
 * Keeps the ad unit id in a public final field, also readable through getId.
 */
package app.androidx;

/**
 * Parameters of one ad load; id is the ad unit id.
 */
public class LoaderParam {
    public final String id;

    public LoaderParam(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
