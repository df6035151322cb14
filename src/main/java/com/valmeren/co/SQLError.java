/*
 * Business element reporting an SQL failure as a state string, an integer error code and a
 * message.
 */
package com.valmeren.co;

public interface SQLError extends BusinessElement {
    String ERROR_TAG = "sqlError";

    String getState();


    public int getErrorCode();

    public String getMessage();


    public void setState(String text);


    public void setErrorCode(int status);

    public void setMessage(String message);


}
