/*
 * Serializable type with no fields or methods of its own.
 */
package bb.common;

import java.io.Serializable;

public class PO2SOExchange implements Serializable {

}
