/*
 * Each request is a one-shot AsyncTask: sendRequest builds and executes it, doInBackground posts
 * the JSON body to Constraint.API_URL on a worker thread, and onPostExecute answers the listener
 * on the UI thread. The alias only travels back to the listener so it can tell requests apart; the
 * service name goes inside the body. The static post is also used directly, off the UI thread, by
 * ServerUtilities.
 */
package vn.belrotro.videohot.http;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.*;

import vn.belrotro.videohot.contraints.Constraint;

/** Posts a request to the server off the UI thread; answers the listener on the UI thread. */
public final class HttpClient extends AsyncTask<Void, Void, String>
{
    private HttpClient( String aliasName, String body, HttpResponseListener listener )
    {
        this.aliasName = aliasName;
        this.body = body;
        this.listener = listener;
    }

    public static void sendRequest( String aliasName, String body, HttpResponseListener listener )
    {
        new HttpClient( aliasName, body, listener ).execute();
    }

    public static String post( String url, String body ) throws IOException
    {
        HttpURLConnection connection = (HttpURLConnection) new URL( url ).openConnection();
        // Setting doOutput and writing a body makes HttpURLConnection send a POST.
        connection.setDoOutput( true );
        connection.getOutputStream().write( body.getBytes( "UTF-8" ) );
        // An HTTP error status makes getInputStream throw IOException, so such answers reach the
        // error path, not the listener's response callback.
        return new String( connection.getInputStream().readAllBytes(), "UTF-8" );
    }

    @Override
    protected String doInBackground( Void... params )
    {
        try
        {
            return post( Constraint.API_URL, body );
        }
        catch ( IOException e )
        {
            // Recording the reason is what sends onPostExecute down the error path; the returned
            // null is never delivered.
            reasonPhrase = String.valueOf( e );
            return null;
        }
    }

    @Override
    protected void onPostExecute( String response )
    {
        if ( reasonPhrase == null )
        {
            listener.onHttpResponseReceived( aliasName, response );
        }
        else
        {
            // -1 marks a transport failure, apart from the server's own codes and the 0 that
            // callers use for unreadable answers.
            listener.onHttpError( aliasName, -1, reasonPhrase );
        }
    }

    private final String aliasName;

    private final String body;

    private final HttpResponseListener listener;

    private String reasonPhrase;
}
