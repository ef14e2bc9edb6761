/*
 * Hosts the movie list fragment in the content view and offers a single login menu entry that
 * opens a login dialog.
 */
package vn.belrotro.videohot;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;

import vn.belrotro.videohot.fragment.MovieListFragment;
import vn.belrotro.videohot.model.MovieItem;
import vn.belrotro.videohot.popup.LoginDialog;

public class MainActivity extends Activity
{
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // Only on first creation; after a recreation the fragment manager restores the fragment,
        // and adding it again would stack a second list.
        if ( savedInstanceState == null )
        {
            getFragmentManager().beginTransaction()
                    .add( android.R.id.content, new MovieListFragment<MovieItem>() ).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        menu.add( R.string.login );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Every item opens a new login dialog, since the menu holds only the login entry.
        new LoginDialog( getLayoutInflater() ).dialog.show();
        return true;
    }
}
