/*
 * Waits for the reply to one request over JMS: each call opens its own ActiveMQ connection, reads
 * the reply queue through a selector on the correlation id, waits at most waitInterval
 * milliseconds, and closes the connection on return.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Takes from the reply queue named in the properties the reply whose correlation id is the
 * request's messageID. A time-out or a failure comes back as the request with messageError set.
 */
public class Consumer {

	private final ActiveMQConnectionFactory factory;
	private final String queue;
	private int waitInterval;
	private int openOption;

	public Consumer(Properties properties) {
		factory = new ActiveMQConnectionFactory(properties.getProperty("mq.url"));
		queue = properties.getProperty("mq.queue.reply");
		// mq.waitInterval must be present and an integer; a missing or non-numeric value throws
		// NumberFormatException here.
		waitInterval = Integer.parseInt(properties.getProperty("mq.waitInterval"));
	}

	public void setWaitInterval(int waitInterval) {
		this.waitInterval = waitInterval;
	}

	public void setOpenOption(int openOption) {
		this.openOption = openOption;
	}

	public Message startDownloading(Message message) {
		// The id goes into a quoted selector literal, so each quote is doubled: the id a'b gives
		// JMSCorrelationID = 'a''b'. A null id throws NullPointerException.
		String selector = "JMSCorrelationID = '" + message.getMessageID().replace("'", "''") + "'";
		try (Connection connection = factory.createConnection()) {
			// Until the connection is started nothing is delivered, and receive would wait out the
			// whole interval.
			connection.start();
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			// The selector leaves replies to other requests on the queue. receive returns null
			// once the interval passes, and a value of 0 waits with no limit.
			TextMessage reply = (TextMessage) session.createConsumer(session.createQueue(queue), selector)
					.receive(waitInterval);
			if (reply != null)
				return JaxbUtil.leerXMLMessage(Message.class, reply.getText());
			message.setMessageError("El servidor no respondió a tiempo");
		} catch (JMSException | CustomException e) {
			message.setMessageError("No se pudo recibir la respuesta del servidor de colas");
		}
		// The caller gets either the reply, which is a new Message, or its own request with
		// messageError set, so it must use the returned value.
		return message;
	}
}
