/*
 * Splash activity that reads the server URL from a native library, registers for GCM, then runs a
 * chain of HTTP requests before handing over to MainActivity. Requests go out through
 * requestService by alias and come back to onHttpResponseReceived under the same alias, which
 * either sends the next request or calls openMainActivity. GetAppInfo can stop the chain with an
 * update dialog, and GetMsisdn leads to GetUserInfor either directly or through Login with saved
 * credentials. Results are written to the static Constraint fields, and nearly every failure path
 * still ends in openMainActivity.
 */
package vn.belrotro.videohot;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.android.gcm.GCMRegistrar;

import java.lang.reflect.Type;

import org.json.JSONObject;

import unnamed.MessageReceiver;
import unnamed.RegistrationIdListener;
import unnamed.ErrorListener;
import unnamed.StartupRunnable;
import unnamed.ApplicationInforTypeToken;
import unnamed.ServiceResultTypeToken;
import unnamed.AccountTypeToken;
import unnamed.RegisterAsyncTask;

import vn.belrotro.videohot.contraints.Constraint;
import vn.belrotro.videohot.contraints.ViewState;
import vn.belrotro.videohot.http.HttpClient;
import vn.belrotro.videohot.http.HttpResponseListener;
import vn.belrotro.videohot.model.Account;
import vn.belrotro.videohot.model.ApplicationInfor;
import vn.belrotro.videohot.popup.ConfirmDialog;
import vn.belrotro.videohot.service.ServiceRequest;
import vn.belrotro.videohot.service.ServiceResult;
import vn.belrotro.videohot.util.JsonUtil;
import vn.belrotro.videohot.util.LogUtil;
import vn.belrotro.videohot.util.ServiceException;
import vn.belrotro.videohot.util.SettingHelper;
import vn.belrotro.videohot.util.Utils;

public class FlashScreen extends Activity implements HttpResponseListener
{
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        
        // Set Full Screen
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView( R.layout.activity_flash_screen );
        
        progressBar = (ProgressBar) findViewById( R.id.flashProgressBar );
        
        // The native result becomes the shared API base URL and is also saved under server_url;
        // the static block below has already loaded the library.
        Constraint.API_URL = getMessages();
        SettingHelper.putString( getApplicationContext(), "server_url", getMessages() );
        
        LogUtil.debug( FlashScreen.class.getSimpleName(), Constraint.API_URL );
        
