package bb.common;

import java.io.Serializable;

public class WorkCenterRunTimeListResult implements Serializable {
}
