/*
 * Table of work-instruction document records whose columns are bound to record properties through
 * "bb2."-prefixed names. The item and file-name columns use a hyperlink renderer. Clicking one
 * builds a request agent from the row's record, downloads the document bytes from the server and
 * offers them in an open-or-save dialog. createAgent is shared with the document pane's delete
 * action, so both requests describe a record the same way.
 */
package bb.gui.man.wi;

import bb.common.MiscDocAgent;
import bb.common.WorkInstructionDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class  WorkInstructionDocumentTable extends HyperElementTable {
    public WorkInstructionDocumentTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Each column key is this prefix plus a record property name, for example
        // "bb2.docFileName".
        String prefix = "bb2.";

        // The item and file-name columns are clickable links that fetch and open the document.
        attributes.add(HyperElementTable.createClientProperty(prefix + "ii", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.Item"), false,
                new WorkInstructionDocumentTable.WIDocumentRenderer()));

        attributes.add(HyperElementTable.createClientProperty(prefix + "docFileName", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.DocFileName"), false,
                new WorkInstructionDocumentTable.WIDocumentRenderer()));

        attributes.add(HyperElementTable.createClientProperty(prefix + "extension", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.Extension"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "docDescription", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.DocDescription"), false,true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "documentDate", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.DocumentDate"), false,new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "lastChangeUser", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.LastChangeUser"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix + "lastChangeDate", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.LastChangeDate"), false,new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix + "comments", ManufacturingUtil
                .getString("WorkInstructionDocumentTable.Comments"), false,true));
        registerElementClassAttributes(attributes);

        initExtendColumn();
    }

    /**
     * Only single-row deletion is allowed, matching the one-row check in the document pane.
     */
    public boolean canMultipleDelete() {
        return false;
    }

    /**
     * Copies the record's fields into a new agent, including the control number (ii) and the part
     * and set fields that identify it, and adds the client's IP and hardware address. It is used
     * both for downloads and for deletes.
     */
    public static MiscDocAgent createAgent(WorkInstructionDocumentVO vo) {
        MiscDocAgent agent = new MiscDocAgent();

        agent.setComments(vo.getComments());
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription(vo.getDocDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocFileName());
        agent.setDocumentDate(vo.getDocumentDate());
        agent.setExtension(vo.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setSetId(vo.getSetId());
        agent.setPartNumber(vo.getPartNumber());
        agent.setPartType(vo.getPartType());
        agent.setPartFrom(vo.getPartFrom());
        
        return agent;
    }

    public static class WIDocumentRenderer extends CenteredHyperRenderer implements CustomRenderer {

        /**
         * Receives the clicked cell's value; any value that is not a WorkInstructionDocumentVO is
         * ignored.
         */
        public void actionPerformed(Component parent, Object value) {

            if (value instanceof WorkInstructionDocumentVO) {
                WorkInstructionDocumentVO vo = (WorkInstructionDocumentVO) value;
                if (vo != null) {
                    try {
                        MiscDocAgent agent = WorkInstructionDocumentTable.createAgent(vo);

                        String docName = vo.getDocFileName();
                        // With no stored file name, the save name falls back to set id and item
                        // number, so set "A1" with item 3 gives "A1.3".
                        if (ClientUtil.isNullObject(docName)) {
                            docName = vo.getSetId() + "." + vo.getIi();
                        }
                        // Downloads the whole document into a byte array, which the dialog then
                        // opens or saves using the record's extension.
                        byte[] document = ManServerActionManager.getInstance().downWorkInstructionDocument(agent);
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getExtension(), docName);
                    } catch (ServerActionException ex) {
                        // Resets the cursor to the default before showing the error.
                        ClientUtil.showDefaultCursor(parent);
                        ClientUtil.showException(parent, ex);
                    }
                }
            }
        }
    }
}
