/*
 * Stand-in for the app's server, which can't be had: answers the app's POST requests
 * ({"service": alias, ...}) from in-memory state seeded from stubs/server/data.json.
 */
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

public final class VideoServer implements HttpHandler
{
    /** appInfo, movies, accounts (msisdn: password), registrations and devices. */
    public final JsonObject data = JsonParser.parseReader( new FileReader( "stubs/server/data.json" ) )
            .getAsJsonObject();

    private final HttpServer server;

    public VideoServer( int port ) throws IOException
    {
        server = HttpServer.create( new InetSocketAddress( "127.0.0.1", port ), 0 );
        server.createContext( "/", this );
        server.start();
    }

    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop()
    {
        server.stop( 0 );
    }

    @Override
    public synchronized void handle( HttpExchange exchange ) throws IOException
    {
        JsonObject answer = new JsonObject();
        answer.addProperty( "errorCode", 0 );
        try
        {
            Map<?, ?> request = new Gson().fromJson( new InputStreamReader( exchange.getRequestBody() ), Map.class );
            answer.addProperty( "message", serve( request, answer ) );
        }
        catch ( RuntimeException refused )
        {
            answer.addProperty( "errorCode", 1 );
            answer.addProperty( "message", refused.getMessage() );
        }
        byte[] bytes = answer.toString().getBytes( "UTF-8" );
        exchange.sendResponseHeaders( 200, bytes.length );
        exchange.getResponseBody().write( bytes );
        exchange.close();
    }

    private String serve( Map<?, ?> request, JsonObject answer )
    {
        JsonObject accounts = data.getAsJsonObject( "accounts" );
        JsonObject devices = data.getAsJsonObject( "devices" );
        JsonObject registrations = data.getAsJsonObject( "registrations" );
        String msisdn = String.valueOf( request.get( "msisdn" ) );
        String subId = String.valueOf( request.get( "sub_id" ) );
        Object service = request.get( "service" );
        if ( service.equals( "GetAppInfo" ) || service.equals( "GetMovieList" ) )
        {
            answer.add( "result", data.get( service.equals( "GetAppInfo" ) ? "appInfo" : "movies" ) );
        }
        else if ( service.equals( "RegisterDevice" ) )
        {
            devices.addProperty( (String) request.get( "device_id" ), (String) request.get( "os" ) );
        }
        else if ( service.equals( "UnregisterDevice" ) )
        {
            check( devices.remove( (String) request.get( "device_id" ) ) != null, "Unknown device" );
        }
        else if ( service.equals( "Login" ) )
        {
            check( accounts.has( msisdn ) && accounts.get( msisdn ).getAsString().equals( request.get( "password" ) ),
                    "Wrong phone number or password" );
        }
        else if ( service.equals( "ForgetPassword" ) )
        {
            check( accounts.has( msisdn ), "Unknown phone number" );
            String password = String.valueOf( 100000 + new Random().nextInt( 900000 ) );
            accounts.addProperty( msisdn, password );
            System.out.println( "SMS to " + msisdn + ": your new password is " + password );
            return "A new password was sent to " + msisdn;
        }
        else
        {
            check( service.equals( "RegService" ), "Unknown service " + service );
            check( accounts.has( msisdn ), "Log in to register a package" );
            check( data.get( "appInfo" ).toString().contains( "\"sub_id\":\"" + subId + "\"" ),
                    "Unknown package " + subId );
            check( !registrations.has( msisdn + "/" + subId ), msisdn + " has already registered " + subId );
            registrations.addProperty( msisdn + "/" + subId, subId );
            return msisdn + " has registered " + subId;
        }
        return "";
    }

    private static void check( boolean condition, String refusal )
    {
        if ( !condition )
        {
            throw new IllegalArgumentException( refusal );
        }
    }
}
