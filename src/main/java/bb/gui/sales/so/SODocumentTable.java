/*
 * Defines the columns of a sales order document list. Each column is bound to a "bb2."-prefixed
 * property of BB2Node elements, and most of the names match getters on SalesOrderDocumentVO. The
 * control number and file name columns use a clickable renderer. Clicking one of those cells
 * builds a request with createAgent(), downloads the document bytes from the server, and hands
 * them to a dialog that lets the user open or save the file. A server failure restores the cursor
 * and shows the error.
 */
package bb.gui.sales.so;

import bb.common.MiscDocAgent;
import bb.common.SalesOrderDocumentVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class SODocumentTable extends HyperElementTable
{
    public SODocumentTable()
    {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Property keys are this prefix plus a property name, e.g. "bb2.ii" for the control
        // number.
        String prefix = "bb2.";
        att.add(createClientProperty(
            prefix + "ii",
            SalesUtil.getString("SODocumentTable.ControlNumber"), false,
            new SODocumentRenderer()));
        att.add(createClientProperty(
            prefix + "docFileName",
            SalesUtil.getString("SODocumentTable.DocName"), false,
            new SODocumentRenderer()));
        
        att.add(createClientProperty(
            prefix + "extension",
            SalesUtil.getString("SODocumentTable.Extension"),
            false, new CenteredRenderer()));
        
        att.add(createClientProperty(
            prefix + "docLength",
            SalesUtil.getString("SODocumentTable.Length"),
            false, new NumberRenderer()));

        att.add(createClientProperty(
            prefix + "documentDate",
            SalesUtil.getString("SODocumentTable.Date"),
            false, new DateRenderer()));

        att.add(createClientProperty(
            prefix + "lastChangeDate",
            SalesUtil.getString("SODocumentTable.LastChangeDate"),
            false, new TimeWithoutTimeZoneRenderer()));

        att.add(createClientProperty(
        	prefix + "lastChangeUser",
            SalesUtil.getString("SODocumentTable.LastChangeUser"), false));

        att.add(createClientProperty(
            prefix + "comments",
            SalesUtil.getString("SODocumentTable.Comments"),
            false, true));
        
        att.add(createClientProperty(
                prefix + "docDescription",
                SalesUtil.getString("SODocumentTable.Description"),
                false, true));

        // Registers the attribute list for BB2Node, so these columns apply to elements of that
        // class.
        registerElementClassAttributes(BB2Node.class, att);

        initExtendColumn();
    }

    /**
     * Copies the record's identifying fields and metadata into a new request, with the order
     * number taken from getSoNumber() and the current client's IP and hardware address. No
     * document bytes are set, so the request only describes the file.
     */
    public static MiscDocAgent createAgent(SalesOrderDocumentVO vo)
    {
        MiscDocAgent agent = new MiscDocAgent();
        agent.setComments(vo.getComments());
        agent.setControlNumber(vo.getIi());
        agent.setDocDescription(vo.getDocDescription());
        agent.setDocLength(vo.getDocLength());
        agent.setDocName(vo.getDocFileName());
        agent.setDocumentDate(vo.getDocumentDate());
        agent.setExtension(vo.getExtension());
        agent.setLanIp (ClientUtil.getLocalIpAddress());
	    agent.setMacAdd (ClientUtil.getHardwareAddress());
	    agent.setOrderNumber(vo.getSoNumber());
	    return agent;
    }
    /**
     * Renderer shared by the control number and file name columns; a click acts only when the cell
     * value is a SalesOrderDocumentVO and does nothing for any other value.
     */
    public static class SODocumentRenderer extends CenteredHyperRenderer implements CustomRenderer
    {

        public void actionPerformed(Component parent, Object value)
        {
            if(value instanceof SalesOrderDocumentVO)
            {
                SalesOrderDocumentVO vo = (SalesOrderDocumentVO)value;
                if(vo != null)
                {
                	try
                    {
						MiscDocAgent agent = createAgent(vo);
						String docName = vo.getDocFileName();
				        // When ClientUtil.isNullObject reports the stored name as missing, the
				        // name falls back to the order number and control number, e.g. "SO100" and
				        // 3 give "SO100.3".
				        if(ClientUtil.isNullObject(docName))
				        {
				        	docName =  vo.getSoNumber() + "." + vo.getIi();
				        }
                        byte[] document =  SalesServerActionManager.getInstance().downloadFTPSODoc(agent);
                        // The dialog receives the downloaded bytes, the stored extension and the
                        // resolved name.
                        OpenAndSaveDialog.showOpenAndSaveDialog(parent, document, vo.getExtension(), docName);
                    }
                    catch (ServerActionException ex)
                    {
                        // Only ServerActionException is caught; the cursor is reset to default
                        // before the error is shown.
                        ClientUtil.showDefaultCursor(parent);
                        ClientUtil.showException(parent, ex);
                    }
                }
            }
        }
    }

}
