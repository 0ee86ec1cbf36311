package cn.obterel.scard.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppUtilsTest {

	@Test
	public void stripInvalidXmlCharsKeepsTextAndWholeCharactersDropsNul() {
		assertEquals("请假", AppUtils.stripInvalidXmlChars("请假"));
		assertEquals("a\uD83D\uDE00b", AppUtils.stripInvalidXmlChars("a\u0000\uD83D\uDE00b"));
	}
}
