/*
 * Exercises the factory against the native GUID library: two fresh GUIDs must differ, a written
 * GUID must read back through a separate factory, reading with nothing stored must raise a nonzero
 * native status, and TestGenGUID must print one line of digits.
 */
package com.syrerio.srm.guid;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class GuidOFactoryTest {

    @Test
    public void generatesANewGuidEachCall() throws GuidStatusException {
        GuidOFactory factory = new GuidOFactory();
        assertFalse(factory.generateGuid().equals(factory.generateGuid()));
    }

    @Test
    public void writtenGuidReadsBackThroughANewFactory() throws GuidStatusException {
        GuidO guid = new GuidO("000ac8ff102030405060708090a0b0c0", 0);
        assertTrue(new GuidOFactory().writeGuid(guid));
        assertTrue(guid.equals(new GuidOFactory().readGuid()));
    }

    @Test
    public void readingWithNothingStoredThrowsTheNativeStatus() throws GuidStatusException {
        // Needs TIVGUID_FILE set; getenv returns null otherwise, and new File(null) throws
        // NullPointerException.
        new File(System.getenv("TIVGUID_FILE")).delete();
        GuidOFactory factory = new GuidOFactory();
        GuidStatusException e = assertThrows(GuidStatusException.class, factory::readGuid);
        assertNotEquals(0, e.getStatus());
    }

    @Test
    public void testGenGuidPrintsElapsedMilliseconds() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            TestGenGUID.main(new String[0]);
        } finally {
            // Restored in finally so that a throwing main still leaves later tests printing to the
            // real stdout.
            System.setOut(stdout);
        }
        // \R matches any line-break sequence, so both \n and \r\n endings pass.
        assertTrue(out.toString(), out.toString().matches("\\d+\\R"));
    }
}
