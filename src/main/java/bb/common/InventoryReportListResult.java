package bb.common;

import java.io.Serializable;

public class InventoryReportListResult implements Serializable {

}
