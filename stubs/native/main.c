/*
 * Stand-in for the app's native library "main" (libmain.so), which hides the app's preferences key
 * and database password. Nothing is decoded or invented here: both calls return empty strings,
 * which App and SecurePrefs cope with.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_valnovel_fourpictures_App_fileExtension(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_valnovel_fourpictures_App_fileMain(JNIEnv *env, jobject thiz)
{
    (void) thiz;
    return (*env)->NewStringUTF(env, "");
}
