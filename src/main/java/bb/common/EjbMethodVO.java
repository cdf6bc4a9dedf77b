/*
 * Declares no members of its own; any state is inherited from VO.
 */
package bb.common;

import java.io.Serializable;

public class EjbMethodVO extends VO implements Serializable {
}
