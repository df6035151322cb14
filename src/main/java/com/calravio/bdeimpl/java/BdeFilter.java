/*
 * Builds filter expressions for a BDE query by delegating each construction to a wrapped generic
 * BdeFilterImpl and wrapping the returned implementation node in an inner Expression class. The
 * convenience methods only fix the operator code and forward to the three general create methods,
 * so all construction goes through m_impl. Callers compose comparisons with
 * createLogicalExpression, then pass the root to setExpression, which unwraps it back to its
 * implementation node and installs it on m_impl. Because the expression classes are inner, each
 * one holds a reference to the BdeFilter that created it.
 */
package com.calravio.bdeimpl.java;

import com.calravio.bde.IBdeFilter;
import com.calravio.bde.IBdeFilterExpression;
import com.calravio.bdeimpl.generic.BdeFilterImpl;

public class BdeFilter implements IBdeFilter {
	/**
	 * The generic filter this wrapper forwards to; getImpl exposes it so a manager's setFilter can
	 * hand it on.
	 */
	BdeFilterImpl m_impl;

	/**
	 * Operator codes handed to the impl as the op string; the logical operators "and" and "or" are
	 * written inline in createLogicalAnd and createLogicalOr instead.
	 */
	private static final String LIKE = "like";
	private static final String EQUAL = "eq";
	private static final String NOT_EQUAL = "ne";
	private static final String LESS = "lt";
	private static final String LESS_OR_EQUAL = "le";
	private static final String GREATER = "gt";
	private static final String GREATER_OR_EQUAL = "ge";

	public BdeFilter(BdeFilterImpl impl)
	{
		m_impl = impl;
	}

	/**
	 * Every Expression of this package is unwrapped; any other expression or null leaves implExpr
	 * null and that null is passed on to the impl.
	 */
	public void setExpression(IBdeFilterExpression expr)
	{
		BdeFilterImpl.ExpressionImpl implExpr = null;
		if (expr instanceof Expression) {
			implExpr = ((Expression) expr).getImpl();
		}

		m_impl.setExpression(implExpr);
	}

	public IBdeFilterExpression createLogicalExpression(String op, IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight) {
		// Both operands must be Expression instances from this package: any other type fails this
		// cast with ClassCastException, and null passes the cast but fails at getImpl with
		// NullPointerException, unlike setExpression, which accepts both.
		Expression exprLeftImpl = (Expression) exprLeft;
		Expression exprRightImpl = (Expression) exprRight;

		return (new LogicalExpression(m_impl.createLogicalExpression(op, exprLeftImpl.getImpl(), exprRightImpl.getImpl())));
	}

	public IBdeFilterExpression createComparisonExpression(String op, String key, String value) {
		return (new ComparisonExpression(m_impl.createComparisonExpression(op, key, value)));
	}

	/**
	 * Unlike createComparisonExpression, the third argument goes to the impl's
	 * attribute-comparison factory, so it is treated as a second key, not a literal value.
	 */
	public IBdeFilterExpression createAttributeComparisonExpression(String op, String key, String key2) {
		return (new AttributeComparisonExpression(m_impl.createAttributeComparisonExpression(op, key, key2)));
	}

	public BdeFilterImpl getImpl() {
		return (m_impl);
	}

	public String toString() {
		return (m_impl.toString());
	}

	public IBdeFilterExpression createLogicalAnd(IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight) {
		return (createLogicalExpression("and", exprLeft, exprRight));
	}

	public IBdeFilterExpression createLogicalOr(IBdeFilterExpression exprLeft, IBdeFilterExpression exprRight) {
		return (createLogicalExpression("or", exprLeft, exprRight));
	}

	public IBdeFilterExpression createComparisonEqual(String key, String value) {
		return (createComparisonExpression(EQUAL, key, value));
	}

	public IBdeFilterExpression	createComparisonNotEqual(String key, String value) {
		return (createComparisonExpression(NOT_EQUAL, key, value));
	}

	public IBdeFilterExpression	createComparisonLess(String key, String value) {
		return (createComparisonExpression(LESS, key, value));
	}

	public IBdeFilterExpression	createComparisonLessOrEqual(String key, String value) {
		return (createComparisonExpression(LESS_OR_EQUAL, key, value));
	}

	public IBdeFilterExpression	createComparisonGreater(String key, String value) {
		return (createComparisonExpression(GREATER, key, value));
	}

	public IBdeFilterExpression	createComparisonGreaterOrEqual(String key, String value) {
		return (createComparisonExpression(GREATER_OR_EQUAL, key, value));
	}

	public IBdeFilterExpression	createComparisonLike(String key, String value) {
		return (createComparisonExpression(LIKE, key, value));
	}

	public IBdeFilterExpression	createAttributeComparisonEqual(String key, String key2) {
		return (createAttributeComparisonExpression(EQUAL, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonNotEqual(String key, String key2) {
		return (createAttributeComparisonExpression(NOT_EQUAL, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonLess(String key, String key2) {
		return (createAttributeComparisonExpression(LESS, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonLessOrEqual(String key, String key2) {
		return (createAttributeComparisonExpression(LESS_OR_EQUAL, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonGreater(String key, String key2) {
		return (createAttributeComparisonExpression(GREATER, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonGreaterOrEqual(String key, String key2) {
		return (createAttributeComparisonExpression(GREATER_OR_EQUAL, key, key2));
	}

	public IBdeFilterExpression	createAttributeComparisonLike(String key, String key2) {
		return (createAttributeComparisonExpression(LIKE, key, key2));
	}

	/**
	 * getImpl is package-private, so only code in this package can unwrap an expression to its
	 * implementation node.
	 */
	public abstract class Expression implements IBdeFilterExpression {
		abstract BdeFilterImpl.ExpressionImpl getImpl();
	}

	public class LogicalExpression extends BdeFilter.Expression {
		BdeFilterImpl.LogicalExpressionImpl m_impl;

		public LogicalExpression(BdeFilterImpl.LogicalExpressionImpl impl) {
			super();
			m_impl = impl;
		}

		/**
		 * Returns the stored LogicalExpressionImpl through its ExpressionImpl supertype, so
		 * setExpression and createLogicalExpression can treat every node alike.
		 */
		public BdeFilterImpl.ExpressionImpl getImpl() {
			return (m_impl);
		}
	}

	public class AttributeComparisonExpression extends Expression {
		BdeFilterImpl.AttributeComparisonExpressionImpl m_impl;


		public AttributeComparisonExpression(BdeFilterImpl.AttributeComparisonExpressionImpl impl) {
			super();
			m_impl = impl;
		}

		public final BdeFilterImpl.ExpressionImpl getImpl() {
			return (m_impl);
		}
	}

	public class ComparisonExpression extends Expression {
		BdeFilterImpl.ComparisonExpressionImpl m_impl;

		public ComparisonExpression(BdeFilterImpl.ComparisonExpressionImpl impl) {
			super();
			m_impl = impl;
		}

		public final BdeFilterImpl.ExpressionImpl getImpl() {
			return (m_impl);
		}
	}

}
