/*
 * Second step of the monthly closing dialog: it lists GL months from the accounting server and
 * lets the user close an open month or reverse the closing of a closed one. The base dialog's
 * constructor runs first and lays out the shared panes. This constructor then fills infoPane and
 * buttonPane in initComponent, and initData loads rows into the table after its columns are
 * registered. Selecting exactly one row enables whichever of the two action buttons fits that
 * month's status. Each action sends the month's monthYear to the server, then disposes the dialog,
 * shows a success message and logs the user out; Previous goes back to the first step dialog.
 */
package bb.gui.acc.gl;

import bb.common.GlMonthVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.main.MainUIActionManager;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PreviousButton;
import bb.gui.swing.StatusRenderer;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.ElementAttribute;

public class MonthlyClosingEntrySecondUI extends MonthlyClosingEntryUI {
    
    /**
     * Single table instance used by the layout, the selection listener and both actions;
     * getGlMonthTable configures and returns this same object.
     */
    private HyperElementTable table = new HyperElementTable();
    
    /**
     * Registers the columns for BB2Node rows and builds the extra columns, then returns the field
     * itself, so each call repeats the registration on the one table.
     */
    public HyperElementTable getGlMonthTable() {
        table.registerElementClassAttributes(BB2Node.class, initTableAttributes());
        table.initExtendColumn();
        return table;
    }
    
    /**
     * Two columns, read from client properties prefixed "bb2." on each element: the month key with
     * a centered renderer, and its status with StatusRenderer. Headers come from company settings.
     */
    public static List<ElementAttribute> initTableAttributes() {
        List<ElementAttribute> attributes = new ArrayList<>();
        
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "monthYear", CompanySettingsUtil.getString("Glmonth.Id"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", CompanySettingsUtil.getString("Glmonth.status"), false, new StatusRenderer()));
        
        return attributes;
    }
    
    public MonthlyClosingEntrySecondUI() {
        initComponent();
        initData();
    }
    
    public void initComponent() {
        final JPanel closePane = new JPanel();
        closePane.setLayout(new BorderLayout());
        closePane.setBorder(BorderFactory.createEmptyBorder( 0, 0, 5, 0));
        final JLabel lbClosed = new JLabel(AccountingUtil.getString("MonthlyClosingEntrySecondUI.closeMonth"));
        closePane.add(lbClosed,BorderLayout.WEST);
        infoPane.add(closePane,BorderLayout.NORTH);
        
        final JScrollPane scrolltable = new JScrollPane();
        // The table is put into the viewport before getGlMonthTable runs below; this works because
        // that later assignment returns the same instance.
        scrolltable.getViewport().add(table, null);
        
        final BB2UIButton btnClose = new BB2UIButton();
        btnClose.setText(AccountingUtil.getString("MonthlyClosingEntrySecondUI.closeButton"));
        btnClose.setMnemonic('C');
        final BB2UIButton btnAuti = new BB2UIButton();
        btnAuti.setText(AccountingUtil.getString("MonthlyClosingEntrySecondUI.auticloseButton"));
        btnAuti.setMnemonic('R');
        btnClose.setEnabled(false);
        btnAuti.setEnabled(false);
        
        table = getGlMonthTable();
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {
            
            @Override
            public void selectionChanged(DataBoxSelectionEvent dbse) {
                // Both buttons are reset on every selection change, so an empty or multiple
                // selection leaves neither enabled. Example: one row with status CLOSED enables
                // only the reverse button; two rows enable none, whatever their status.
                btnClose.setEnabled(false);
                btnAuti.setEnabled(false);
                
                GlMonthVO vo = (GlMonthVO) table.getSelectedObject();
                if (vo != null) {
                    if (vo.getStatus().equals("CLOSED")) {
                        btnAuti.setEnabled(table.getDataBox().getSelectionModel().size() == 1);
                    } else {
                        btnClose.setEnabled(table.getDataBox().getSelectionModel().size() == 1);
                    }
                }
            }
        });
        
        infoPane.add(scrolltable,BorderLayout.CENTER);
        
        PreviousButton btnPrev = new PreviousButton();
        buttonPane.getRightLeftButtonPane().add(btnPrev);
        buttonPane.getRightLeftButtonPane().add(btnAuti);
        buttonPane.getRightLeftButtonPane().add(btnClose);
        
        btnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disposes this dialog before opening a new first step dialog, so only one of the
                // two is shown.
                dispose();
                MonthlyClosingEntryFirstUI ui = new MonthlyClosingEntryFirstUI();
                ui.setVisible(true);
            }
            
        });
        
        btnClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeAccount();
            }
        });
        
        btnAuti.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                autiCloseAccount();
            }
        });
    }
    
    public void initData() {
        // Clears old rows first, so if the server call (bounds 0 and Integer.MAX_VALUE) fails, the
        // table stays empty and only the error is shown.
        table.getDataBox().clear();
        
        Collection<GlMonthVO> result = null;
        try {
            result = AccountingServerActionManager.getInstance().findLatestOpenFYGlMonth(0, Integer.MAX_VALUE);
            table.installTableData(result);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        
    }
    
    /**
     * A selected month whose status is not CLOSED is sent to closingEntryMonthly; a server error
     * is shown and the dialog stays open. With no row selected, control goes straight to the steps
     * below without a server call.
     */
    public void closeAccount() {
        
        GlMonthVO vo = (GlMonthVO) table.getSelectedObject();
        if (vo != null) {
            
            if (vo.getStatus().equals("CLOSED")) {
                CommonUI.showMessage(MonthlyClosingEntrySecondUI.this, AccountingUtil.getString("MonthlyClosingEntrySecondUI.noneedclose"));
                return;
            } else {
                try {
                    AccountingServerActionManager.getInstance().closingEntryMonthly(vo.getMonthYear());
                } catch (ServerActionException e) {
                    ClientUtil.showException(e);
                    return;
                }
            }
        }
        // After the close, the dialog is disposed, the success message is shown and the session is
        // logged out, in that order.
        dispose();
        CommonUI.showMessage(this,AccountingUtil.getString("MonthlyClosingEntrySecondUI.success"));
        MainUIActionManager.logout();
        
    }
    
    /**
     * Works like closeAccount, but for reversing. An OPEN month only gets a message. Any other
     * status first shows the NeedToReOverCarryPL message and then calls autiClosingEntryMonthly.
     * With no selection, control goes straight to the steps below.
     */
    public void autiCloseAccount() {
        
        GlMonthVO vo = (GlMonthVO) table.getSelectedObject();
        if (vo != null) {
            
            if (vo.getStatus().equals("OPEN")) {
                CommonUI.showMessage(MonthlyClosingEntrySecondUI.this, AccountingUtil.getString("MonthlyClosingEntrySecondUI.noneedopen"));
                return;
            } else {
                CommonUI.showMessage(MonthlyClosingEntrySecondUI.this, AccountingUtil.getString("MonthlyClosingEntrySecondUI.NeedToReOverCarryPL"));
                try {
                    AccountingServerActionManager.getInstance().autiClosingEntryMonthly(vo.getMonthYear());
                } catch (ServerActionException e) {
                    ClientUtil.showException(e);
                    return;
                }
            }
        }
        dispose();
        CommonUI.showMessage(this,AccountingUtil.getString("MonthlyClosingEntrySecondUI.autisuccess"));
        MainUIActionManager.logout();
        
    }
}
