/*
 * Builds one JUnit suite from the FacetTest, StreetsResidentsTest and EventXMLTest_newStyle
 * classes, each looked up by name. main runs that suite with the text runner and then stops the
 * event server.
 */
package com.calravio.bdetest;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class AllTests {
  public static void main(String args[]) {
    TestRunner.run(suite());
    // Runs only after the whole suite has returned, so the event server stays up for every test.
    EventXMLTest_newStyle.stopEventServer();
  }

  /**
   * Each field caches its looked-up Class; null means suite() has not resolved it yet.
   */
  static Class facetTestClass;
  static Class streetsResidentsTestClass;
  static Class eventXMLTestNewStyleClass;

  public static Test suite() {
    TestSuite suite = new TestSuite("BDE TypeSafe Test");
    // Facets unit tests
    suite.addTestSuite(facetTestClass==null ? (facetTestClass=classForName("com.calravio.bdetest.FacetTest")) : facetTestClass);
    // Streets/residents tests
    suite.addTestSuite(streetsResidentsTestClass==null ? (streetsResidentsTestClass=classForName("com.calravio.bdetest.StreetsResidentsTest")) : streetsResidentsTestClass);
    // Event XML tests
    suite.addTestSuite(eventXMLTestNewStyleClass==null ? (eventXMLTestNewStyleClass=classForName("com.calravio.bdetest.EventXMLTest_newStyle")) : eventXMLTestNewStyleClass);
    return suite;
  }

/**
 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so suite() declares no
 * checked exception.
 */
static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
