/*
 * Sends one request: the Message is turned into XML with JaxbUtil, a new ActiveMQ connection is
 * opened, the text is sent to the request queue, and try-with-resources closes the connection.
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
 * Puts request messages, as XML, on the request queue named in the properties.
 */
public class Sender {

	private final ActiveMQConnectionFactory factory;
	private final String queue;
	private int openOption;

	public Sender(Properties properties) {
		factory = new ActiveMQConnectionFactory(properties.getProperty("mq.url"));
		queue = properties.getProperty("mq.queue.request");
	}

	public void setOpenOption(int openOption) {
		this.openOption = openOption;
	}

	public void putMessageIntoMQ(Message message) throws CustomException {
		// The XML is built first, so a JAXB failure throws before any connection is opened.
		String xml = JaxbUtil.crearXMLMessage(Message.class, message);
		try (Connection connection = factory.createConnection()) {
			// The connection is never started; a JMS connection has to be started only for
			// receiving, not for sending.
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			TextMessage request = session.createTextMessage(xml);
			// Consumer selects the reply by this id, so it has to be non-null and distinct among
			// the requests still waiting for a reply.
			request.setJMSCorrelationID(message.getMessageID());
			session.createProducer(session.createQueue(queue)).send(request);
		} catch (JMSException e) {
			throw new CustomException("No se pudo enviar la solicitud al servidor de colas", e);
		}
	}
}
