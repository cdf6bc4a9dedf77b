/*
 * Represents a homepage node that links to one of three targets, chosen by linkType: a web URL, a
 * stored part document, or a manufacturing DWF drawing. openURL opens the target, and the document
 * and DWF cases query the server on a background detail thread before downloading. The underline
 * and colour hooks show a label as a link only when a target is actually set.
 */
package bb.gui.company.homepage;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.doc.DocumentUtil;
import bb.gui.eng.drawing.DwfDrawingActionManager;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractDetailThread;

import java.awt.Color;
import java.awt.Component;

/**
 * 公司首页中的文档引用。
 * */
public class DocumentNode extends AbstractDocumentNode{
  /**
   * New nodes start as web links; url, documentPK and dwfInfo each apply only to their own link
   * type.
   */
  private LinkType linkType = LinkType.TYPE_WEB_LINK;
  private String url = null;
  private AllPartDocumentsPK documentPK = null;
  private String documentDescription = null;
  private PartDwfWithPartInfoResult dwfInfo = null;
  
  public DocumentNode () {
    super();
  }
  public DocumentNode (Object id){
    super(id);
  }
  
  /**
   * Opening a web link with a blank URL does not open anything; it only clears the underline. The
   * document and DWF branches run only when their key is set, and every other combination does
   * nothing.
   */
  public void openURL(final Component parent) throws Exception {
    if (linkType == LinkType.TYPE_WEB_LINK) {
      if ((url == null) || ("".equalsIgnoreCase(url.trim()))) { //$NON-NLS-1$
          this.putLabelUnderline(false);
      } else {
          ClientUtil.openHttpUrl(parent, url); 
      }
    } else if (linkType == LinkType.TYPE_DOCUMENT && documentPK!=null) {
      // queryFromServer fetches the record off the UI thread, then actionPerformed receives its
      // result. A zip extension is downloaded through the inside-zip path, and a null result shows
      // a no-data message.
      new AbstractDetailThread(parent, false){
        public void actionPerformed(Object vo) throws Exception {
          AllPartDocumentsVO docVo = (AllPartDocumentsVO) vo;
          if (docVo != null) {
            if (docVo.getExtension() != null && "zip".equalsIgnoreCase(docVo.getExtension())) //$NON-NLS-1$
              DocumentUtil.downloadInsideZipDocument(this.parent, docVo);
            else
              DocumentUtil.downloadDocument(this.parent, docVo);
          } else {
            CommonUI.showNoData(this.parent);
          }
        }
        public Object queryFromServer() throws ServerActionException {
          String language = documentPK.getLanguage();
          AllPartDocumentsVO docVo = DocumentServerActionManager.getInstance()
              .getPartDocumentInfo(documentPK);
          // 未找到时换用另一种语言代码格式重试
          if (docVo == null) {
            // The fallback switches between the two code formats. For example, "zh_CN" becomes
            // "cn", and any other underscore form becomes "en". In the other direction, "cn"
            // becomes "zh_CN", and anything else becomes "en_US".
            if (language.indexOf("_") > 0) //$NON-NLS-1$
              language = language.equals("zh_CN") ? "cn" : "en"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            else
              language = language.equals("cn") ? "zh_CN" : "en_US"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            // The node's own documentPK is changed in place, so it keeps the swapped language
            // after the retry.
            documentPK.setLanguage(language);
            docVo = DocumentServerActionManager.getInstance()
                .getPartDocumentInfo(documentPK);
          }
          return docVo;
        }
      }.execute();
    } else if (linkType == LinkType.TYPE_MFGDWF && dwfInfo != null) {
      // The download key is rebuilt from the fetched result, not from the stored dwfInfo, so the
      // language used is the one that matched on the server.
      new AbstractDetailThread(parent, false){
        public void actionPerformed(Object vo) throws Exception {
          PartDwfWithPartInfoResult dwfInfo = (PartDwfWithPartInfoResult) vo;
          if (dwfInfo != null) {
            PartDwfPK partDwfPk = new PartDwfPK();
            partDwfPk.setPartFrom(dwfInfo.getPartFrom());
            partDwfPk.setPartNumber(dwfInfo.getPartNumber());
            partDwfPk.setPartType(dwfInfo.getPartType());
            partDwfPk.setLanguage(dwfInfo.getLanguage());
            DwfDrawingActionManager.downLoadDwf(this.parent, partDwfPk);
          } else {
            CommonUI.showNoData(this.parent);
          }
        }
        public Object queryFromServer() throws ServerActionException {
          // A new PartDwfPK is built for the query, so the stored dwfInfo keeps its original
          // language even when the fallback is used.
          if (DocumentNode.this.dwfInfo == null)
            return null;
          String language = DocumentNode.this.dwfInfo.getLanguage();
          PartDwfPK partDwfPk = new PartDwfPK();
          partDwfPk.setPartFrom(DocumentNode.this.dwfInfo.getPartFrom());
          partDwfPk.setPartNumber(DocumentNode.this.dwfInfo.getPartNumber());
          partDwfPk.setPartType(DocumentNode.this.dwfInfo.getPartType());
          partDwfPk.setLanguage(language);
          PartDwfWithPartInfoResult info = EngServerActionManager.getInstance()
              .getPartDwfWithPartInfoResult(partDwfPk);
          // 未找到时换用另一种语言代码格式重试
          if (info == null) {
            if (language.indexOf("_") > 0) //$NON-NLS-1$
              language = language.equals("zh_CN") ? "cn" : "en"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            else
              language = language.equals("cn") ? "zh_CN" : "en_US"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            partDwfPk.setLanguage(language);
            info = EngServerActionManager.getInstance().getPartDwfWithPartInfoResult(partDwfPk);
          }
          return info;
        }
      }.execute();
    }
  }
  
