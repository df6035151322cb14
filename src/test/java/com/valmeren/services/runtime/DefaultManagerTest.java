package com.valmeren.services.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Documents no registered manager handles go to the default manager, which nothing registers:
 * the Registry creates it on first use and hands out that one from then on.
 */
public class DefaultManagerTest
{
	@Test
	public void defaultManagerIsCreatedOnce() throws Exception
	{
		Object manager = Registry.getDefaultManager();
		assertEquals(com.valmeren.bdf.BusinessDocumentManager.class, manager.getClass());
		assertSame(manager, Registry.getDefaultManager());
	}
}
