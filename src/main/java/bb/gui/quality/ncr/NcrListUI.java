/*
 * Abstract base for NCR lists that supplies an NcrActionManager and NonConformanceReportVO as the
 * row type, and leaves queries to subclasses.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class NcrListUI extends AbstractListUI {
    protected AbstractActionManager createActionManager(){
    return new  NcrActionManager(this);
  }
  protected Class getVOClass(){
    return NonConformanceReportVO.class;
  }
  
}
