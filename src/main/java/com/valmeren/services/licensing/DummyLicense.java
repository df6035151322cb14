package com.valmeren.services.licensing;

import java.util.Date;

class DummyLicense implements ILicense
{
  private final int m_productId;
  private final String m_userName;
  private final String m_hostName;
  
  public DummyLicense(int productID, String user, String host) 
  {
    super();
    
    m_productId = productID;
    m_userName = user;
    m_hostName = host;
  }

  public void release()
  {
  }


  /**
   * @return The product ID.
   */
  public int getProductId()
  {
    return m_productId;
  }


  /**
   * @return the user name.
   */
  public String getUserName()
  {
    return m_userName;
  }


  /**
   * @return the host name.
   */
  public String getHostName()
  {
    return m_hostName;
  }


  /**
   * @return number of days left on the license
   */
  public int getDaysLeft()
  {
    // Always reports a year left, to match getExpirationDate.
    return 365;
  }



  /**
   * @return the expiration date.
   */
  public Date getExpirationDate()
  {
    // 365 days ahead of now, computed in long arithmetic so the millisecond product does not
    // overflow int.
    long designDate = System.currentTimeMillis() + 365L * 24L *60L* 60L*1000L;
    
    return new Date(designDate);
  }
  

  /**
   * Gets the formatted expiration date, which is always "never".
   * @return The formatted expiration date.
   */
  public String getFormattedExpirationDate()
  {
    // Differs from getDaysLeft and getExpirationDate, which report a finite year.
    return "never";
  }


  /**
   * @return an empty message
   */
  public String getMessage()
  {
    return "";
  }

  public String getWarningMessage()
  {
    return "";
  }


  /**
   * Add a license listener to this license
   * @param listener the license listener
   */
  public void addLicenseListener(LicenseListener listener)
  {
  }
  

  /**
   * Remove a license listener from this license
   * @param listener the license listener
   */
  public void removeLicenseListener(LicenseListener listener)
  {
  }

}
