/*
 * A server answer; errorCode 0 is taken as success by every reader here.
 */
package vn.belrotro.videohot.service;

public class ServiceResult<T>
{
    public int errorCode;

    public String message;

    public T result;
}
