/*
 * Sends service and product requests to the broker using a sender and consumer built from
 * Servicios.properties. Most operations build a Message with a business object, action and ID,
 * render it with JaxbUtil and put it on the queue. They then block in consumer.startDownloading
 * for the reply and throw CustomException when the reply carries an error. Adding or removing a
 * service on a customer instead registers the sent message in MessagesWrapper and returns at once,
 * leaving ConsumirMensajes to fetch the reply later. One lazily created instance holds the sender
 * and consumer.
 */
package com.ca.demo.telco.pos.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.core.IServicios;
import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.mensajeria.Sender;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;
import com.ca.demo.telco.pos.util.MessagesWrapper;

import java.util.Properties;

public class ServiciosDelegate implements IServicios {

	private static ServiciosDelegate instance = null;
	private Sender sender;
	private Consumer consumer;

	private ServiciosDelegate() {
		init();
	}

	/**
	 * The first call loads the properties and builds the sender and consumer; later calls return
	 * the same instance.
	 */
	public static ServiciosDelegate getInstance() {
		if (instance == null)
			instance = new ServiciosDelegate();
		return instance;
	}

	private void init() {
		System.out.println("Properties: com/ca/demo/telco/pos/resources/Servicios.properties");
		PropertiesAplication propertiesAplication = new PropertiesAplication();
		Properties configProp = propertiesAplication
				.loadProperties("com/ca/demo/telco/pos/resources/Servicios.properties");

		sender = new Sender(configProp);
		consumer = new Consumer(configProp);

		// MQ open options: input as queue default / output
		consumer.setOpenOption(1);
		sender.setOpenOption(16);
	}

	@Override
	public Customer agregarServicioCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("ADICIONAR_ACTION");
		message.setMessageID(cliente.getRut() + "ADICIONAR_ACTION");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);
		
		// The reply is not awaited here; ConsumirMensajes later takes this message from the shared
		// set. The returned customer therefore comes from the outgoing message, and a broker error
		// never reaches this caller as CustomException.
		MessagesWrapper.getInstance().agregarMessage(message);

		return (Customer) message.getBo();
	}

	@Override
	public Productos consultarServiciosCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("CONSULTAR_SERVICIOS_CLIENTE_ACTION");
		// The rut is not used in this ID; the current milliseconds set it apart per call, so a
		// clock reading of 42 gives "42CONSULTAR_SERVICIOS_CLIENTE_ACTION".
		message.setMessageID(Long.toString(System.currentTimeMillis()) + "CONSULTAR_SERVICIOS_CLIENTE_ACTION");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

		return (Productos) message.getBo();
	}

	@Override
	public Customer removerServicioCliente(Customer cliente) throws CustomException {
		Message message = new Message();
		message.setBo(cliente);
		message.setAction("REMOVER_ACTION");
		message.setMessageID(cliente.getRut() + "REMOVER_ACTION");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);
		
		MessagesWrapper.getInstance().agregarMessage(message);

		// Returns the customer that was passed in, since no reply has been read.
		return cliente;
	}

	@Override
	public void crearServicio(Producto producto) throws CustomException {
		Message message = new Message();
		message.setBo(producto);
		message.setAction("CREAR");
		// This ID is keyed by the product name, while consultarServicio and eliminarServicio key
		// on the product id; name "Plan" gives "PlanCREAR".
		message.setMessageID(producto.getName() + "CREAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

	}

	@Override
	public Producto consultarServicio(Producto producto) throws CustomException {
		Message message = new Message();
		message.setBo(producto);
		message.setAction("CONSULTAR_ACTION");
		// Time, id and action are concatenated, so id 7 at clock reading 42 gives
		// "427CONSULTAR_ACTION".
		message.setMessageID(Long.toString(System.currentTimeMillis()) + producto.getId() + "CONSULTAR_ACTION");
		JaxbUtil.crearXMLMessage(Message.class, message);
		
		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

		return (Producto) message.getBo();
	}

	@Override
	public void eliminarServicio(Producto producto) throws CustomException {
		Message message = new Message();
		message.setBo(producto);
		message.setAction("ELIMINAR");
		// Product id 7 gives "7ELIMINAR"; deleting the same id again reuses that ID.
		message.setMessageID(producto.getId() + "ELIMINAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

	}

	@Override
	public Productos listarServicios() throws CustomException {
		Message message = new Message();
		message.setAction("LISTAR");
		String messageID = Long.toString(System.currentTimeMillis());
		message.setMessageID(messageID + "LISTAR");
		JaxbUtil.crearXMLMessage(Message.class, message);

		sender.putMessageIntoMQ(message);

		message = consumer.startDownloading(message);

		if (message.getMessageError() != null)
			throw new CustomException(message.getMessageError(), new Exception());

		return (Productos) message.getBo();
	}

}
