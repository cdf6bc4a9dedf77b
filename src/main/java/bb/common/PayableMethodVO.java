/*
 * Serializable subclass of VO that adds no fields or methods of its own.
 */
package bb.common;

import java.io.Serializable;

public class PayableMethodVO extends VO implements Serializable {

}
