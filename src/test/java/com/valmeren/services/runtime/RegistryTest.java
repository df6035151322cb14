/*
 * Checks that Registry keeps a manager under a Guid, under a sender with a tag, or under a tag
 * alone, and returns it only for a matching key. The registry is reached through static methods,
 * so the two tag registrations are removed in a finally block, and the Guid entry is removed at
 * the end.
 */
package com.valmeren.services.runtime;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.valmeren.services.guid.Guid;

import org.junit.Test;

/**
 * The parser asks the Registry for the manager of each document: first by correlation id, then by
 * sender and tag, then by tag alone.
 */
public class RegistryTest
{
	/** A sender component; equal when the names are. */
	private static class Component implements IComponentId
	{
		private final String m_name;

		Component(String name)
		{
			m_name = name;
		}

		/**
		 * Equality is by name, so a new Component("erp") built for a lookup counts as the sender
		 * that was registered.
		 */
		public boolean equals(Object o)
		{
			return o instanceof Component && ((Component) o).m_name.equals(m_name);
		}

		/**
		 * Matches equals, so equal components give equal hash codes, as the Object contract
		 * requires.
		 */
		public int hashCode()
		{
			return m_name.hashCode();
		}
	}

	@Test
	public void managersAreFoundUnderWhatTheyWereRegisteredFor()
	{
		Object byGuid = new Object();
		Object byTag = new Object();
		Object bySenderAndTag = new Object();
		Guid guid = Guid.createGuid();
		String tag = "RegistryTestOrder";

		Registry.registerManager(guid, null, null, byGuid);
		Registry.registerManager(null, null, tag, byTag);
		Registry.registerManager(null, new Component("erp"), tag, bySenderAndTag);
		try {
			// The Guid is rebuilt from its string form, so the lookup matches by value and not by
			// the registered instance.
			assertSame(byGuid, Registry.getManager(Guid.createGuid(guid.toString()), null, null));
			assertSame(byTag, Registry.getManager(null, null, tag));
			assertSame(bySenderAndTag, Registry.getManager(null, new Component("erp"), tag));

			assertNull(Registry.getManager(Guid.createGuid(), null, null));
			// With sender "crm" nothing is found, even though the tag alone is registered: a
			// lookup that names a sender does not fall back to the tag-only manager here.
			assertNull(Registry.getManager(null, new Component("crm"), tag));
			assertNull(Registry.getManager(null, new Component("erp"), "OtherTag"));
			assertNull(Registry.getManager(null, null, null));
		} finally {
			Registry.unRegisterManager(null, null, tag);
			Registry.unRegisterManager(null, new Component("erp"), tag);
		}

		assertNull(Registry.getManager(null, null, tag));
		assertNull(Registry.getManager(null, new Component("erp"), tag));
		// Removing the tag entries leaves the Guid entry in place.
		assertSame(byGuid, Registry.getManager(guid, null, null));
		Registry.unRegisterManager(guid, null, null);
		assertNull(Registry.getManager(guid, null, null));
	}
}
