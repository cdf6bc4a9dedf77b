/*
 * Declares no fields or methods, so an instance carries no state of its own.
 */
package bb.common;

import java.io.Serializable;

public class InventoryAmountByMonth implements Serializable {

}
