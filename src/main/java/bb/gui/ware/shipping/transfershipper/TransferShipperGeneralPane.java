/*
 * Shows a read-only summary of a transfer shipper as three label/field column pairs on a
 * six-by-six TableLayoutEx grid, then fills the fields from a TransferShipperVO. The constructor
 * places six rows in each pair, resetting row to 0 and moving column by 2 for each new pair. setVO
 * copies the VO's values into the fields, formatting the date values through ClientUtil. Labels
 * come from WareHouseUtil or GeneralUtil resource keys, some shared with transfer order screens. A
 * null VO is ignored, so whatever was shown before stays.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.TransferOrderBrowserPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TransferShipperGeneralPane extends JPanel {

    private JTextField txtTransferShipperNumber = new DisplayTextField();
    /**
     * The transfer order number sits in a TransferOrderBrowserPane rather than a plain display
     * field, yet setVO fills it with setText like the rest.
     */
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
    private JTextField txtShippedDate = new DisplayTextField();
    private JTextField txtShippedBy = new DisplayTextField();
    private JTextField txtTracking = new DisplayTextField();
    private JTextField txtFreightRateCode = new DisplayTextField();
    private JTextField txtGrossWeight = new DisplayTextField();
    private JTextField txtTerms = new DisplayTextField();
    private JTextField txtRelatedDocument = new DisplayTextField();

    public TransferShipperGeneralPane() {
        // preferred size
        double p = -2.0;
        // fill
        double f = -1.0;
        // Label columns, at even indexes, take their preferred width, while value columns, at odd
        // indexes, fill, so the three value columns share any spare width.
        double[] columnSize = {p, f, p, f, p, f};
        // There are six preferred-height rows, and each of the three column pairs adds exactly six
        // label/field rows. Putting a seventh pair in any column needs another entry here.
        double[] rowSize = {p, p, p, p, p, p};
        TableLayoutEx l = new TableLayoutEx(columnSize, rowSize, 5, 5);

        // The layout is set before any add call because the "column,row" strings are constraints
        // that only the table layout reads as cell positions.
        setLayout(l);
        int row = 0;
        int column = 0;

        //第一列的
        //出运运输单号码
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber")), column + "," + row);
        // The constraint is built with the current row before row++ advances it. After the sixth
        // pair of this first column, row equals 6.
        add(txtTransferShipperNumber, (column + 1) + "," + (row++));
        //移交单号码
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber")), column + "," + row);
        add(txtTransferOrderNumber, (column + 1) + "," + (row++));
        //日期
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Adate")), column + "," + row);
        add(txtAdate, (column + 1) + "," + (row++));
        //来源
        add(new JLabel(WareHouseUtil.getString("UWTransferOrderOverViewPane.Origin")), column + "," + row);
        add(txtOrigin, (column + 1) + "," + (row++));
        //最后修改的使用者
        add(new JLabel(GeneralUtil.getString("General.LastUserColon")), column + "," + row);
        add(txtLastUser, (column + 1) + "," + (row++));
        //最后更改日期
        add(new JLabel(GeneralUtil.getString("General.LastChangeDateColon")), column + "," + row);
        add(txtLastChangeDate, (column + 1) + "," + (row++));

        //第二列的
        column = 2;
        row = 0;
        //物流
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Carrier")), column + "," + row);
        add(txtCarrier, (column + 1) + "," + (row++));
        //物流帐号
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), column + "," + row);
        add(txtCarrierAccount, (column + 1) + "," + (row++));
        //交货条件
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.Incoterm")), column + "," + row);
        add(txtIncoterm, (column + 1) + "," + (row++));
        //交货地点/港口
        add(new JLabel(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), column + "," + row);
        add(txtIncotermPlacePort, (column + 1) + "," + (row++));
        //语言
        add(new JLabel(GeneralUtil.getString("General.LanguageColon")), column + "," + row);
        add(txtLanguage, (column + 1) + "," + (row++));
        //币别
        add(new JLabel(GeneralUtil.getString("General.CurrencyColon")), column + "," + row);
        add(txtCurrency, (column + 1) + "," + (row++));

        //第三列的
        column = 4;
        row = 0;
        //状态
        add(new JLabel(GeneralUtil.getString("General.StatusColon")), column + "," + row);
        add(txtStatus, (column + 1) + "," + (row++));
        //运送方式
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShipVia")), column + "," + row);
        add(txtShipVia, (column + 1) + "," + (row++));
        //出运日期
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShippedDate")), column + "," + row);
        add(txtShippedDate, (column + 1) + "," + (row++));
        //出运负责人员
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.ShippedBy")), column + "," + row);
        add(txtShippedBy, (column + 1) + "," + (row++));
        //物流追踪号
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.Tracking")), column + "," + row);
        add(txtTracking, (column + 1) + "," + (row++));
        //相关单据
        add(new JLabel(WareHouseUtil.getString("TransferShipperGeneralPane.RelatedDocument")), column + "," + row);
        add(txtRelatedDocument, (column + 1) + "," + (row++));
    }

    public void setVO(TransferShipperVO vo) {
        // Without a VO nothing is cleared; each field keeps its earlier text.
        if (vo != null) {
            txtTransferShipperNumber.setText(vo.getTransferShipperNumber());
            txtTransferOrderNumber.setText(vo.getTransferOrderNumber());
            // Adate goes through the time formatter, while the last-change and shipped dates below
            // go through the date formatter, so these values are rendered differently.
            txtAdate.setText(ClientUtil.getTimeLocalString(vo.getAdate()));
            txtOrigin.setText(vo.getOrigin());
            txtLastUser.setText(vo.getLastUser());
            txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
            // Status and language use their own field types, but they are given the raw VO strings
            // through setText.
            txtStatus.setText(vo.getStatus());
            
            txtCarrier.setText(vo.getCarrier());
            txtCarrierAccount.setText(vo.getCarrierAccount());
            txtIncoterm.setText(vo.getIncoterm());
            txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
            txtLanguage.setText(vo.getLanguage());
            txtCurrency.setText(vo.getCurrency());
            
            txtShipVia.setText(vo.getShipVia());
            txtShippedDate.setText(ClientUtil.getDateLocalString(vo.getShippedDate()));
            txtShippedBy.setText(vo.getShippedBy());
            txtTracking.setText(vo.getTracking());
            txtFreightRateCode.setText(vo.getFreightRateCode());//运费费率
            txtGrossWeight.setText(vo.getGrossWeight());//总重量
            txtTerms.setText(vo.getTerms());//条款
            txtRelatedDocument.setText(vo.getRelatedDocument());
        }
    }
}
