package com.garrarix.b3.xml.sax;

/**
 * A wrapper for generic exceptions.
 */
public class SAXException extends Exception
{
   private String message;
   private Exception exception;
   
   /**
    * Creates a new SAXException with no embedded exception.
    * @param message The message of the exception
    */
   public SAXException(String message)
   {
      this.message = message;
      this.exception = null;
   }
   
   /**
    * Creates a new SAXException wrapping an existing exception.
    * 
    * @param exception The embedded exception
    */
   public SAXException(Exception exception)
   {
      // No message is stored, so getMessage and toString report the wrapped exception's message.
      this.message = null;
      this.exception = exception;
   }
   
   /**
    * Creates a new SAXException with a message, wrapping an existing exception.
    * @param message The message of the exception
    * @param exception The embedded exception
    */
   public SAXException(String message, Exception exception)
   {
      this.message = message;
      this.exception = exception;
   }
   
   /**
    * Returns the detail message of this exception
    * @return   The detail message
    */
   public String getMessage()
   {
      // A message passed explicitly wins, even when an embedded exception exists; only a null
      // message falls through to the wrapped one.
      if (this.message == null && this.exception != null)
         return this.exception.getMessage();
      else
         return this.message;
   }
   
   /**
    * Returns the original exception causing this exception or null if
    * no original exception exists.
    * @return   The exception (if any)
    */
   public Exception getException()
   {
      return this.exception;
   }
   
   /**
    * Returns a short description of this exception
    * @return   A short description
    */
   public String toString()
   {
      // Can return null when both message and embedded exception are null, so string concatenation
      // shows "null".
      return getMessage();
   }
}
