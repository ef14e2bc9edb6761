/*
 * Loads the movie list from the server once the view exists and shows the titles, or a text in
 * place of the list when none come back or the request fails. The request goes out through
 * HttpClient, which calls back onHttpResponseReceived or onHttpError on the UI thread. Both paths
 * end by showing the list area instead of the progress indicator, so the screen never stays in the
 * loading state after an answer.
 */
package vn.belrotro.videohot.fragment;

import android.app.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import java.util.ArrayList;

import unnamed.*;

import vn.belrotro.videohot.R;
import vn.belrotro.videohot.contraints.*;
import vn.belrotro.videohot.http.*;
import vn.belrotro.videohot.model.MovieItem;
import vn.belrotro.videohot.popup.PopupListSub;
import vn.belrotro.videohot.service.*;
import vn.belrotro.videohot.util.*;

public class MovieListFragment<T> extends ListFragment implements HttpResponseListener
{
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );
        // Hides the list behind the progress indicator until an answer arrives.
        setViewState( ViewState.LOADING );
        HttpClient.sendRequest( "GetMovieList", ServiceRequest.getRequest( "GetMovieList" ), this );
    }

    public static Activity getParentActivity( @SuppressWarnings ( "rawtypes" ) MovieListFragment fragment )
    {
        return fragment.getActivity();
    }

    @Override
    public void onListItemClick( ListView list, View view, int position, long id )
    {
        // The clicked row is not used: every row opens the same package list, so
        // Constraint.appInfor must already be loaded or this throws.
        new PopupListSub( getActivity(), Constraint.appInfor.packages, new SubItemSelectListener( this ) ).dialog
                .show();
    }

    @Override
    public void onHttpResponseReceived( String aliasName, String response )
    {
        try
        {
            ServiceResult<ArrayList<MovieItem>> result = JsonUtil.toObjectServiceResultT( response,
                    new MovieListTypeToken( this ).getType() );
            // A non-zero server errorCode takes the error path with the server's own message.
            if ( result.errorCode != 0 )
            {
                onHttpError( aliasName, result.errorCode, result.message );
                return;
            }
            ArrayList<String> titles = new ArrayList<String>();
            for ( MovieItem movie : result.result )
            {
                titles.add( movie.title );
            }
            setListAdapter( new ArrayAdapter<String>( getActivity(), android.R.layout.simple_list_item_1, titles ) );
            // For example, an empty result shows the no_data text, while three movies show three
            // rows.
            setViewState( titles.isEmpty() ? ViewState.EMPTYDATA : ViewState.LOADED );
        }
        catch ( ServiceException e )
        {
            // Unreadable answers have no server code, so 0 is passed; onHttpError does not look at
            // the code anyway.
            onHttpError( aliasName, 0, e.getMessage() );
        }
    }

    @Override
    public void onHttpError( String aliasName, int error, String reasonPhrase )
    {
        setEmptyText( reasonPhrase );
        setListShown( true );
    }

    private void setViewState( ViewState state )
    {
        if ( state == ViewState.EMPTYDATA )
        {
            setEmptyText( getString( R.string.no_data ) );
        }
        setListShown( state != ViewState.LOADING );
    }
}
