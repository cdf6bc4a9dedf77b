/*
 * A window for keeping a personal list of receivers to print. The user types a receiver number to
 * add it and checks rows to delete or print them. The checked state is stored as a "checkedItem"
 * client property on each table element. New elements start checked, and select-all, unselect-all,
 * delete and print-setting building all read or write that property. Add and delete call the
 * warehouse server and then trigger the window's refresh button. Printing needs
 * getConcretSettingPane to run before getConcretGenerator, because the generator is built from the
 * settings pane that call stores.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverInfoVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.Element;

/**
 * MyReceiverPrintListUI extends <code>ClientUI</code> and implements
 * <code>DetailUI</code> for performing <code>MyReceiverPrintList</code> information
 * search action.
 */
public class MyReceiverPrintListUI extends ClientUI implements DetailUI, PrintableDetailUI {
    /**
     * The layout string defines the buttons; the refresh button it creates is clicked from code
     * after each add or delete.
     */
    ButtonPane windowButtonPane = 
		    ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    /**
     * The table's columns are configured by the XML resource at this path.
     */
    HyperElementTable table = 
		    new HyperElementTable("/bb/gui/conf/resource/ReceiverMyPrintList.xml");
    JPanel mainPane = new JPanel(new BorderLayout());
    JPanel tablePane = new JPanel(new BorderLayout());

    JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    JPanel southPane = new JPanel(new BorderLayout());
    JLabel lbMessage = 
		    new JLabel(PurchasingUtil.getString("MyPOPrintListUI.Allche"
				    + "ckeditemswillbeprint"));
    BB2UIButton btnSelectAll = new BB2UIButton();

    BB2UIButton btnUnSelectAll = new BB2UIButton();

