package com.valmeren.java.james;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.IServerApplicationCallBack;
import com.garrarix.b3.server.ServerException;
import com.garrarix.b3.server.ServerRuntimeImpl;
import com.garrarix.b3impl.boi1.IBusinessElementAdapter;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.bdf.BusinessObjectRegistration;
import com.valmeren.co.BusinessElement;
import com.valmeren.services.licensing.LicenseException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** The Server Runtime Implementation. */
public class JamesServerImpl extends ServerRuntimeImpl
{
    /**
     * Logger for this class.
     */
    private static final com.garrarix.owimpl.fw.log.ILogger s_logger = LoggerFactory.createLogger(
            "com.valmeren.java.james", "JamesServerImpl");

    /** Provides access to the JAMES monitor dialog. */
    private static JamesDialog m_dialog = null;
    
    /** 
     * Maps class names to alternative server class names from the config file.
     */
    private registerSC m_ServerClasses = null;

    /** classname conversion table. */
    private DCDType map = null;

    /**
     * The dialog field is static, so each new instance replaces the dialog used by every instance
     * for statistics.
     */
    JamesServerImpl(final IServerApplicationCallBack callBack, final JamesDialog dialog, final registerSC serverclasses) throws LicenseException
    {
        super(callBack, 7062, "Connector for Java", false);
        m_dialog = dialog;
        m_ServerClasses  = serverclasses;
        map = new DCDType();
    } //JamesServerImpl()
    
    /** 
     * Implements ServerRuntimeImpl.dispatch().
     * @see ServerRuntimeImpl#dispatch(java.lang.String, java.lang.String, com.garrarix.b3.server.IParameter[], com.garrarix.b3.server.IParameter) 
     * */
    public String dispatch(final String className, final String methodName,
                           final IParameter parms[], final IParameter returnParameter) throws ServerException
    {
        //statistics
        if (m_dialog != null)
        {
            // Timing starts here and is stopped either on the success path below or in
            // errorMessage().
            m_dialog.dispatchstart();
        }

        try
        {
            Object retObj = null;
            // Both arrays line up index by index with parms. A null parms fails here and leaves
            // through the outer catch as a ServerException.
            Class[] parameterTypeArray = new Class[parms.length];
            Object[] parameterValueArray = new Object[parms.length];

            // Types must be resolved first, because setParameterValues() converts each value to
            // the class chosen here.
            setParameterTypes(parms, parameterTypeArray);
            setParameterValues(parms, parameterTypeArray, parameterValueArray);

            try { 
                // Exceptions thrown by the called method and missing methods are logged and
                // returned as text rather than thrown. Class lookup and conversion failures go to
                // the outer catch.
                retObj = invoke(className, methodName, 
                                parameterTypeArray, parameterValueArray);
            } 
            catch (InvocationTargetException e) {
                String errStr = e.getTargetException().toString();
                errorMessage(errStr);
                return errStr;
            }
            catch (NoSuchMethodException e) {
                String errStr = e.toString();
                errorMessage(errStr);
                return errStr;
            }
            
            // The function call has been successful.
            // Now, set the values of the received parameters
            // and the return value to the parameters passed by B3
            // Note: The variable retObj may be null, if the function
            // is declared type 'void'

            for (int i = 0; i < parms.length; i++)
            {
                // Don't touch input objects that were passed 'by value' (scope 1)
                if (parms[i].getScope() != 1)
                {
                    // Scopes 2 and 3 write the value, possibly changed by the method, back into
                    // the B3 parameter.
                    ElementObject.Object2Parameter(parameterValueArray[i], parms[i]);
                }
            }

            // Set the function return value
           if (retObj != null) {
                // The method returned a value but the caller supplied no return parameter.
                if (returnParameter == null)
                {
                    String errStr = "Void function returned a value";
                    errorMessage(errStr);
                    // This is thrown inside the try, so the outer handler logs it again and wraps
                    // its text in a new ServerException.
                    throw new ServerException(errStr);
                }
                ElementObject.Object2Parameter(retObj, returnParameter);
            }
         }
         catch (Exception e) { 
             // Every other failure ends here: it is logged, recorded as a failed call and rethrown
             // with the original toString() as message.
             String errStr = e.toString(); 
             errorMessage(errStr); 
             throw new ServerException(errStr); 
         }
        //statistics
        if (m_dialog != null)
        {
             // Reached only after a successful call.
             m_dialog.SetStats(true);
             m_dialog.dispatchstop();
        }
        // Null means success. A non-null result is the error text.
        return null;
    }

// ****************************************************************************
// Service routines:
// ****************************************************************************

