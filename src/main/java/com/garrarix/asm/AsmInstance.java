/*
 * Holds one service instance's environment, installation directory, service type, name and status,
 * linked to the next instance when the owning list appends it.
 */
package com.garrarix.asm;


class  AsmInstance
{
	private	String	m_envName;
	private	String	m_installDir;
	private	String	m_service_type;
	private	String	m_instance_name;
	private	int	m_instance_status;

	/**
	 * Stays null on the tail node; AsmInstanceList.addInstance sets it on the old tail, and
	 * getInstance follows it to reach an index.
	 */
	protected AsmInstance	m_next;

    public AsmInstance(
			String envname,
			String instdir,
			String service_type,
			String instance_name,
			int instance_status
		      )
    {
		m_envName =         envname;
		m_installDir =      instdir;
		m_service_type =    service_type;
		m_instance_name =   instance_name;
		m_instance_status = instance_status;
		m_next =            null; //no next element
    }

    protected AsmInstance getNext ()
    {
		return  (AsmInstance)m_next;
    }

   protected void setNext (AsmInstance instance)
    {
		//set the next element in the list
		m_next =  instance;
    }


	public String getEnvironmentName ()  { return m_envName;  }

	public String getInstallationDirectory ()  { return m_installDir;  }
	
	public String getServiceType ()  { return m_service_type;  }
	
	public String getInstanceName () {  return  m_instance_name;  }
	
	/**
	 * The status comes from the fifth message of each five-message group, parsed as an integer by
	 * constructInstanceList.
	 */
	public int getInstanceStatus () {  return (int) m_instance_status;  }

}  // Close the class declaration.


////////////////////////////// End of file //////////////////////////////
