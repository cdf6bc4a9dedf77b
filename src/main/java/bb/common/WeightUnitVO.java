/*
 * Names a weight unit and stores its kg and lbs values as doubles. The class does no conversion
 * between them, and both default to 0.0.
 */
package bb.common;

import java.io.Serializable;

public class WeightUnitVO extends VO implements Serializable {

	private double kg;
	private double lbs;
	private String weightUnitName;

	public double getKg() {
		return kg;
	}

	public void setKg(double kg) {
		this.kg = kg;
	}

	public double getLbs() {
		return lbs;
	}

	public void setLbs(double lbs) {
		this.lbs = lbs;
	}

	public String getWeightUnitName() {
		return weightUnitName;
	}

	public void setWeightUnitName(String weightUnitName) {
		this.weightUnitName = weightUnitName;
	}
}
