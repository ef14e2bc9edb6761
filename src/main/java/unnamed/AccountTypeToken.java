/*
 * Captures the Account type for Gson by subclassing TypeToken, and keeps the FlashScreen it was
 * given.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import vn.belrotro.videohot.FlashScreen;
import vn.belrotro.videohot.model.Account;

public final class AccountTypeToken extends TypeToken<Account>
{
    public AccountTypeToken( FlashScreen screen )
    {
        super();
        this.screen = screen;
    }

    final FlashScreen screen;
}
