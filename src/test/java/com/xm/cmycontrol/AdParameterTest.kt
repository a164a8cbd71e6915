/*
 * Builds an AdParameter that sets only vivoAdParameter. The test checks that it reads back "x" and
 * that all eleven other source parameters read as empty strings.
 */
package com.xm.cmycontrol

import org.junit.Assert.assertEquals
import org.junit.Test

class AdParameterTest {
    @Test
    fun builtParameterKeepsTheVivoValueAndLeavesEveryOtherSourceEmpty() {
        val parameter = AdParameter.build { vivoAdParameter = "x" }
        assertEquals("x", parameter.vivoAdParameter)
        val others = with(parameter) {
            listOf(
                csjAdParameter, gdtAdParameter, mtgAdParameter, ksAdParameter, toponAdParameter, oppoAdParameter,
                owAdParameter, xiaomiAdParameter, klevinAdParameter, huaweiAdParameter, beiziAdParameter
            )
        }
        assertEquals(List(11) { "" }, others)
    }
}
