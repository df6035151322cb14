package com.selnedor.ow.BaanERP;

import com.garrarix.owimpl.b3.database.Information;
import com.selnedor.ow.BaanERP.DBDriver.IDatabaseInformation;

import java.lang.reflect.Proxy;

import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The driver's description is copied into the platform Information object that goes back to the
 * client.
 */
public class DatabaseInformationTest
{
  /** A description answering true only for the named capability, and "x" for every text. */
  private static IDatabaseInformation onlyTrue(final String capability)
  {
    // Only boolean and int getters are told apart; every other getter answers the String "x".
    return (IDatabaseInformation) Proxy.newProxyInstance(IDatabaseInformation.class.getClassLoader(),
      new Class[] { IDatabaseInformation.class }, (proxy, method, args) ->
      {
        if (method.getReturnType() == boolean.class)
          return method.getName().equals(capability);
        if (method.getReturnType() == int.class)
          return 7;
        return "x";
      });
  }

  @Test
  public void eachCapabilityIsCopiedFromItsOwnGetter()
  {
    // Two runs with opposite capabilities: a single run would still pass if the two rollback flags
    // were copied into each other's fields.
    Information info = (Information) DatabaseInformation.fillOWDBInformation(onlyTrue("supportsOpenStatementsAcrossRollback"));
    assertTrue(info.supportsOpenStatementsAcrossRollback());
    assertFalse(info.supportsOpenCursorsAcrossRollback());

    info = (Information) DatabaseInformation.fillOWDBInformation(onlyTrue("supportsOpenCursorsAcrossRollback"));
    assertTrue(info.supportsOpenCursorsAcrossRollback());
    assertFalse(info.supportsOpenStatementsAcrossRollback());
    // The 7 and "x" come from the proxy, so numbers and texts are copied as well as flags.
    assertEquals(7, info.getMaxTableNameLength());
    assertEquals("x", info.getIdentifierQuoteString());
  }
}
