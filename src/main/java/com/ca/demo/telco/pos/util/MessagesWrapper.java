/*
 * Holds one shared set of Message objects in a singleton created lazily by getInstance. The set is
 * a ConcurrentHashMap key set, so messages that are equal are stored once, and setMessages
 * replaces the whole set.
 */
package com.ca.demo.telco.pos.util;

import com.ca.demo.telco.broker.mensajeria.Message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MessagesWrapper {
	private static MessagesWrapper instance = null;
	private Set<Message> messages = null;
	
	private MessagesWrapper() {
		this.messages = ConcurrentHashMap.newKeySet();
	}
	
	public static MessagesWrapper getInstance() {
		if (MessagesWrapper.instance == null) {
			MessagesWrapper.instance = new MessagesWrapper();
		}
		return MessagesWrapper.instance;
	}

	public Set<Message> getMessages() {
		return messages;
	}

	public void setMessages(Set<Message> messages) {
		this.messages = messages;
	}
	
	public void agregarMessage(Message message) {
		this.messages.add(message);
	}
}
