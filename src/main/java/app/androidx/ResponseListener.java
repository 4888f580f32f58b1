/*
 * Callback of a server request: an error goes to onFailure, or the answer string goes to
 * onResponse.
 */
package app.androidx;

public interface ResponseListener {
    void onFailure(Exception e);

    void onResponse(String encryptedJSONString);
}
