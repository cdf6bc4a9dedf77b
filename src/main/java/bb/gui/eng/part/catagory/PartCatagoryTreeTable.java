/*
 * Tree table that shows part categories as a two-level tree: one generated parent node per big
 * code, with one child per category. A single extra column is backed by the "bb2.name" client
 * property. setTableData clears the data box and rebuilds every node. It flags the parents with
 * BigCatagory=true, which PartCatagoryAddEditDialog reads to choose add-small mode.
 */
package bb.gui.eng.part.catagory;

import bb.common.PartCatagoryPK;
import bb.common.PartCatagoryVO;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ListSelectionModel;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.Generator;

public class PartCatagoryTreeTable extends HyperTTreeTable {
	public static final String BigCatagory = "BigCatagory";

	public PartCatagoryTreeTable() {
		registerElementClassAttributes(BB2Node.class, getElementAttribute());
		setElementClass(BB2Node.class);
		initExtendColumn();
		getColumnByName("table.column.tree").setDisplayName(
				EngineeringUtil.getString("PartCatagory.Catagory"));
		getSelectionModel().setSelectionMode(
				ListSelectionModel.SINGLE_SELECTION);
		initExtendColumn();

		getTree().expandAll();
		setElementIconGenerator();
		// Tree labels come from each element's display name. That is the big code for parents and
		// the small code for children.
		getTree().setElementLabelGenerator(new Generator() {

			public Object generate(Object object) {
				return ((Element) object).getDisplayName();
			}
		});
	}

	private ArrayList<ElementAttribute> getElementAttribute() {
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		att.add(HyperElementTable.createClientProperty(prefix + "name",
				EngineeringUtil.getString("PartCatagory.Name"), false, true));
		return att;
	}

	public void setTableData(Collection<PartCatagoryVO> list) {
		this.getDataBox().clear();
		Iterator it = list.iterator();
		// The map is local to each call and keyed by big code, so rows need not be contiguous. For
		// example, A.01, B.01, A.02 yields parent A with two children and parent B with one.
		HashMap<String, BB2Node> map = new HashMap<String, BB2Node>();
		while (it.hasNext()) {
			PartCatagoryVO item = (PartCatagoryVO) it.next();

			BB2Node node = map.get(item.getPk().getBigCatagory());
			if (node == null) {
				node = new BB2Node();
				// The parent carries a category object with empty small code and name. The
				// add/edit dialog fills its fields from this object.
				PartCatagoryVO vo = new PartCatagoryVO(new PartCatagoryPK(item
						.getPk().getBigCatagory(), ""), "");
				node.setDisplayName(vo.getPk().getBigCatagory());
				node.setName(vo.getPk().getBigCatagory());
				node.setUserObject(vo);
				getDataBox().addElement(node);		
				node.putClientProperty("BigCatagory", true);
				map.put(vo.getPk().getBigCatagory(), node);
			}
			PartCatagoryNode child = new PartCatagoryNode(item);			
			// Each child is linked to its parent, which is already in the data box because parents
			// are added first.
			child.setParent(node);
			getDataBox().addElement(child);
		}
		packColumns();
		getTree().expandAll();
		// Hiding the root makes the big-code nodes the top visible level.
		getTree().setRootVisible(false);
	}

	/**
	 * A child node is named and labelled by its small code and holds the full category object. It
	 * has no BigCatagory property, so the dialog opens it in edit mode.
	 */
	public class PartCatagoryNode extends BB2Node {
		public PartCatagoryNode(PartCatagoryVO vo) {
			super(vo);
			setName(vo.getPk().getSmallCatagory());
			setDisplayName(vo.getPk().getSmallCatagory());
			setUserObject(vo);
		}
	}
}
