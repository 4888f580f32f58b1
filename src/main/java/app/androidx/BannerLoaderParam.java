/*
 * Loader parameters for a banner ad: the ad unit id handed to LoaderParam, plus the context, view
 * size, aspect ratio and download type. All of them are fixed at construction.
 */
package app.androidx;

import android.content.Context;
import android.graphics.Point;

/**
 * viewSize is in dp; a width of zero or less lets the loader take the screen width.
 */
public class BannerLoaderParam extends LoaderParam {
    public final Context context;
    public final Point viewSize;
    public final float aspectRatio;
    public final int downloadType;

    /**
     * id becomes the ad unit id that BaseAdLoader.getAdUnitId returns. The public fields and the
     * getters always give the same values.
     */
    public BannerLoaderParam(String id, Context context, Point viewSize, float aspectRatio, int downloadType) {
        super(id);
        this.context = context;
        this.viewSize = viewSize;
        this.aspectRatio = aspectRatio;
        this.downloadType = downloadType;
    }

    public Context getContext() {
        return this.context;
    }

    public Point getViewSize() {
        return this.viewSize;
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public int getDownloadType() {
        return this.downloadType;
    }
}
