/*
 * Provides shared logger constants named after JNDI and JMS API types, such as the naming context,
 * messages, and queue connections, sessions, senders and receivers. Each constant is created once,
 * in declaration order, when the interface initializes. It is built from the Class object cached
 * in ILoggersHelper: an empty cache slot is filled by loading the class by name, and the
 * assignment inside the conditional both stores and yields it. If any of these API classes cannot
 * be loaded, the error ends interface initialization, so the first access to any constant fails.
 */
package com.garrarix.owimpl.b3.jms.util;

import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;

public interface ILoggers {

    /**
     * The same conditional-with-assignment pattern repeats for every constant below; only the
     * helper field and the class name change.
     */
    ILogger CTX = LoggerFactory.createLogger
      ( ILoggersHelper.contextClass == null ?
             ILoggersHelper.contextClass = ILoggersHelper.classForName("javax.naming.Context")
             : ILoggersHelper.contextClass );

    ILogger INIT_CTX = LoggerFactory.createLogger
       ( ILoggersHelper.initialContextClass == null ?
               ILoggersHelper.initialContextClass = ILoggersHelper.classForName("javax.naming.InitialContext")
               : ILoggersHelper.initialContextClass );

    ILogger MESSAGE = LoggerFactory.createLogger
      ( ILoggersHelper.messageClass == null ?
              ILoggersHelper.messageClass = ILoggersHelper.classForName("javax.jms.Message")
              : ILoggersHelper.messageClass );


    ILogger BMESSAGE = LoggerFactory.createLogger
      ( ILoggersHelper.bytesMessageClass == null ?
              ILoggersHelper.bytesMessageClass = ILoggersHelper.classForName("javax.jms.BytesMessage")
              : ILoggersHelper.bytesMessageClass );

    ILogger QCONNECTION = LoggerFactory.createLogger
      ( ILoggersHelper.queueConnectionClass == null ?
              ILoggersHelper.queueConnectionClass = ILoggersHelper.classForName("javax.jms.QueueConnection")
              :  ILoggersHelper.queueConnectionClass);


    ILogger QCF = LoggerFactory.createLogger
      ( ILoggersHelper.queueConnectionFactoryClass == null ?
              ILoggersHelper.queueConnectionFactoryClass = ILoggersHelper.classForName("javax.jms.QueueConnectionFactory")
              : ILoggersHelper.queueConnectionFactoryClass );

    ILogger QRECEIVER = LoggerFactory.createLogger
      ( ILoggersHelper.queueReceiverClass == null ?
              ILoggersHelper.queueReceiverClass = ILoggersHelper.classForName("javax.jms.QueueReceiver")
              : ILoggersHelper.queueReceiverClass);


    ILogger QSENDER = LoggerFactory.createLogger
      ( ILoggersHelper.queueSenderClass == null ?
              ILoggersHelper.queueSenderClass = ILoggersHelper.classForName("javax.jms.QueueSender")
              :  ILoggersHelper.queueSenderClass);

    ILogger QSESSION = LoggerFactory.createLogger
      ( ILoggersHelper.queueSessionClass == null ?
              ILoggersHelper.queueSessionClass = ILoggersHelper.classForName("javax.jms.QueueSession")
              : ILoggersHelper.queueSessionClass );

}
