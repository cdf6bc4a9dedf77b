/*
 * Provides the shared base for lists of SG client program users: it names the VO class, creates an
 * SGUserActionManager bound to this list, and builds the table columns. The columns are bound by
 * property key to BB2Node elements, and custom renderers draw the customer ID, user name, type and
 * email cells. getSgType reports type C unless a subclass overrides it.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.SgClientProgramUserVO;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CVAddressWithPopupRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.CGUserTypeRenderer;
import bb.gui.swing.renderer.EmailRenderer;
import bb.gui.swing.renderer.SgUserRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class SGUserListUI  extends AbstractListUI
{
  public SGUserListUI()
  {
    super(false);
  }
  
  /**
   * The VO class whose rows this list holds.
   */
  protected Class getVOClass()
  {
    return SgClientProgramUserVO.class;
  }

  protected AbstractActionManager createActionManager()
  {
    return new SGUserActionManager(this);
  }

  /**
   * Registers seven columns for BB2Node elements, each keyed by a "bb2." property name;
   * initExtendColumn runs only after the attributes are registered.
   */
  protected TTable createTable()
  {
    HyperElementTable table = new HyperElementTable();

    ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();

    attribute.add(HyperElementTable.createClientProperty("bb2.custID",AddressUtil.getString("SGUserListUI.IDRequired"),false,new CVAddressWithPopupRenderer()));
    attribute.add(HyperElementTable.createClientProperty("bb2.userName",AddressUtil.getString("SGUserListUI.UserName"),false,new SgUserRenderer()));
    attribute.add(HyperElementTable.createClientProperty("bb2.fullName",AddressUtil.getString("SGUserListUI.FullName"),false));
    attribute.add(HyperElementTable.createClientProperty("bb2.mobile",AddressUtil.getString("SGUserListUI.Mobile"),false));
    attribute.add(HyperElementTable.createClientProperty("bb2.fax",AddressUtil.getString("SGUserListUI.Fax"),false));
    attribute.add(HyperElementTable.createClientProperty("bb2.type",AddressUtil.getString("SGUserListUI.Type"),false,new CGUserTypeRenderer()));
   
    // The email column uses the longer overload, which also takes String as the value class, an
    // email renderer and a trailing true flag.
    attribute.add(HyperElementTable.createClientProperty("bb2.userEmail",AddressUtil.getString("SGUserListUI.Email"),false,String.class,new EmailRenderer(),true));

    table.registerElementClassAttributes(BB2Node.class, attribute);
    table.initExtendColumn();
    return table;
  }
  
  /**
   * Fixed to type C here; subclasses can override it to list another SG type.
   */
  public String getSgType()
  {
    return Constant.SGType.C;
  }
  
}
