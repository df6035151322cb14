/*
 * JUnit tests checking that DataTypes setters reject some values with BdeException and accept
 * others. Each case wraps one setter call in try/catch. For a value that should be rejected,
 * fail(FACET_ERR) follows the call, so reaching it means the value was accepted. For a value that
 * should pass, the catch fails with the exception's message. Each test starts from a fresh
 * DataTypes.
 */
package com.calravio.bdetest;

import com.calravio.bde.BdeException;
import com.calravio.bde.Time;
import com.calravio.bdetest.typesafe1.DataTypes;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class DataTypeFacetTest extends TestCase {
  
  /**
   * Constructor.
   *
   * @param name The test name.
   */
  public DataTypeFacetTest(String name) {
    super(name);    
  }
  
  /**
   * Failure message used when a value that should have been rejected was accepted.
   */
  public static String FACET_ERR = "should fail because of Facet check";
  
  /**
   * Filled on the first run of main; null until then.
   */
  static Class dataTypeFacetTestClass;
  
  public static void main(String[] args) {
		TestRunner.run(dataTypeFacetTestClass==null ? (dataTypeFacetTestClass=classForName("com.calravio.bdetest.DataTypeFacetTest")) : dataTypeFacetTestClass);
	}

  
  /**
   * Byte 4 must be accepted, while 10, 3, 6 and 8 must each raise BdeException.
   */
  public void testByte( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setByte((byte) 10);
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setByte((byte) 3);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 6);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 8);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 4);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
  }
  
  public void testShort( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setByte((byte) 10);
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setByte((byte) 3);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 6);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 8);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setByte((byte) 4);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
  }
  
  /**
   * Int 101212 must be rejected, while 4 and the negative value -6 must be accepted.
   */
  public void testInt( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setInt(101212);
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setInt(4);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setInt(-6);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
  }
  
  /**
   * Long 10, 3 and 6 must be rejected, while 8 and 4 must be accepted.
   */
  public void testLong( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setLong((long) 10);
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setLong((long) 3);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setLong((long) 6);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setLong((long) 8);
    } catch( BdeException e) {
      fail( FACET_ERR );
    }
    try {
      dt.setLong((long) 4);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
  }
  
  /**
   * Double 8 is rejected and 4 accepted; the later cases split 7.566 (accepted) from 7.567 and
   * 7.568 (rejected).
   */
  public void testDouble( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setDouble( (double) 8 );
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setDouble( (double) 4 );
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setDouble( (double) 7.566);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setDouble( (double) 7.567);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setDouble( (double) 7.568);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
  }
  
  /**
   * The same values as testDouble, cast to float first, with the same expected results.
   */
  public void testFloat( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setFloat( (float) 8 );
      fail( FACET_ERR );
    } catch (BdeException e) {
    }
    try {
      dt.setFloat( (float) 4 );
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setFloat( (float) 7.566);
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setFloat( (float) 7.567);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setFloat( (float) 7.568);
      fail( FACET_ERR );
    } catch( BdeException e) {
    }    
  }
  
  public void testChar( ) {
    // no Char in Facet List
  }
  
  /**
   * Time 10:11:11 must be accepted, while one and two seconds later must each be rejected.
   */
  public void testTime( ) {
    DataTypes dt = new DataTypes();
    try {
      dt.setTime( new Time(10,11,11) );
    } catch( BdeException e) {
      fail( e.getMessage() );
    }
    try {
      dt.setTime( new Time(10,11,12) );
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
    try {
      dt.setTime( new Time(10,11,13) );
      fail( FACET_ERR );
    } catch( BdeException e) {
    }
  }
  
    /**
     * Same lookup as in AllTests: a missing class becomes an unchecked NoClassDefFoundError.
     */
    static Class classForName(String className) {
         try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
    }
  }
