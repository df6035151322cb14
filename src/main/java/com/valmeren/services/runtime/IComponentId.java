package com.valmeren.services.runtime;

/**
 * Identifies a bus component, for instance the sender under which a manager is registered in the
 * Registry. Implementations define equals and hashCode.
 */
public interface IComponentId
{
}
