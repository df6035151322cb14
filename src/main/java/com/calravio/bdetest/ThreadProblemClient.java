/*
 * Runs several threads at once, each publishing a series of events through its own
 * ElementEventManager, to check that concurrent publishing completes without exceptions. The test
 * method starts every worker, joins them all, and only then inspects the exception each worker
 * recorded, failing on the first one found in array order. Workers share no state apart from the
 * failure field they hand back to the test thread.
 */
package com.calravio.bdetest;

import com.calravio.bdeimpl.xml.ElementEvent;
import com.calravio.bdeimpl.xml.ElementEventManager;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.Assert;
import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ThreadProblemClient extends TestCase {

	/**
	 * Four threads times 30 events gives 120 publish calls per test run.
	 */
	private static final int NR_THREADS = 4;
	private static final int NR_EVENTS = 30;

	public ThreadProblemClient(String testName) {
		super(testName);
	}

	public void testEventSingle() {
		EventThread[] threads = new EventThread[NR_THREADS];
		for (int i = 0; i < NR_THREADS; i++) {
			threads[i] = new EventThread(this);
		}
		// All threads are started before any join, so their publish loops overlap in time.
		for (int i = 0; i < NR_THREADS; i++) {
			threads[i].start();
		}
		for (int i = 0; i < NR_THREADS; i++) {
			try {
				threads[i].join();
			} catch (InterruptedException e) {
				// we don't care
			}
		}
		// Checked only after every join, so one failure is reported even if several threads
		// recorded one.
		for (int i = 0; i < NR_THREADS; i++) {
			if (threads[i].failure != null) {
				fail(threads[i].getName() + ": " + threads[i].failure);
			}
		}
	}

	static class EventThread extends Thread {

		private final ThreadProblemClient owner;

		/**
		 * Null means this worker saw no exception; written by the worker and read by the test
		 * thread.
		 */
		private volatile Exception failure;

		EventThread(ThreadProblemClient owner) {
			this.owner = owner;
		}

		public void run() {
			for (int i = 0; i < NR_EVENTS; i++) {
				try {
					// A new manager per iteration; if publishEvent throws, close is skipped for
					// that manager.
					ElementEventManager eem = new ElementEventManager("eventserver.example");
					ElementEvent elEvt = new ElementEvent("TestSingle", "change");
					elEvt.setConsumer("myConsumer");
					elEvt.setPriority("testEventSingle");
					Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
					Element testSingleEl = doc.createElement("TestSingle");
					Element nameEl = (Element)testSingleEl.appendChild(doc.createElement("name"));
					nameEl.appendChild(doc.createTextNode("name1"));
					nameEl = (Element)testSingleEl.appendChild(doc.createElement("name"));
					nameEl.appendChild(doc.createTextNode("name2"));
					nameEl = (Element)testSingleEl.appendChild(doc.createElement("asdasdsadad"));
					nameEl.appendChild(doc.createTextNode("ttzzz"));
					elEvt.setData(testSingleEl);
					System.out.println(Thread.currentThread().getName() + " send "+i+" testEventSingle");
                    eem.publishEvent(elEvt);
                    eem.close();
                } catch (Exception e) {
                    System.out.println(e);
					// Set before Assert.fail, whose thrown error is not an Exception, so it
					// escapes this catch and ends the loop.
					failure = e;
					// This assertion fails only inside the worker thread. The recorded exception is
					// reported by the test method after all threads have been joined.
					Assert.fail(e.getMessage());
				}
			}
		}
	}
}
