/*
 * Sends client requests to the broker and waits for each reply. Every operation builds a Message
 * with a business object, an action name and an ID, renders it with JaxbUtil and puts it on the
 * queue through the sender. It then blocks in consumer.startDownloading for the reply and throws
 * CustomException when the reply carries an error text. One lazily created instance holds the
 * sender and consumer, both configured from Clientes.properties.
 */
package com.ca.demo.telco.pos.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.mensajeria.Sender;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;

import java.util.Properties;

public class ClientesDelegate implements IClientes {

	private static ClientesDelegate instance = null;

	private Sender sender;
	private Consumer consumer;

	private ClientesDelegate() {
		init();
	}

	/**
	 * The first call loads the properties and builds the sender and consumer; later calls return
	 * the same instance.
	 */
	public static ClientesDelegate getInstance() {
		if (instance == null)
			instance = new ClientesDelegate();
		return instance;
	}

	private void init() {
		PropertiesAplication propertiesAplication = new PropertiesAplication();
		Properties configProp = propertiesAplication
				.loadProperties("com/ca/demo/telco/pos/resources/Clientes.properties");

		sender = new Sender(configProp);
		consumer = new Consumer(configProp);

		// MQ open options: input as queue default / output
		consumer.setOpenOption(1);
		sender.setOpenOption(16);
	}

	public void crearCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("CREAR");
		// The ID joins the customer's rut with the action, so rut "123" gives "123CREAR";
		// repeating the request for the same customer reuses that ID.
		message.setMessageID(cliente.getRut() + "CREAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		// The reply replaces the outgoing message, so the error check below reads the broker's
		// answer.
		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

	}

	public Customer consultarCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("CONSULTAR_ACTION");
		message.setMessageID(cliente.getRut() + "CONSULTAR_ACTION");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

		// Returns the reply's business object cast to Customer; any other type in the reply fails
		// with ClassCastException.
		return (Customer) message.getBo();
	}

	public void eliminarCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("ELIMINAR");
		message.setMessageID(cliente.getRut() + "ELIMINAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

	}

	public Customers listarCustomers() throws CustomException {
		Message message = new Message();
		message.setAction("LISTAR");
		// With no customer to key on, the ID uses the current time in milliseconds, so a clock
		// reading of 42 gives "42LISTAR".
		String messageID = Long.toString(System.currentTimeMillis());
		message.setMessageID(messageID + "LISTAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

		return (Customers) message.getBo();

	}

}
