package bb.common;

import java.io.Serializable;

public class ToolCalibrateListResult implements Serializable {
}
