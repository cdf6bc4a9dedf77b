/*
 * Empty VO subclass; any state it has comes from VO.
 */
package bb.common;

import java.io.Serializable;

public class MyPrintListVO extends VO implements Serializable {

}
