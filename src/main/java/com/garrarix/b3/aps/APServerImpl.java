package com.garrarix.b3.aps;

import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerLicenseException;
import com.garrarix.b3.server.ServerRuntimeImpl;

/**
 * <code>APServerImpl</code> is the server component of the Activation and
 * Pooling Service. It handles the <code>Activate</code> and
 * <code>DeActivate</code> functions of the <code>APSServer</code> library
 * and hands out pooled references.
 * 
 * @see com.garrarix.b3.server.ServerRuntimeImpl
 */
public class APServerImpl extends ServerRuntimeImpl {

    //
    // library and functions for the Activation and Pooling Service
    //
    private static String LIBRARY = "APSServer";

    private static String FUNCTION_ACTIVATE = "Activate";

    private static String FUNCTION_DEACTIVATE = "DeActivate";

    //
    // some output lines
    //
    private static final String NEWLINE = System.getProperty("line.separator");

    private static String START_LINE = NEWLINE
            + "->>-------------------------------------------------------------------------------------";

    private static String END_LINE = "-<<-------------------------------------------------------------------------------------"
            + NEWLINE;

    /**
     * Construct a new <code>APServerImpl</code>. No
     * <code>ServerLibrary</code> is provided, so <code>null</code> is passed
     * for it.
     * 
     * @throws ServerLicenseException
     *             if a valid set of licenses does not exist for this
     *             application.
     */
    APServerImpl() throws ServerLicenseException {
        // No library object is passed; requests arrive through dispatch below.
        super(null, -795243658, "Activation and Pooling Service", true);

    }

    /**
     * Method to call into the APSServer.
     * 
     * @param library
     *            The library that the server method is part of.
     * @param function
     *            The function to call in the library.
     * @param params
     *            The parameters for the server method to execute.
     * @param retCode
     *            Set to "0" on success and "-1" on failure.
     */
    public String dispatch(String library, String function,
            IParameter[] params, IParameter retCode) throws ServerException {

        // Every path, including the unknown-message one, prints END_LINE before leaving, so each
        // request's screen output is bracketed.
        LogAndPrint.print(START_LINE);

        LogAndPrint.message("APS Server received message (dll='" + library
                + "', function='" + function + "')");

        // Library and function names are matched case-insensitively.
        if (library.equalsIgnoreCase(LIBRARY)) {

            if (function.equalsIgnoreCase(FUNCTION_ACTIVATE)) {

                // parameters for the function:
                //
                // - bus component name
                // - user#pass (encrypted)
                // - policy
                // - return value = BusComponent as XML
                // - error message

                String contextId = params[0].getValueString();
                // Activate expects at least five parameters: three inputs, then the result slot
                // and the error slot.
                String userNamePass = params[1].getValueString();
                String policy = params[2].getValueString();

                try {
                    String result = APSImpl.activate(contextId, userNamePass,
                            policy);
                    // On success the XML goes into params[3] and retCode is "0".
                    params[3].setValue(result);

                    retCode.setValue("0");
                } catch (Exception e) {
                    // Failures are reported to the client through retCode "-1" and params[4]
                    // rather than thrown.
                    LogAndPrint.print(e.toString());
                    retCode.setValue("-1");
                    params[4].setValue(e.getMessage());
                }

                LogAndPrint.print(END_LINE);
                // The result travels in the parameters, so the return value is always null.
                return null;
            }

            if (function.equalsIgnoreCase(FUNCTION_DEACTIVATE)) {

                // parameters for the function:
                //
                // - alias
                // - error message

                String alias = params[0].getValueString();

                try {
                    APSImpl.deActivate(alias);
                    retCode.setValue("0");
                } catch (Exception e) {
                    retCode.setValue("-1");
                    // DeActivate puts the error text in params[1], its second and last parameter.
                    params[1].setValue(e.getMessage());
                }

                LogAndPrint.print(END_LINE);
                return null;
            }
        }

        LogAndPrint.message("Received unknown message, ignoring");
        LogAndPrint.message("Returning error to APS client");
        LogAndPrint.print(END_LINE);

        // Only a library or function that matches neither name gets here; it is the only thrown
        // outcome.
        throw new ServerException("APS Service received unknown message");
    }
}
