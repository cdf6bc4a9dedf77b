/*
 * Shows a window listing transaction types in a table, with a header above it and help and close
 * buttons below. The constructor lays out the parts in init and then hands the window to
 * ClientUtil.setupWindow. setVO supplies the rows, sets both the window title and the header
 * title, and selects the row whose type matches a given id.
 */
package bb.gui.acc.gl;

import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * TransactionTypesDetailUI
 */
public class TransactionTypesDetailUI extends ClientUI {

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The button pane is built from the "help|close" spec string.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    TabPaneHeader headPane = new TabPaneHeader();
    TransactionTypesItemTable table = new TransactionTypesItemTable();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane tablePane = new JScrollPane();
    Border border1;

    /**
     * TransactionTypes
     */
    public TransactionTypesDetailUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.border1 = BorderFactory.createEmptyBorder(0, 10, 0, 10);
        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel1.setBorder(border1);
        this.add(buttonPane, java.awt.BorderLayout.SOUTH);
        this.add(headPane, java.awt.BorderLayout.NORTH);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(tablePane, BorderLayout.CENTER);
        // The table sits in the scroll pane's viewport, so long lists scroll inside the bordered
        // centre panel.
        tablePane.getViewport().add(table);
    }

    /**
     * setVO
     * @param data
     * @param id
     */
    public void setVO(Collection data, String id) {
        // The titles are set here, not in the constructor, so they appear only once setVO is
        // called.
        this.setTitle(AccountingUtil.getString("TransactionTypesDetailUI.TransactionType"));
        headPane.setTitle(AccountingUtil.getString("TransactionTypesDetailUI.TransactionType"));
        table.installTableData(data);
        // Selection runs after installTableData because setSelectedID searches whatever nodes are
        // in the data box at that moment.
        table.setSelectedID(id);
    }

}
