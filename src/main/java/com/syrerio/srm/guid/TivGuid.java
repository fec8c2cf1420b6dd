package com.syrerio.srm.guid;

/**
 * Java side of the native GUID library. Each call takes 16 values 0-255 and returns 0, or a
 * nonzero status on failure.
 */
public class TivGuid {

    /**
     * Loads the native library "tivguid"; where it can't be loaded this throws UnsatisfiedLinkError.
     */
    public TivGuid() {
        System.loadLibrary("tivguid");
    }

    public native int generateGuid(int[] guidArray);

    public native int readGuid(int[] guidArray);

    public native int writeGuid(int[] guidArray);
}
