/*
 * Stand-in for the native GUID library, which can't be had here: the three native calls of
 * com.syrerio.srm.guid.TivGuid over JNI, built into libtivguid.so. Generation is handed to libuuid;
 * the stored GUID is kept in the file named by TIVGUID_FILE, else tivguid.dat in the working
 * directory. Each call returns 0, or a nonzero status (an errno value) on failure.
 */
#include <errno.h>
#include <stdio.h>
#include <stdlib.h>
#include <jni.h>
#include <uuid/uuid.h>

#define GUIDLENGTH 16

static const char *guidFile(void) {
    const char *name = getenv("TIVGUID_FILE");
    return name ? name : "tivguid.dat";
}

JNIEXPORT jint JNICALL Java_com_syrerio_srm_guid_TivGuid_generateGuid(JNIEnv *env, jobject self, jintArray guidArray) {
    uuid_t guid;
    jint values[GUIDLENGTH];
    uuid_generate(guid);
    for (int i = 0; i < GUIDLENGTH; i++) values[i] = guid[i];
    (*env)->SetIntArrayRegion(env, guidArray, 0, GUIDLENGTH, values);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_syrerio_srm_guid_TivGuid_writeGuid(JNIEnv *env, jobject self, jintArray guidArray) {
    jint values[GUIDLENGTH];
    unsigned char guid[GUIDLENGTH];
    (*env)->GetIntArrayRegion(env, guidArray, 0, GUIDLENGTH, values);
    for (int i = 0; i < GUIDLENGTH; i++) guid[i] = (unsigned char) values[i];
    FILE *file = fopen(guidFile(), "wb");
    if (file == NULL) return errno;
    size_t written = fwrite(guid, 1, GUIDLENGTH, file);
    if (fclose(file) != 0) return errno;
    return written == GUIDLENGTH ? 0 : EIO;
}

JNIEXPORT jint JNICALL Java_com_syrerio_srm_guid_TivGuid_readGuid(JNIEnv *env, jobject self, jintArray guidArray) {
    unsigned char guid[GUIDLENGTH];
    jint values[GUIDLENGTH];
    FILE *file = fopen(guidFile(), "rb");
    if (file == NULL) return errno;
    size_t read = fread(guid, 1, GUIDLENGTH, file);
    fclose(file);
    if (read != GUIDLENGTH) return ENODATA;
    for (int i = 0; i < GUIDLENGTH; i++) values[i] = guid[i];
    (*env)->SetIntArrayRegion(env, guidArray, 0, GUIDLENGTH, values);
    return 0;
}