    private void setParameterTypes(final IParameter[] params, final Class[] parntvals)
    throws Exception
    {
        // Type 0 is resolved through the registered class for the value element's tag name. An
        // unregistered name, or any other type, falls back to the type table by scope.
        for (int i=0; i<params.length; i++)
        {
            IParameter p = params[i];
            int val = p.getType();
            parntvals[i] = null;
            // For Business Objects (type 0) check that the class name
            // was registered
            if (val == 0) 
                parntvals[i] = BusinessObjectRegistration.getRegisteredClass(p.getValueElement().getTagName());
            
            // The parameter value is not a user-defined BusinessObject,
            // or a BO class couldn't be found  in the registered table
 
            // Convert the parameter type specification from "NUM"
            // format to the corresponding java.lang.Object
            if (parntvals[i] == null)
            {
                // Scope 1 looks up the input class, scopes 2 and 3 the output class.
                if (p.getScope()== 1) 
                    parntvals[i] = map.InputClass(val);
                else
                    if (p.getScope()== 2 || p.getScope()== 3)
                    parntvals[i] = map.OutputClass(val);
                else
                {
                    // Any other scope aborts the whole dispatch.
                    Exception ex = new Exception("Unknown scope attribute '"+p.getScope()+"'");
                    s_logger.errorException(ex);
                    throw ex;
                }
            }
        }
    }
    /**
     * parntvals must already be filled by setParameterTypes() for the same params.
     */
    private void setParameterValues(final IParameter[] params, final Class[] parntvals, final Object[] prmvals)
    throws Exception
    {
        // First, copy the parameter values into the values
        // array (based on the parameter type)
        for (int i=0; i<params.length; i++)
        {
            IParameter p = params[i];
            Element e = p.getValueElement();
            int val = p.getType();
            int scope = p.getScope();
            prmvals[i] = null;
            // Business Objects are passed as business elements
            if (val == 0)
            {                
                // An adapter is unwrapped to its business object. A plain BusinessElement is
                // passed unchanged.
                if (e instanceof IBusinessElementAdapter) 
                    prmvals[i] = ((IBusinessElementAdapter)e).getBusinessObject();
                else if (e instanceof BusinessElement) 
                    prmvals[i] = e;
                else
                {
                    Exception ex = new Exception("Internal error: illegal object type "+e.getClass().toString());
                    s_logger.errorException(ex);
                    throw ex;
                }
            }
            // All other types are converted from their string value
            // (no value is read for scope 2)
            else
            {
                // Scope 2 is output only, so its value is converted from an empty string instead
                // of being read.
                String parmval = "";
                if (p.getScope() != 2)
                    parmval = p.getValueString();
                prmvals[i] = ElementObject.ValueObject(parntvals[i], parmval);
            }
        }
    }
    private  Object invoke(final String className, final String methodName,
            final Class[] parameterTypeArray, final Object[] parameterValueArray)
    throws IllegalAccessException, InvocationTargetException,
           java.lang.ClassNotFoundException, NoSuchMethodException,
           Exception
    {
        Object retObj = null;

        // To avoid having a reference to a non-existing
        // method (because the method class doesn't exist)
        // first load the class into a variable,
        // then the method into another variable, and finally
        // invoke it.
        //
        // If the class can't be found, then give it a second try
        // with the alternative classname from the config file
        String translatedClassName;
        // The name is tried as given first. The config alternative is used only when that class is
        // not found.
        translatedClassName = className;
        Class cls;
        try
        {
            // Find Class
            cls = Class.forName(translatedClassName);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            // alternative classname from config file
            translatedClassName = m_ServerClasses.getServerClass(translatedClassName);
            if (translatedClassName == null)
            {
                // The message names the requested class.
                ClassNotFoundException ee = new ClassNotFoundException("The class '" + className + "' can not be found.");
                s_logger.errorException(ee);
                throw ee;
            }

            try
            {
                // Find Class
                cls = Class.forName(translatedClassName);
            }
            catch(java.lang.ClassNotFoundException ee)
            {
                // The message names the alternative class that was also missing.
                ee = new ClassNotFoundException("The class '" + translatedClassName + "' can not be found.");
                s_logger.errorException(ee);
                throw ee;
            }
        }
        Method m;
        try
        {
            // Find Method
            m = cls.getMethod(methodName, parameterTypeArray);
            // The receiver is null, so only public static methods whose parameter types match
            // exactly can be called. An instance method makes invoke throw NullPointerException.
            retObj = m.invoke(null, parameterValueArray);
        }
        catch(java.lang.NoSuchMethodException e)
        {
            // The signature uses the class name actually searched.
            NoSuchMethodException ee = new NoSuchMethodException("Function not found: "+signature(translatedClassName,methodName,parameterTypeArray));
            s_logger.errorException(ee);
            throw ee;
        }

        // The function we wanted to execute has finished without any errors.
        s_logger.message(signature(translatedClassName,methodName,parameterTypeArray));

        return retObj;
    }

/**
Method for giving an error message when the function call was unsuccessful.
**/
    private synchronized void errorMessage(final String line)
    {
        // Also records the call as failed and stops timing on the shared dialog.
        s_logger.message("JAMES ERROR: "+line);

        //Stats
        if (m_dialog != null)
        {
            m_dialog.SetStats(false);
            m_dialog.dispatchstop();
        }
    }
/**
Method for giving an output String presentation of function signature.
**/
    private String signature(final String cn, final String mn, final Class[] parms)
    {
        String ret = cn + "." + mn + "(";
        // A null array gives "cls.m()".
        int len = (parms!=null) ? parms.length : 0;
        for (int i=0; i<len; i++)
        {
            ret = ret + (i!=0 ? ", " : "");
            String s = parms[i].toString();
            // Kick off "class " qualifier
            int x = s.indexOf("class ");
            // Class.toString() starts with "class " for classes. Interfaces keep their "interface
            // " prefix and primitives have none. For example, (String, int) prints as
            // "java.lang.String, int".
            if (x != -1)
            {
                s = s.substring(6);
                // A byte array prints as "class [B". Other arrays keep their descriptor form, such
                // as "[I".
                if (s.equals("[B"))
                    s = "byte[]";
            }
            ret = ret + s;
        }
        ret += ")";
        return ret;
    }


}//class
