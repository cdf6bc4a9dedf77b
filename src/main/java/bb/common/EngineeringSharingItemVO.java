/*
 * Wraps an EngineeringSharingItemPK, read back through getPk, on top of VO.
 */
package bb.common;

import java.io.Serializable;

public class EngineeringSharingItemVO extends VO implements Serializable {

    private EngineeringSharingItemPK pk;

    public EngineeringSharingItemPK getPk() {
        return pk;
    }
}
