/*
 * Drives MainActivity alone under Robolectric against the in-process server. The @Before step
 * points Constraint at the server and resets the account and appInfo, so tests depend neither on
 * FlashScreen nor on each other. open() builds a fresh activity and waits for its movie
 * ListFragment to load. click() presses a dialog button and waits until another dialog takes its
 * place. Each test then reads popup text, Constraint.account, saved settings and server.data to
 * judge what the app did.
 */
package vn.belrotro.videohot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.widget.*;

import com.google.gson.*;

import org.junit.*;
import org.robolectric.Robolectric;

import vn.belrotro.videohot.contraints.Constraint;
import vn.belrotro.videohot.model.*;
import vn.belrotro.videohot.util.SettingHelper;

public class MainActivityTest extends Host
{
    /**
     * Reassigned by every open(), so the helpers always act on the newest activity and list.
     */
    private MainActivity activity;

    private ListFragment movies;

    @Before
    public void launched()
    {
        Constraint.API_URL = server.url();
        Constraint.account = new Account();
        // appInfo is parsed from the server's own data, so the packages the app offers are the
        // ones RegService checks sub_id against.
        Constraint.appInfor = new Gson().fromJson( server.data.get( "appInfo" ), ApplicationInfor.class );
    }

    private void open() throws Exception
    {
        activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
        // The list fragment is looked up in android.R.id.content, so MainActivity must place it
        // there.
        movies = (ListFragment) activity.getFragmentManager().findFragmentById( android.R.id.content );
        // Either an adapter or an empty view ends the wait, so both the listing case and the
        // no-movies case return.
        runUntil( () -> movies.getListAdapter() != null || movies.getListView().getEmptyView() != null );
    }

    /**
     * The current dialog is kept so the wait ends only when dialog() returns a different one, or
     * none. The next text() then reads the popup the click led to.
     */
    private static void click( int button ) throws Exception
    {
        Dialog dialog = dialog();
        dialog.findViewById( button ).performClick();
        runUntil( () -> dialog() != dialog );
    }

    @Test
    public void listsMoviesOrSaysThereAreNone() throws Exception
    {
        open();
        assertEquals( "Night Market", movies.getListAdapter().getItem( 1 ) );
        // An empty movies array must make the next open() show the "No movies" empty view.
        server.data.add( "movies", new JsonArray() );
        open();
        assertEquals( "No movies", ( (TextView) movies.getListView().getEmptyView() ).getText().toString() );
    }

    /**
     * Taps the first movie and picks the second entry of its AlertDialog, which must be the weekly
     * package. It then confirms and returns the following popup, which carries the server's
     * RegService message.
     */
    private String registerPackage() throws Exception
    {
        open();
        shadowOf( movies.getListView() ).performItemClick( 0 );
        shadowOf( (AlertDialog) dialog() ).clickOnItem( 1 );
        assertEquals( "Weekly: all movies", text( R.id.popupMessage ) );
        click( R.id.popupButton1 );
        return text( R.id.popupMessage );
    }

    @Test
    public void registersPackageOnceLoggedIn() throws Exception
    {
        // The Account from @Before has no msisdn, so the server's refusal is shown and no
        // registration is stored.
        assertEquals( "Log in to register a package", registerPackage() );
        assertEquals( 0, server.data.getAsJsonObject( "registrations" ).size() );
        // Setting msisdn directly stands in for a login. The registration key the server stores is
        // then "msisdn/sub_id".
        Constraint.account.msisdn = "0912345678";
        assertEquals( "0912345678 has registered WEEK", registerPackage() );
        assertTrue( server.data.getAsJsonObject( "registrations" ).has( "0912345678/WEEK" ) );
    }

    /**
     * Submits the first menu item's dialog with a fixed phone number. The wait ends when the
     * dialog closes (accepted) or shows a message (refused), and the dialog is returned so callers
     * can check which.
     */
    private Dialog login( String password ) throws Exception
    {
        open();
        shadowOf( activity ).clickMenuItem( 0 );
        ( (EditText) dialog().findViewById( R.id.popupPhone ) ).setText( "0912345678" );
        ( (EditText) dialog().findViewById( R.id.popupPassword ) ).setText( password );
        Dialog dialog = dialog();
        dialog.findViewById( R.id.popupButton1 ).performClick();
        runUntil( () -> !dialog.isShowing() || text( R.id.popupMessage ).length() > 0 );
        return dialog;
    }

    @Test
    public void loginRefusesWrongPasswordAndKeepsAccount() throws Exception
    {
        // A wrong password must keep the dialog open and leave msisdn null. The right one must
        // close it, set msisdn and save both phone and password through SettingHelper.
        assertTrue( login( "654321" ).isShowing() );
        assertEquals( "Wrong phone number or password", text( R.id.popupMessage ) );
        assertNull( Constraint.account.msisdn );
        assertFalse( login( "123456" ).isShowing() );
        assertEquals( "0912345678", Constraint.account.msisdn );
        assertEquals( "0912345678", SettingHelper.getString( activity, "phoneNumber", "" ) );
        assertEquals( "123456", SettingHelper.getString( activity, "password", "" ) );
    }

    @Test
    public void forgottenPasswordIsReplacedAndLoginShowsAgain() throws Exception
    {
        Dialog loginDialog = login( "" );
        // popupButton2 on the login dialog must close it and open the forgotten-password dialog.
        loginDialog.findViewById( R.id.popupButton2 ).performClick();
        assertFalse( loginDialog.isShowing() );
        ( (EditText) dialog().findViewById( R.id.popupPhone ) ).setText( "0912345678" );
        click( R.id.popupButton1 );
        assertEquals( "A new password was sent to 0912345678", text( R.id.popupMessage ) );
        // ForgetPassword replaces the stored password with a random six-digit one, so it must no
        // longer be 123456, the password the login test accepts.
        assertNotEquals( "123456", server.data.getAsJsonObject( "accounts" ).get( "0912345678" ).getAsString() );
        // Dismissing the notice must bring back the same login Dialog object, not a new one.
        dialog().findViewById( R.id.popupButton1 ).performClick();
        assertTrue( loginDialog.isShowing() );
    }
}
