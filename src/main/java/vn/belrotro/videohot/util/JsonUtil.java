/*
 * Turns server answers into objects with one shared Gson. toObjectResultT checks the errorCode
 * itself and returns only the result part, while toObjectServiceResultT returns the whole
 * ServiceResult and leaves the errorCode to the caller. Both report unreadable JSON as
 * ServiceException.
 */
package vn.belrotro.videohot.util;

import com.google.gson.*;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.StringObjectMapTypeToken;

import vn.belrotro.videohot.service.ServiceResult;

public final class JsonUtil
{
    private static final Gson GSON = new Gson();

    /** The "result" part of the server's answer as the type; throws when errorCode isn't 0. */
    public static Object toObjectResultT( String response, Type type ) throws ServiceException
    {
        try
        {
            Map<String, Object> answer = GSON.fromJson( response, new StringObjectMapTypeToken().getType() );
            // Gson reads JSON numbers into an Object-valued map as Double, so an errorCode of 0
            // arrives as 0.0 and matches; a missing errorCode is null and fails.
            if ( !Double.valueOf( 0 ).equals( answer.get( "errorCode" ) ) )
            {
                throw new ServiceException( String.valueOf( answer.get( "message" ) ) );
            }
            // Turning the map form back into a tree lets Gson read it as the wanted type.
            return GSON.fromJson( GSON.toJsonTree( answer.get( "result" ) ), type );
        }
        catch ( JsonParseException | NullPointerException e )
        {
            // A null or empty response parses to null, and the NullPointerException from the map
            // lookup ends here too.
            throw new ServiceException( String.valueOf( e ) );
        }
    }

    public static <T> ServiceResult<T> toObjectServiceResultT( String response, Type type ) throws ServiceException
    {
        try
        {
            // A null or empty response gives null back rather than an exception.
            return GSON.fromJson( response, type );
        }
        catch ( JsonParseException e )
        {
            throw new ServiceException( String.valueOf( e ) );
        }
    }
}
