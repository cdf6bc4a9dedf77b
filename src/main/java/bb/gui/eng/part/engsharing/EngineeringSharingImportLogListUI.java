/*
 * Provides the list view of engineering-sharing import logs. Subclasses supply the count, page
 * query and header, as the search pane does. createTable defines the columns, each bound to a
 * "bb2."-prefixed property. The content column opens a dialog that decodes the log's change lines,
 * and the acknowledge column shows a link only for logs not yet acknowledged. An "Acknowledge All"
 * button marks every loaded row as reviewed on the server and then refreshes the list.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingImportLogVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.OrderRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class EngineeringSharingImportLogListUI extends AbstractListUI {

    private BB2UIButton btnReviewAll = new BB2UIButton(EngineeringUtil.getString("EngineeringSharingImportLogListUI.AcknowledgAll"));

    public EngineeringSharingImportLogListUI() {
        getOperationPane().add(btnReviewAll);
        btnReviewAll.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                reviewAll();
            }
        });
    }

    /**
     * Does nothing unless the user confirms. It then sends each row's log to
     * reviewEngineeringSharingImportLog and refreshes so the new statuses show. If a server call
     * throws, the loop stops at that row, reviews already sent remain, the refresh is skipped, and
     * the error is shown.
     */
    private void reviewAll() {
        try {
            boolean answer = CommonUI.showYesNoConfirm(this, EngineeringUtil.getString("EngineeringSharingImportLogListUI.AcknowledgAll") + "?");
            if (!answer) {
                return;
            }
            HyperElementTable table = (HyperElementTable) getTable();
            // Walks every element in the table's data box, last to first, skipping nodes whose
            // user object is null.
            Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
            while (it.hasNext()) {
                BB2Node node = it.next();
                EngineeringSharingImportLogVO log = (EngineeringSharingImportLogVO) node.getUserObject();
                if (log != null) {
                    EngServerActionManager.getInstance().reviewEngineeringSharingImportLog(log);
                }
            }
            this.refresh();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    @Override
    protected Class getVOClass() {
        return EngineeringSharingImportLogVO.class;
    }

    /**
     * Each column key is the prefix plus a property spec of the row object, paired with a
     * localized header and, where given, a renderer.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        String prefix = "bb2.";
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        attributes.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.PartPK:partNumber+partType", EngineeringUtil.getString("PartBasicInfo.PartNumber"), false, new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "importType", EngineeringUtil.getString("EngineeringSharingImportLogListUI.ImportType")));
        attributes.add(HyperElementTable.createClientProperty(prefix + "importDataType", EngineeringUtil.getString("EngineeringSharingImportLogListUI.ImportDataType")));
        attributes.add(HyperElementTable.createClientProperty(prefix + "ecnNumber", EngineeringUtil.getString("EngineeringChangeListResult.EcnNumber"), false, new OrderRenderer()));
       
        // The extra true flag and LeftHyperRenderer make the content cell clickable. The click
        // handler registered below uses the same prefix + "content" key.
        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "content", EngineeringUtil.getString("EngineeringSharingImportLogListUI.Content"), false, true);
        attribute.setRendererClass(LeftHyperRenderer.class.getName());
        attributes.add(attribute);

        attributes.add(HyperElementTable.createClientProperty(prefix + "importDate", EngineeringUtil.getString("EngineeringSharingImportLogListUI.ImportDate"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "reviewed", EngineeringUtil.getString("EngineeringSharingImportLogListUI.Acknowledged"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "reviewedBy", EngineeringUtil.getString("EngineeringSharingImportLogListUI.AcknowledgedBy")));

        // The acknowledge column's key embeds the localized label after "text:". setHyperAction
        // must receive this exact string to attach to the column.
        String reviewColumnName = prefix + "text:" + EngineeringUtil.getString("EngineeringSharingImportLogListUI.Acknowledge");
        attributes.add(HyperElementTable.createClientProperty(reviewColumnName, EngineeringUtil.getString("EngineeringSharingImportLogListUI.Acknowledge"), false, new AcknowledgeRenderer()));

        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        table.setEditable(true);
        // Clicking the acknowledge link runs this empty handler, so it changes nothing here.
        table.setHyperAction(reviewColumnName, new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
            }
        });

        table.setHyperAction(prefix + "content", new HyperLinkAction() {
            @Override
            public void hyperLinkClicked(int row, int column, Object value) {
                if (value == null) {
                    return;
                }
                EngineeringSharingImportLogVO log = (EngineeringSharingImportLogVO) value;
                if (log.getContent() != null && !log.getContent().isEmpty()) {
                    String content = log.getContent();

                    StringBuffer sb = new StringBuffer();
                    
                    // Splits the content into lines on newline characters, then formats each valid
                    // line.
                    String[] texts = content.split("\\\n");
                    for (String text : texts) { // each line is expected as "[field:oldValue|newValue]"
                        int firstIndex = text.indexOf(":");
                        int secondIndex = text.indexOf("|");
                        // Skips any line whose ":" is missing or at index 0, whose "|" is missing,
                        // comes before the ":", or sits in the last two characters. For
                        // "[Desc:Old|New]" (length 14), the ":" is at 5 and the "|" at 9, so it
                        // passes. The field is "Desc", the old value is "Old", and the new value
                        // is substring(10, 13), "New"; the first and last characters are dropped.
                        if (firstIndex < 1 || secondIndex == -1 || firstIndex >= secondIndex || secondIndex > text.length() - 2) {
                            continue;
                        }
                        String field = text.substring(1, firstIndex);
                        String oldValue = text.substring(firstIndex + 1, secondIndex);
                        
                        String newValue = text.substring(secondIndex + 1, text.length() - 1);
                        // Each valid line becomes one ContentNote message filled with the field,
                        // old value and new value, followed by a newline.
                        sb.append(EngineeringUtil.getString("EngineeringSharingImportLogListUI.ContentNote", new String[]{field, oldValue, newValue}) + "\n");
                       
                    }
                    // If every line was skipped, the message is shown empty.
                    ClientUtil.showMessage(table, sb.toString());
                }
            }
        });
        return table;
    }

    /**
     * Renders the acknowledge column as a centered link for logs that still need acknowledging.
     * Its actionPerformed does nothing.
     */
    public static class AcknowledgeRenderer extends CenteredHyperRenderer implements ActionRenderer {

        @Override
        public void actionPerformed(Component parent, Object value) {
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            JLabel renderer = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            if (table instanceof HyperElementTable) {
                HyperElementTable elementTable = (HyperElementTable) table;
                // Looks up the row's node to reach the log behind the cell, because the rendering
                // depends on the log's status rather than on the cell value alone.
                BB2Node node = (BB2Node) elementTable.getElementByRowIndex(row);
                Object object = node.getUserObject();
                if (object instanceof EngineeringSharingImportLogVO) {
                    EngineeringSharingImportLogVO logVO = (EngineeringSharingImportLogVO) object;
                    // An already acknowledged log, or an empty cell, shows blank text so no link
                    // appears. Otherwise the cell value is turned into link HTML that reflects the
                    // selection state.
                    if (logVO.getStatus().equals("Acknowledged") || value == null) {
                        renderer.setText("");
                        return renderer;
                    }
                    renderer.setText(getRendererHtmlText(value.toString(), isSelected));
                    return renderer;
                }

            }
            // Tables other than HyperElementTable, and rows whose object is not an import log,
            // keep the superclass rendering unchanged.
            return renderer;
        }
    }
}
