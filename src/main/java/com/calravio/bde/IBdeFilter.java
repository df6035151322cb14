/*
 * Builds filter expressions and installs the finished tree with setExpression. Comparison
 * expressions compare an attribute key with a literal value, or, in the Attribute variants, with a
 * second attribute key. Logical expressions join two existing expressions into a tree. Besides the
 * generic forms that take an operator string, there are named methods for And, Or and each
 * comparison.
 */
package com.calravio.bde;

/**
 * A filter applied to the BDE requests of a manager. Expressions must be combined and set only on
 * the filter that created them.
 */
public interface IBdeFilter
{
	/**
	 * Takes the root of a tree built by this filter's own create methods.
	 */
	public void setExpression(IBdeFilterExpression expr);

	public IBdeFilterExpression createLogicalExpression(String op, IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight);

	public IBdeFilterExpression createComparisonExpression(String op, String key, String value);

	/**
	 * Compares the values of the two attributes key and key2, not an attribute with a literal.
	 */
	public IBdeFilterExpression createAttributeComparisonExpression(String op, String key, String key2);

	public IBdeFilterExpression createLogicalAnd(IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight);

	public IBdeFilterExpression createLogicalOr(IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight);

	public IBdeFilterExpression createComparisonEqual(String key, String value);

	public IBdeFilterExpression createComparisonNotEqual(String key, String value);

	public IBdeFilterExpression createComparisonLess(String key, String value);

	public IBdeFilterExpression createComparisonLessOrEqual(String key, String value);

	public IBdeFilterExpression createComparisonGreater(String key, String value);

	public IBdeFilterExpression createComparisonGreaterOrEqual(String key, String value);

	public IBdeFilterExpression createComparisonLike(String key, String value);

	public IBdeFilterExpression createAttributeComparisonEqual(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonNotEqual(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonLess(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonLessOrEqual(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonGreater(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonGreaterOrEqual(String key, String key2);

	public IBdeFilterExpression createAttributeComparisonLike(String key, String key2);
}
