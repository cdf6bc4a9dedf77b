/*
 * Extends PartBasicInfo with two text fields for a tool, calibration and detectionStandard, each
 * stored and returned as given.
 */
package bb.common;

import java.io.Serializable;

public class ToolBasicInfo extends PartBasicInfo implements Serializable {

	private String calibration;
	private String detectionStandard;

	public String getCalibration() {
		return calibration;
	}

	public void setCalibration(String calibration) {
		this.calibration = calibration;
	}

	public String getDetectionStandard() {
		return detectionStandard;
	}

	public void setDetectionStandard(String detectionStandard) {
		this.detectionStandard = detectionStandard;
	}
}
