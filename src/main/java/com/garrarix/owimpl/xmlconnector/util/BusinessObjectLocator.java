package com.garrarix.owimpl.xmlconnector.util;

import com.garrarix.b3.domain.Domain;
import com.garrarix.b3.domain.IBoiDescriptor;
import com.garrarix.b3.domain.IDomain;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.garrarix.owimpl.xmlconnector.configimpl.XMLConnectorProperty;
import com.garrarix.owimpl.xmlconnector.exception.BOINotFoundException;
import com.garrarix.owimpl.xmlconnector.exception.CorruptRepositoryException;
import com.garrarix.owimpl.xmlconnector.exception.FileException;
import com.garrarix.owimpl.xmlconnector.exception.ManagerNotFoundException;
import com.garrarix.owimpl.xmlconnector.exception.PropertiesUndefinedException;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

/**
 * BusinessObjectLocator
 * <CODE>
 * - BusinessObjectLocator attaches onto the domain and calls the appropriate domain function for
 *  finding the boName from the domain
 * - Functions of BusinessObjectLocator,
 *      1. gives BusinessObjectManager for a given boName.
 *      2. gives BusinessObjectManagerVersion for a given boName.
 * </CODE>
 */
public class BusinessObjectLocator
{

	private static final String COPYRIGHT = "(c) Copyright 2007 Examplesoft. All Rights Reserved.";

	/**
	 * These fields are static, so every instance shares them, and each constructor call replaces
	 * them. The repository chosen by the last successful lookup is kept in m_repositoryName for
	 * getBOIManagerVersion.
	 */
	private static XMLConnectorProperty s_XMLConnectorProperty = null;
	private static int repositoryLength = 0;
	private static String m_repositoryName = "";

	private IBoiDescriptor boiHandle = null;
	private boolean repositoryFound = false;
	// Instance of logger to write standard logging trace
	private static final ILogger s_logger = LoggerFactory.createLogger("com.garrarix.owimpl.xmlconnector.dispatcher", "XMLConnectorDispatcher");

	/**
	 * Constructor to initialize Domain
	 */
	public BusinessObjectLocator() throws PropertiesUndefinedException, Exception
	{
		// Creates the Business Object Locator

		try
		{
			s_XMLConnectorProperty = XMLConnectorProperty.getXMLConnectorProperty();
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(e);
			throw e;
		}

		repositoryLength = s_XMLConnectorProperty.getRepositoryNames().length;

		// If no repository is configured, throw an exception.
		if (repositoryLength <= 0)
		{
			throw new PropertiesUndefinedException("Domain Search Priorities are not Defined properly");
		}
	}

	/**
	 * Gets Business Object Manager for the boName specified.
	 * @param boName Name of the Business Object
	 * @returns Business Object Manager Name
	 * @exception ManagerNotFoundException if the BOI has no Business Object Manager.
	 * @exception BOINotFoundException if the BOI is not found in any repository.
	 */

	public String getBusinessObjectManager(String boName) throws BOINotFoundException, Exception
	{

		boolean managerFound = false;
		String managerClass = "";
		String managerFoundIn = "";
		String repositoryNames[] = s_XMLConnectorProperty.getRepositoryNames();

		// Repositories are searched in their configured order, and the first one that holds the
		// BOI decides the result. A later repository is never consulted, even if the first one's
		// manager class is empty.
		for (int repeatCount = 0; repeatCount < repositoryLength; repeatCount++)
		{
			try
			{
				// Checks for access and gets the Boi Handle if found.
				boiHandle = getBOIHandle(boName, repositoryNames[repeatCount]);
			}
			catch (Exception e)
			{
				s_logger.errorMessage(getClass().getName());
				s_logger.errorException(e);
				throw e;
			}

			// If BusinessObjectImport is not null then the boName component exists in the domain.
			if (boiHandle != null)
			{
				// if boName component exists then get the Business Object Manager.
				managerClass = boiHandle.getManagerClass();
				// equals is called before the null test, so a null manager class raises
				// NullPointerException here instead of taking the else branch.
				if (!managerClass.equals("") && managerClass != null)
				{
					m_repositoryName = repositoryNames[repeatCount];
					return managerClass;
				}
				else
				{
					// The BOI exists, but its manager class is empty. Stop searching and report
					// ManagerNotFoundException instead of BOINotFoundException.
					managerFound = true;
					managerFoundIn = repositoryNames[repeatCount];
					break;
				}
			}
		}

		if (managerFound)
		{
			// Throw exception if the manager class is empty.
			throw new ManagerNotFoundException("Business Object Manager, " + managerClass + " not found in " + managerFoundIn + ", Repository");
		}
		else
		{
			// Throw exception if BOI not found in all of the domains in the priority.
			throw new BOINotFoundException();
		}
	}

	/**
	 * Gets Business Object Manger version of the given Business Object
	 * @returns the version of the Business Object Manager.
	 */

	public String getBOIManagerVersion(String boName) throws Exception
	{

		try
		{
			String version = "";

			// updates boiHandle
			boiHandle = getBOIHandle(boName, m_repositoryName);
			return boiHandle.getVersion();
		}
		catch (Exception e)
		{
			s_logger.errorMessage(getClass().getName());
			s_logger.errorException(e);
			throw e;
		}
	}

	/**
	 * Returns null when the domain opens but has no BOI with this name. Failures to open the
	 * domain become FileException or CorruptRepositoryException.
	 */
	private IBoiDescriptor getBOIHandle(String boName, String repositoryName) throws Exception 
	{
		IDomain domain = null;
		IDomain requiredDomain = null;
		
		// The domain file is looked up on the classpath first; if it is not found there,
		// the repository name is used as a file system path.
		URL domainURL = ClassLoader.getSystemResource(repositoryName); // returns null if not found
	
		try
		{
		   if(domainURL == null)
		   {
				try
				{
					domain = Domain.open(new File(repositoryName).getAbsolutePath());
					
					if (domain == null)
					   throw new CorruptRepositoryException("Domain File " + repositoryName + " is corrupted");
				}
				catch (FileNotFoundException filenotfoundEx)
				{
					throw new FileException("Domain File " + repositoryName + " not Found");
				}
				catch (Exception e)
				{
					throw new CorruptRepositoryException("Domain File " + repositoryName + " is corrupted");
				} 
			}
			else
			{
				try
				{
				   // the case where the domain is found on the classpath
					domain = Domain.open(domainURL);
				}
				catch(Exception e)
				{
					throw new CorruptRepositoryException("Domain File " + repositoryName + " is corrupted");
				}
			}
		}
		catch(Exception e)
		{
		   throw e;
		}

		IBoiDescriptor boi;
		// Checks if the specified boName exists in the particular domain file.
		boi = domain.getBoi(boName);
		return boi;
	}
}
