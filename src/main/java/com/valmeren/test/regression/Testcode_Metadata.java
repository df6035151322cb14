package com.valmeren.test.regression;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IManagerMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;
import com.garrarix.b3.boi1.metadata.IParameterMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;
import com.valmeren.test.regression.metadata.Write;

import java.io.File;

/**
 * Metadata information methods of the generated proxies: reads the metadata of each regression
 * manager and of the business objects it manages, and writes it (recursively) with
 * metadata.Write into the directory METADATA_DIR. Needs no backend.
 */
public class Testcode_Metadata
{
    /**
     * The managers whose metadata is read and written.
     */
    public static final String[] MANAGERS = {
        "com.valmeren.test.regression.typesafe.basicTypeManager",
        "com.valmeren.test.regression.typesafe.b3TestManager",
        "com.valmeren.test.regression.typesafe.DataTypesManager",
        "com.valmeren.test.regression.typesafe.StreetsManager",
        "com.valmeren.test.regression.typesafe.ReadOnlyStreetManager",
        "com.valmeren.test.regression.typesafe.QueryByDLLManager",
        "com.valmeren.test.regression.typesafe.bin_xml_Manager",
        "com.valmeren.test.regression.typesafe.ContentLicenseTestManager"
    };

    /**
     * Directory (relative to the working directory) the metadata files (*.mdo) are written to.
     */
    public static final String METADATA_DIR = "metadata";

    public static void failure() {
        B3test.failure();
    }

    /**
     * All managers are checked first and the files are written afterwards, even when a check
     * failed.
     */
    public static void testMetadata()
    {
        Testutils.log_PrintLn("------------- Metadata information methods -------------");
        Testutils.log_PrintLn("");

        for (int i = 0; i < MANAGERS.length; i++) {
            checkManager(MANAGERS[i]);
        }
        writeMetadata();
    }

    /**
     * Reads the metadata of one manager: its methods with their parameters and return types, and
     * the metadata of the business objects it manages.
     */
    public static void checkManager(String managerName)
    {
        // Checking a manager stops at its first error, which is logged and counted once. The next
        // manager is still checked.
        Testutils.log_Print("metadata of " + managerName + " ... ");
        try {
            IManagerMetadata metadata = MetadataUtil.getManagerMetadata(managerName);
            // The metadata must belong to exactly the class asked for, compared by full name.
            if (!managerName.equals(metadata.getTypeName())) {
                Testutils.log_PrintLn("ERROR: type name is '" + metadata.getTypeName() + "'");
                failure();
                return;
            }
            IMethodMetadata[] methods = metadata.getMethods();
            if (methods.length == 0) {
                Testutils.log_PrintLn("ERROR: no methods");
                failure();
                return;
            }
            for (int m = 0; m < methods.length; m++) {
                IParameterMetadata[] params = methods[m].getParameters();
                for (int p = 0; p < params.length; p++) {
                    // Every parameter of every method needs a type.
                    if (params[p].getType() == null) {
                        Testutils.log_PrintLn("ERROR: parameter " + params[p].getName() + " of "
                                              + methods[m].getName() + " has no type");
                        failure();
                        return;
                    }
                }
            }
            IBusinessObjectMetadata[] managed = metadata.getManagedObjects();
            for (int b = 0; b < managed.length; b++) {
                if (!metadata.isManagerOf(managed[b].getTypeName())) {
                    Testutils.log_PrintLn("ERROR: not the manager of " + managed[b].getTypeName());
                    failure();
                    return;
                }
                // checkBusinessObject logs and counts its own failure, so this only ends the
                // check.
                if (!checkBusinessObject(managed[b].getTypeName())) {
                    return;
                }
            }
            Testutils.log_PrintLn(methods.length + " methods, " + managed.length + " managed objects, Ok");
        } catch (RuntimeException e) {
            Testutils.log_PrintLn("ERROR: " + e);
            failure();
        }
    }

    /**
     * Reads the metadata of a business object by its class name and checks that a new instance
     * of it is of that class.
     */
    static boolean checkBusinessObject(String className)
    {
        IBusinessObjectMetadata metadata = MetadataUtil.getBusinessObjectMetadata(className);
        Object instance = metadata.newInstance();
        // The instance must be of exactly this class, so a subclass fails the check too.
        if (instance == null || !instance.getClass().getName().equals(className)) {
            Testutils.log_PrintLn("ERROR: new instance of " + className + " is "
                                  + (instance == null ? "null" : instance.getClass().getName()));
            failure();
            return false;
        }
        IMemberMetadata[] members = metadata.getMembers();
        for (int i = 0; i < members.length; i++) {
            if (members[i].getType() == null) {
                Testutils.log_PrintLn("ERROR: member " + members[i].getName() + " of " + className + " has no type");
                failure();
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the metadata of all managers and the business objects they use, one file per type.
     */
    public static void writeMetadata()
    {
        File dir = new File(METADATA_DIR);
        Testutils.log_Print("writing metadata files to " + dir.getAbsolutePath() + " ... ");
        try {
            // The result of mkdirs is not used. A directory that is still missing shows up in the
            // file check below.
            dir.mkdirs();
            Write.writeMetadata(MANAGERS, dir, true);
            for (int i = 0; i < MANAGERS.length; i++) {
                // Each manager needs a non-empty file named after its full class name, e.g.
                // com.valmeren.test.regression.typesafe.StreetsManager.mdo. Files of business
                // objects are not checked.
                File f = new File(dir, MANAGERS[i] + ".mdo");
                if (!f.exists() || f.length() == 0) {
                    Testutils.log_PrintLn("ERROR: " + f.getName() + " not written");
                    failure();
                    return;
                }
            }
            Testutils.log_PrintLn("Ok");
        } catch (IllegalArgumentException e) {
            Testutils.log_PrintLn("ERROR: " + e.getMessage());
            failure();
        }
    }
}
