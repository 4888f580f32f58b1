/*
 * Plain bean for the server's envelope, filled by a JSON parser through its setters.
 */
package com.galnera.widget.data;

/**
 * The server's answer: code 0 is success, data holds the payload as base64 of AES (see app.androidx.CipherUtils).
 */
public class BaseResult {
    /**
     * A response without a code field leaves 0, which reads as success.
     */
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data as received, still encoded.
        return "BaseResult{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
