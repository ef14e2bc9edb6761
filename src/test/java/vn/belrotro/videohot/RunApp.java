/*
 * Starts FlashScreen and waits until it finishes or shows a dialog. If a dialog appeared, its
 * message is printed and the run stops. Otherwise MainActivity is built directly, not from the
 * intent FlashScreen started, and every movie title is printed once the list has loaded.
 */
package vn.belrotro.videohot;

import android.app.ListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** README's run example: prints the screen that the app reaches from FlashScreen. */
public class RunApp extends Host
{
    @Test
    public void run() throws Exception
    {
        FlashScreen splash = Robolectric.buildActivity( FlashScreen.class ).setup().get();
        runUntil( () -> splash.isFinishing() || dialog() != null );
        if ( dialog() != null )
        {
            System.out.println( "FlashScreen shows: " + text( R.id.popupMessage ) );
            return;
        }
        MainActivity main = Robolectric.buildActivity( MainActivity.class ).setup().get();
        ListFragment movies = (ListFragment) main.getFragmentManager().findFragmentById( android.R.id.content );
        runUntil( () -> movies.getListAdapter() != null || movies.getListView().getEmptyView() != null );
        for ( int i = 0; i < movies.getListAdapter().getCount(); i++ )
        {
            System.out.println( "MainActivity lists: " + movies.getListAdapter().getItem( i ) );
        }
    }
}
