/*
 * Application info data; its packages feed the list that PopupListSub shows.
 */
package vn.belrotro.videohot.model;

import java.util.ArrayList;

public class ApplicationInfor
{
    public String version_code;

    public String update_message;

    public String update_url;

    public ArrayList<SubItem> packages;
}
