/*
 * Builds filters through the default toolkit's public API and compares the XML of the
 * implementation's root element with the expected markup, one test per expression shape.
 */
package com.calravio.bdeimpl.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calravio.bde.BdeToolkit;
import com.calravio.bde.IBdeFilter;
import com.valmeren.services.datatypes.XMLNode;

import org.junit.Test;

/**
 * The XML a filter built through the public API sends in the control area.
 */
public class BdeFilterTest
{
	/** The filter element as it is put in the request's control area. */
	private static String xml(IBdeFilter filter)
	{
		// The cast relies on the default toolkit returning this package's BdeFilter; any other
		// implementation would throw ClassCastException.
		String xml = XMLNode.FromXmlNode2String(((BdeFilter) filter).getImpl().getRoot());
		// The XML declaration is removed and whitespace between tags is collapsed, so "<a>\n
		// <b/>" becomes "<a><b/>". Text inside elements is left as it is.
		return xml.replaceAll("<\\?xml[^>]*>", "").replaceAll(">\\s+<", "><").trim();
	}

	@Test
	public void logicalAndOfComparisonsGivesNestedExpressions()
	{
		IBdeFilter filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// The operands become child ComparisonExpression elements in argument order, after the
		// logicalOperator element.
		filter.setExpression(filter.createLogicalAnd(
			filter.createComparisonEqual("Streets_1.zipCode", "ZIP5"),
			filter.createComparisonGreater("Streets_1.streetNumber", "1005")));
		String xml = xml(filter);
		assertEquals("<Filter><LogicalExpression><logicalOperator>and</logicalOperator>"
			+ "<ComparisonExpression><comparisonOperator>eq</comparisonOperator>"
			+ "<attributeName>Streets_1.zipCode</attributeName><instanceValue>ZIP5</instanceValue></ComparisonExpression>"
			+ "<ComparisonExpression><comparisonOperator>gt</comparisonOperator>"
			+ "<attributeName>Streets_1.streetNumber</attributeName><instanceValue>1005</instanceValue></ComparisonExpression>"
			+ "</LogicalExpression></Filter>", xml);
	}

	@Test
	public void attributeComparisonAsTopExpressionKeepsBothAttributes()
	{
		IBdeFilter filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// The second argument is written as a second attributeName, not as an instanceValue.
		filter.setExpression(filter.createAttributeComparisonLess("Residents.dateOfBirth", "Residents.date"));
		String xml = xml(filter);
		assertEquals("<Filter><ComparisonExpression><comparisonOperator>lt</comparisonOperator>"
			+ "<attributeName>Residents.dateOfBirth</attributeName><attributeName>Residents.date</attributeName>"
			+ "</ComparisonExpression></Filter>", xml);
	}

	@Test
	public void nullMarkerGivesEmptyValue()
	{
		IBdeFilter filter = BdeToolkit.getDefaultToolkit().createBdeFilter();
		// This marker value is written as an emptyValue element in place of an instanceValue.
		filter.setExpression(filter.createComparisonEqual("Streets_1.zipCode", "_#_N_U_L_L_#_"));
		String xml = xml(filter);
		// The open "<emptyValue" prefix matches whether the element is self-closing or carries
		// attributes.
		assertTrue(xml, xml.contains("<emptyValue"));
		assertTrue(xml, !xml.contains("instanceValue"));
	}
}
