/*
 * Holds one physical inventory count entry: where it was counted, the new on-hand quantity, its
 * place on the count sheets, a tag and the counted part's key, all set through setters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AddPhysicalInventoryAgent implements Serializable {

    private String location;
    private BigDecimal newOnhand;
    /**
     * Page and worksheet numbers are primitive ints, so if never set they read 0 rather than null.
     */
    private int pageNumber;
    private int workSheetNumber;
    private String tagNumber;
    private PartPK partPk;

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNewOnhand(BigDecimal newOnhand) {
        this.newOnhand = newOnhand;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setWorkSheetNumber(int workSheetNumber) {
        this.workSheetNumber = workSheetNumber;
    }

    public void setTagNumber(String tagNumber) {
        this.tagNumber = tagNumber;
    }

    public void setPartPk(PartPK partPk) {
        this.partPk = partPk;
    }
}
