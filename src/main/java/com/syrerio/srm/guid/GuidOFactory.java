/*
 * Wraps a TivGuid handle to generate, read and write GUIDs as GuidO objects. A missing native link
 * at construction becomes status 231628960. Each later call passes a 16-int buffer and treats any
 * nonzero status as failure, throwing it unchanged. Otherwise the result is narrowed to bytes for
 * GuidO.
 */
package com.syrerio.srm.guid;

import java.io.Serializable;

public class GuidOFactory implements TivGuidStatus, Serializable {

	private TivGuid tivg;

	public GuidOFactory() throws GuidStatusException {
  		try {
  		    tivg = new TivGuid();
    		} catch (UnsatisfiedLinkError e) {
  			throw new GuidStatusException(231628960, e);
  		}
  	}

	public GuidO generateGuid() throws GuidStatusException {
		int guidArray[] = new int[GuidO.GUIDLENGTH];
		byte guidBArray[] = new byte [GuidO.GUIDLENGTH];
		// The buffer is read back only when the returned status is 0.
		int status = tivg.generateGuid(guidArray);
		if (status != 0) {
	        throw new GuidStatusException(status);
		} else {
			// The byte cast keeps the low 8 bits, so 200 becomes -56; GuidO masks it back to 200
			// when formatting.
			for (int i=0; i<GuidO.GUIDLENGTH; i++) guidBArray[i] = (byte) guidArray[i];
			return new GuidO(guidBArray);
		}
	}

	public GuidO readGuid() throws GuidStatusException {
		int guidArray[] = new int[GuidO.GUIDLENGTH];
		byte guidBArray[] = new byte [GuidO.GUIDLENGTH];
		int status = tivg.readGuid(guidArray);
		if (status != 0) {
			throw new GuidStatusException(status);
		} else {
			for (int i=0; i<GuidO.GUIDLENGTH; i++) guidBArray[i] = (byte) guidArray[i];
			return new GuidO(guidBArray);
		}
	}

	/**
	 * Writes the given GUID value through the native GUID library.
	 * @param	guid		the GUID to write.
	 * @return 			true if the operation succeeded.
     */
	public boolean writeGuid(GuidO guid) throws GuidStatusException {
		int status = tivg.writeGuid( guid.toIntArray() );
		if (status != 0) {
			throw new GuidStatusException(status);
		}
		return true;
	}
}
