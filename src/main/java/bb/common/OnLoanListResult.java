package bb.common;

import java.io.Serializable;

public class OnLoanListResult implements Serializable {

	private String loanNumber;

	public String getLoanNumber() {
		return loanNumber;
	}
}
