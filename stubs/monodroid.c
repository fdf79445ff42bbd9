/* Stand-in for the Xamarin.Android runtime's native library: binds the native methods that
 * mono.android.Runtime.register reads from a method table, and hands each call to Runtime.call. */
#include <jni.h>

static jclass runtime;
static jmethodID call;

static void call2(JNIEnv *env, jobject self, jobject a, jobject b) {
    jobjectArray args = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "java/lang/Object"), NULL);
    (*env)->SetObjectArrayElement(env, args, 0, a);
    (*env)->SetObjectArrayElement(env, args, 1, b);
    (*env)->CallStaticVoidMethod(env, runtime, call, self, args);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature) {
    if (runtime == NULL) {
        runtime = (*env)->NewGlobalRef(env, cls);
        call = (*env)->GetStaticMethodID(env, cls, "call", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
    }
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *s = (*env)->GetStringUTFChars(env, signature, NULL);
    JNINativeMethod method = { (char *) n, (char *) s, (void *) call2 };
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, n);
    (*env)->ReleaseStringUTFChars(env, signature, s);
}
