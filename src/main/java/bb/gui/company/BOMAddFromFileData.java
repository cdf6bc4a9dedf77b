package bb.gui.company;

import bb.common.BillPK;

/**
 * One bill of materials read from an import file: the key of the bill to add.
 */
public class BOMAddFromFileData {

    private BillPK pk = null;

    public BillPK getPk() {
        return pk;
    }

    public void setPk(BillPK pk) {
        this.pk = pk;
    }
}
