/*
 * Abstract list base that only fixes the row type to LogPartDocumentVO; subclasses supply the
 * queries and the title.
 */
package bb.gui.doc.partdoc;

import bb.common.LogPartDocumentVO;
import bb.gui.base.AbstractListUI;

public abstract class DocumentLogListUI extends AbstractListUI {
  public DocumentLogListUI() {
  }

  protected Class getVOClass() {
    return LogPartDocumentVO.class;
  }

}
