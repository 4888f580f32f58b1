/*
 * Loader parameters holding an id and the express view size as a Point.
 */
package app.androidx;

import android.graphics.Point;

import androidx.annotation.NonNull;

public class ExpressBannerParam extends LoaderParam {
    public Point expressViewSize;

    public ExpressBannerParam(String id, @NonNull Point point) {
        super(id);
        this.expressViewSize = point;
    }

    @NonNull
    public Point getExpressViewSize() {
        // Returns the stored Point itself, so changes by callers alter this parameter.
        return this.expressViewSize;
    }

    @Override
    public String toString() {
        return "TikTokBannerExpressLoaderParam{mExpressViewSize=" + this.expressViewSize + "}";
    }
}
