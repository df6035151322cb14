/*
 * Carries a license state change to listeners: the source license, a REASON_ code and the message
 * captured when the event was built. LicenseCache removes a license from its cache only when the
 * reason is REASON_EXPIRED.
 */
package com.valmeren.services.licensing;

public class LicenseEvent
{
    public static final int REASON_EXPIRED = 1;
    public static final int REASON_EXTENDED = 2;
    public static final int REASON_WARNING = 3;
    public static final int REASON_CONFIRMERROR = 4;

   private ILicense m_license;
   private int m_reason;
   private String m_message;
    

   public LicenseEvent(ILicense license, int reason, String message) {
       m_license = license;
       m_reason = reason;
       m_message = message;
   }


   public ILicense getLicense() {
       return m_license;
   }


   public int getReason() {
       return m_reason;
   }


   public String getMessage() {
       return m_message;
   }
}
