package com.valmeren.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An out parameter is written with the holder's toString() and read back by the holder's
 * constructor, so the text form must give the same value again.
 */
public class HoldersTest
{
	@Test
	public void numericHoldersReadTheirOwnTextForm()
	{
		assertEquals(-128, new ByteHolder(new ByteHolder((byte) -128).toString()).byteValue());
		assertEquals(-25536, new ShortHolder(new ShortHolder((short) -25536).toString()).shortValue());
		assertEquals(Integer.MIN_VALUE, new IntHolder(new IntHolder(Integer.MIN_VALUE).toString()).intValue());
		assertEquals(Long.MAX_VALUE, new LongHolder(new LongHolder(Long.MAX_VALUE).toString()).longValue());
		assertEquals(1.5e-7f, new FloatHolder(Float.valueOf(new FloatHolder(1.5e-7f).toString())).floatValue(), 0f);
		assertEquals(-2.25e300, new DoubleHolder(Double.valueOf(new DoubleHolder(-2.25e300).toString())).doubleValue(), 0d);
	}

	@Test(expected = NumberFormatException.class)
	public void byteHolderRejectsTextOutOfRange()
	{
		new ByteHolder("200");
	}

	@Test
	public void byteArrayHolderTextIsBase64()
	{
		ByteArrayHolder holder = new ByteArrayHolder("");
		assertEquals(0, holder.getValue().length);

		byte[] bytes = new byte[50];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (i * 7 - 100);
		holder.setValue(bytes);
		String text = holder.toString();
		assertEquals(java.util.Base64.getEncoder().encodeToString(bytes), text);
		assertArrayEquals(bytes, new ByteArrayHolder(text).getValue());
	}

	@Test
	public void xmlNodeHolderTextIsXml()
	{
		XMLNodeHolder holder = new XMLNodeHolder("<TestNode><TAG1>Value1</TAG1><TAG2 a=\"x &amp; y\"/></TestNode>");
		String text = holder.toString();

		Node node = new XMLNodeHolder(text).getValue();
		Element root = (Element) node.getFirstChild();
		assertEquals("TestNode", root.getNodeName());
		assertEquals("Value1", root.getElementsByTagName("TAG1").item(0).getTextContent());
		assertEquals("x & y", ((Element) root.getElementsByTagName("TAG2").item(0)).getAttribute("a"));
	}

	@Test
	public void emptyXmlTextHoldsNoNode()
	{
		XMLNodeHolder holder = new XMLNodeHolder("");
		assertNull(holder.getValue());
		assertEquals("", holder.toString());
	}
}
