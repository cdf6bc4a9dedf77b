/*
 * Read-only panel that shows a vendor contract's general data above a tabbed area. At the top, a
 * two-column grid shows number, name and start date on the left and currency, status and expiry
 * date on the right. The description sits in its own row beneath the grid. The tab pane fills the
 * rest of the panel and starts empty. Fields are package-private: VendorContractPriceUI writes the
 * text fields directly and fills the tabs.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class VendorContractPriceUIGeneralPane extends JPanel {
    BorderLayout layout = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();    
    /**
     * Inner content panel, padded 10 px left and right and 5 px below, with the grid block on top
     * and the tabs in the center.
     */
    JPanel jPanel5 = new JPanel();
    /**
     * Right-hand grid column: currency, status, expiry date.
     */
    JPanel jPanel1 = new JPanel();
    TableLayout borderLayout1 = 	new TableLayout(2,2);
    JLabel jLabel1 = new JLabel();
    JTextField txtDescription = new DisplayTextField();
    /**
     * Holds jPanel3 on the left and jPanel1 on the right, in the order they are added.
     */
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel2 = new JLabel();
    JTextField txtCurrency = new DisplayTextField();
    /**
     * Left-hand grid column: contract number, name, start date.
     */
    JPanel jPanel3 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JTextField txtNumber = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtName = new DisplayTextField();
    TableLayout borderLayout2 = new TableLayout(2, 2);
     
    JLabel jLabel8 = new JLabel();
    JTextField txtStartDate = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    StatusTextField txtStatus = new StatusTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtExpireDate = new DisplayTextField();
    JTabbedPane tab = new JTabbedPane();
    /**
     * Description row placed below the grid inside topPane.
     */
    JPanel desPane = new JPanel(new TableLayout(5, 0));
    JPanel topPane = new JPanel(new BorderLayout());

    /**
     * Errors from init are only printed, which can leave the panel partly built.
     */
    public VendorContractPriceUIGeneralPane(){
        try {
        	init();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
	}

    private void init() {
        this.setLayout(layout);
        jPanel5.setBorder(BorderFactory.createEmptyBorder(0, 10, 5, 10));
        jPanel5.setPreferredSize(new Dimension(600, 603));
        jPanel5.setLayout(borderLayout4);
        jPanel1.setLayout(borderLayout1);
        jLabel1.setText(SalesUtil.getString("ContractPriceUIGeneralPane.Currency"));
        jPanel2.setLayout(gridLayout1);
        // With GridLayout's default single row, the two column panels sit side by side, separated
        // by 10 px gaps.
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        jLabel2.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractDescription"));
        jPanel3.setLayout(borderLayout2);
        jLabel3.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractName"));
        jLabel4.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ContractNumber"));
        txtName.setEnabled(true);
        jLabel8.setText(SalesUtil.getString("ContractPriceUIGeneralPane.StartDate"));
        jLabel9.setText(SalesUtil.getString("ContractPriceUIGeneralPane.Status"));
        jLabel10.setText(SalesUtil.getString("ContractPriceUIGeneralPane.ExpireDate"));

        topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("ContractPriceUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
        jPanel1.add(jLabel1, null);
        jPanel1.add(txtCurrency, null);
        desPane.add(jLabel2);
        desPane.add(txtDescription);
        jPanel5.add(tab, BorderLayout.CENTER);
        // Labels and fields are added in pairs, so each label sits next to its field. Start date
        // and the status and expiry pairs are appended further down and land after the earlier
        // pairs.
        jPanel3.add(jLabel4, null);
        jPanel3.add(txtNumber, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(txtName, null);
        jPanel5.add(topPane, BorderLayout.NORTH);
        topPane.add(jPanel2, BorderLayout.NORTH);
        topPane.add(desPane);
        jPanel2.add(jPanel3, null);
        jPanel2.add(jPanel1, null);
        this.add(jPanel5, BorderLayout.CENTER);
        jPanel3.add(jLabel8, null);
        jPanel3.add(txtStartDate, null);
        jPanel1.add(jLabel9, null);
        jPanel1.add(txtStatus, null);
        jPanel1.add(jLabel10, null);
        jPanel1.add(txtExpireDate, null);
    }

	/**
	 * Fills the same fields as VendorContractPriceUI.setVO but builds no tabs; vo must not be
	 * null.
	 */
	public void setValue(VendorContractPriceVO vo) {
    	ClientUtil.setHighlightComponent(txtNumber);
    	txtCurrency.setText(vo.getCurrency());
    	txtDescription.setText(vo.getDescription());
    	txtName.setText(vo.getContractName());
    	txtNumber.setText(vo.getContractNumber());
    	txtStatus.setText(vo.getStatus());
    	txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
    	txtExpireDate.setText(ClientUtil.getDateLocalString(vo.getExpireDate()));
    }

	public JTabbedPane getTab() {
		return tab;
	}
    
}
