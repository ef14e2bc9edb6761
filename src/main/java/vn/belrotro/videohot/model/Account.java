/*
 * Account kept in Constraint; LoginDialog stores the entered phone number in msisdn.
 */
package vn.belrotro.videohot.model;

public class Account
{
    public String device_id;

    public String msisdn;
}
