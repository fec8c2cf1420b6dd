/*
 * Holds a 16-byte GUID and converts it between raw bytes, unsigned int values and three hex text
 * forms: dot-separated pairs, 32 undotted digits, and dashed groups. Each constructor fills the
 * fixed internal array, and any copy or parse failure is rethrown as a GuidStatusException with
 * status 231628953, keeping the cause. Every formatter zero-pads each byte to two hex digits. This
 * gives the dotted and undotted strings a fixed length that the matching string constructors read
 * back.
 */
package com.syrerio.srm.guid;

import java.io.Serializable;

public class GuidO implements TivGuidStatus, Serializable {

    public static final int GUIDLENGTH = 16;

    /**
     * Always GUIDLENGTH bytes; constructors write into it in place.
     */
    private byte[] guid = new byte[GUIDLENGTH];

    public GuidO(byte[] guidArray) throws GuidStatusException {
        try {
            // Copies only the first 16 bytes, so extra bytes in a longer array are ignored; a
            // shorter or null array makes arraycopy throw, which becomes status 231628953.
            System.arraycopy(guidArray, 0, guid, 0, GUIDLENGTH);
        } catch (Exception e) {
            throw new GuidStatusException(231628953, e);
        }
    }

    public GuidO(String guidString) throws GuidStatusException {
        int i=0, j=0;

        try {
            // Reads hex pairs at offsets 0, 3, ..., 45, skipping one separator character between
            // them, so the string needs at least 47 characters, the length toString produces; the
            // separator itself is never checked.
            while (i<3*GUIDLENGTH) {
                // Two hex digits give 0 to 255 and the byte cast keeps the low 8 bits, so "ff" is
                // stored as -1 and printed back as ff through the 0xFF mask.
                guid[j] = (byte) Integer.parseInt(guidString.substring(i,i+2), 16);
                i+=3; j++;
            }
        } catch (Exception e) {
            throw new GuidStatusException(231628953, e);
        }
    }

    // Parses the undotted form, two hex digits per byte
    public GuidO(String guidString, int noDecimal) throws GuidStatusException {
        int i=0;
        int j=0;
        try {
    	    // Reads pairs at offsets 0, 2, ..., 30, so at least 32 characters are needed, the
    	    // length toNoDotString produces; anything after them is ignored.
    	    for (i=0; i<2*GUIDLENGTH; ) {
                    guid[j] = (byte) Integer.parseInt(guidString.substring(i,i+2),16);
    		i+=2;
                    j++;
                }
        } catch (Exception e) {
            throw new GuidStatusException(231628953, e);
        }
    }

    public String toString() {
        int i;
        StringBuffer sb = new StringBuffer();
        // Stops one byte early; after the loop i is 15, so the last byte is written without a
        // trailing dot.
        for (i=0; i<GUIDLENGTH-1; i++) {
            // Masking with 0xFF reads the byte as unsigned; values up to 0x0F get a leading zero,
            // so 0x0a prints as "0a", not "a".
            if ((guid[i]&0xFF)<=0x0F) sb.append('0');
            sb.append(Integer.toHexString(guid[i]&0xFF)).append('.');
        }
        if ((guid[i]&0xFF)<=0x0F) sb.append('0');
        sb.append(Integer.toHexString(guid[i]&0xFF));
        return sb.toString();
    }

    public String toNoDotString() {
        int i;
        StringBuffer sb = new StringBuffer();
        for (i=0; i<GUIDLENGTH; i++) {
            if ((guid[i]&0xFF)<=0x0F) sb.append('0');
            sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        return sb.toString();
    }

    // Formats as 8-4-4-4-12 hex digit groups separated by dashes
    public String toString36() {
        int i;
        StringBuffer sb = new StringBuffer();
        // Byte counts 4, 2, 2, 2 and 6 per group give 36 characters including the dashes.
        for (i=0; i<=3; i++) {  //01-04
    	    if ((guid[i]&0xFF)<=0x0F) sb.append('0');
    	    sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        sb.append('-');

        for (i=4; i<=5; i++) { //05-06
    	    if ((guid[i]&0xFF)<=0x0F) sb.append('0');
    	    sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        sb.append('-');

        for (i=6; i<=7; i++) { //07-08
    	    if ((guid[i]&0xFF)<=0x0F) sb.append('0');
    	    sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        sb.append('-');

        for (i=8; i<=9; i++) { //09-10
    	    if ((guid[i]&0xFF)<=0x0F) sb.append('0');
    	    sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        sb.append('-');

        for (i=10; i<GUIDLENGTH; i++) { //11-16
    	    if ((guid[i]&0xFF)<=0x0F) sb.append('0');
    	    sb.append(Integer.toHexString(guid[i]&0xFF));
        }
        return sb.toString();
    }


    /**
     * Returns a new copy, so callers cannot change this GUID's bytes through it.
     */
    public byte[] toByteArray() {
        byte returnGuid[] = new byte[GUIDLENGTH];
        for (int i=0; i<GUIDLENGTH; i++)
            returnGuid[i] = guid[i];
        return returnGuid;
    }

    /**
     * Values are unsigned 0 to 255, the form GuidOFactory.writeGuid passes on.
     */
    public int[] toIntArray() {
        int returnGuid[] = new int[GUIDLENGTH];
        for (int i=0; i<GUIDLENGTH; i++)
            returnGuid[i] = guid[i]&0xFF;
        return returnGuid;
    }

   /**
    * Takes a GuidO rather than Object, so this is an overload; calls through an Object reference,
    * as collections make, use Object.equals instead.
    */
   public boolean equals(GuidO guidToCompare) {
        byte []guidArray = guidToCompare.toByteArray();
        if (guidArray.length != GUIDLENGTH) return false;
        for (int i=0; i<GUIDLENGTH; i++) {
            if (guidArray[i] != guid[i]) return false;
        }
        return true;
    }
}
