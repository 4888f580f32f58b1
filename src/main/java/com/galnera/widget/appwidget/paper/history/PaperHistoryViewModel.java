/*
 * Loads history pages from PaperApi and hands them to a HistoryCallback, keeping a time-based
 * cursor that each response advances. loadHistory continues from the current cursor, while
 * refreshHistory restarts from the current time and cancels any load still in flight. Each reply's
 * data is decoded, decrypted with the key from KeyConfig and parsed as a PaperHistoryPage.
 * cancelRequests should be called when the screen goes away.
 */
package com.galnera.widget.appwidget.paper.history;

import app.androidx.EncodeUtils;
import app.androidx.PaperApi;
import io.reactivex.disposables.Disposable;
import app.androidx.KeyConfig;
import app.androidx.CipherUtils;
import org.jetbrains.annotations.NotNull;
import app.androidx.PaperHistory;
import app.androidx.PaperHistoryPage;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class PaperHistoryViewModel extends AndroidViewModel {
    public Disposable listDisposable;
    public Disposable refreshDisposable;
    /**
     * Starts at the creation time, so the first loadHistory fetches the newest page; each
     * successful response replaces it with that page's cursor.
     */
    public long cursor = System.currentTimeMillis();

    public interface HistoryCallback {
        void onResult(List<PaperHistory> data, int total);

        void onLoading();

        void onError(Throwable e);
    }

    public PaperHistoryViewModel(@NotNull @NonNull Application application) {
        super(application);
    }

    public void loadHistory(HistoryCallback callback) {
        // A new load cancels the previous one, so only one paging request updates the cursor at a
        // time.
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }

        callback.onLoading();
        listDisposable = PaperApi.getPaperHistory(cursor).subscribe(baseJsonDto -> {
            // The payload is decoded by EncodeUtils, decrypted with KeyConfig.getKey() passed in
            // both key positions, then parsed into a page.
            PaperHistoryPage result = JSON.parseObject(CipherUtils.decrypt(EncodeUtils.decode(baseJsonDto.getData()), KeyConfig.getKey(), KeyConfig.getKey()), PaperHistoryPage.class);
            if (result != null) {
                List<PaperHistory> data = result.getList();
                cursor = result.getCursor();
                callback.onResult(data, result.getTotal());
            } else {
                callback.onResult(new ArrayList<>(), 0);
            }
        }, throwable -> callback.onError(throwable));
    }

    public void cancelRequests() {
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
    }

    public void refreshHistory(HistoryCallback callback) {
        // A load-more still in flight would set the cursor after the first page, so it goes too.
        cancelRequests();

        callback.onLoading();
        // Uses the current time rather than cursor, so it fetches the newest page and then resets
        // cursor for later loads.
        refreshDisposable = PaperApi.getPaperHistory(System.currentTimeMillis()).subscribe(baseJsonDto -> {
            PaperHistoryPage result = JSON.parseObject(CipherUtils.decrypt(EncodeUtils.decode(baseJsonDto.getData()), KeyConfig.getKey(), KeyConfig.getKey()), PaperHistoryPage.class);
            if (result != null) {
                List<PaperHistory> data = result.getList();
                cursor = result.getCursor();
                callback.onResult(data, result.getTotal());
            } else {
                callback.onResult(new ArrayList<>(), 0);
            }
        }, throwable -> callback.onError(throwable));
    }
}
