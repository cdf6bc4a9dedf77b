/*
 * Serializable subclass of VO that declares no members of its own.
 */
package bb.common;

import java.io.Serializable;

public class PermissionMethodVO extends VO implements Serializable {

}
