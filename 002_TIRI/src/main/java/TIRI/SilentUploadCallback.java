/*
 * Callback that receives the result of an asynchronous silent upload.
 */
package TIRI;

public interface SilentUploadCallback {
    void onResult(SilentUploadResult result );
}
