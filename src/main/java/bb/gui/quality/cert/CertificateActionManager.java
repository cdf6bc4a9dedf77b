/*
 * Backs the part certificate list screen with detail, add, edit and delete actions. Each action
 * takes the certificate number from a list row and fetches the full record from the server. Static
 * helpers open view or edit tabs for a given certificate number and fetch pages of certificate
 * descriptions. getAgentFromVO converts a PartCertificateVO into the MiscDocAgent that the upload
 * and delete calls take. Most failures are shown to the user and end in a null result or nothing.
 * deleteVO instead passes ServerActionException to its caller.
 */
package bb.gui.quality.cert;

import bb.common.MiscDocAgent;
import bb.common.PartCertificateListResult;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.serial.SerialNumberUI;
import bb.gui.server.QualityServerActionManager;

import java.awt.Component;
import java.util.Collection;

public class CertificateActionManager extends AbstractActionManager
{
	public CertificateActionManager(AbstractListUI ui)
	{
		super(ui);
	}

	public ClientUI getDetailUI(Object o)
	{
		// A row whose description is "SERIAL NUMBER" (ignoring case) is a serial-number record. It
		// opens a SerialNumberUI looked up by company name and certificate number, not a
		// CertificateUI.
		PartCertificateListResult infoVO = (PartCertificateListResult)o;
		try
		{
		    if(!"SERIAL NUMBER".equalsIgnoreCase(infoVO.getCertificateDescription()))
		    {
                PartCertificateVO vo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(infoVO.getCertificateNumber());
                CertificateUI ui = new CertificateUI();
                ui.setVO(vo);
                return ui;
		    }
		    else
		    {
	            SerialNumberUI ui= new SerialNumberUI();
	            SerialNumberResult result= QualityServerActionManager.getInstance().getSerialNumberResult(new SerialNumberPK(infoVO.getCompanyName(),infoVO.getCertificateNumber()));
	            // With no serial record, a no-data notice is shown and null is returned, so no
	            // detail view opens.
	            if(result==null)
	            {
	                CommonUI.showNoData(ui);
	                return null;
	            }
	            else
	            {
	                ui.setVO(result);
	            }
	            return ui;
		    }
			
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
			return null;
		}
	}

	public ClientUI getAddUI()
	{
		// The pane's getFollowingUI opens the edit tab after a successful add.
		return AddUI.createAddDialog(new AddCertificatePane(), QualityUtil.getString("AddCertificateUI.Title"));
	}

	protected ClientUI getEditUI(Object o)
	{
		try
		{
			PartCertificateListResult vo = (PartCertificateListResult) o;
			// The record is refetched so that the update screen edits the full current certificate
			// rather than the list row's subset.
			PartCertificateVO cert = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(vo.getCertificateNumber());
			return new UpdateCertificateUI(cert);
		}
		catch (ServerActionException se)
		{
			ClientUtil.showException(se);
			return null;
		}
	}

	protected void deleteVO(Object o) throws ServerActionException
	{

		PartCertificateListResult result = (PartCertificateListResult) o;
		// Delete takes the agent form, which needs the full record, so the row is first resolved
		// by certificate number.
		PartCertificateVO vo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(result.getCertificateNumber());
		QualityServerActionManager.getInstance().deletePartCertificate(getAgentFromVO(vo));
	}

	protected boolean isDeletable()
	{
		return true;
	}

	/**
	 * firstIndex and maxLength are passed unchanged to the server's paged lookup. On a server
	 * error the error is shown and null is returned.
	 */
	public static Collection getCertificateDescriptions(int firstIndex, int maxLength)
	{
		try
		{
			return QualityServerActionManager.getInstance().findCertificateDescs(firstIndex, maxLength);
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(e);
			return null;
		}
	}

    /**
     * Opens a read-only certificate view as a tab in the main window. Any exception is shown and
     * swallowed.
     */
    public static void showCertificate(Component parent, String certNumber)
    {
        try
        {
            PartCertificateVO vo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(certNumber);
            CertificateUI ui = new CertificateUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
        }
    }
    
    /**
     * Only ServerActionException is caught here; any other exception reaches the caller.
     */
    public static void showCertificateEditUI(Component parent, String certNumber)
    {
        try
        {
            PartCertificateVO vo = QualityServerActionManager.getInstance().getPartCertificateByCertificateNumber(certNumber);
            UpdateCertificateUI ui = new UpdateCertificateUI(vo);
            AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException se)
        {
            ClientUtil.showException(se);
            return;
        }
    }
    
    /**
     * The certificate number fills both the order number and the document name. Worker order,
     * purchase order, sales order, receiver and reference numbers each map to their own agent
     * field.
     */
    public static MiscDocAgent getAgentFromVO(PartCertificateVO vo)
    {
        MiscDocAgent agent = new MiscDocAgent();
        
        // getIi() is copied as a Long control number, and null stays null rather than failing on
        // unboxing.
        agent.setControlNumber(vo.getIi()==null?null:Long.valueOf(vo.getIi().longValue()));
        agent.setDocDescription(vo.getCertificateDescription());
        agent.setDocumentDate(vo.getCertificateDate());
        agent.setOrderNumber(vo.getCertificateNumber());
        agent.setComments(vo.getComments());
        agent.setPartFrom(vo.getPartFrom());
        agent.setPartNumber(vo.getPartNumber());
        agent.setPartType(vo.getPartType());
        agent.setRevision(vo.getRevision());
        agent.setPoNumber(vo.getPurchaseOrderNumber());
        agent.setSoNumber(vo.getSalesOrderNumber());
        agent.setWoNumber(vo.getWorkerOrderNumber());
        agent.setRecNumber(vo.getReceiverNumber());
        agent.setRefNumber(vo.getReferenceNumber());
        agent.setExtension(vo.getExtension());
        agent.setDocName(vo.getCertificateNumber());
        agent.setDocLength(vo.getDocLength());
        agent.setMacAdd(ClientUtil.getHardwareAddress());
        agent.setLanIp(ClientUtil.getLocalIpAddress());
        return agent;
    }    
}
