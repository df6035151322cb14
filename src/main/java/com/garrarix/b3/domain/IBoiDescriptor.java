package com.garrarix.b3.domain;

/**
 * This interface contains meta information about BOI's.
 *
 * BOI's can be added to a @see IDomain.
 *
 * The hierarchy is as follows:<br>
 *<pre>
 *                     1
 * [domain] ----------------------------> {bois}
 *   1   +-----------------------------+    1    1  +------------------+  n
 *      [Name]                     [Manager Class]  |   BOI Properties |
 *        |                                          |    Parameters    |
 *        | 1                                        +------------------+
 *       \ /
 *        
 *      (name)
 *</pre>
 *
 * @see com.garrarix.b3.domain.IDomain
 */

public interface IBoiDescriptor
{
    public String getName();

    public String getVersion();

	/**
	 * Get the business object manager class
	 *
	 * @return The name of the manager class for this BOI.
	 */
    public String getManagerClass();
}
