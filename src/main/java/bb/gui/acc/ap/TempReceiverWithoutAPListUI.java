/*
 * Abstract list screen whose rows are TempReceiverWithoutAPInfo objects; subclasses supply the
 * rest.
 */
package bb.gui.acc.ap;

import bb.common.TempReceiverWithoutAPInfo;
import bb.gui.base.AbstractListUI;

public abstract class TempReceiverWithoutAPListUI extends AbstractListUI
{
   public TempReceiverWithoutAPListUI()
   {
      super(false);
   }

   protected Class getVOClass()
   {
      return TempReceiverWithoutAPInfo.class;
   }
}
