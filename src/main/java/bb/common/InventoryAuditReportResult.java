package bb.common;

import java.io.Serializable;

public class InventoryAuditReportResult implements Serializable {

}
