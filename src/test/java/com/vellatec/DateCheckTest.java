/*
 * Passes only if DateCheck.isAfterCutoffDate() returns true when the suite runs.
 */
package com.vellatec;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateCheckTest {

    @Test
    public void todayIsAfterTheCutoffDate() {
        assertTrue(DateCheck.isAfterCutoffDate());
    }
}
