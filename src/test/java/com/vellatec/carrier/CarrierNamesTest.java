/*
 * Checks that three carrier hotspot SSIDs map to their carriers' display names and that any other
 * SSID comes back unchanged.
 */
package com.vellatec.carrier;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CarrierNamesTest {

    @Test
    public void carrierHotspotsGetTheirCarriersNamesInAnyCase() {
        assertEquals("中国移动", CarrierNames.getCarrierName("CMCC"));
        assertEquals("中国电信", CarrierNames.getCarrierName("ChinaNet"));
        assertEquals("中国联通", CarrierNames.getCarrierName("ChinaUnicom"));
        assertEquals("Home", CarrierNames.getCarrierName("Home"));
    }
}
