/*
 * Lists parts whose drawing flag needs auditing in a selectable table and fixes the chosen ones on
 * the server. A caller supplies the rows and the search text through setVO. The Fix button runs
 * audit(), which sends the selected parts, re-queries with the stored search text, reloads the
 * table and then unmarks every row. The select-all and unselect-all buttons walk each element of
 * the table's data box and set the same client property to true or false.
 */
package bb.gui.eng.part;

import bb.common.BB2Part;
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

public class AuditDrawingUI extends ClientUI{
     ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    PartAuditDrawingFlagResultTable table = new PartAuditDrawingFlagResultTable();
    /**
     * Search text behind the current rows, kept so audit() can rerun the same query after a fix.
     */
    private String searchInput = null;
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));


    public AuditDrawingUI() {
        init();
        setTitle(EngineeringUtil.getString("AuditPartBillFlagUI.AuditPartDrawingFlag"));
        ClientUtil.setupWindow(this);
    }

    /**
     * obj[0] must be the row collection and obj[1] the search text; audit() calls this again with
     * the reloaded rows.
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
                // Marks every element in the data box as selected by setting its client property
                // to true.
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
                // Sets the same property to false on every element, clearing all marks.
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });

        //layout
        btnPane.add(new JLabel(EngineeringUtil.getString("AuditDrawingUI.AllSelectedBOMswillbefixed")), "0,0");
        btnPane.add(btnSelectAll, "1,0");
        btnPane.add(btnUnSelectAll, "2,0");

        mainPane.add(btnPane, BorderLayout.SOUTH);
    }

    /**
     * If ClientUtil.isNullObject reports the selection as empty, only a message is shown.
     * Otherwise each selected row becomes a BB2Part of its key and its origin, gathered in a
     * HashSet so equal entries are sent once. Any failure is shown in a dialog; if the fix call
     * itself throws, the table is left untouched.
     */
    private void audit() {

        try {
            Vector selectedObject = table.getSelectedObjects();
            if (ClientUtil.isNullObject(selectedObject)) {
                CommonUI.showMessage(this, EngineeringUtil.getString("AuditPartBillFlagUI.NoSelection"));
                return;
            }
            HashSet<BB2Part> partDrawingList = new HashSet<BB2Part>();
            for (Object o : selectedObject) {
                PartToAuditFlagResult item = (PartToAuditFlagResult) o;
                partDrawingList.add(new BB2Part(item.getPk(), item.getPartFrom()));
            }

            EngServerActionManager.getInstance().auditPartDwgFlag(partDrawingList);

            //reload default data
            Collection<PartToAuditFlagResult> result = EngServerActionManager.getInstance().getPartToAuditFlagResultsForDrawing(searchInput);
            // The box is emptied before setVO so only the freshly queried rows remain.
            table.getDataBox().clear();
            Object[] obj = new Object[]{result, searchInput};
            setVO(obj);

            // Every reloaded row is then explicitly unmarked, so the next Fix starts from an empty
            // selection.
            btnUnSelectAll.doClick();

        } catch (Exception e) {
            ClientUtil.showException(this, e);
        }

    }
}
