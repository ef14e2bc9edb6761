/*
 * Registers the device's registration id with the server on a worker thread, sending "3" as the os
 * value, then calls FlashScreen.clearRegisterTask on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import vn.belrotro.videohot.FlashScreen;
import vn.belrotro.videohot.gcm.ServerUtilities;

public final class RegisterAsyncTask extends AsyncTask<Void, Void, Void>
{
    public RegisterAsyncTask( FlashScreen screen, Context context, String regId )
    {
        this.screen = screen;
        this.context = context;
        this.regId = regId;
    }

    @Override
    protected final Void doInBackground( Void... params )
    {
        // The boolean from register is dropped, so success and failure both end in
        // clearRegisterTask.
        ServerUtilities.register( context, regId, "3" );
        return null;
    }

    @Override
    protected final void onPostExecute( Void result )
    {
        FlashScreen.clearRegisterTask( screen );
    }

    private final FlashScreen screen;

    private final Context context;

    private final String regId;
}
