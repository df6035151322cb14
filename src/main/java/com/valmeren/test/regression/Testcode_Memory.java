/*
 * Stress test that fills a large table once and then reads it back six times, each pass with its
 * own fetch size, checking that every pass returns all records. A b3TestManager prepares the
 * backend by clearing and filling it, and a DataTypesManager runs the queries. Timeouts on both
 * are set to zero before the fill. Any BoiException is logged and counted as a failure through
 * B3test.failure.
 */
package com.valmeren.test.regression;

import com.garrarix.b3.boi1.BoiException;
import com.garrarix.b3.boi1.Iterator;
import com.valmeren.test.regression.typesafe.DataTypes;
import com.valmeren.test.regression.typesafe.DataTypesManager;
import com.valmeren.test.regression.typesafe.b3TestManager;

public class Testcode_Memory
{

    public static void testMemory()
	{
			Testutils.log_PrintLn("------ Memory / large Busdoc test --------");
			Testutils.log_PrintLn("");

			try{
				
				Testutils.log_PrintLn("  -  creating & initialize a b3TestManager ");
				b3TestManager myManager1 = new b3TestManager();
				myManager1.initialize(B3test.server_comp);
				
				Testutils.log_PrintLn("  -  creating & initialize a DataTypesManager");
				DataTypesManager myManager2 = new DataTypesManager();
				myManager2.initialize(B3test.server_comp);
				
            // Test different data sizes 
            int noRec = 25000;
            // Feeds only the size estimate in the log: for 1250 records, 1250 × 180 / 1024 gives
            // 219 Kb after integer division.
            int noBusdoc = 180; // bytes of data per record
            
            // Six passes, one per entry; the final 10000 repeats a mid size after the largest.
            int szFetchSz[]=new int [] {1250,2500,5000,10000,20000,10000};
            
            Testutils.log_PrintLn("  -  initializing backend table (clearing)");            
            // Clearing runs before the fill so that the table is meant to hold exactly noRec
            // records for the count check below.
            myManager1.initializetest();
            
            Testutils.log_PrintLn("  -  setting timeouts to 0 seconds (endless)");            
            myManager1.setTimeOut(0L);
            myManager2.setTimeOut(0L);
            
            Testutils.log_PrintLn("  -  filling table tmboa120 with "+noRec+" records (can take a while)");
            
            myManager1.fillTabletmboa120(noRec);
            
            for (int cnt=0;cnt < szFetchSz.length;cnt++) {
            
                Testutils.log_PrintLn("");
                Testutils.log_PrintLn("  -  doing query on these "+noRec+" records");
                
                // A new query is issued on every pass, so each fetch size applies to a fresh
                // iterator starting at the first record.
                Iterator iterator2 = myManager2.list(0, noRec);
                
                Testutils.log_PrintLn("  -  setting fetch size to "+ szFetchSz[cnt] +" (one busdoc is about "+
                    (szFetchSz[cnt]*noBusdoc/1024)+" Kb)");                
                iterator2.setFetchSize(szFetchSz[cnt]);

                Testutils.log_PrintLn("  -  retreiving records");
                
                // Iterate over the records and log the counter
                int cnter = 0;
                
                while (iterator2.hasMoreElements()) {
                   cnter++;
                   Testutils.log_PrintCounter(cnter);
                   // The element is fetched only to advance the iterator; its value is not
                   // inspected.
                   DataTypes obj = (DataTypes)iterator2.nextElement();
                }
                Testutils.log_PrintLn("");
                // Every pass must yield exactly noRec records; a shortfall or excess is logged and
                // counted as a failure, and the remaining fetch sizes still run.
                if (cnter != noRec){
                    Testutils.log_PrintLn("Did not receive all records: "+cnter+" instead of "+noRec);
                    B3test.failure();
                }
            }
            
        }
			catch (BoiException e)
			{
				Testutils.log_PrintLn(e.toString());
				B3test.failure();
			}
			
		}
}
