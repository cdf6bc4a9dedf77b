/*
 * Serves as a wizard step for editing the general shipping data of a transfer shipper: carrier,
 * incoterm and its place or port, related document, tracking, language, currency, ship via and
 * contact. The constructor lays the fields out in two label/field column groups and loads them
 * from the given vo; beforeLeave copies every field back into that same vo object. With a null vo
 * the fields start empty and nothing is written back.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWTransferShipperGeneralPane extends JPanel implements UpdateStep {

    TransferShipperVO vo = null;

    private JTextField txtCarrier = new JTextField();

    private IncotermComboBox txtIncoterm = new IncotermComboBox();

    private JTextField txtIncotermPlacePort = new JTextField();

    private JTextField txtShipAccout = new JTextField();

    private LanguageComboBox txtLanguage = new LanguageComboBox();

    private CurrencyComboBox txtCurrency = new CurrencyComboBox();

    private JTextField txtShipVia = new JTextField();

    private JTextField txtContact = new JTextField();

    private JTextField txtRelatedDocument = new JTextField();

    private JTextField txtTracking = new JTextField();

    public UWTransferShipperGeneralPane(TransferShipperVO vo) {
        // -2.0 sizes to the preferred size, -1.0 fills the remaining space
        setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0},
                new double[]{-2.0, -2.0, -2.0, -2.0, -2.0}, 5, 5));
        // Left-hand pairs use layout columns 0 and 1, and each row++ after a field moves down one
        // of the five declared rows.
        int row = 0, column = 0;
        add(new JLabel(WareHouseUtil
                .getString("TransferOrderGeneralPane.Carrier")), column
                + "," + row);
        add(txtCarrier, (column + 1) + "," + row++);

        add(new JLabel(WareHouseUtil
                .getString("TransferOrderGeneralPane.Incoterm")), column
                + "," + row);
        add(txtIncoterm, (column + 1) + "," + row++);

        add(new JLabel(WareHouseUtil
                .getString("TransferOrderGeneralPane.IncotermPlacePort")),
                column + "," + row);
        add(txtIncotermPlacePort, (column + 1) + "," + row++);

        add(new JLabel(WareHouseUtil
                .getString("TransferShipperGeneralPane.RelatedDocument")),
                column + "," + row);
        add(txtRelatedDocument, (column + 1) + "," + row++);
        add(new JLabel(WareHouseUtil
                .getString("TransferShipperGeneralPane.Tracking")), column
                + "," + row);
        add(txtTracking, (column + 1) + "," + row++);

        // The right-hand group restarts at row 0 in columns 2 and 3, so its four pairs sit beside
        // the first four on the left.
        row = 0;
        column += 2;

        add(new JLabel(GeneralUtil.getString("General.LanguageColon")), column
                + "," + row);
        add(txtLanguage, (column + 1) + "," + row++);

        add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), column
                + "," + row);
        add(txtCurrency, (column + 1) + "," + row++);

        add(new JLabel(WareHouseUtil
                .getString("TransferShipperGeneralPane.ShipVia")), column
                + "," + row);
        add(txtShipVia, (column + 1) + "," + row++);

        add(new JLabel(WareHouseUtil
                .getString("TransferShipperGeneralPane.Contact")), column + ","
                + row);
        add(txtContact, (column + 1) + "," + row++);

        if (vo != null) {
            this.vo = vo;
            txtCarrier.setText(vo.getCarrier());
            // Combo boxes are set from the raw stored values, while language is read back through
            // getSelectedLanguageCode, so the vo keeps a language code.
            txtIncoterm.setSelectedItem(vo.getIncoterm());
            txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
            txtShipAccout.setText(vo.getShipAccout());
            txtLanguage.setSelectedItem(vo.getLanguage());
            txtCurrency.setSelectedItem(vo.getCurrency());
            txtShipVia.setText(vo.getShipVia());
            txtContact.setText(vo.getContact());
            txtRelatedDocument.setText(vo.getRelatedDocument());
            txtTracking.setText(vo.getTracking());
        }
    }

    @Override
    public boolean beforeLeave() {
        if (vo != null) {
            // Every value is copied back on each leave, including blank text, so clearing a field
            // clears it in the vo.
            vo.setCarrier(txtCarrier.getText());
            // The incoterm and currency selections are cast to String when stored, so these combos
            // must hold String items.
            vo.setIncoterm((String) txtIncoterm.getSelectedItem());
            vo.setIncotermPlacePort(txtIncotermPlacePort.getText());
            vo.setShipAccout(txtShipAccout.getText());
            vo.setLanguage(txtLanguage.getSelectedLanguageCode());
            vo.setCurrency((String) txtCurrency.getSelectedItem());
            vo.setShipVia(txtShipVia.getText());
            vo.setContact(txtContact.getText());
            vo.setRelatedDocument(txtRelatedDocument.getText());
            vo.setTracking(txtTracking.getText());
        }
        // Always returns true, so leaving this step is never blocked by its contents.
        return true;
    }

    @Override
    public boolean beforeFinish() {
        return true;
    }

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
