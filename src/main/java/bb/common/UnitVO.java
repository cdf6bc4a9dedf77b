/*
 * Named unit whose Long id has a getter only, while the name can be changed through its setter.
 */
package bb.common;

import java.io.Serializable;

public class UnitVO extends VO implements Serializable {

	private Long id;
	private String unitName;

	public Long getId() {
		return id;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
