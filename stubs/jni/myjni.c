/* Stand-in for the native library "myjni": getMessages() answers the setting (system property)
   videohot.server, the server's address on this machine. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_vn_belrotro_videohot_FlashScreen_getMessages( JNIEnv *env, jobject screen )
{
    jclass system = ( *env )->FindClass( env, "java/lang/System" );
    jmethodID getProperty = ( *env )->GetStaticMethodID( env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;" );
    return ( *env )->CallStaticObjectMethod( env, system, getProperty,
            ( *env )->NewStringUTF( env, "videohot.server" ) );
}
