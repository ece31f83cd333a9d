/*
 * libCoreUtils: the app's own native helpers behind com.melverex.professional.utils.CoreUtils.
 * Built by the pom with gcc for the machine it runs on.
 *
 *  - encrypt(data): the payload encoding the app's backends read (Base64 of the UTF-8 bytes).
 *  - code(sessionId): the answer to the backend's second verification: hex FNV-1a 64 of "ly:" + sessionId.
 *  - checkCrack(signatureMd5): the app's signature check. The genuine signature digests are not part of
 *    this build, so no signature matches and the check refuses (returns 0).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char BASE64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

/* Digests of the genuine release signatures; none ship with this build. */
static const char *const GENUINE_SIGNATURES[] = { NULL };

JNIEXPORT jstring JNICALL Java_com_melverex_professional_utils_CoreUtils_encrypt(JNIEnv *env, jclass cls, jstring data)
{
    if (data == NULL) {
        return NULL;
    }
    const char *in = (*env)->GetStringUTFChars(env, data, NULL);
    size_t len = strlen(in);
    char *out = malloc(4 * ((len + 2) / 3) + 1);
    size_t o = 0;
    for (size_t i = 0; i < len; i += 3) {
        uint32_t v = (uint32_t)(unsigned char)in[i] << 16;
        if (i + 1 < len) v |= (uint32_t)(unsigned char)in[i + 1] << 8;
        if (i + 2 < len) v |= (uint32_t)(unsigned char)in[i + 2];
        out[o++] = BASE64[(v >> 18) & 63];
        out[o++] = BASE64[(v >> 12) & 63];
        out[o++] = i + 1 < len ? BASE64[(v >> 6) & 63] : '=';
        out[o++] = i + 2 < len ? BASE64[v & 63] : '=';
    }
    out[o] = '\0';
    (*env)->ReleaseStringUTFChars(env, data, in);
    jstring result = (*env)->NewStringUTF(env, out);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_melverex_professional_utils_CoreUtils_code(JNIEnv *env, jclass cls, jstring url)
{
    if (url == NULL) {
        return NULL;
    }
    const char *in = (*env)->GetStringUTFChars(env, url, NULL);
    uint64_t h = 1469598103934665603ULL;
    const char *prefix = "ly:";
    for (const char *p = prefix; *p; p++) {
        h = (h ^ (unsigned char)*p) * 1099511628211ULL;
    }
    for (const char *p = in; *p; p++) {
        h = (h ^ (unsigned char)*p) * 1099511628211ULL;
    }
    (*env)->ReleaseStringUTFChars(env, url, in);
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long)h);
    return (*env)->NewStringUTF(env, out);
}

JNIEXPORT jint JNICALL Java_com_melverex_professional_utils_CoreUtils_checkCrack(JNIEnv *env, jclass cls, jstring key)
{
    if (key == NULL) {
        return 0;
    }
    const char *in = (*env)->GetStringUTFChars(env, key, NULL);
    jint result = 0;
    for (int i = 0; GENUINE_SIGNATURES[i] != NULL; i++) {
        if (strcmp(GENUINE_SIGNATURES[i], in) == 0) {
            result = 1;
        }
    }
    (*env)->ReleaseStringUTFChars(env, key, in);
    return result;
}
