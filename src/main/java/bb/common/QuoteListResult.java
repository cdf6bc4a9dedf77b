/*
 * Carries one row of a quote list as a serializable bean: twelve fields with a getter and setter
 * each, and no logic beyond storing them. The twelve ORDER_BY constants are strings of the form
 * qt.<property>, one per field, and a few of them do not reuse the bean field's own name.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class QuoteListResult implements Serializable{
	
	public static final String ORDER_BY_QTNUMBER = 		"qt.quoteNumber";
	public static final String ORDER_BY_CUSTOMERID = 	"qt.customerId";
	public static final String ORDER_BY_CHANGEORDER = 	"qt.changeOrder";
	public static final String ORDER_BY_CUSTOMERREFNUMBER = 	"qt.customerRefNumber";
	/**
	 * The value says projectName while the bean field is project, so code that matches a sort key
	 * to a field must go by this value, not by the field name.
	 */
	public static final String ORDER_BY_PROJECT = 			"qt.projectName";
	public static final String ORDER_BY_PRIVATENOTE = 		"qt.quotePrivateNotes";
	public static final String ORDER_BY_COMMENTS = 			"qt.quoteComments";
	public static final String ORDER_BY_STATUS = 			"qt.status";
	public static final String ORDER_BY_VALIDTHRU = 		"qt.validThru";
	public static final String ORDER_BY_SALESMAN = 			"qt.salesman";
	/**
	 * Pairs with the ourRefQuote field but holds a different property name, salesGroutQuoteNumber.
	 */
	public static final String ORDER_BY_OURREFQUOTE = 		"qt.salesGroutQuoteNumber";
	public static final String ORDER_BY_QTDATE = 	"qt.quoteDate";
			
	/**
	 * Every field starts as null, since the class declares no initial values and no constructor,
	 * so each getter returns null until the matching setter runs.
	 */
	private String qtNumber;
	private Date qtDate;
	private String changeOrder;
	private String customerId;		
	private String customerRefNumber;
	private String project;
	private String privateNote;
	private String comments;
	private String status;
	private Date validThru;
	private String salesman;
	private String ourRefQuote;
	
	public String getStatus() {
		return status;
	}
	public String getComments() {
		return comments;
	}
	public String getPrivateNote() {
		return privateNote;
	}
	public String getProject() {
		return project;
	}
	public String getCustomerId() {
		return customerId;
	}
	public String getChangeOrder() {
		return changeOrder;
	}
	public Date getQtDate() {
		return qtDate;
	}
	public String getQtNumber() {
		return qtNumber;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public void setPrivateNote(String privateNote) {
		this.privateNote = privateNote;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public void setChangeOrder(String changeOrder) {
		this.changeOrder = changeOrder;
	}
	public void setQtDate(Date qtDate) {
		this.qtDate = qtDate;
	}
	public void setQtNumber(String qtNumber) {
		this.qtNumber = qtNumber;
	}
	public void setCustomerRefNumber(String customerRefNumber) {
		this.customerRefNumber = customerRefNumber;
	}
	public void setValidThru(Date validThru) {
		this.validThru = validThru;
	}
	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}
	public void setOurRefQuote(String ourRefQuote) {
		this.ourRefQuote = ourRefQuote;
	}
	public String getCustomerRefNumber() {
		return customerRefNumber;
	}
	public Date getValidThru() {
		return validThru;
	}
	public String getSalesman() {
		return salesman;
	}
	public String getOurRefQuote() {
		return ourRefQuote;
	}
	
}
