/*
 * Envelope for requests and replies, marshalled as the XML root: messageID pairs a reply with its
 * request, action names the operation, bo carries the payload, and messageError is set on failure.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.business.BusinessObject;

import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Message {

	private String messageID;
	private String action;
	private BusinessObject bo;
	private String messageError;

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public BusinessObject getBo() {
		return bo;
	}

	public void setBo(BusinessObject bo) {
		this.bo = bo;
	}

	public String getMessageError() {
		return messageError;
	}

	public void setMessageError(String messageError) {
		this.messageError = messageError;
	}
}
