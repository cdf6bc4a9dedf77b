/*
 * Serializable type that declares no fields or methods of its own.
 */
package bb.common;

import java.io.Serializable;

public class PartInMrpListResult implements Serializable {

}
