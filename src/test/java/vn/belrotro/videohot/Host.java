/*
 * Base for Robolectric tests. Each test gets a new VideoServer whose url is set as the
 * videohot.server system property, and stops it afterwards. runUntil drives the main looper and
 * hands any service the app started to GCMIntentService until the test's condition holds; dialog
 * and text read the latest dialog on screen.
 */
package vn.belrotro.videohot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stub.VideoServer;

/** The host's part that Android plays for the app, and the server stand-in. */
@RunWith( RobolectricTestRunner.class )
public abstract class Host
{
    protected VideoServer server;

    @Before
    public void startServer() throws Exception
    {
        server = new VideoServer( 0 );
        System.setProperty( "videohot.server", server.url() );
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    /** Runs the app, starting the services it asks for, until done; fails after five seconds. */
    static void runUntil( BooleanSupplier done ) throws InterruptedException
    {
        // Each pass idles the main looper for 20 ms, delivers at most one started service and
        // sleeps 20 ms; the assertion fails on the pass after 250, near five seconds.
        for ( int i = 0; !done.getAsBoolean(); i++ )
        {
            ShadowLooper.idleMainLooper( 20, TimeUnit.MILLISECONDS );
            Intent service = shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedService();
            if ( service != null )
            {
                deliver( service );
            }
            Thread.sleep( 20 );
            Assert.assertTrue( "Timed out", i < 250 );
        }
    }

    static void deliver( Intent intent )
    {
        // The service runs its whole life, create, handle and destroy, on the test thread.
        Robolectric.buildIntentService( GCMIntentService.class, intent ).create().handleIntent().destroy();
    }

    static Dialog dialog()
    {
        // The most recently created dialog, which the tests treat as the one on screen.
        return ShadowDialog.getLatestDialog();
    }

    static String text( int id )
    {
        // Reads a TextView's text by id from that latest dialog.
        return ( (TextView) dialog().findViewById( id ) ).getText().toString();
    }
}
