/*
 * Gson TypeToken whose getType() returns ServiceResult<ArrayList<MovieItem>>, captured from the
 * generic superclass, so a movie list response can be parsed with full element types.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import vn.belrotro.videohot.fragment.MovieListFragment;
import vn.belrotro.videohot.model.MovieItem;
import vn.belrotro.videohot.service.ServiceResult;

public final class MovieListTypeToken extends TypeToken<ServiceResult<ArrayList<MovieItem>>>
{
    public MovieListTypeToken( @SuppressWarnings ( "rawtypes" ) final MovieListFragment fragment )
    {
        super();
        this.fragment = fragment;
    }
    
    final MovieListFragment fragment;
}
