package com.garrarix.asm;

import com.valmeren.util.IntHolder;
import com.valmeren.util.StringHolder;

public class AsmInstanceList
{
	private int       m_nrInstances = 0;
	private AsmInstance first;
	/**
	 * The tail is kept so each append is constant time. It is null exactly when first is null.
	 */
	private AsmInstance last = null;


	public AsmInstanceList()
	{
		//empty head
		first = null;
	}


	public void addInstance(
							String envname,
							String instdir,
							String service_type,
							String instance_name,
							int instance_status
					)
	{
		AsmInstance asmInstance = new AsmInstance (
				  	 			envname,
				  				instdir,
					 			service_type,
					 			instance_name,
					 			instance_status
					 			);
		if (first == null)
		{
			//First element in the list
			last  = asmInstance;
			first = asmInstance;
		}
		else
		{
			//append to the end of the list
			last.setNext (asmInstance);
			last   = asmInstance;
		}
		// The count tracks the appends, so nrInstances needs no walk over the list.
		m_nrInstances++;
	}


	//entry 0 is the first
	public boolean getInstance (int entry, StringHolder envname, StringHolder instdir, StringHolder
					 service_type, StringHolder instance_name, IntHolder instance_status)
	{
		AsmInstance thisInstance = first;
		boolean      bResult      = false;
		// An entry past the end, or a negative one, walks off the list and yields false.
		int         cnt          = entry;

		//browse to the proper entry
		while ((thisInstance != null) && (cnt != 0))
		{
		 thisInstance = thisInstance.getNext ();
		 cnt--;
		}
		if (thisInstance != null)
		{
			//we achieved the correct index
			bResult = true;
			envname.setValue (thisInstance.getEnvironmentName ());
			instdir.setValue (thisInstance.getInstallationDirectory ());
			service_type.setValue (thisInstance.getServiceType ());
			instance_name.setValue (thisInstance.getInstanceName ());
			instance_status.setValue (thisInstance.getInstanceStatus ());
		}

		return bResult;
	}


	public int nrInstances()
	{
		return  (int)m_nrInstances;
	}

}  // Close the class declaration.


////////////////////////////// End of file //////////////////////////////
