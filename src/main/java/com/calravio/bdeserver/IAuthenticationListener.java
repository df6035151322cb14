/*
 * Single callback that decides whether a given user name and password pair is accepted.
 */
package com.calravio.bdeserver;

/**
 * Hook for user authentication.
 *
 */
public interface IAuthenticationListener
{


    public abstract boolean checkUserNameAndPassword(java.lang.String userName, java.lang.String password);

}
