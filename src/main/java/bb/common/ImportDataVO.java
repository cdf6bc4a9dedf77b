package bb.common;

import java.io.Serializable;

public class ImportDataVO extends VO implements Serializable {

	private CustomerVendorAddressVO data;
	private String errorMsg;
	private Long ii;

	public CustomerVendorAddressVO getData() {
		return data;
	}

	public void setData(CustomerVendorAddressVO data) {
		this.data = data;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public Long getIi() {
		return ii;
	}

	public void setIi(Long ii) {
		this.ii = ii;
	}
}
