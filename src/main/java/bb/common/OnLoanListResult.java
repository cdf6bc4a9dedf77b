/*
 * Summary row for a list of loans: loan number and date, customer id, name and PO, requestor,
 * salesman, project, currency, total and status. Every field has a getter and setter pair, and no
 * value is derived from another.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OnLoanListResult implements Serializable {

	private String loanNumber;
	/**
	 * The setter stores the Date reference as given and the getter returns it, so changing it
	 * afterwards changes this row.
	 */
	private Date loanDate;
	private String customerId;
	private String customerName;
	private String customerPo;
	private String requestor;
	private String salesman;
	private String project;
	private String currency;
	/**
	 * total is a BigDecimal kept beside currency. The class neither sums item amounts nor converts
	 * between currencies, so the value is whatever the caller set.
	 */
	private BigDecimal total;
	private String status;

	public String getLoanNumber() {
		return loanNumber;
	}

	public void setLoanNumber(String loanNumber) {
		this.loanNumber = loanNumber;
	}

	public Date getLoanDate() {
		return loanDate;
	}

	public void setLoanDate(Date loanDate) {
		this.loanDate = loanDate;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPo() {
		return customerPo;
	}

	public void setCustomerPo(String customerPo) {
		this.customerPo = customerPo;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getSalesman() {
		return salesman;
	}

	public void setSalesman(String salesman) {
		this.salesman = salesman;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
