/*
 * Wizard step for editing a swap receiver's shipping details: carrier, carrier account, incoterm,
 * incoterm place/port, language, project and ship via. The constructor lays the controls out in a
 * four-column grid and copies the receiver's values into them. beforeLeave copies the controls
 * back into the same object when the step is left. A null receiver leaves the controls at their
 * defaults and makes beforeLeave write nothing.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWSwapReceiverGeneralPane extends JPanel implements UpdateStep {
    /**
     * Set only at the end of the constructor, and only when the argument is non-null.
     */
    SwapReceiverVO vo = null;
    // Carrier -----------------------------------------------------------------------------------
    private CarrierComboBox txtCarrier = new CarrierComboBox();

    // Carrier Account ---------------------------------------------------------------------------
    private JTextField txtCarrierAccount = new JTextField();

    // Incoterm ----------------------------------------------------------------------------------
    private IncotermComboBox txtIncoterm = new IncotermComboBox();

    // Incoterm Place/Port -----------------------------------------------------------------------
    private JTextField txtIncotermPlacePort = new JTextField();

    // Language ----------------------------------------------------------------------------------
    private LanguageComboBox txtLanguage = new LanguageComboBox();

    // Project ----------------------------------------------------------------------------------
    private JTextField txtProject = new JTextField();

    // Ship Via : --------------------------------------------------------------------------------
    private JTextField txtShipVia = new JTextField();

    /**
     * Constraints are "column,row" strings. Columns 0 and 2 hold labels and columns 1 and 3 hold
     * fields. The left pair fills rows 0 to 3 and the right pair rows 0 to 2, so cell 3,3 stays
     * empty.
     */
    public UWSwapReceiverGeneralPane(SwapReceiverVO vo) {
        // -2.0 = preferred size, -1.0 = fill remaining space
        setLayout(new TableLayoutEx(
                new double[] { -2.0, -1.0, -2.0, -1.0 },
                new double[] { -2.0, -2.0, -2.0, -2.0 }, 5, 5));
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")),
                "0,0");
        add(txtCarrier, "1,0");
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")),
                "0,1");
        add(txtCarrierAccount, "1,1");
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")),
                "0,2");
        add(txtIncoterm, "1,2");
        add(new JLabel(
                WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")),
                "0,3");
        add(txtIncotermPlacePort, "1,3");
        add(new JLabel(GeneralUtil.getString("General.LanguageColon")), "2,0");
        add(txtLanguage, "3,0");
        add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Project")), "2,1");
        add(txtProject, "3,1");
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")),
                "2,2");
        add(txtShipVia, "3,2");
        if (vo != null) {
            txtCarrier.setSelectedItem(vo.getCarrier());
            txtCarrierAccount.setText(vo.getCarrierAccount());
            txtIncoterm.setSelectedItem(vo.getIncoterm());
            txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
            // Language is loaded by passing the stored value to setSelectedItem, but saved back
            // through getSelectedLanguageCode().
            txtLanguage.setSelectedItem(vo.getLanguage());
            txtProject.setText(vo.getProjectName());
            txtShipVia.setText(vo.getShipVia());
            this.vo = vo;
        }
    }

    /**
     * beforeLeave
     * 
     * @return: boolean
     */
    @Override
    public boolean beforeLeave() {
        if (vo != null) {
            // Combo selections are cast to String; a combo with nothing selected stores null.
            vo.setCarrier((String) txtCarrier.getSelectedItem());
            vo.setCarrierAccount(txtCarrierAccount.getText());
            vo.setIncoterm((String) txtIncoterm.getSelectedItem());
            vo.setIncotermPlacePort(txtIncotermPlacePort.getText());
            vo.setLanguage(txtLanguage.getSelectedLanguageCode());
            vo.setProjectName(txtProject.getText());
            vo.setShipVia(txtShipVia.getText());
        }
        return true;
    }

    /**
     * beforeFinish
     * 
     * @return: boolean
     */
    @Override
    public boolean beforeFinish() {
        // Nothing is validated here, so this step never blocks finishing.
        return true;
    }

    /**
     * afterActive
     */
    @Override
    public void afterActive() {

    }

    @Override
    public void doHelp() {

    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }
}
