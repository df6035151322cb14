package com.calravio.bde;

/**
 * Marker for an expression created by an IBdeFilter.
 */
public interface IBdeFilterExpression
{
}
