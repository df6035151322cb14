/*
 * Checks the generated metadata of the datatypestest and datatypestest2 proxies against the
 * classes themselves. The type name must be the class name. There must be exactly 110 method
 * entries, each naming a public method declared on the class with the same parameter count, and 44
 * member entries of which 22 are attributes. Values set through the typed setters must read back
 * through each member's getValue, boxed as Integer, String or Double. Repeated retrieveMetadata
 * calls must hand out the same instance.
 */
package com.valmeren.test.regression.typesafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * The metadata of the two data type proxies after their .N parts were merged into one class:
 * every method and member is described, and every described method exists on the class.
 */
public class DatatypestestMetadataTest {

    @Test
    public void datatypestestDescribesAllMembersAndMethods() {
        checkMetadata(datatypestest.retrieveMetadata(), datatypestest.class);
        // assertSame needs the identical object from both calls, not just an equal one, so the
        // metadata is built once and reused.
        assertSame(datatypestest.retrieveMetadata(), datatypestest.retrieveMetadata());
    }

    @Test
    public void datatypestest2DescribesAllMembersAndMethods() {
        checkMetadata(datatypestest2.retrieveMetadata(), datatypestest2.class);
    }

    @Test
    public void membersReadWhatTheAccessorsWrote() {
        datatypestest d = new datatypestest();
        d.set_int_test(42);
        d.set_string_attribute("abc");
        d.set_r8_attribute(2.5);
        // getValue returns a boxed value, so the expected int is boxed with Integer.valueOf to
        // compare as objects.
        assertEquals(Integer.valueOf(42), member(datatypestest.retrieveMetadata(), "_int_test").getValue(d));
        assertEquals("abc", member(datatypestest.retrieveMetadata(), "_string_attribute").getValue(d));
        assertEquals(Double.valueOf(2.5), member(datatypestest.retrieveMetadata(), "_r8_attribute").getValue(d));
        // After set_int_test the matching has_ accessor must report the member as present.
        assertTrue(d.has_int_test());

        datatypestest2 d2 = new datatypestest2();
        d2.set_int_attribute(7);
        assertEquals(Integer.valueOf(7), member(datatypestest2.retrieveMetadata(), "_int_attribute").getValue(d2));
    }

    /**
     * Both proxies share these counts, so adding a method or member to either one means changing
     * 110 or 44 here.
     */
    private static void checkMetadata(IBusinessObjectMetadata md, Class cls) {
        assertEquals(cls.getName(), md.getTypeName());
        IMethodMetadata[] methods = md.getMethods();
        assertEquals(110, methods.length);
        for (int i = 0; i < methods.length; i++) {
            assertNotNull("method " + i, methods[i]);
            // The match uses only the name and the parameter count, so an overload with the same
            // count but other parameter types also satisfies it.
            assertTrue(cls.getName() + " lacks " + methods[i].getName(),
                hasPublicMethod(cls, methods[i].getName(), methods[i].getParameters().length));
        }
        IMemberMetadata[] members = md.getMembers();
        assertEquals(44, members.length);
        int attributes = 0;
        for (int i = 0; i < members.length; i++) {
            assertNotNull("member " + i, members[i]);
            if (members[i].isAttribute()) {
                attributes++;
            }
        }
        // 22 element members followed by the same 22 types as attributes
        assertEquals(22, attributes);
    }

    private static boolean hasPublicMethod(Class cls, String name, int parameterCount) {
        // getDeclaredMethods leaves out inherited methods, so a described method that the class
        // only inherits fails the check.
        Method[] all = cls.getDeclaredMethods();
        for (int i = 0; i < all.length; i++) {
            if (all[i].getName().equals(name) && all[i].getParameterTypes().length == parameterCount
                    && Modifier.isPublic(all[i].getModifiers())) {
                return true;
            }
        }
        return false;
    }

    private static IMemberMetadata member(IBusinessObjectMetadata md, String name) {
        IMemberMetadata[] members = md.getMembers();
        for (int i = 0; i < members.length; i++) {
            if (members[i].getName().equals(name)) {
                return members[i];
            }
        }
        // Throwing AssertionError fails the test with the missing name instead of a later
        // NullPointerException.
        throw new AssertionError("no member " + name);
    }
}
