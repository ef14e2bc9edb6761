/*
 * Told when a popup flow ends, with whether it succeeded.
 */
package vn.belrotro.videohot.popup;

public interface PopupListener
{
    public abstract void ClosePopupListener( boolean isSuccess );
}
