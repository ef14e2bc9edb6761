/*
 * Base for the app's dialogs. The constructor inflates the shared layout and sets its message; a
 * subclass then calls field and button to show the parts it uses, and finishes by storing the
 * result of builder or withCancel in dialog. All helpers read the one view and inflater, so they
 * only work after the constructor has run.
 */
package vn.belrotro.videohot.popup;

import android.app.*;
import android.view.*;
import android.widget.*;

import unnamed.DismissDialogListener;

import vn.belrotro.videohot.R;

/** A popup on the popup_dialog view: a message, phone and password fields, two buttons. */
public abstract class Popup
{
    Popup( LayoutInflater inflater, String message )
    {
        this.inflater = inflater;
        // Inflated with no parent, because the AlertDialog takes it in through setView.
        view = inflater.inflate( R.layout.popup_dialog, null );
        ( (TextView) view.findViewById( R.id.popupMessage ) ).setText( message );
    }

    EditText field( int id )
    {
        EditText field = (EditText) view.findViewById( id );
        // Each call makes the view visible, so a subclass shows a field just by asking for it.
        field.setVisibility( View.VISIBLE );
        return field;
    }

    void button( int id, String text, View.OnClickListener listener )
    {
        Button button = (Button) view.findViewById( id );
        button.setVisibility( View.VISIBLE );
        button.setText( text );
        button.setOnClickListener( listener );
    }

    AlertDialog.Builder builder( String title )
    {
        return new AlertDialog.Builder( inflater.getContext() ).setTitle( title ).setView( view );
    }

    Dialog withCancel( String title )
    {
        return builder( title ).setNegativeButton( R.string.cancel, new DismissDialogListener() ).create();
    }

    String getString( int id )
    {
        return inflater.getContext().getString( id );
    }

    /**
     * Set by each subclass constructor; null until then.
     */
    public Dialog dialog;

    public final LayoutInflater inflater;

    final View view;
}
