package bb.common;

import java.io.Serializable;

/**
 * One row of the work order check list.
 */
public class WorkOrderCheckListResult implements Serializable {
}
