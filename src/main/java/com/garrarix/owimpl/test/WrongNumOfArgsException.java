package com.garrarix.owimpl.test;

/**
 * Exception thrown if the main is not called correctly.
 *
 */
public class WrongNumOfArgsException extends Exception  
{

}
