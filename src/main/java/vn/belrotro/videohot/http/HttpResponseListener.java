/*
 * Callbacks from HttpClient, delivered on the UI thread; onHttpAborted is optional and does
 * nothing by default.
 */
package vn.belrotro.videohot.http;

public interface HttpResponseListener
{
    public abstract void onHttpResponseReceived( String aliasName, String response );

    public abstract void onHttpError( String aliasName, int error, String reasonPhrase );

    public default void onHttpAborted()
    {
    }
}
