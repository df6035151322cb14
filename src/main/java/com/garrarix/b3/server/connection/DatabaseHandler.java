/*
 * Answers a database request (a Constructor) for one connection's ServerRuntimeInstance: the
 * question type picks one DB_ call, its result is wrapped into Data entries of a DataSet, and the
 * DataSet goes back to the caller through the BusListenerImpl. Along the way it drives the server
 * dialog's dispatch start and stop and its stats flag, splits the caller's timer, and updates
 * ControlHandler's static SQL-call count and processing time. Database errors return as an SQL
 * error on the DataSet; any other failure returns as an error bus document.
 */
package com.garrarix.b3.server.connection;

import com.garrarix.b3.server.DatabaseException;
import com.garrarix.b3.server.IDBInformation;
import com.garrarix.b3.server.IDBParameterMetaData;
import com.garrarix.b3.server.IDBRowSet;
import com.garrarix.b3.server.IDBRowSetMetaData;
import com.garrarix.b3.server.ServerRuntimeInstance;
import com.garrarix.b3.server.ui.BaseServerUI;
import com.garrarix.owimpl.b3.database.Constructor;
import com.garrarix.owimpl.fw.log.ILogger;
import com.garrarix.owimpl.fw.log.LoggerFactory;
import com.valmeren.co.BusDoc;
import com.valmeren.co.Data;
import com.valmeren.co.DataSet;
import com.valmeren.services.profiling.ITimer;

public class DatabaseHandler {

  private static final String LOG_PREFIX = "GENERIC SERVER: ";
  private static final ILogger s_logger =
    LoggerFactory.createLogger("com.garrarix.b3.server.connection", "DatabaseHandler");

  private BusListenerImpl m_busListener;


  public DatabaseHandler(BusListenerImpl busListener, ControlHandler controlHandler) {
    m_busListener = busListener;
  }


