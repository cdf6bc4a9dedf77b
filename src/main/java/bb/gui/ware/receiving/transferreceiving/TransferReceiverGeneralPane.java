/*
 * Builds a read-only summary panel for one transfer receiver: a four-column grid of label and
 * value pairs filled from a TransferReceiverVO. The constructor places every component once. setVO
 * then copies each VO property into its matching field, formatting the two dates through
 * ClientUtil. The fields are instance members so that setVO reaches the same components the
 * constructor laid out.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.swing.browserpane.TransferOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferReceiverGeneralPane extends JPanel {
    /**
     * Most values sit in DisplayTextField instances, while the shipper and transfer order numbers
     * use browser panes and status and language use their own field types; setVO fills all of them
     * through setText.
     */
    private JTextField txtTransferReceiverNumber = new DisplayTextField();
    private ShipperBrowserPane txtTransferShipperNumber = new ShipperBrowserPane();
    private TransferOrderBrowserPane txtTransferOrderNumber = new TransferOrderBrowserPane();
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
    private JTextField txtCurrency = new DisplayTextField();
    private JTextField txtShipVia = new DisplayTextField();
    private JTextField txtTracking = new DisplayTextField();

    public TransferReceiverGeneralPane() {
        // -2.0 = preferred size, -1.0 = fill
        this.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        // column and row index the TableLayoutEx grid, and each constraint is the string
        // "column,row", so the first label goes to "0,0" and its field to "1,0".
        int column = 0;
        int row = 0;
        //column 1.
        this.add(new JLabel(WareHouseUtil.getString("TransferReceiverGeneralPane.TransferReceiverNumber")), column + "," + row);
        // The expression is evaluated left to right, so column + 1 is integer addition (0 + 1 = 1)
        // before any string is joined, giving "1,0". The post-increment then moves row to 1, so
        // the next pair lands one row lower.
        this.add(txtTransferReceiverNumber, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber")), column + "," + row);
        this.add(txtTransferShipperNumber, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")), column + "," + row);
        this.add(txtTransferOrderNumber, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Adate")), column + "," + row);
        this.add(txtAdate, column + 1 + "," + row++);

        //column 2.
        column = 2;
        // Each block resets row to 0 and moves column on by 2. Labels therefore sit in the even,
        // preferred-size columns and values in the odd, fill columns to their right: columns 2 and
        // 3 here, then 4 and 5, then 6 and 7.
        row = 0;
        this.add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), column + "," + row);
        this.add(txtOrigin, column + 1 + "," + row++);

        // These labels are read through GeneralUtil rather than WareHouseUtil, from keys whose
        // names end in Colon.
        this.add(new JLabel(GeneralUtil.getString("General.LastUserColon")), column + "," + row);
        this.add(txtLastUser, column + 1 + "," + row++);

        this.add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), column + "," + row);
        this.add(txtLastChangeDate, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.ShipVia")), column + "," + row);
        this.add(txtShipVia, column + 1 + "," + row++);

        //column 3.
        column = 4;
        row = 0;
        this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), column + "," + row);
        this.add(txtCarrier, column + 1 + "," + row++);
        this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), column + "," + row);
        this.add(txtCarrierAccount, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), column + "," + row);
        this.add(txtIncoterm, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), column + "," + row);
        this.add(txtIncotermPlacePort, column + 1 + "," + row++);

        //column 4.
        column = 6;
        row = 0;
        // The last block holds status, language, currency and tracking, filling rows 0 to 3 of
        // columns 6 and 7.
        this.add(new JLabel(GeneralUtil.getString("General.StatusColon")), column + "," + row);
        this.add(txtStatus, column + 1 + "," + row++);

        this.add(new JLabel(GeneralUtil.getString("General.LanguageColon")), column + "," + row);
        this.add(txtLanguage, column + 1 + "," + row++);

        this.add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), column + "," + row);
        this.add(txtCurrency, column + 1 + "," + row++);

        this.add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Tracking")), column + "," + row);
        this.add(txtTracking, column + 1 + "," + row++);
    }

    /**
     * A null VO returns at once and leaves every field showing whatever was set last.
     */
    public void setVO(TransferReceiverVO vo) {
        if (vo == null) {
            return;
        }
        txtTransferReceiverNumber.setText(vo.getTransferReceiverNumber());
        txtTransferShipperNumber.setText(vo.getTransferShipperNumber());
        txtTransferOrderNumber.setText(vo.getTransferOrderNumber());
        // The Adate goes through ClientUtil.getTimeLocalString, while the last change date below
        // uses getDateLocalString, so the two values are formatted by different helpers.
        txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
        txtOrigin.setText(vo.getOrigin());
        txtLastUser.setText(vo.getLastUser());
        txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
        // The raw status value is handed to StatusTextField, which does its own display.
        txtStatus.setText(vo.getStatus());

        txtCarrier.setText(vo.getCarrier());
        txtCarrierAccount.setText(vo.getCarrierAccount());
        txtIncoterm.setText(vo.getIncoterm());
        txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
        txtLanguage.setText(vo.getLanguage());
        txtCurrency.setText(vo.getCurrency());
        txtShipVia.setText(vo.getShipVia());
        txtTracking.setText(vo.getTracking());
    }
}
