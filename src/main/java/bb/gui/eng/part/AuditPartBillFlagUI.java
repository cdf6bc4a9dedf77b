/*
 * Shows parts whose BOM flag needs auditing and lets the user fix a chosen subset. setVO installs
 * the rows and remembers the search text that produced them. The Fix button calls audit(), which
 * sends the selected part keys to the server, fetches the BOM audit results again for that same
 * text, swaps them into the table and unmarks everything. The two selection buttons set or clear a
 * client property on each element of the table's data box.
 */
package bb.gui.eng.part;

import bb.common.PartPK;
import bb.common.PartToAuditFlagResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

public class AuditPartBillFlagUI extends ClientUI {

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    PartAuditBomFlagResultTable table = new PartAuditBomFlagResultTable();
    /**
     * Query text for the rows on screen; reused by audit() to reload after fixing.
     */
    private String searchInput = null;
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));

    public AuditPartBillFlagUI() {
        init();
        setTitle(EngineeringUtil.getString("AuditPartBillFlagUI.AuditPartBOMFlag"));
        ClientUtil.setupWindow(this);
    }

    /**
     * Expects the rows in obj[0] and the search text in obj[1]; it is also the reload path used by
     * audit().
     */
    public void setVO(Object[] obj) {
        searchInput = (String)obj[1];
        table.installTableData((Collection) obj[0]);
        table.packColumns();
    }

    private void init() {
        JPanel mainPane = new JPanel(new BorderLayout());
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(new JScrollPane(table));
        windowButtonPane.getAddButton().setText(EngineeringUtil.getString("AuditPartBillFlagUI.Fix"));
        windowButtonPane.getAddButton().setIcon(IconStore.UPDATE_ICON);
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                audit();
            }
        });

        JPanel btnPane = new JPanel(new TableLayoutEx(new double[]{-1.0, -2.0, -2.0}, new double[]{-2.0}, 0, 5));
        //select all
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Sets the selection property to true on each element in the data box.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", true);
                        return true;
                    }
                });
            }
        });

        //unselect all
        btnUnSelectAll.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Sets the selection property to false on each element, dropping every mark.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });

        //layout
        btnPane.add(new JLabel(EngineeringUtil.getString("AuditPartBillFlagUI.AllSelectedBOMswillbefixed")), "0,0");
        btnPane.add(btnSelectAll, "1,0");
        btnPane.add(btnUnSelectAll, "2,0");

        mainPane.add(btnPane, BorderLayout.SOUTH);
    }

    /**
     * With an empty selection as judged by ClientUtil.isNullObject, a message is shown and nothing
     * is sent. Selected rows contribute only their PartPK, collected in a HashSet so equal keys go
     * to the server once. Exceptions from the fix or the reload are shown to the user; a failed
     * fix leaves the current rows as they were.
     */
    private void audit() {

        try {
            Vector<PartToAuditFlagResult> selectedObject = table.getSelectedObjects();
            if (ClientUtil.isNullObject(selectedObject)) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AuditPartBillFlagUI.NoSelection"));
                return;
            }
            HashSet<PartPK> partBOMList = new HashSet<PartPK>();

            for (PartToAuditFlagResult item : selectedObject) {
                partBOMList.add(item.getPk());
            }

            EngServerActionManager.getInstance().auditPartBomFlag(partBOMList);
            //reload default data
            Collection<PartToAuditFlagResult> result = EngServerActionManager.getInstance().getPartToAuditFlagResultsForBOM(searchInput);
            // Clearing first ensures the table holds only the result of the new query.
            table.getDataBox().clear();
            Object[] obj = new Object[]{result, searchInput};
            setVO(obj);
            // Unmarks all reloaded rows so no selection survives into the next Fix.
            btnUnSelectAll.doClick();

        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }

    }

}
