/*
 * Serializable type with no fields or methods of its own.
 */
package bb.common;

import java.io.Serializable;

public class OutputValueByMonthResult implements Serializable {

}
