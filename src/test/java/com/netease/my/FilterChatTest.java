/*
 * Checks FilterChat's per-key ban lists. Each line is a regex, short or invalid lines are reported
 * to the script side, and filtering replaces matches in rule order.
 */
package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class FilterChatTest extends NativeSide {
	@Before
	public void setUp() {
		launch();
	}

	@Test
	public void banRulesFilterAndCheckChat() {
		FilterChat.initBanRules("chat", "badword\nab\n\nfo+bar");

		// ab has only 2 characters, under the minimum of 5, so it is reported; the empty line is
		// not.
		assertEquals("[nativeInformLuaCatchJavaException[batchAddRE len < 5: len=2,str=ab]]", idle());
		assertFalse(FilterChat.checkWordsValid("chat", "a badword"));
		// The rejected ab rule does not ban ab.
		assertTrue(FilterChat.checkWordsValid("chat", "a good ab word"));
		// fo+bar matches both foobar and foooobar.
		assertEquals("a ** and ** **", FilterChat.filterBanWords("chat", "a badword and foobar foooobar", "**"));
	}

	@Test
	public void badPatternIsReportedAndDropsTheLinesAfterIt() {
		FilterChat.initBanRules("bad", "goodword\n(unclosed\nlaterword");

		// The bad regex stops the batch: goodword before it is kept as a ban, and laterword after
		// it is dropped.
		assertTrue(idle().startsWith("[nativeInformLuaCatchJavaException[batchAddRE err 2:java.util.regex.PatternSyntaxException"));
		assertFalse(FilterChat.checkWordsValid("bad", "goodword"));
		assertTrue(FilterChat.checkWordsValid("bad", "laterword"));
	}

	@Test
	public void replacementsApplyInOrder() {
		FilterChat.initBanRules("order", "cattle\nxxxxxxdog");
		// cattle is replaced first, giving xxxxxxdog!, which the second rule then turns into
		// xxxxxx!.
		assertEquals("xxxxxx!", FilterChat.filterBanWords("order", "cattledog!", "xxxxxx"));
	}
}
