/*
 * Lists parts whose picture flag needs auditing and fixes those the user selects. Rows and the
 * search text that produced them come in through setVO. Fix runs audit(), which sends the selected
 * part keys to the server, queries the picture audit results again with the stored text, reloads
 * the table and clears all marks. Select-all and unselect-all set a client property to true or
 * false on each element of the table's data box.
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

public class AuditPartPictureFlagUI extends ClientUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    PartAuidtDrawingFlagResultTable table = new PartAuidtDrawingFlagResultTable();
    /**
     * Search text of the displayed rows, kept so audit() can repeat the query after a fix.
     */
    private String searchInput = null;
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));


    public AuditPartPictureFlagUI() {
        init();
        setTitle(EngineeringUtil.getString("AuditPartPictureFlagUI.AuditPartPictureFlag"));
        ClientUtil.setupWindow(this);
    }

    /**
     * obj[0] holds the rows and obj[1] the search text; audit() reuses this method to show
     * reloaded results.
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
                // Sets the selection client property to true on each element of the data box.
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
                // Sets that property to false on each element, leaving nothing marked.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });

        //layout
        btnPane.add(new JLabel(EngineeringUtil.getString("AuditPartPictureFlagUI.AllSelectedPartswillbefixed")), "0,0");
        btnPane.add(btnSelectAll, "1,0");
        btnPane.add(btnUnSelectAll, "2,0");

        mainPane.add(btnPane, BorderLayout.SOUTH);
    }

    /**
     * Nothing is sent when ClientUtil.isNullObject reports no selection; a message is shown
     * instead. Otherwise the PartPK of each selected row goes into a HashSet, so equal keys are
     * sent once. Any exception is shown in a dialog, and if the fix call fails the table keeps its
     * current rows.
     */
    private void audit() {

        try {
            Vector<PartToAuditFlagResult> selectedObject = table.getSelectedObjects();
            if (ClientUtil.isNullObject(selectedObject)) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AuditPartBillFlagUI.NoSelection"));
                return;
            }
            HashSet<PartPK> partDrawingList = new HashSet<PartPK>();
            for (PartToAuditFlagResult item : selectedObject) {
                partDrawingList.add(item.getPk());
            }

            EngServerActionManager.getInstance().auditPartPictureFlag(partDrawingList);

            //reload default data
            Collection<PartToAuditFlagResult> result = EngServerActionManager.getInstance().getPartToAuditFlagResultsForPicture(searchInput);
            // The data box is emptied so the reload shows only the new query's rows.
            table.getDataBox().clear();
            Object[] obj = new Object[]{result, searchInput};
            setVO(obj);
            // Explicitly unmarks every reloaded row so the next Fix begins with no selection.
            btnUnSelectAll.doClick();

        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }

    }
}
