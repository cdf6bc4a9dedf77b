package bb.common;

import java.io.Serializable;

public class OnLoanItemListResult implements Serializable {

	private String loanNumber;

	public String getLoanNumber() {
		return loanNumber;
	}
}
