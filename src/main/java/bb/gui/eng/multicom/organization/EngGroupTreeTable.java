/*
 * A tree table of engineering groups built on twaver elements. The constructor sets up the
 * columns: the tree column, titled as the id, a name column, and a centered hyperlink column that
 * opens a PartOrganizationUI for the clicked group. setTableData replaces all rows in two passes.
 * The first pass creates one OrganizationNode per group, named by its id. The second links each
 * node to its parent by looking up that name, so parents may appear anywhere in the list.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ListSelectionModel;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;

public class EngGroupTreeTable extends HyperTTreeTable
{

  public EngGroupTreeTable()
  {
    super();
    // The attribute columns are registered for BB2Node before it becomes the element class and
    // before the extra columns are set up.
    this.registerElementClassAttributes(BB2Node.class, this.getElementAttribute());
    this.setElementClass(BB2Node.class);
    this.initExtendColumn();
    this.getColumnByName("table.column.tree").setDisplayName(EngineeringUtil.getString("OrganizationVO.ID"));
    this.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.initExtendColumn();

    // The action key must match the hyperlink property name built in getElementAttribute: "bb2."
    // plus "text:" plus the localized detail text.
    this.setHyperAction("bb2.text:"+EngineeringUtil.getString("OrganizationVO.Detail"),new HyperLinkAction()
    {
      public void hyperLinkClicked(int row, int column, Object value)
      {
        PartOrganizationUI ui = new PartOrganizationUI();
        // The clicked value is cast to EngGroupVO, so this column must carry the group record.
        ui.setVO((EngGroupVO)value);
        ui.setVisible();
      }
    });
    this.getTree().expandAll();

    this.setElementIconGenerator();

    this.getTree().setElementLabelGenerator(new Generator()
    {
      public Object generate(Object object)
      {
          // Tree labels show the display name, which OrganizationNode sets to the group id.
          return ((Element) object).getDisplayName();
      }
    });
  }
  /**
   * Each property name carries the "bb2." prefix; the detail column uses a centered hyperlink
   * renderer.
   */
  private ArrayList<ElementAttribute> getElementAttribute()
  {
    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    String prefix = "bb2.";
    att.add(HyperElementTable.createClientProperty(prefix + "name",EngineeringUtil.getString("OrganizationVO.Name"),false,true));
    att.add(HyperElementTable.createClientProperty(prefix + "text:"+EngineeringUtil.getString("OrganizationVO.Detail"),EngineeringUtil.getString("OrganizationVO.Detail"),false, new CenteredHyperRenderer()));
    return att;
  }
  public void setTableData(Collection<EngGroupVO> list)
  {
    // Cleared first, so each call replaces the whole table instead of adding to it.
    this.getDataBox().clear();
    Iterator i = list.iterator();
    while (i.hasNext())
    {
      EngGroupVO item = (EngGroupVO) i.next();
      getDataBox().addElement(new OrganizationNode(item));
    }
    i = list.iterator();
    while (i.hasNext())
    {
      EngGroupVO item = (EngGroupVO) i.next();
      // A group with a null or empty parent id stays at the top level.
      if (item.getParentId() != null && !"".equals(item.getParentId()))
      {
        // The parent is found by name, and each node's name is its group id, so a parent id must
        // exactly match another group's id in the same list.
        this.getDataBox().getElementByName(item.getId()).setParent(this.getDataBox().getElementByName(item.getParentId()));
      }
    }
    packColumns();
    getTree().expandAll();
    // The root is hidden, so the top-level groups appear as the first visible rows.
    this.getTree().setRootVisible(false);

  }

  /**
   * A node whose name and display name are both the group id, with the group record as its user
   * object.
   */
  public class OrganizationNode
      extends BB2Node
  {
    public OrganizationNode(EngGroupVO vo)
    {
      super(vo);
      this.setName(vo.getId());
      this.setDisplayName(vo.getId());
      this.setUserObject(vo);
    }
  }

}
