package bb.common;

import java.io.Serializable;

public class WorkOrderInfoCenterResult implements Serializable {
}
