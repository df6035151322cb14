/*
 * User-information communication object using protocol version 1. It holds a user name and
 * password, each set or read in encrypted or plain form as the boolean flag selects, and
 * checkPassword checks against a roles node.
 */
package com.valmeren.co;

/**
 * The UserInfo communication object.
 */
public interface UserInfoCo
        extends CommunicationObject {

    String USERINFO_TAG        = "userinfo";
    String USERNAME_TAG        = "name";
    String PASSWORD_TAG        = "passwd";
    int    PROTOCOLVERSION     = 1;


    void setUsername(String name, boolean encrypted);

    void setPassword(String passwd, boolean encrypted);

    String getUsername(boolean encrypted);


    String getPassword();

    String getPassword(boolean encrypted);


    boolean checkPassword(String rolesNode, boolean decrypted);
}
