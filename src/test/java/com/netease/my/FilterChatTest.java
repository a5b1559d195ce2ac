package com.netease.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterChatTest {
	@Before
	public void setUp() {
		Robolectric.buildActivity(AppActivity.class).setup();
		Natives.calls.clear();
	}

	@Test
	public void banRulesFilterAndCheckChat() {
		FilterChat.initBanRules("chat", "badword\nab\n\nfo+bar");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("[nativeInformLuaCatchJavaException[batchAddRE len < 5: len=2,str=ab]]", Natives.calls.toString());
		assertFalse(FilterChat.checkWordsValid("chat", "a badword"));
		assertTrue(FilterChat.checkWordsValid("chat", "a good ab word"));
		assertEquals("a ** and ** **", FilterChat.filterBanWords("chat", "a badword and foobar foooobar", "**"));
	}

	@Test
	public void badPatternIsReportedAndDropsTheLinesAfterIt() {
		FilterChat.initBanRules("bad", "goodword\n(unclosed\nlaterword");
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(Natives.calls.get(0).startsWith("nativeInformLuaCatchJavaException[batchAddRE err 2:java.util.regex.PatternSyntaxException"));
		assertFalse(FilterChat.checkWordsValid("bad", "goodword"));
		assertTrue(FilterChat.checkWordsValid("bad", "laterword"));
	}

	@Test
	public void replacementsApplyInOrder() {
		FilterChat.initBanRules("order", "cattle\nxxxxxxdog");
		assertEquals("xxxxxx!", FilterChat.filterBanWords("order", "cattledog!", "xxxxxx"));
	}
}
