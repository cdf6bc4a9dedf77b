/*
 * An empty serializable type with no fields or methods of its own.
 */
package bb.common;

import java.io.Serializable;

public class EngineeringInfoCenterResult implements Serializable {
}
