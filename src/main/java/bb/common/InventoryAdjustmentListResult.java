package bb.common;

import java.io.Serializable;

public class InventoryAdjustmentListResult implements Serializable {

}
