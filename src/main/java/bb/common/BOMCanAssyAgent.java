/*
 * Gathers three list flags (SO, WO and BOM), a bill number, a root-BOM flag and a used date in a
 * serializable object, each value set through its own setter.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class BOMCanAssyAgent implements Serializable {

    /**
     * The flags are primitive booleans, so each reads false until it is set.
     */
    private boolean listSO;
    private boolean listWO;
    private boolean listBOM;
    private String billNumber;
    private boolean rootBOM;
    /**
     * usedDate stays null until setUsedDate is called; the setter stores the given Date reference.
     */
    private Date usedDate;

    public boolean isListSO() {
        return listSO;
    }

    public void setListSO(boolean listSO) {
        this.listSO = listSO;
    }

    public boolean isListWO() {
        return listWO;
    }

    public void setListWO(boolean listWO) {
        this.listWO = listWO;
    }

    public void setListBOM(boolean listBOM) {
        this.listBOM = listBOM;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public boolean isRootBOM() {
        return rootBOM;
    }

    public void setRootBOM(boolean rootBOM) {
        this.rootBOM = rootBOM;
    }

    public Date getUsedDate() {
        return usedDate;
    }

    public void setUsedDate(Date usedDate) {
        this.usedDate = usedDate;
    }
}
