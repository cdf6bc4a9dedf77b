/*
 * An abstract base list of engineering-sharing records, one row per company share, showing id,
 * name and validity dates; loading is left to subclasses. Actions come from
 * EngSharingActionManager bound to this list. The table also registers a hyperlink action on the
 * shareId property that opens a detail view for the clicked record.
 */
package bb.gui.eng.part.engsharing;

import bb.common.EngineeringSharingVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.renderer.EngSharingRenderer;

import java.util.ArrayList;

import javax.swing.table.DefaultTableCellRenderer;

import twaver.ElementAttribute;
import twaver.table.TTable;


public abstract class EngSharingListUI extends AbstractListUI
{
  public EngSharingListUI()
  {
  }

  @Override
  protected Class getVOClass()
  {
    return EngineeringSharingVO.class;
  }

    @Override
    public TTable createTable()
    {
      HyperElementTable table = new HyperElementTable();
      ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

      // The company id column uses EngSharingRenderer, while the other columns use plain or date
      // renderers.
      attributes.add(HyperElementTable.createClientProperty
          ("bb2.companyId", EngineeringUtil.getString("EngSharingListUI.ID"), false,new
					 EngSharingRenderer()));
			attributes.add(HyperElementTable.createClientProperty("bb2.companyName",
          EngineeringUtil.getString("EngSharingListUI.Name"), false,
					new DefaultTableCellRenderer(), true));
      attributes.add(HyperElementTable.createClientProperty("bb2.validFrom",
          EngineeringUtil.getString("EngSharingListUI.From"), false,
					new DateRenderer()));
			attributes.add(HyperElementTable.createClientProperty("bb2.validTo",
          EngineeringUtil.getString("EngSharingListUI.TO"), false,
					new DateRenderer()));
      table.registerElementClassAttributes(BB2Node.class, attributes);
			table.initExtendColumn();
			// The clicked value is cast to the sharing record itself, so the cell must hold the
			// whole record. Each click opens a new detail window for that record.
			table.setHyperAction("bb2.shareId", new HyperLinkAction()
			{
				@Override
				public void hyperLinkClicked(int row, int column, Object value)
				{
					EngSharingDetailUI ui = new EngSharingDetailUI();
					ui.setVO((EngineeringSharingVO) value);
					ui.setVisible();
				}
			});
			return table;
	}

  @Override
  public String getTitle()
  {
    return EngineeringUtil.getString("EngSharingListUI.Title");
  }

  @Override
  public AbstractActionManager createActionManager()
	{
    return new EngSharingActionManager(this);
  }
}
