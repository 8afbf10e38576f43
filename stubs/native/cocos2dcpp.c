/*
 * Stand-in for the native game (libcocos2dcpp.so): there is no game here. Each native method that the Java side
 * declares hands its name and arguments to org.cocos2dx.lib.NativeCalls.record as "name(arg1, arg2)";
 * the boolean ones answer false.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void append(JNIEnv *env, char *out, size_t size, jstring value) {
    if (value == NULL) {
        strncat(out, "null", size - strlen(out) - 1);
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    strncat(out, chars, size - strlen(out) - 1);
    (*env)->ReleaseStringUTFChars(env, value, chars);
}

/* args: up to three strings; flag >= 0 stands for a boolean argument placed second. */
static void record(JNIEnv *env, const char *name, int count, jstring a, jstring b, jstring c, int flag) {
    jsize length = 64 + (jsize) strlen(name);
    jstring all[3] = {a, b, c};
    for (int i = 0; i < count; i++) {
        if (all[i] != NULL) length += (*env)->GetStringUTFLength(env, all[i]);
    }
    char *out = calloc((size_t) length, 1);
    snprintf(out, (size_t) length, "%s(", name);
    for (int i = 0; i < count; i++) {
        if (i > 0) strncat(out, ", ", (size_t) length - strlen(out) - 1);
        if (i == 1 && flag >= 0) {
            strncat(out, flag ? "true" : "false", (size_t) length - strlen(out) - 1);
        } else {
            append(env, out, (size_t) length, all[i]);
        }
    }
    strncat(out, ")", (size_t) length - strlen(out) - 1);
    jclass calls = (*env)->FindClass(env, "org/cocos2dx/lib/NativeCalls");
    jmethodID method = (*env)->GetStaticMethodID(env, calls, "record", "(Ljava/lang/String;)V");
    jstring line = (*env)->NewStringUTF(env, out);
    (*env)->CallStaticVoidMethod(env, calls, method, line);
    (*env)->DeleteLocalRef(env, line);
    (*env)->DeleteLocalRef(env, calls);
    free(out);
}

/* a.a.a.platform */
JNIEXPORT jboolean JNICALL Java_a_a_a_platform_nativeBulldogRequesInterstitialAdMapCallback(JNIEnv *env, jclass cls, jstring id) {
    record(env, "nativeBulldogRequesInterstitialAdMapCallback", 1, id, NULL, NULL, -1);
    return JNI_FALSE;
}
JNIEXPORT jboolean JNICALL Java_a_a_a_platform_nativeIsBulldogHasDeviceId(JNIEnv *env, jclass cls) {
    record(env, "nativeIsBulldogHasDeviceId", 0, NULL, NULL, NULL, -1);
    return JNI_FALSE;
}
JNIEXPORT jboolean JNICALL Java_a_a_a_platform_nativeIsHasBulldogInterstitialAd(JNIEnv *env, jclass cls, jstring name) {
    record(env, "nativeIsHasBulldogInterstitialAd", 1, name, NULL, NULL, -1);
    return JNI_FALSE;
}
JNIEXPORT void JNICALL Java_a_a_a_platform_nativeBulldogInterstitialAdCallback(JNIEnv *env, jclass cls, jstring name) {
    record(env, "nativeBulldogInterstitialAdCallback", 1, name, NULL, NULL, -1);
}
JNIEXPORT void JNICALL Java_a_a_a_platform_nativeSendMessage2Cpp(JNIEnv *env, jclass cls, jstring event, jstring json) {
    record(env, "nativeSendMessage2Cpp", 2, event, json, NULL, -1);
}

/* com.facebook.appevents.a.AdJniHelper */
#define AD_CALL_1(method) \
    JNIEXPORT void JNICALL Java_com_facebook_appevents_a_AdJniHelper_##method(JNIEnv *env, jclass cls, jstring a) { \
        record(env, #method, 1, a, NULL, NULL, -1); }
#define AD_CALL_2(method) \
    JNIEXPORT void JNICALL Java_com_facebook_appevents_a_AdJniHelper_##method(JNIEnv *env, jclass cls, jstring a, jstring b) { \
        record(env, #method, 2, a, b, NULL, -1); }

AD_CALL_2(nativeOnPauseGameByAd)
AD_CALL_1(nativeOnAdStartLoading)
AD_CALL_1(nativeOnAdLoaded)
AD_CALL_1(onSdkAdContinue)
AD_CALL_2(nativeOnVideoAdRewardGot)
AD_CALL_2(nativeOnAdShow)
AD_CALL_2(nativeOnAdClosed)
AD_CALL_2(nativeOnAdClicked)

JNIEXPORT void JNICALL Java_com_facebook_appevents_a_AdJniHelper_nativeOnAdLoadError(JNIEnv *env, jclass cls, jstring key, jboolean noFill, jstring message) {
    record(env, "nativeOnAdLoadError", 3, key, NULL, message, noFill ? 1 : 0);
}