  /**
   * Handles only constructors with exactly one question; question index 0 supplies the type,
   * statement ID, SQL, parameters or fetch range used below. timerInstance is split before the
   * try, so it must be non-null.
   */
  public void handleDataBaseConstructor(ServerRuntimeInstance serverRuntimeInstance,
                                        BusDoc reqDoc,
                                        Constructor databaseRequest,
                                        ITimer timerInstance) {
    ControlHandler.STATE_NUM_SQL_CALLS++;
    int nrQuestion = databaseRequest.getNrQuestions();
    BaseServerUI serverDialog = serverRuntimeInstance.getServerDialog();
    // Created before the try so the DatabaseException branch can reply with this same DataSet
    // carrying the SQL error.
    DataSet resultSet = m_busListener.m_factory.createDataSet();
    Data data;

    if (serverDialog != null) {
      serverDialog.dispatchstart();
    }

    // Marks the end of request handling before any backend call; the "DB" split after the switch
    // then covers the backend work.
    timerInstance.split("Request");

    try {
      switch (nrQuestion) {
        case 1:
          int type = databaseRequest.getQuestionType(0);
          switch (type) {
            // Replies with two string entries, product name first and version second.
            case 1: { // identify database implementation
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Identify Database Implementation");
              String productName    = serverRuntimeInstance.DB_productName();
              String productVersion = serverRuntimeInstance.DB_productVersion();
              data = m_busListener.m_factory.createData();
              Data data2 = m_busListener.m_factory.createData();
              data.setStringData(productName);
              data2.setStringData(productVersion);
              resultSet.addData(data);
              resultSet.addData(data2);
              s_logger.flowMessage(LOG_PREFIX + "Server implementation returned '"+productName+"', '"+productVersion+"'");
            } break;

            case 2: { // result set metadata
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question get resultSet MetaData");
              // The row set metadata of the given statement is sent as one XML node entry.
              IDBRowSetMetaData metaData = serverRuntimeInstance.DB_getRowSetMetaData(databaseRequest.getStatementID(0));
              data = m_busListener.m_factory.createData();

              data.addNodeData(metaData.getXMLData());
              resultSet.addData(data);
            } break;

            case 3: { // database information
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Database Information");
              IDBInformation dbInfo = serverRuntimeInstance.DB_getDatabaseInformation();

              data = m_busListener.m_factory.createData();
              data.addNodeData(dbInfo.getXMLData());
              resultSet.addData(data);
            } break;

            case 4: { // prepare statement
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Prepare Statement");
              // The returned identifier is sent back as a single string entry; cases 5, 7 and 9
              // reply the same way.
              String srvIdentifier = serverRuntimeInstance.DB_prepareStatement(databaseRequest.getPrepareSQL(0));

              data = m_busListener.m_factory.createData();
              data.setStringData(srvIdentifier);
              resultSet.addData(data);
            } break;

            case 5: { // execute statement
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Execute Statement");
              String srvIdentifier = serverRuntimeInstance.DB_executeStatement(databaseRequest.getStatementID(0), databaseRequest.getParameters(0));

              data = m_busListener.m_factory.createData();
              data.setStringData(srvIdentifier);
              resultSet.addData(data);
            }  break;

            case 6: { // parameter metadata
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question get Parameter MetaData");
              IDBParameterMetaData paramMetaData = serverRuntimeInstance.DB_getParameterMetaData(databaseRequest.getStatementID(0));

              data = m_busListener.m_factory.createData();
              data.addNodeData(paramMetaData.getXMLData());
              resultSet.addData(data);
            } break;

            case 7: { // reset statement
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Reset Statement");
              String srvIdentifier = serverRuntimeInstance.DB_resetStatement(databaseRequest.getStatementID(0));

              data = m_busListener.m_factory.createData();
              data.setStringData(srvIdentifier);
              resultSet.addData(data);
            } break;

            case 8: { // fetch rows
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Fetch some Rows");
              // Fetches the number of rows the request asks for, starting at the requested
              // position, and returns them as one XML node entry.
              IDBRowSet resultRows = serverRuntimeInstance.DB_fetchSet(databaseRequest.getStatementID(0),
                                                                       databaseRequest.getFetchStartPos(0),
                                                                       databaseRequest.getFetchNumberRows(0));
              data = m_busListener.m_factory.createData();
              data.addNodeData(resultRows.getXMLData());
              resultSet.addData(data);
            } break;

            case 9: { // close statement
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question Close Statement");
              String srvIdentifier = serverRuntimeInstance.DB_closeStatement(databaseRequest.getStatementID(0));

              data = m_busListener.m_factory.createData();
              data.setStringData(srvIdentifier);
              resultSet.addData(data);
            } break;

            case 10: { // database metadata
              s_logger.flowMessage(LOG_PREFIX + "Handle DB constructor for question get Database MetaData");
              String function       = databaseRequest.getDataBaseMetaDataFunction(0);
              // The metadata function name also serves as the key for DB_getRowSetMetaData, and
              // the reply holds two entries, rows first and then their metadata.
              IDBRowSet resultRows  = serverRuntimeInstance.DB_getDataBaseMeta(function, databaseRequest.getParameters(0));
              Data resultRowsData   = m_busListener.m_factory.createData();

              IDBRowSetMetaData metaData = serverRuntimeInstance.DB_getRowSetMetaData(function);
              Data resultRowsMetaData = m_busListener.m_factory.createData();
              // If either part is null, nothing is added and the thrown Exception is answered
              // through the generic error path, not as an SQL error.
              if ((resultRows != null) && (metaData != null)) {
                resultRowsData.addNodeData(resultRows.getXMLData());
                resultRowsMetaData.addNodeData(metaData.getXMLData());
                resultSet.addData(resultRowsData);
                resultSet.addData(resultRowsMetaData);
              } else {
                throw new Exception("Database MetaData function '" + function + "' returned no data");
              }
            } break;

            // Unknown question types throw, so the caller receives an error bus document naming
            // the constructor.
            default: {
              throw new Exception(LOG_PREFIX + "Cannot handle Constructor " + databaseRequest.toString());
            }
          }
          break;
        default:
          throw new Exception("Cannot handle DataBase Constructor with " + nrQuestion + " questions");
      }

      s_logger.flowMessage(LOG_PREFIX + "Handling of Database Constructor finished");

      timerInstance.split("DB");
      // The reply goes out before the timer is stopped, so the total time added to
      // STATE_TIME_PROCESSING includes sending it.
      m_busListener.ReplyDataSet(reqDoc, resultSet, timerInstance);
      if (serverDialog != null) {
        serverDialog.dispatchstop();
        serverDialog.SetStats(true);
      }

      // Processing time is accumulated only here on success; both error paths stop the timer
      // without adding to it.
      if (timerInstance != null) {
        timerInstance.stop();
        ControlHandler.STATE_TIME_PROCESSING += timerInstance.getTotalTimePassed();
      }
    } catch (DatabaseException dbex) {
      if (serverDialog != null) {
        serverDialog.dispatchstop();
        serverDialog.SetStats(false);
      }

      // A DatabaseException is answered as a normal data reply with its SQL error set, so the
      // client sees an SQL failure rather than a bus error; nothing is logged for it.
      resultSet.setSQLError(dbex.getSQLError());
      m_busListener.ReplyDataSet(reqDoc, resultSet, timerInstance);

      if (timerInstance != null) {
        timerInstance.stop();
      }
    } catch (Throwable e) {
      if (serverDialog != null) {
        serverDialog.dispatchstop();
        serverDialog.SetStats(false);
      }
      String errorMsg = e.getMessage();

      // Exceptions without a message fall back to their toString, so the reply text is never null.
      if (errorMsg == null) {
        errorMsg = "Error, " + e.toString();
      }
      s_logger.errorMessage(LOG_PREFIX + "Fatal Database Model error, returning error to client '" + errorMsg.toString() + "'");
      m_busListener.ReplyErrorBusdoc(reqDoc, errorMsg);

      if (timerInstance != null) {
        timerInstance.stop();
      }
    }
  }
}
