/*
 * Checks that an error-event message keeps error text and a corrective action containing quotes, <
 * and & as plain text, reading both back unchanged.
 */
package com.calravio.bdeimpl.generic;

import static org.junit.Assert.assertEquals;

import com.garrarix.b3.dom.Element;

import org.junit.Test;

/**
 * The message an error event carries, built from the error text of a failed call.
 */
public class ErrorEventTest
{
	private static String text(Element message, String tag)
	{
		// This assumes the tag occurs and that its first child is the text node; otherwise item(0)
		// or getFirstChild returns null and the call fails.
		return message.getElementsByTagName(tag).item(0).getFirstChild().getNodeValue();
	}

	@Test
	public void errorTextWithMarkupCharactersIsCarriedAsText()
	{
		Element message = ErrorEvent.buildBdeMessage("ERROR001", "error",
			"Unexpected Error during processing of call: For input string: \"a<b & c\"", "source",
			"Check <amount> & currency");
		assertEquals("Unexpected Error during processing of call: For input string: \"a<b & c\"",
			text(message, "messageText"));
		assertEquals("Check <amount> & currency", text(message, "messageCorrectiveAction"));
	}
}
