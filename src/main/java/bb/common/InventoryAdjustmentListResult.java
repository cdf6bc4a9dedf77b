package bb.common;

import java.io.Serializable;

/**
 * A row of the inventory adjustment lists: the adjustment itself, as their detail action reads it.
 */
public class InventoryAdjustmentListResult extends InventoryAdjustmentVO implements Serializable {
}
