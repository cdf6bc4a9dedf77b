package bb.common;

import java.io.Serializable;

/**
 * A row of the calibration lists: the calibration itself, as their actions read it.
 */
public class ToolCalibrateListResult extends ToolCalibrationVO implements Serializable {
}