  /**
   * 根据name和url判断DocumentNode中label加下划线
   * */
  protected void getLabelUnderline(){
    // Underlines only when a name exists and some target is set. The first target checked is a
    // non-blank URL, then documentPK, then dwfInfo, whatever linkType is. Even then it underlines
    // only while the node is focused or editable.
    if((this.getName() != null) && (this.url != null) && !("".equalsIgnoreCase(this.url.trim())))//$NON-NLS-1$
        this.putLabelUnderline(super.isFocused()||super.isEditable());
    else if (this.getName() != null && documentPK != null)
        this.putLabelUnderline(super.isFocused()||super.isEditable());
    else if(this.getName() != null && this.dwfInfo != null) 
        this.putLabelUnderline(super.isFocused()||super.isEditable());
    else    
        this.putLabelUnderline(false);
  }
  
  /**
   * 根据焦点获取文档节点上文本显示的颜色
   * */
  protected void getOnLabelColor(){
    // Does nothing until both original colours have been saved as client properties, because they
    // are needed to restore the label.
    Color oldLabelColor = (Color) this.getClientProperty("oldLabelColor");//$NON-NLS-1$
    Color oldUnderlineColor = (Color) this.getClientProperty("oldLabelUnderlineColor");//$NON-NLS-1$
    if(oldLabelColor == null || oldUnderlineColor == null)
        return;
    // A focused node turns red only when it has a target; a focused node without one keeps its
    // current colours. Losing focus always restores the saved colours.
    if (super.isFocused()){
        if(((url != null) && !("".equalsIgnoreCase(this.url.trim()))) || //$NON-NLS-1$
                (documentPK != null) || 
                dwfInfo != null) {
            putLabelColor(Color.red);
            putLabelUnderlineColor(Color.red);
        }
    }else {
        putLabelColor(oldLabelColor);
        putLabelUnderlineColor(oldUnderlineColor);
    }
  }
  
  public String getURL() {
    return url;
  }
  public void setURL(String url) {
    this.url = url;
  }
  public LinkType getLinkType() {
    return linkType;
  }
  public AllPartDocumentsPK getDocumentPK() {
    return documentPK;
  }
  public String getDocumentDescription() {
    return documentDescription;
  }
  public void setLinkType(LinkType linkType) {
    this.linkType = linkType;
  }
  public void setDocumentPK(AllPartDocumentsPK documentPK) {
    this.documentPK = documentPK;
  }
  public void setDocumentDescription(String documentDescription) {
    this.documentDescription = documentDescription;
  }
  public PartDwfWithPartInfoResult getDwfInfo() {
    return dwfInfo;
  }
  public void setDwfInfo(PartDwfWithPartInfoResult dwfInfo) {
    this.dwfInfo = dwfInfo;
  }
}
