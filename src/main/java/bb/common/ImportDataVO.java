/*
 * Wraps an arbitrary data object together with an error message string. errorMsg has only a
 * getter, so it stays null within this class.
 */
package bb.common;

import java.io.Serializable;

public class ImportDataVO extends VO implements Serializable {

	private Object data;
	private String errorMsg;
	private Integer ii;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public Integer getIi() {
		return ii;
	}

	public void setIi(Integer ii) {
		this.ii = ii;
	}
}