        // The GCM callbacks are set here, before the delayed startup, so a registration id or an
        // error from GCMIntentService reaches this screen.
        GCMIntentService.setOnRegistrationIdReceived( new RegistrationIdListener( this ) );
        GCMIntentService.setOnErrorReceived( new ErrorListener( this ) );
        
    }
    
    private boolean loginInProgress = false;
    
    /**
     * One-shot guard so that onResume schedules the startup work only on the first resume.
     */
    private boolean pendingStart = true;
    
    /**
     * Set only by onBackPressed; onDestroy then calls Utils.killApp(true).
     */
    private boolean exitRequested = false;
    
    /** Handle received messages */
    private final BroadcastReceiver messageReceiver = new MessageReceiver( this );
    
    private int retryCount = 0;
    
    /**
     * Phone number and password carried from the GetMsisdn response to the Login and GetUserInfor
     * requests; both start empty.
     */
    private String msisdn = "";
    
    private String password = "";
    
    /**
     * Public static entry to the private applyDeviceId, for callers outside this class that hold
     * the screen.
     */
    public static void forwardDeviceId( final FlashScreen flashScreen,
            final String registrationId )
    {
        flashScreen.applyDeviceId( registrationId );
    }
    
    /**
     * Stores the GCM registration id on the shared account before requesting GetAppInfo, whose
     * body includes that id.
     */
    private void applyDeviceId( final String registrationId )
    {
        Constraint.account.device_id = registrationId;
        requestService( "GetAppInfo" );
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
    }
    
    @Override
    protected void onDestroy()
    {
        // Unregistering throws IllegalArgumentException if the receiver was never registered, as
        // when startGcmRegistration did not run, so the exception is caught and printed.
        try
        {
            this.unregisterReceiver( this.messageReceiver );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        super.onDestroy();
        // Leaving through openMainActivity does not set the flag, so the app is not killed on that
        // path.
        if ( exitRequested )
        {
            Utils.killApp( true );
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // Start only once, shortly after the screen is shown
        if ( pendingStart )
        {
            // The flag is cleared before posting, so a later resume never posts StartupRunnable a
            // second time.
            pendingStart = false;
            new Handler().postDelayed( new StartupRunnable( this ), 500L );
        }
    }
    
    /** Calling back server */
    private void requestService( String serviceAlias )
    {
        // An alias other than the four known ones leaves body null, so nothing is sent and the
        // progress bar stays as it is.
        String body = null;
        if ( serviceAlias.equals( "GetAppInfo" ) )
        {
            body = ServiceRequest.getApplicationInfor( serviceAlias, "android",
                    Constraint.account.device_id, Utils
                            .getVersionName( this.getApplicationContext(), this.getClass() )
                            + "" );
        }
        else if ( serviceAlias.equals( "GetMsisdn" ) )
        {
            body = ServiceRequest.getMsisdn();
        }
        else if ( serviceAlias.equals( "GetUserInfor" ) )
        {
            body = ServiceRequest.getUserInfor( serviceAlias, msisdn );
        }
        else if ( serviceAlias.equals( "Login" ) )
        {
            body = ServiceRequest.getLogin( serviceAlias, msisdn, password );
        }
        
        if ( body != null )
        {
            // This activity is passed as the listener, and the alias identifies the request in its
            // callbacks.
            HttpClient.sendRequest( serviceAlias, body, this );
            setViewState( ViewState.LOADING );
        }
    }
    
    /**
     * Compares versions by deleting the dots and comparing what remains as integers: "1.2" against
     * "1.3" gives 12 < 13, so true. Any parse failure, including null or non-digit text, returns
     * false, which skips the update prompt.
     */
    private static boolean isVersionOlder( String currentVersion, String updateVersion )
    {
        boolean older = false;
        try
        {
            currentVersion = currentVersion.replace( ".", "" );
            updateVersion = updateVersion.replace( ".", "" );
            int v1num = Integer.parseInt( currentVersion );
            int v2num = Integer.parseInt( updateVersion );
            
            if ( v1num < v2num )
            {
                older = true;
            }
        }
        catch ( Exception e )
        {
            
        }
        return older;
    }
    
    private ProgressBar progressBar;
    
    /**
     * RegisterAsyncTask started with a cached registration id; clearRegisterTask resets it to
     * null.
     */
    private AsyncTask<Void, Void, Void> registerTask;
    
    public static void clearRegisterTask( FlashScreen screen )
    {
        screen.registerTask = null;
    }
    
    /**
     * Registers the message receiver and obtains a GCM registration id, either asynchronously
     * through GCMRegistrar.register or from the cached value.
     */
    public static void startGcmRegistration( final FlashScreen screen )
    {
        // Make sure the device has the proper dependencies.
        GCMRegistrar.checkDevice( screen );
        // Make sure the manifest was properly set.
        GCMRegistrar.checkManifest( screen );
        // onDestroy undoes this registration; from here on, broadcasts with this action reach
        // MessageReceiver while registration runs.
        screen.registerReceiver( screen.messageReceiver, new IntentFilter( "vn.belrotro.videohot.DISPLAY_MESSAGE" ) );
        final String regId = GCMRegistrar.getRegistrationId( screen );
        // An empty id means none is cached, so registration starts and the new id later arrives
        // through GCMIntentService.onRegistered and the listener set in onCreate.
        if ( regId.equals( "" ) )
        {
            // Registers the application with GCM.
            GCMRegistrar.register( screen, "YOUR_GCM_SENDER_ID" );
        }
        else
        {
            // With a cached id, it is saved as device_id, applyDeviceId sends the GetAppInfo
            // request, and RegisterAsyncTask runs with the same id.
            SettingHelper.putString( screen.getApplicationContext(), "device_id", regId );
            screen.applyDeviceId( regId );
            screen.registerTask = new RegisterAsyncTask( screen, screen, regId );
            screen.registerTask.execute( null, null, null );
        }
    }
    
    @Override
    public void onHttpResponseReceived( final String aliasName, final String response )
    {
        ApplicationInfor appInfor = null;
        JSONObject obj = null;
        
        LogUtil.debug( "--------onHttpResponseReceived =", response );
        
        // Any exception thrown below, including a JSONException from a missing key, falls to the
        // outer catch, which opens the main screen.
        try
        {
            if ( aliasName.equals( "GetAppInfo" ) )
            {
                // An empty response or a ServiceException during parsing leaves appInfor null,
                // which skips the version check and opens the main screen.
                if ( !Utils.isNullOrEmpty( response ) )
                {
                    Type type = new ApplicationInforTypeToken( this ).getType();
                    try
                    {
                        appInfor = (ApplicationInfor) JsonUtil.toObjectResultT( response, type );
                    }
                    catch ( ServiceException e )
                    {
                        e.printStackTrace();
                    }
                }
                
                if ( appInfor != null )
                {
                    Constraint.appInfor = appInfor;
                    // When the installed version name is older than the server's version_code, the
                    // progress bar is hidden and an update dialog built from the server's message
                    // and URL is shown; the return keeps this screen open instead of opening
                    // MainActivity.
                    if ( isVersionOlder( Utils.getVersionName( this.getApplicationContext(),
                            FlashScreen.class ), Constraint.appInfor.version_code ) )
                    {
                        this.setViewState( ViewState.LOADED );
                        ConfirmDialog dlgUpdate = new ConfirmDialog( getLayoutInflater(),
                                getString( R.string.alert_title ),
                                Constraint.appInfor.update_message, getString( R.string.close ),
                                getString( R.string.update_now ), Constraint.appInfor.update_url );
                        dlgUpdate.dialog.show();
                        return;
                    }
                }
                
                this.openMainActivity();
            }
            else if ( aliasName.equals( "GetMsisdn" ) )
            {
                if ( !Utils.isNullOrEmpty( response ) )
                {
                    try
                    {
                        obj = new JSONObject( response );
                    }
                    catch ( Exception e )
                    {
                        
                    }
                }
                
                // A response without an SDT key makes getString throw, so the outer catch opens
                // the main screen rather than trying the saved credentials below.
                if ( obj != null && !Utils.isNullOrEmpty( obj.getString( "SDT" ) ) )
                {
                    msisdn = obj.getString( "SDT" );
                    Constraint.account.msisdn = msisdn;
                    this.requestService( "GetUserInfor" );
                }
                else
                {
                    // Without a number from the server, the saved phoneNumber and password are
                    // used; if either is empty, login is skipped and the main screen opens.
                    msisdn = SettingHelper.getString( getApplicationContext(), "phoneNumber", "" );
                    password = SettingHelper.getString( getApplicationContext(), "password", "" );
                    
                    if ( Utils.isNullOrEmpty( msisdn ) || Utils.isNullOrEmpty( password ) )
                    {
                        this.openMainActivity();
                    }
                    else
                    {
                        this.requestService( "Login" );
                    }
                }
            }
            else if ( aliasName.equals( "Login" ) )
            {
                
                ServiceResult<?> result = null;
                
                if ( !Utils.isNullOrEmpty( response ) )
                {
                    Type type = new ServiceResultTypeToken( this ).getType();
                    try
                    {
                        result = JsonUtil.toObjectServiceResultT( response, type );
                    }
                    catch ( ServiceException e )
                    {
                        e.printStackTrace();
                    }
                }
                
                // A missing or unparseable result, or one with a nonzero errorCode, opens the main
                // screen without user data; errorCode 0 records the number and fetches the user
                // info.
                if ( result == null || result.errorCode != 0 )
                {
                    this.openMainActivity();
                }
                else
                {
                    Constraint.account.msisdn = msisdn;
                    
                    this.requestService( "GetUserInfor" );
                }
                
            }
            else if ( aliasName.equals( "GetUserInfor" ) )
            {
                
                if ( !Utils.isNullOrEmpty( response ) )
                {
                    
                    Type type = new AccountTypeToken( this ).getType();
                    try
                    {
                        // The parsed Account replaces the shared one; if parsing throws
                        // ServiceException, the earlier account, with its msisdn and device_id,
                        // stays in place.
                        Constraint.account = (Account) JsonUtil.toObjectResultT( response, type );
                    }
                    catch ( ServiceException e )
                    {
                        e.printStackTrace();
                    }
                    
                }
                this.openMainActivity();
            }
            
        }
        catch ( Exception e )
        {
            this.openMainActivity();
        }
        
    }
    
    @Override
    public void onHttpError( final String aliasName, int error, final String reasonPhrase )
    {
        // Any HTTP error, for any alias, ends the splash and opens the main screen.
        this.openMainActivity();
    }
    
    @Override
    public void onHttpAborted()
    {
    }
    
    public void setViewState( ViewState state )
    {
        // Only LOADING shows the progress bar; EMPTYDATA and LOADED hide it, and any other state
        // leaves it unchanged.
        switch ( state )
        {
            case LOADING:
                progressBar.setVisibility( View.VISIBLE );
                break;
            case EMPTYDATA:
                progressBar.setVisibility( View.GONE );
                break;
            case LOADED:
                progressBar.setVisibility( View.GONE );
                break;
            default:
                break;
        }
    }
    
    /**
     * Hides the progress bar, starts MainActivity and finishes this screen, so back navigation
     * does not return to the splash.
     */
    private void openMainActivity()
    {
        Intent mainActivity = new Intent( getApplicationContext(), MainActivity.class );
        this.setViewState( ViewState.LOADED );
        startActivity( mainActivity );
        finish();
    }
    
    /**
     * Implemented in the native myjni library loaded by the static block; onCreate uses its result
     * as the server URL.
     */
    public native String getMessages();
    
    @Override
    public void onBackPressed()
    {
        // Marks an explicit exit before the default handling finishes the activity, so onDestroy
        // kills the app.
        exitRequested = true;
        super.onBackPressed();
    }
    
    static
    {
        // Loads the native library when the class initialises, before onCreate can call
        // getMessages; a missing library makes this throw UnsatisfiedLinkError.
        System.loadLibrary( "myjni" );
    }
    
}
