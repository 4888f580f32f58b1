/*
 * Callback contract with a single method for reporting an ad click.
 */
package app.androidx;

public interface AdClickListener {
    void onAdClicked();
}
