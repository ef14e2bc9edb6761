/*
 * Builds the JSON request bodies the server takes: an object whose "service" field names the call,
 * plus one string field per parameter.
 */
package vn.belrotro.videohot.service;

import com.google.gson.JsonObject;

public final class ServiceRequest
{
    public static String getApplicationInfor( String serviceAlias, String os, String deviceId, String version )
    {
        return getRequest( serviceAlias, "os", os, "device_id", deviceId, "version", version );
    }

    public static String getMsisdn()
    {
        return getRequest( "GetMsisdn" );
    }

    public static String getUserInfor( String serviceAlias, String msisdn )
    {
        return getRequest( serviceAlias, "msisdn", msisdn );
    }

    public static String getLogin( String serviceAlias, String msisdn, String password )
    {
        return getRequest( serviceAlias, "msisdn", msisdn, "password", password );
    }

    /** Its parameters are name, value pairs. */
    public static String getRequest( String serviceAlias, String... params )
    {
        JsonObject json = new JsonObject();
        json.addProperty( "service", serviceAlias );
        // Params must come in name, value pairs; an odd count makes params[i + 1] throw
        // ArrayIndexOutOfBoundsException. For example ("RegService", "msisdn", m, "sub_id", s)
        // gives {"service":"RegService","msisdn":m,"sub_id":s}. A repeated name keeps its later
        // value.
        for ( int i = 0; i < params.length; i += 2 )
        {
            json.addProperty( params[i], params[i + 1] );
        }
        return json.toString();
    }
}
