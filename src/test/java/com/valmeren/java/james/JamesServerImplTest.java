/*
 * Builds on the class comment with three tests that share only the Param class. The first expects
 * construction to fail; the second repeats a dispatch by hand, turning parameter strings into call
 * arguments and the call's results back into strings; the third checks edge cases of those
 * conversions. Each test reads Param.m_value directly to see what a conversion wrote.
 */
package com.valmeren.java.james;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.b3.dom.Element;
import com.garrarix.b3.server.IParameter;
import com.garrarix.b3.server.ServerLicenseException;
import com.valmeren.util.IntHolder;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The Java server: its start asks for a server licence, which is refused here; behind that check,
 * a call is dispatched the way JamesServerImpl.dispatch does it, with the server class from
 * james.cfg, the DCD type table and the ElementObject conversions.
 */
public class JamesServerImplTest
{
    /** A parameter as the runtime passes it: a scope, a DCD type and a string value. */
    private static class Param implements IParameter
    {
        /**
         * Scope and type are fixed when a Param is built; m_value is its only mutable state, and
         * setValue(String) writes to it so the tests can read back what a conversion stored.
         */
        final int m_scope;
        final int m_type;
        String m_value;

        Param(int scope, int type, String value)
        {
            m_scope = scope;
            m_type = type;
            m_value = value;
        }

        public String getName() { return "p"; }
        public int getType() { return m_type; }
        public String getColumnReference() { return null; }
        public int getScope() { return m_scope; }
        public int getDims() { return 0; }
        public String getValueString() { return m_value; }
        /**
         * No element value is ever supplied and setValue(Element) throws, so only string-valued
         * conversions can pass through a Param.
         */
        public Element getValueElement() { return null; }
        public void setValue(String s) { m_value = s; }
        public void setValue(Element e) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void serverLicenceIsRefused() throws Exception
    {
        try
        {
            // Null arguments are enough here because the licence check rejects the construction;
            // the test passes only if ServerLicenseException is thrown.
            new JamesServerImpl(null, null, new registerSC());
            fail("licence granted");
        }
        catch (ServerLicenseException e)
        {
            // The refusal message must contain 7062; any other exception type escapes this catch
            // and fails the test.
            assertTrue(e.getMessage(), e.getMessage().contains("7062"));
        }
    }

    @Test
    public void callIsDispatchedToTheConfiguredServerClass() throws Exception
    {
        registerSC serverClasses = new registerSC();
        // getServerClass is called only after readConfigFile has loaded the mapping from server
        // names to class names.
        serverClasses.readConfigFile();
        String className = serverClasses.getServerClass("otmboab3server");
        assertEquals("com.valmeren.test.regression.server.otmboab3server", className);

        // copyint(int in, IntHolder out): the in parameter by value, the out one in a holder
        Param[] params = { new Param(IParameter.SCOPE_IN, IParameter.TYPE_INT, "42"), new Param(IParameter.SCOPE_OUT, IParameter.TYPE_INT, null) };
        // A separate out parameter takes the method's return value, so it is not mixed up with the
        // out argument params[1].
        Param result = new Param(IParameter.SCOPE_OUT, IParameter.TYPE_INT, null);
        DCDType map = new DCDType();
        // For TYPE_INT, InputClass gives the primitive int while OutputClass gives the holder
        // class IntHolder, so in and out parameters of the same type need different Java classes.
        Class[] types = { map.InputClass(params[0].getType()), map.OutputClass(params[1].getType()) };
        assertSame(Integer.TYPE, types[0]);
        assertSame(IntHolder.class, types[1]);
        // The in argument "42" becomes the int 42; the out argument is built from an empty string,
        // which yields an IntHolder for the invoked method to fill.
        Object[] values = { ElementObject.ValueObject(types[0], params[0].getValueString()), ElementObject.ValueObject(types[1], "") };

        // getMethod needs the exact parameter classes, so the lookup only succeeds with int and
        // IntHolder as chosen above; invoking with a null target requires copyint to be static.
        Method method = Class.forName(className).getMethod("copyint", types);
        Object returned = method.invoke(null, values);
        // After the call the holder's content is written back into params[1] and the return value
        // into result: copyint leaves 42 in the holder and returns 0.
        ElementObject.Object2Parameter(values[1], params[1]);
        ElementObject.Object2Parameter(returned, result);
        assertEquals("42", params[1].m_value);
        assertEquals("0", result.m_value);
    }

    @Test
    public void conversionRules() throws Exception
    {
        // Per these asserts, "5" converts to true and an empty string to false, while true is
        // written back into a parameter as "1".
        assertEquals(Boolean.TRUE, ElementObject.ValueObject(Boolean.TYPE, "5"));
        assertEquals(Boolean.FALSE, ElementObject.ValueObject(Boolean.TYPE, ""));
        Param out = new Param(IParameter.SCOPE_OUT, IParameter.TYPE_BOOLEAN, null);
        ElementObject.Object2Parameter(Boolean.TRUE, out);
        assertEquals("1", out.m_value);
        try
        {
            // long has no empty default
            ElementObject.ValueObject(Long.TYPE, "");
            fail("converted");
        }
        catch (Exception e)
        {
            // The message prefix names both the type and the method where the conversion failed.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error with long in ValueObject()"));
        }
        try
        {
            // An out parameter may not be given a null object; the conversion throws instead of
            // storing a null.
            ElementObject.Object2Parameter(null, out);
            fail("converted");
        }
        catch (Exception e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("null value for out parameters not allowed"));
        }
        try
        {
            // DCD type code 24 has no input class mapping, and the exact wording of the message is
            // checked.
            new DCDType().InputClass(24);
            fail("mapped");
        }
        catch (Exception e)
        {
            assertEquals("DCD type #24 can not be mapped to a Java input class.", e.getMessage());
        }
    }
}
