/*
 * Shows the header fields of one swap receiver as a grid of label and value pairs. The constructor
 * places four groups of rows on a TableLayoutEx, each group a label column followed by a value
 * column, and fills each group top-down. setVO copies each field of a SwapReceiverVO into its
 * component, formatting the two date values through ClientUtil. The pane keeps no VO of its own,
 * so it shows whatever was last passed in, and a null argument leaves the previous text in place.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.swing.browserpane.SwapOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SwapReceiverGeneralPane extends JPanel{

    /**
     * Each component is created once with the pane and stays in the layout; setVO only replaces
     * text, so repeated calls reuse the same widgets.
     */
    private JTextField txtSwapReceiverNumber = new DisplayTextField();
    /**
     * The shipper and order numbers sit in browser panes rather than plain text fields, but setVO
     * fills them through setText like the others.
     */
    private ShipperBrowserPane txtSwapShipperNumber = new ShipperBrowserPane();
    private SwapOrderBrowserPane txtSwapOrderNumber = new SwapOrderBrowserPane();
    private JTextField txtAdate = new DisplayTextField();
    private JTextField txtOrigin = new DisplayTextField();
    private JTextField txtLastUser = new DisplayTextField();
    private JTextField txtLastChangeDate = new DisplayTextField();
    private StatusTextField txtStatus = new StatusTextField();

    private JTextField txtCarrier = new DisplayTextField();
    private JTextField txtCarrierAccount = new DisplayTextField();
    private JTextField txtIncoterm = new DisplayTextField();
    private JTextField txtIncotermPlacePort = new DisplayTextField();
    private LanguageTextField txtLanguage = new LanguageTextField();
    private JTextField txtShipVia = new DisplayTextField();
    private JTextField txtProject = new DisplayTextField();

    public SwapReceiverGeneralPane() {
        // The eight column sizes alternate -2 for label columns and -1 for value columns. Five row
        // sizes are given, though no group fills more than four rows.
        setLayout(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1, -2, -1},
                new double[]{-2,-2,-2,-2,-2}, 5, 5));

        {
            // row and col are shared by all four groups: each group resets row to 0 and moves col
            // on by two, so a label goes to col and its field to col + 1.
            int row = 0, col = 0;
            add(new JLabel(WareHouseUtil.getString("SwapReceiverGeneralPane.SwapReceiverNumber")), col + "," + row);
            // The constraint is built left to right, so col + 1 is integer addition before the
            // string join: with col 0 and row 0 this gives "1,0". Only then does row++ move to the
            // next row. Writing the comma first would join "0" and "1" into "01" instead.
            add(txtSwapReceiverNumber, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("SwapReceiverGeneralPane.SwapShipperNumber")), col + "," + row);
            add(txtSwapShipperNumber, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("SwapReceiverGeneralPane.SwapOrderNumber")), col + "," + row);
            add(txtSwapOrderNumber, col + 1 + "," + row++);

            add(new JLabel(WareHouseUtil.getString("SwapReceiverGeneralPane.Adate")), col + "," + row);
            add(txtAdate, col + 1 + "," + row++);

            // Second group: labels in column 2, values in column 3, rows 0 to 3.
            col = 2;
            row = 0;
            // This label reuses a resource key from another pane's bundle entries; the same lookup
            // pattern applies.
            add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), col + "," + row);
            add(txtOrigin, col + 1 + "," + row++);
            
            add(new JLabel(GeneralUtil.getString("General.LastUserColon")), col + "," + row);
            add(txtLastUser, col + 1 + "," + row++);
            
            add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), col + "," + row);
            add(txtLastChangeDate, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), col + "," + row);
            add(txtShipVia, col + 1 + "," + row++);

            // Third group: columns 4 and 5, again starting at row 0.
            col = 4;
            row = 0;
            add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), col + "," + row);
            add(txtCarrier, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), col + "," + row);
            add(txtCarrierAccount, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), col + "," + row);
            add(txtIncoterm, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), col + "," + row);
            add(txtIncotermPlacePort, col + 1 + "," + row++);
            
            // Last group has only three entries, so row 3 of columns 6 and 7 stays empty.
            col = 6;
            row = 0;
            add(new JLabel(GeneralUtil.getString("General.StatusColon")), col + "," + row);
            add(txtStatus, col + 1 + "," + row++);
            
            add(new JLabel(GeneralUtil.getString("General.LanguageColon")), col + "," + row);
            add(txtLanguage, col + 1 + "," + row++);
            
            add(new JLabel(WareHouseUtil.getString("SwapShipperGeneralPane.Project")), col + "," + row);
            add(txtProject, col + 1 + "," + row++);
        }
    }

    /**
     * Null input is ignored rather than clearing the fields, so the pane keeps the last shown
     * receiver.
     */
    public void setVO(SwapReceiverVO swapReceiverVo) {
        if (swapReceiverVo != null) {
            txtSwapReceiverNumber.setText(swapReceiverVo.getSwapReceiverNumber());
            txtSwapShipperNumber.setText(swapReceiverVo.getSwapShipperNumber());
            txtSwapOrderNumber.setText(swapReceiverVo.getSwapOrderNumber());
            // Adate goes through the time formatter, while the last change date below goes through
            // the date formatter, so the two show different precision.
            txtAdate.setText (ClientUtil.getTimeLocalString(swapReceiverVo.getAdate()));
            txtOrigin.setText(swapReceiverVo.getOrigin());
            txtLastUser.setText(swapReceiverVo.getLastChangeUser());
            txtLastChangeDate.setText(ClientUtil.getDateLocalString(swapReceiverVo.getLastChangeDate()));
            txtStatus.setText(swapReceiverVo.getStatus());

            // The order of these setText calls does not matter, since each writes only its own
            // component regardless of where it sits in the grid.
            txtCarrier.setText(swapReceiverVo.getCarrier());
            txtCarrierAccount.setText(swapReceiverVo.getCarrierAccount());
            txtIncoterm.setText(swapReceiverVo.getIncoterm());
            txtIncotermPlacePort.setText(swapReceiverVo.getIncotermPlacePort());
            txtLanguage.setText(swapReceiverVo.getLanguage());
            txtProject.setText(swapReceiverVo.getProjectName());
            txtShipVia.setText(swapReceiverVo.getShipVia());
        }
    }

}
