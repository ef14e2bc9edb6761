/*
 * Process-wide shared state: the API url, the signed-in account and the application info.
 */
package vn.belrotro.videohot.contraints;

import vn.belrotro.videohot.model.*;

public final class Constraint
{
    public static String API_URL;

    public static Account account = new Account();

    public static ApplicationInfor appInfor;
}
