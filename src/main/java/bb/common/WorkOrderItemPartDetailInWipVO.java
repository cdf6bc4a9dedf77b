package bb.common;

import java.io.Serializable;

public class WorkOrderItemPartDetailInWipVO extends VO implements Serializable {
}
