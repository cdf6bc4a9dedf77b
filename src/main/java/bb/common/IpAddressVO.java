/*
 * Declares an empty serializable value type that adds nothing to VO.
 */
package bb.common;

import java.io.Serializable;

public class IpAddressVO extends VO implements Serializable {

}