    JLabel lbReceiverNumber = new JLabel();
    JTextField txtReceiverNumber = new JTextField();
    BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);
    BB2UIButton btnDelete = new BB2UIButton();
    /**
     * Stays null until getConcretSettingPane finds at least one checked row. getConcretGenerator
     * refuses to print while it is null.
     */
    ReceiverPrintSettingPane printSettingPane = null;
    /**
     * Holds the last list passed to setVO, which getTemplatePrintData hands to the print
     * templates.
     */
    ArrayList result = null;

    public MyReceiverPrintListUI() {

        // Any setup exception is shown to the user instead of being thrown, so the window can end
        // up partly built.
        try {
            init();

            setTitle(WareHouseUtil.getString("ReceivingHomePagePrintReceiverListSearchPane.MyReceiverPrintList"));

            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {

        txtReceiverNumber.setColumns(10);

        lbReceiverNumber.setText(WareHouseUtil.getString("MyReceiverPrintListUI.Receiver"));
        btnAdd.setText(PurchasingUtil.getString("MyPOPrintListUI.2Add"));
        btnSelectAll.setText(PurchasingUtil.getString("MyPOPrintListUI.SelectAll"));
        btnUnSelectAll.setText(PurchasingUtil.getString("MyPOPrintListUI.UnSelectAll"));
        btnDelete.setText(WareHouseUtil.getString("MyReceiverPrintListUI.Delete"));

        add(mainPane);

        add(windowButtonPane, BorderLayout.SOUTH);

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        mainPane.add(tablePane);

        mainPane.add(southPane, BorderLayout.SOUTH);

        southPane.add(lbMessage, BorderLayout.WEST);
        southPane.add(optionPane, BorderLayout.CENTER);
        optionPane.add(lbReceiverNumber);
        optionPane.add(txtReceiverNumber);
        optionPane.add(btnAdd);
        optionPane.add(btnSelectAll);
        optionPane.add(btnUnSelectAll);
        optionPane.add(btnDelete);
        tablePane.add(new JScrollPane(table));
        table.setEditable(true);
        // Every element added to the data box is marked checked. Freshly loaded rows are therefore
        // all selected for print or delete until unchecked.
        table.getDataBox().addDataBoxListener(new DataBoxListener() {
            public void elementAdded(DataBoxEvent arg0) {
                arg0.getElement().putClientProperty("checkedItem", 

                        Boolean.TRUE);
            }
            public void elementRemoved(DataBoxEvent arg0) {}
            public void elementsCleared(DataBoxEvent arg0) {}
        });

        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSelectAll_Action();
            }
        });

        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUnSelectAll_Action();
            }
        });

        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                addAction();
            }
        });

        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                deleteAction();
            }
        });
        // Enter pressed while focus is anywhere inside mainPane runs addAction, just like the Add
        // button.
        InputMap imap = 
	            mainPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        imap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "Enter");
        ActionMap amap = mainPane.getActionMap();

        amap.put("Enter", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                addAction();
            }
        });
    }
    
    /**
     * set the VO to be shown to user.
     * @param result vo to be shown.
     */
    public void setVO(ArrayList result) {

        this.result = result;
        // Each element installed fires the data box listener set in init, so all loaded rows start
        // checked.
        table.installTableData(result);
    }

    /**
     * These two methods only change the client property on every element; nothing is sent to the
     * server.
     */
    void btnSelectAll_Action() {
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            ((Element) it.next()).putClientProperty("checkedItem", 

                    Boolean.TRUE);
        }
    }

    void btnUnSelectAll_Action() {
        Iterator it = table.getDataBox().iterator();
        while (it.hasNext()) {
            ((Element) it.next()).putClientProperty("checkedItem", 

                    Boolean.FALSE);
        }
    }

    private void deleteAction() {
        Iterator it = table.getDataBox().iterator();
        // Collects the receiver numbers of checked rows only. Each element's user object is cast
        // to ReceiverInfoVO.
        ArrayList<String> list = new ArrayList();                 
        while (it.hasNext()) {
            Element element = (Element) it.next();

            if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
                list.add(((ReceiverInfoVO) element.getUserObject()
                		).getReceiverNumber());
            }
        }
        try {
            // With nothing checked, a prompt is shown and the server is not called.
            if (list.size() == 0) {
                CommonUI.showMessage(this, WareHouseUtil.getString(
                		"MyReceiverPrintListUI.CheckItemsFirst"));
            } else {
                WarehouseServerActionManager.getInstance().
                        deleteMyReceiverPrintList(list);
                // doClick fires the refresh button's action as if the user had clicked it, so the
                // table is redrawn after the delete.
                windowButtonPane.getRefreshButton().doClick();              
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    private void addAction() {
        try {
            // Three outcomes: an unknown number shows a not-exist message, a number already listed
            // shows a duplicate message, and anything else is added and refreshed. The field text
            // is read again, untrimmed, for each call.
            if (WarehouseServerActionManager.getInstance().isReceiverExist(
            		txtReceiverNumber.getText())) {
                if (WarehouseServerActionManager.getInstance().
                        isReceiverInMyPrintList(txtReceiverNumber.getText())) {
                    CommonUI.showMessage(this, WareHouseUtil.getString(
                            "MyReceiverPrintListUI.Duplicate") + 
                            " " + txtReceiverNumber.getText());
                } else {
                    WarehouseServerActionManager.getInstance().
                            addReceiverToMyPrintList(
                            txtReceiverNumber.getText());
                    windowButtonPane.getRefreshButton().doClick();
                }
            } else {
            	CommonUI.showMessage(this, WareHouseUtil.getString(
                        "MyShipperPrintListUI.Receiverisnotexist", 
                        txtReceiverNumber.getText()));
                        
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * No lookup key is produced; retrieveVO ignores its argument anyway.
     */
    public Object getLookUpPK(String str) {
        return null;
    }

    public Object retrieveVO(Object obj)
            throws ServerActionException {

        // Always fetches the whole print list from the server, whatever argument is passed.
        return WarehouseServerActionManager.getInstance()
				.getMyReceiverPrintList();
    }

    public TemplateGenerator getConcretGenerator() {
        // A null pane means the last getConcretSettingPane call found no checked rows, or that it
        // never ran. In that case the user is prompted and null is returned.
        if (printSettingPane != null) {
            return new ReceiverHomePagePrintReceiverPrintGenerator(
            		printSettingPane);
        } else {
            CommonUI.showMessage(this, WareHouseUtil.getString(
                    "MyReceiverPrintListUI.CheckItemsFirst"));
            return null;
            
        }
    }

    public PrintSettingPane getConcretSettingPane() {

        Vector<String> result = new Vector();
        // Walks the data box in reverse, so numbers are collected in reverse of data box order.
        // For example, checked rows A, B, C give C, B, A.
        Iterator it = table.getDataBox().iteratorReverse();
        while (it.hasNext()) {

            Element element = (Element) it.next();

            if (Boolean.TRUE.equals(element.getClientProperty("checkedItem"))) {
                result.addElement(((ReceiverInfoVO)
                		element.getUserObject()).getReceiverNumber());
            }
        }

        if (result.size() != 0) {
            printSettingPane = new ReceiverPrintSettingPane(result);
        } else {
            // Reset to null so getConcretGenerator cannot reuse the pane from an earlier
            // selection.
            printSettingPane = null;
        }
        return printSettingPane;
    }

    public Object[] getTemplatePrintData() {
        // Wraps the whole list from setVO, not just the checked rows. It is null if setVO was
        // never called.
        return new Object[]{result};
    }

}
