/*
 * Exception carrying an integer status code, either a native result or a fixed GuidO or
 * GuidOFactory code. An optional cause is kept in its own field instead of being passed to
 * Exception.
 */
package com.syrerio.srm.guid;

import java.io.Serializable;

public class GuidStatusException extends Exception implements Serializable {

    private int status;
    private Throwable causeException = null;

    public GuidStatusException(int inStatus) {
        status = inStatus;
    }

    public GuidStatusException(int inStatus, Throwable inCauseException) {
        status = inStatus;
        causeException = inCauseException;
    }

    public Throwable getCauseException() {
        return causeException;
    }

    public int getStatus() {
        return status;
    }

    public String toString() {
        return Integer.toString(status);
    }

}
