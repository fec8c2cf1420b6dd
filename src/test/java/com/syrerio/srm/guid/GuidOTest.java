/*
 * Checks GuidO parsing from a byte array and from dotted and undotted hex, its four output forms,
 * and byte-wise equality; malformed input must raise GuidStatusException with one fixed status and
 * a cause.
 */
package com.syrerio.srm.guid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class GuidOTest {

    private static final String DOTTED = "00.0a.c8.ff.10.20.30.40.50.60.70.80.90.a0.b0.c0";
    private static final String UNDOTTED = "000ac8ff102030405060708090a0b0c0";

    @Test
    public void parsesBytesDottedAndUndottedForms() throws GuidStatusException {
        // Bytes above 0x7f are negative in Java; the expected text requires them to print as
        // unsigned hex, not sign-extended.
        byte[] bytes = {0x00, 0x0a, (byte) 0xc8, (byte) 0xff, 0x10, 0x20, 0x30, 0x40,
                        0x50, 0x60, 0x70, (byte) 0x80, (byte) 0x90, (byte) 0xa0, (byte) 0xb0, (byte) 0xc0};
        GuidO fromBytes = new GuidO(bytes);
        // Changing the source array after construction must not alter the GUID, so the constructor
        // has to keep its own copy.
        bytes[0] = 1;
        assertEquals(DOTTED, fromBytes.toString());
        // Uppercase hex with '-' in place of '.' parses to the same value, so hex case is ignored
        // and '-' is accepted as a separator.
        assertEquals(DOTTED, new GuidO(DOTTED.toUpperCase().replace('.', '-')).toString());
        // Characters past the first 32 are ignored by the two-argument form.
        assertEquals(DOTTED, new GuidO(UNDOTTED + "zz", 0).toString());
    }

    @Test
    public void formatsEveryForm() throws GuidStatusException {
        GuidO guid = new GuidO(UNDOTTED, 0);
        assertEquals(DOTTED, guid.toString());
        assertEquals(UNDOTTED, guid.toNoDotString());
        assertEquals("000ac8ff-1020-3040-5060-708090a0b0c0", guid.toString36());
        int[] values = guid.toIntArray();
        // 0xc8 and 0xff come back as 200 and 255, so the values are unsigned.
        assertEquals(200, values[2]);
        assertEquals(255, values[3]);
        byte[] copy = guid.toByteArray();
        copy[0] = 1;
        assertEquals(0, guid.toByteArray()[0]);
    }

    @Test
    public void comparesByteByByte() throws GuidStatusException {
        GuidO guid = new GuidO(DOTTED);
        assertTrue(guid.equals(new GuidO(UNDOTTED, 0)));
        assertFalse(guid.equals(new GuidO("000ac8ff102030405060708090a0b0c1", 0)));
    }

    @Test
    public void badInputFailsWithStatusAndCause() {
        assertParseFails(() -> new GuidO((byte[]) null));
        assertParseFails(() -> new GuidO(new byte[GuidO.GUIDLENGTH - 1]));
        // A dotted GUID is 47 characters (32 hex digits plus 15 dots), and 46 is one short.
        assertParseFails(() -> new GuidO(DOTTED.substring(0, 46)));
        assertParseFails(() -> new GuidO(DOTTED.replace('c', 'g')));
        assertParseFails(() -> new GuidO(UNDOTTED.substring(0, 31), 0));
        assertParseFails(() -> new GuidO(UNDOTTED.replace('c', 'g'), 0));
    }

    @Test
    public void failurePrintsStatusAlone() {
        GuidStatusException e = assertThrows(GuidStatusException.class, () -> new GuidO("00.0a"));
        // toString yields only the decimal status, with no class name or message.
        assertEquals("231628953", e.toString());
    }

    private static void assertParseFails(ThrowingRunnable parse) {
        GuidStatusException e = assertThrows(GuidStatusException.class, parse);
        assertEquals(231628953, e.getStatus());
        assertNotNull(e.getCauseException());
    }
}
