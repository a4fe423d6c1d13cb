/*
 * Background thread that drains the shared MessagesWrapper set of requests whose replies were not
 * awaited when sent. Each pass sleeps 10 seconds. Then, for every pending message, it waits 30
 * more seconds, downloads the reply with a consumer configured from Servicios.properties, and
 * removes the message from the set. The last reply is kept in the message field, and the loop runs
 * until setContinuar(false) is seen.
 */
package com.ca.demo.telco.pos.core;

import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.util.PropertiesAplication;
import com.ca.demo.telco.pos.util.MessagesWrapper;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class ConsumirMensajes extends Thread {

	private Message message = new Message();
	private Consumer consumer;
	/**
	 * Volatile so that the menu thread's call to setContinuar(false) becomes visible to this
	 * thread.
	 */
	private volatile boolean continuar = true;

	public ConsumirMensajes() {
		init();
	}

	private void init() {
		PropertiesAplication propertiesAplication = new PropertiesAplication();
		Properties configProp = propertiesAplication
				.loadProperties("com/ca/demo/telco/pos/resources/Servicios.properties");

		consumer = new Consumer(configProp);

		consumer.setWaitInterval(60000);
		// MQ open option: input as queue default
		consumer.setOpenOption(1);
	}

	@Override
	public void run() {

		while (continuar) {
			MessagesWrapper mw = MessagesWrapper.getInstance();
			Set<Message> messages = mw.getMessages();
			try {
				sleep(10000L);
				Iterator<Message> setIterator = messages.iterator();
				while (setIterator.hasNext()) {
					Message currentElement = setIterator.next();
					sleep(30000L);
					message = consumer.startDownloading(currentElement);
					setIterator.remove();
				}
			} catch (InterruptedException e) {
				// An interruption records its text on the last stored message, and the outer loop
				// carries on while continuar stays true.
				message.setMessageError(e.getMessage());
				e.printStackTrace();
			}

		}
	}

	public Message getMessage() {
		return message;
	}

	public void setMessage(Message message) {
		this.message = message;
	}

	public boolean isContinuar() {
		return continuar;
	}

	public void setContinuar(boolean continuar) {
		this.continuar = continuar;
	}

}
