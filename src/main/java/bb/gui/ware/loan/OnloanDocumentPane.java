/*
 * Lists documents attached to one on-loan record and connects the shared document pane to the
 * on-loan server calls for delete and download, and to the add/edit pane. Before each server call,
 * the selected document is packed into a MiscDocAgent by createAgent and tagged with the fixed
 * ONLOAN_DOC type.
 */
package bb.gui.ware.loan;

import bb.common.MiscDocAgent;
import bb.common.OnLoanVO;
import bb.common.OnloanDocumentVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.ecn.DefaultDocumentAddandEditPane;
import bb.gui.eng.ecn.DefaultDocumentPane;
import bb.gui.server.ManServerActionManager;

public class OnloanDocumentPane extends DefaultDocumentPane {
    OnLoanVO onLoanVO = null;

    /**
     * The stored record is handed to every add/edit pane this pane creates.
     */
    public OnloanDocumentPane(OnLoanVO vo) {
        onLoanVO = vo;
    }

     //删除调用方法
    protected void deleteObject(Object data) throws ServerActionException {
        // data must be a VO or the cast throws. If it is some other VO, createAgent yields null,
        // and that null is what gets sent.
        ManServerActionManager.getInstance().deleteOnloanDoc(createAgent((VO) data));
    }

    public String getTitle(boolean isAdd){
        if(isAdd){
            return EngineeringUtil.getString("OnloanDocumentPane.UploadOnloanDoc");
        }
            return EngineeringUtil.getString("OnloanDocumentPane.UpdateOnloanDoc");
    }
    //封装MiscDocAgent 对象
    public MiscDocAgent createAgent(VO data) {
        // Only OnloanDocumentVO is packed. The agent also carries this machine's local IP and
        // hardware address from ClientUtil.
        if (data instanceof OnloanDocumentVO) {
            OnloanDocumentVO vo = (OnloanDocumentVO) data;
            MiscDocAgent agent = new MiscDocAgent();
            agent.setControlNumber(vo.getIi());
            agent.setOrderNumber(vo.getOnloanNumber());
            agent.setComments(vo.getComments());
            agent.setDocDescription(vo.getDocDescription());
            agent.setDocLength(vo.getDocLength());
            agent.setDocName(vo.getDocFileName());
            agent.setDocumentDate(vo.getDocumentDate());
            agent.setExtension(vo.getExtension());
            agent.setLanIp(ClientUtil.getLocalIpAddress());
            agent.setMacAdd(ClientUtil.getHardwareAddress());
            agent.setDocType("ONLOAN_DOC");
            return agent;
        }
        return null;
    }

    public byte[] downloadFtpDoc(MiscDocAgent agent) throws ServerActionException {
        return ManServerActionManager.getInstance().downloadOnloanDoc(agent).getContext();
    }

    public DefaultDocumentAddandEditPane getAddandEditPane(VO data) {
        // Passes the stored OnLoanVO on, and that pane reads its loan number at once, so it must
        // be non-null here.
        return new OnloanDocumentAddandUpdatePane(this, data, onLoanVO);
    }
}
