/*
 * Runnable that, each time it runs, shows a long-duration toast of the stored message in the
 * stored Activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

public final class ToastRunnable implements Runnable
{
    public ToastRunnable( final Activity activity, final String message )
    {
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public final void run()
    {
        Toast.makeText( activity, message, Toast.LENGTH_LONG ).show();
    }
    
    private final Activity activity;
    
    private final String message;
}
