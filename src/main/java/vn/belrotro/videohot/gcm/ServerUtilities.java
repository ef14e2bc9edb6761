/*
 * Registers or unregisters a device id with the server by posting a service request to the url
 * saved under "server_url", and reports the outcome as a boolean.
 */
package vn.belrotro.videohot.gcm;

import android.content.Context;

import vn.belrotro.videohot.http.HttpClient;
import vn.belrotro.videohot.service.ServiceRequest;
import vn.belrotro.videohot.util.*;

public final class ServerUtilities
{
    public static boolean register( Context context, String regId, String os )
    {
        return send( context, "RegisterDevice", regId, os );
    }

    public static boolean unregister( Context context, String regId, String os )
    {
        return send( context, "UnregisterDevice", regId, os );
    }

    /**
     * Every failure returns false: network errors, an unreadable answer, or a non-zero errorCode,
     * which toObjectResultT raises as ServiceException; the decoded result itself is never used.
     */
    private static boolean send( Context context, String serviceAlias, String regId, String os )
    {
        try
        {
            JsonUtil.toObjectResultT( HttpClient.post( SettingHelper.getString( context, "server_url", "" ),
                    ServiceRequest.getRequest( serviceAlias, "device_id", regId, "os", os ) ), Object.class );
            return true;
        }
        catch ( Exception e )
        {
            return false;
        }
    }
}
