/*
 * Plain JUnit with no Robolectric: DataUtil.setData parses one reply string and writes each value
 * into the static HomeInfo fields.
 */
package com.fk.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DataUtilTest {

    @Test
    public void tokensNestedStatesAndReadingsReachHomeInfo() {
        // One string carries both two-character state codes and &-separated readings. The unused
        // X9 token must change nothing else.
        new DataUtil().setData("D1C0M2&W25.5&S40&G300&X9");
        assertEquals("1", HomeInfo.light_state);
        assertEquals("0", HomeInfo.curtain_state);
        assertEquals("2", HomeInfo.mode);
        assertEquals("25.5", HomeInfo.Temperature);
        assertEquals("40", HomeInfo.humidity);
        assertEquals("300", HomeInfo.lightness);
        // HomeInfo is static, so the light state left by the first call is still 1 after a reply
        // that carries only the curtain.
        new DataUtil().setData("C1");
        assertEquals("1", HomeInfo.curtain_state);
        assertEquals("1", HomeInfo.light_state);
    }
}
