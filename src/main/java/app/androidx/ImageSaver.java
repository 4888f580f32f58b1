/*
 * Runs the download and the optional album insert inside a Single on the IO scheduler. It then
 * passes the absolute path to callback.onSuccess on the main thread, and any exception along the
 * way ends in onFail instead. targetDir picks and creates the folder. download writes the response
 * body to a file and takes the file's extension from the content type.
 */
package app.androidx;

import android.content.Context;
import android.os.Environment;

import com.galnera.widget.http.RxClient;
import com.galnera.widget.util.ExtraKt;

import java.io.File;
import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads an image to a file on an IO thread and reports its path, or the failure, on the main
 * thread. A share copy stays in the cache "share" folder; a saved one is also put into the album.
 */
public class ImageSaver {
    public interface Callback {
        void onSuccess(String filePath);

        void onFail();
    }

    public static void save(String url, String fileName, Context context, boolean forShare, Callback callback) {
        Context appContext = context.getApplicationContext();
        Single.fromCallable(() -> {
            // fileName gets its extension inside download, so the returned path is fileName plus
            // .png or .jpg, for example photo becomes photo.png.
            File file = download(url, new File(targetDir(appContext, forShare), fileName));
            if (!forShare) {
                ExtraKt.insertPhotoIntoAlbum(appContext, file);
            }
            return file.getAbsolutePath();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onFail());
    }

    static File targetDir(Context context, boolean forShare) {
        // getExternalFilesDir may return null when external storage is unavailable; the fallback
        // is a Pictures folder under internal files.
        File dir = forShare ? new File(context.getCacheDir(), "share")
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // A folder that cannot be created throws, which the Single delivers as onFail.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        return dir;
    }

    private static File download(String url, File target) throws IOException {
        try (Response response = RxClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download failed: " + response.code());
            }
            // String.valueOf turns a missing content type into "null", which contains no png and
            // so gives .jpg; image/png gives .png.
            String type = String.valueOf(body.contentType());
            File file = new File(target.getPath() + (type.contains("png") ? ".png" : ".jpg"));
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(body.source());
            }
            return file;
        }
    }
}
