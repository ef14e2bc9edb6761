/*
 * Gson TypeToken capturing Map<String, Object>, for parsing a JSON object into a map.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken extends TypeToken<Map<String, Object>>
{
    
}
