/*
 * Declares a serializable type with no fields or methods.
 */
package bb.common;

import java.io.Serializable;

public class CV2CVAgent implements Serializable {
}
