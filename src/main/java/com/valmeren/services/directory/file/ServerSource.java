package com.valmeren.services.directory.file;

import com.valmeren.services.directory.DirectoryException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
	A class which encapsulates the server source, which might be a URL or
	a File.
 */
public class ServerSource
{
	String description;
	File file;

	/**
		Constructs an object.

		@param description The source of data. It can either be the path to 
		       a file or a URL (as a string)
	 */
	public ServerSource(String description)
		throws DirectoryException
	{
		if (description == null)
		{
			throw new DirectoryException("Cannot find property denoting file containing directory service");
		}

		// Kept for both kinds of source so error messages can quote the original text.
		this.description = description;

		// An existing path wins over URL parsing, so a local file whose name also parses as a URL
		// is read as a file.
		file = new File(description);
		if (file.exists())
			return;
		else
			file = null;
		// Reached only when no file exists at the path; a malformed URL then rejects the
		// description entirely.
		try
		{
			url = new URL(description);
		}
		catch (MalformedURLException e)
		{
			throw new DirectoryException("Directory Server '"+description+"' is neither a file nor a URL");
		}
	}

	/**
		Returns an input stream which to read the information from

		@return The stream
	 */
	public InputStream getInputStream()
		throws DirectoryException
	{
		// Exactly one of file and url is non-null after construction, so this branch choice
		// decides the source kind.
		if (file != null)
		{
			try
			{
				return new FileInputStream(file);
			}
			catch (IOException e)
			{
				throw new DirectoryException(e);
			}
		}
		else
		{
			try
			{
				return url.openStream();
			}
			catch (IOException e)
			{
				throw new DirectoryException(e);
			}
		}
	}

	/**
		Returns an output stream which to write information to

		@return The stream
	 */
	public OutputStream getOutputStream()
		throws DirectoryException
	{
		// Only file sources are writable; a URL source always fails here.
		if (file != null)
		{
			try
			{
				return new FileOutputStream(file);
			}
			catch (IOException e)
			{
				throw new DirectoryException(e);
			}
		}
		else
			throw new DirectoryException("The source you are using is a URL ("+url+"). Cannot write to a web server");
	}

	/**
		The URL
	 */
	URL url;
}
