/*
 * Times GUID generation by creating one factory and calling generateGuid 999,999 times, discarding
 * the results. It prints the elapsed milliseconds, or the failure status if a call throws.
 */
package com.syrerio.srm.guid;

public class TestGenGUID {

    public static void main (String args[]) {
        try {
            long startTime = System.currentTimeMillis();
            GuidOFactory guidFactory = new GuidOFactory();

            for (int i=1; i<1000000; i++) {
                guidFactory.generateGuid();
            }

            System.out.println(System.currentTimeMillis() - startTime);

        } catch (GuidStatusException ex) {
            System.err.println(ex);
        }
    }
}
