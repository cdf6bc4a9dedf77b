/*
 * Wraps a vendor part general pane as one update step. The constructor lays out the pane and loads
 * the given part. Leaving the step is allowed only when the pane's getVO() returns true.
 */
package bb.gui.pur.vg;

import bb.common.VendorPartVO;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

public class UWPartVendorPane extends UpdateStepPane {

    /**
     * The two flags are passed unchanged to VendorPartGeneralPane.
     */
    private VendorPartGeneralPane generalPane = new VendorPartGeneralPane(true, false);

    public UWPartVendorPane(VendorPartVO vo) {
        init();
        generalPane.setVO(vo);
    }

    private void init() {
        this.setLayout(new BorderLayout());
        this.add(generalPane);
    }

    @Override
    public boolean beforeLeave() {
        return generalPane.getVO();
    }
}
