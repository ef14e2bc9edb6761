/*
 * Carries a server message or parse error text to the caller.
 */
package vn.belrotro.videohot.util;

public class ServiceException extends Exception
{
    public ServiceException( String message )
    {
        super( message );
    }
}
