package com.ca.demo.telco.stub;

import com.ca.demo.telco.broker.business.BusinessObject;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;

import jakarta.jms.Connection;
import jakarta.jms.JMSException;
import jakarta.jms.MessageProducer;
import jakarta.jms.Queue;
import jakarta.jms.Session;
import jakarta.jms.TextMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * Stand-in for the telco broker and its queue server: an embedded ActiveMQ broker at the address
 * of Clientes.properties that answers the customer and product request queues from data kept in
 * memory.
 */
public class TelcoBroker {

	private interface Accion {
		BusinessObject atender(Message request) throws CustomException;
	}

	private final Map<String, Customer> clientes = new LinkedHashMap<String, Customer>();
	private final Map<String, Producto> productos = new LinkedHashMap<String, Producto>();
	private int ultimoId = 0;
	private BrokerService broker;
	private Connection connection;

	public void start() throws Exception {
		PropertiesAplication propertiesAplication = new PropertiesAplication();
		Properties clientesProp = propertiesAplication
				.loadProperties("com/ca/demo/telco/pos/resources/Clientes.properties");
		Properties serviciosProp = propertiesAplication
				.loadProperties("com/ca/demo/telco/pos/resources/Servicios.properties");
		broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(clientesProp.getProperty("mq.url"));
		broker.start();
		connection = new ActiveMQConnectionFactory(broker.getVmConnectorURI()).createConnection();
		// One session, so that both queues are served one message at a time.
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		servir(session, clientesProp, this::clientes);
		servir(session, serviciosProp, this::servicios);
		connection.start();
	}

	public void stop() throws Exception {
		connection.close();
		broker.stop();
		broker.waitUntilStopped();
	}

	private void servir(Session session, Properties properties, Accion accion) throws JMSException {
		Queue replyQueue = session.createQueue(properties.getProperty("mq.queue.reply"));
		MessageProducer producer = session.createProducer(replyQueue);
		session.createConsumer(session.createQueue(properties.getProperty("mq.queue.request")))
				.setMessageListener(jmsMessage -> {
					try {
						Message request = JaxbUtil.leerXMLMessage(Message.class, ((TextMessage) jmsMessage).getText());
						Message reply = new Message();
						reply.setMessageID(request.getMessageID());
						reply.setAction(request.getAction());
						try {
							reply.setBo(accion.atender(request));
						} catch (CustomException e) {
							reply.setMessageError(e.getMessage());
						}
						TextMessage answer = session.createTextMessage(JaxbUtil.crearXMLMessage(Message.class, reply));
						answer.setJMSCorrelationID(jmsMessage.getJMSCorrelationID());
						producer.send(answer);
					} catch (JMSException | CustomException e) {
						e.printStackTrace();
					}
				});
	}

	private BusinessObject clientes(Message request) throws CustomException {
		Customer customer = (Customer) request.getBo();
		switch (request.getAction()) {
		case "CREAR":
			clientes.put(customer.getRut(), customer);
			return customer;
		case "CONSULTAR_ACTION":
			return cliente(customer.getRut());
		case "ELIMINAR":
			cliente(customer.getRut());
			return clientes.remove(customer.getRut());
		case "LISTAR":
			Customers customers = new Customers();
			customers.setCustomers(new ArrayList<Customer>(clientes.values()));
			return customers;
		default:
			throw new CustomException("Acción desconocida: " + request.getAction(), null);
		}
	}

	private BusinessObject servicios(Message request) throws CustomException {
		switch (request.getAction()) {
		case "CREAR":
			Producto nuevo = (Producto) request.getBo();
			nuevo.setId(Integer.toString(++ultimoId));
			productos.put(nuevo.getId(), nuevo);
			return nuevo;
		case "CONSULTAR_ACTION":
			return producto(((Producto) request.getBo()).getId());
		case "ELIMINAR":
			producto(((Producto) request.getBo()).getId());
			return productos.remove(((Producto) request.getBo()).getId());
		case "LISTAR":
			Productos todos = new Productos();
			todos.setServices(new ArrayList<Producto>(productos.values()));
			return todos;
		case "CONSULTAR_SERVICIOS_CLIENTE_ACTION":
			return cliente(((Customer) request.getBo()).getRut()).getServices();
		case "ADICIONAR_ACTION":
		case "REMOVER_ACTION":
			Customer customer = cliente(((Customer) request.getBo()).getRut());
			customer.setServices(((Customer) request.getBo()).getServices());
			return customer;
		default:
			throw new CustomException("Acción desconocida: " + request.getAction(), null);
		}
	}

	private Customer cliente(String rut) throws CustomException {
		if (!clientes.containsKey(rut))
			throw new CustomException("No existe el cliente con identificacion " + rut, null);
		return clientes.get(rut);
	}

	private Producto producto(String id) throws CustomException {
		if (!productos.containsKey(id))
			throw new CustomException("No existe el producto con ID " + id, null);
		return productos.get(id);
	}

	public static void main(String[] args) throws Exception {
		TelcoBroker telcoBroker = new TelcoBroker();
		telcoBroker.start();
		System.out.println("Broker de telco en espera de solicitudes");
		telcoBroker.broker.waitUntilStopped();
	}
}
