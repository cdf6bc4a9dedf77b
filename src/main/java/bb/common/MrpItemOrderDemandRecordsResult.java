/*
 * Serializable class with no fields or methods; it carries no data itself.
 */
package bb.common;

import java.io.Serializable;

public class MrpItemOrderDemandRecordsResult implements Serializable {

}
