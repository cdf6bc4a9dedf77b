/*
 * Handles activation of a specification cell by opening a text dialog with a memo. It accepts a
 * TraceableSpecsVO directly, or a PartTraceableSpecVO whose linked specification holds the memo.
 * Any other value does nothing.
 */
package bb.gui.eng.trace;

import bb.common.PartTraceableSpecVO;
import bb.common.TraceableSpecsVO;
import bb.gui.CommonUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

/**
 * 显示一个PartQualitySpec对应的Traceable对象的memo。
 */
public class PartQualitySpecRenderer extends CenteredHyperRenderer implements CustomRenderer {
  public PartQualitySpecRenderer() {
  }
  public void actionPerformed(Component parent, Object value) {
    //单个TraceableSpecsVO
    if(value instanceof TraceableSpecsVO){
      CommonUI.showTextArea(parent, EngineeringUtil.getString("PartQualitySpecRenderer.TraceableMemo"),((TraceableSpecsVO)value).getMemo());
    }
    //单个PartTraceableSpecVO
    else if(value instanceof PartTraceableSpecVO){
      PartTraceableSpecVO vo = (PartTraceableSpecVO)value;
      // A part specification with no linked specification opens no dialog.
      if(vo.getSpecification() != null)
      CommonUI.showTextArea(parent, EngineeringUtil.getString("PartQualitySpecRenderer.TraceableMemo"),vo.getSpecification().getMemo());
    }
  }
}
