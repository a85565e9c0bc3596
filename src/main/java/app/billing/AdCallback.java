/*
 * Single-method hook that resumes the caller's flow once an ad step is over.
 */
package app.billing;

public interface AdCallback {
    void continueAfterAd();
}
