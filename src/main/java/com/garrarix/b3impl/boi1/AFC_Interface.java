/*
 * Factory contract with one create method per wrapper type, so callers obtain DLL calls, queries,
 * logging, sessions, backends, synchronization, iterators, directories and audit readers through a
 * single interface.
 */
package com.garrarix.b3impl.boi1;

import com.garrarix.b3impl.audit.AFC_AuditReader;
import com.garrarix.b3impl.directory.AFC_Directory;

public interface AFC_Interface
{
	AFC_BaanDLLCall createBaanDLLCall(); 
	AFC_BaanSQLQuery createBaanSQLQuery(); 
	AFC_QueryByDLL createQueryByDLL();
	AFC_Logging createLogging();
	AFC_UserSession createUserSession();
	AFC_Backend createBackend();
	AFC_Synchronization createSynchronization(); 
	AFC_Iterator createIterator();
	AFC_Directory createDirectory();
	AFC_AuditReader createAuditReader();
}
