/*
 * Table of the documents attached to an RMA, built on HyperElementTable with columns bound to
 * "bb2."-prefixed properties of BB2Node elements. The document name column uses
 * RMADocumentRenderer. Its action builds a MiscDocAgent with createAgent, downloads the document
 * bytes from the sales server and opens them in an open/save dialog. createAgent copies a document
 * value object's fields into the agent, together with the local IP and hardware address.
 */
package bb.gui.sales.rma;

import bb.common.MiscDocAgent;
import bb.common.ReturnMaterialAuthorizationDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftHyperRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class RMADocumentTable extends HyperElementTable
{
    public RMADocumentTable()
    {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Every column property gets this prefix, and the order of the adds below sets the column
        // order.
        String prefix = "bb2.";
        att.add(createClientProperty(prefix + "ii", SalesUtil.getString("RMADocumentTable.ControlNumber"), false, new CenteredRenderer()));
        att.add(createClientProperty(prefix + "docName", SalesUtil.getString("RMADocumentTable.DocName"), false, new RMADocumentRenderer()));
        att.add(createClientProperty(prefix + "extension", SalesUtil.getString("RMADocumentTable.Extension"), false, new CenteredRenderer()));
        att.add(createClientProperty(prefix + "docLength", SalesUtil.getString("RMADocumentTable.Length"), false, new NumberRenderer()));
        att.add(createClientProperty(prefix + "documentDate", SalesUtil.getString("RMADocumentTable.Date"), false, new DateRenderer()));
        att.add(createClientProperty(prefix + "lastChangeDate", SalesUtil.getString("RMADocumentTable.LastChangeDate"), false, new TimeWithoutTimeZoneRenderer()));
        att.add(createClientProperty(prefix + "lastUser", SalesUtil.getString("RMADocumentTable.LastChangeUser"), false));
        att.add(createClientProperty(prefix + "comments", SalesUtil.getString("RMADocumentTable.Comments"),false,true));
        att.add(createClientProperty(prefix + "documentDescription", SalesUtil.getString("RMADocumentTable.Description"),false,true));

        // Columns are registered for BB2Node, so rows must be BB2Node elements to show these
        // values.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();         
    }

    /**
     * vo must be non-null; each call returns a new agent identifying the document by RMA number
     * and control number.
     */
    public static MiscDocAgent createAgent(ReturnMaterialAuthorizationDocumentVO vo)
    {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setComments(vo.getComments());
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription(vo.getDocumentDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocName());
        agent.setDocumentDate(vo.getDocumentDate());
        agent.setExtension(vo.getExtension());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setRecNumber(vo.getRmaNumber());
        return agent;
    }


    public static class RMADocumentRenderer extends LeftHyperRenderer implements CustomRenderer
    {
        public void actionPerformed(Component parent, Object value)
        {
            // Any value that is not an RMA document, including null, is ignored.
            if (value instanceof ReturnMaterialAuthorizationDocumentVO)
            {
                ReturnMaterialAuthorizationDocumentVO vo = (ReturnMaterialAuthorizationDocumentVO)value;
                if (vo != null)
                {
                    try
                    {
                        MiscDocAgent agent = createAgent(vo);
                        String docName = vo.getDocName();
                        // When ClientUtil.isNullObject reports the stored name as missing, the
                        // name becomes RMA number, a dot and the control number; for example RMA
                        // "R100" with control number 7 gives "R100.7".
                        if (ClientUtil.isNullObject(docName))
                        {
                            docName = vo.getRmaNumber() + "." + vo.getIi();
                        }
                        byte[] document = SalesServerActionManager.getInstance().downloadFTPRMADoc(agent);
                        // The extension is passed separately from the name so the dialog can
                        // handle the file type.
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent,document, vo.getExtension(), docName);
                    }
                    catch(ServerActionException ex)
                    {
                        // On a server error the cursor is reset to the default before the error is
                        // shown.
                        ClientUtil.showDefaultCursor(parent);
                        ClientUtil.showException(parent, ex);
                    }
                }
            }
        }
    }


}
