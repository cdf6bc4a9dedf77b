/*
 * Declares no fields or methods of its own; it only implements Serializable.
 */
package bb.common;

import java.io.Serializable;

public class InfoByFiscalChartResult implements Serializable {

}
