/*
 * Bean filled by fastjson from the decrypted data of a history answer. The cursor value is what
 * PaperApi.getPaperHistory takes to request the following page, and cursor and total stay 0 when
 * absent.
 */
package app.androidx;

import java.util.List;

/** One page of the history: newest first; cursor is the time to ask the next page before. */
public class PaperHistoryPage {
    private List<PaperHistory> list;
    private long cursor;
    private int total;

    public List<PaperHistory> getList() {
        return list;
    }

    public void setList(List<PaperHistory> list) {
        this.list = list;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
