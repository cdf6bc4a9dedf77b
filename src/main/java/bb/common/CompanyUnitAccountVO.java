/*
 * Wraps a CompanyUnitAccountPK as a VO; the key is fixed when the object is constructed.
 */
package bb.common;

import java.io.Serializable;

public class CompanyUnitAccountVO extends VO implements Serializable {

    private CompanyUnitAccountPK pk;

    public CompanyUnitAccountVO(CompanyUnitAccountPK pk) {
        this.pk = pk;
    }

    public CompanyUnitAccountPK getPk() {
        return pk;
    }
}
