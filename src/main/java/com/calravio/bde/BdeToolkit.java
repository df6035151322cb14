package com.calravio.bde;

/**
 * A toolkit to create the generic BDE interface elements: user sessions, filters, selections and
 * publish controls. The implementation is loaded dynamically and is not known to the user.
 */
public abstract class BdeToolkit
{
	/**
	 * Name of the class that is dynamically loaded as BDE toolkit.
	 */
	private static final String DEFAULT_TOOLKIT_CLASSNAME = "com.calravio.bdeimpl.java.Toolkit";

	private static BdeToolkit s_defaultToolkit = null;

	protected BdeToolkit()
	{
	}

	/**
	 * Creates the BdeToolkit.
	 *
	 * @return the toolkit to use
	 * @exception java.lang.RuntimeException when the toolkit can't be found, which is an
	 *                installation problem.
	 */
	public static BdeToolkit getDefaultToolkit() throws RuntimeException
	{
		if (s_defaultToolkit == null)
		{
			try
			{
				// The implementation class needs a public no-argument constructor. The instance is
				// kept and returned by every later call.
				s_defaultToolkit = (BdeToolkit) Class.forName(DEFAULT_TOOLKIT_CLASSNAME).newInstance();
			}
			catch (Exception e)
			{
				// Any failure to load, access or instantiate the class ends up here as an
				// unchecked exception, and so does a class that is not a BdeToolkit. Only its
				// message is kept.
				throw new RuntimeException(e.getMessage());
			}
		}
		return s_defaultToolkit;
	}

	/**
	 * Creates a user session with the user information of the environment.
	 */
	public abstract IUserSession createUserSession();

	/**
	 * Creates a user session for the given user.
	 */
	public abstract IUserSession createUserSession(String username, String password);

	public abstract IBdeFilter createBdeFilter();

	public abstract IBdeSelection createBdeSelection();

	/**
	 * Creates the control for publishing and subscribing events of the given consumer; may return
	 * null when the control cannot be built.
	 */
	public abstract IPublishControl createPublishControl(String consumer);
}
