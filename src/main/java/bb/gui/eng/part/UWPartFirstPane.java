/*
 * A wizard step that shows a part's identity, revision and drawing, hold and work-instruction
 * flags in display fields, and lets the user edit owner, country of origin and comment. The
 * constructor builds the grid and fills the country combo from a server query before the part is
 * bound, then initData copies the part's values into the widgets. beforeLeave writes the three
 * editable values back into the same PartVO the panel was given, and refuses when there is no part
 * or no key.
 */
package bb.gui.eng.part;

import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWPartFirstPane extends JPanel implements UpdateStep {

	JLabel jLabel1 = new JLabel();
	DisplayTextField txtPartNumber = new DisplayTextField(true);

	JLabel jLabel3 = new JLabel();
	JTextField txtRevision = new DisplayTextField();

	JLabel jLabel4 = new JLabel();
	JTextField txtRevisionDate = new DisplayTextField();

	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel lbWI = new JLabel();
	JLabel jLabel10 = new JLabel();

	JTextArea txtComment = new JTextArea();

	BooleanTextField txtDrawing = new BooleanTextField();
	BooleanTextField txtHold = new BooleanTextField();
	BooleanTextField txtWorkInstruction = new BooleanTextField();

	JLabel lbOwner = new JLabel(EngineeringUtil.getString("PartUIGeneralPane.Owner"));
	JTextField txtOwner = new JTextField();

	/**
	 * The same three strings are repeated as the skip list in init, so both lists must change
	 * together or a default would be listed twice.
	 */
	JComboBox cbCountryOrigin = new JComboBox(new String[]{"Made in USA","Made in China","Made in Japan"});

	PermissionPanel engGroupPane = new PermissionPanel("UPDATE_PART_SHARE_COMPANY");
	private PartVO vo = null;
	JPanel pane = new JPanel();

	public UWPartFirstPane(PartVO vo) {
		// init runs while vo is still null, so it must not read vo; it also loads the queried
		// countries before initData selects the part's country.
		init();
		this.vo = vo;
		initData();
	}

	private void init() {
		jLabel1.setText(EngineeringUtil.getString("UWPartFirstPane.PartNumber"));
		this.setLayout(new BorderLayout());
		
		// Five rows and four columns hold two label/value pairs side by side, with the value
		// columns sized differently from the label columns.
		double[] rows = { -2.0, -2.0, -2.0, -2.0, -2.0 };
		double[] columns = { -2.0, -1.0, -2.0, -1.0 };
		TableLayoutEx layout = new TableLayoutEx(columns, rows);
		pane.setLayout(layout);
		this.add(pane, BorderLayout.CENTER);

		jLabel3.setText(EngineeringUtil.getString("UWPartFirstPane.Revision"));
		jLabel4.setText(EngineeringUtil.getString("UWPartFirstPane.Revision_Date"));
		jLabel5.setText(EngineeringUtil.getString("UWPartFirstPane.Hold"));
		jLabel6.setText(EngineeringUtil.getString("UWPartFirstPane.DWG"));
		lbWI.setText(EngineeringUtil.getString("UWPartFirstPane.WI"));
		jLabel10.setText(EngineeringUtil.getString("PartUIGeneralPane.Comment"));

		txtHold.setEnabled(false);
		txtHold.setText("");
		txtDrawing.setEnabled(false);
		txtDrawing.setText("");
		txtWorkInstruction.setEnabled(false);
		txtWorkInstruction.setText("");

		txtOwner.setText("");

		txtComment.setLineWrap(true);
		txtComment.setRows(2);		

		pane.add(jLabel1, "0,0");
		pane.add(txtPartNumber, "1,0");

		pane.add(jLabel3, "0,1");
		pane.add(txtRevision, "1,1");

		pane.add(jLabel4, "0,2");
		pane.add(txtRevisionDate, "1,2");

		pane.add(jLabel5, "2,0");
		pane.add(txtHold, "3,0");

		pane.add(jLabel6, "2,1");
		pane.add(txtDrawing, "3,1");		

		pane.add(lbWI, "2,2");
		pane.add(txtWorkInstruction, "3,2");

		pane.add(lbOwner, "0,3");
		pane.add(txtOwner, "1,3");
		pane.add(new JLabel(EngineeringUtil.getString("PartVO.CountryOrigin")), "2,3");
		pane.add(cbCountryOrigin, "3,3");
		cbCountryOrigin.setEditable(true);

		engGroupPane.setLayout(new BorderLayout());

		// The comment label sits at the left and top of row 4 so it lines up with the first line
		// of the taller text area.
		pane.add(jLabel10, "0,4,l,t");

		// This overrides the two rows set earlier, so four rows is what takes effect.
		txtComment.setRows(4);
		// The area spans columns 1 through 3 of row 4, the full width beside its label.
		pane.add(new JScrollPane(txtComment), "1,4,3,4");

			// add country origins already used by parts, skipping the defaults
			try {
				// Fetches every distinct non-empty country of origin, with no row limit since the
				// maximum is Integer.MAX_VALUE.
				String sql = " select distinct country_origin  as country_origin from ps where country_origin != '' ";
				Collection<Map> maps = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, new HashMap(), 0, Integer.MAX_VALUE);
				String[] defaults = new String[]{"Made in USA","Made in China","Made in Japan"};
				for (Map map : maps) {
					String countryOrigin = (String) map.get("country_origin");
					// The cast holds because a combo built from an array gets a
					// DefaultComboBoxModel.
					DefaultComboBoxModel model = (DefaultComboBoxModel)this.cbCountryOrigin.getModel();
					boolean isDefault = false;
					for (String defaultCountryOrigin : defaults) {
						// The match is exact and case-sensitive, so "made in usa" would be added
						// next to "Made in USA".
						if(countryOrigin.equals(defaultCountryOrigin)){
							isDefault = true;
							break;
						}
					}
					if(!isDefault){
						model.addElement(countryOrigin);
					}
				}
			} catch (ServerActionException e) {
				// On failure the combo keeps only the three defaults and the panel is still built.
				e.printStackTrace();
			}
		

	}

	private void initData() {
		if (vo != null) {
			// Shows number and type joined, for example "A100, P".
			txtPartNumber.setText(vo.getPk().getPartNumber() + ", " + vo.getPk().getPartType());

			txtRevision.setText(vo.getRevision());

			txtRevisionDate.setText(ClientUtil.getTimeLocalString(vo.getRevisionDate(), false));

			// A flag is true when the stored string has any text; an empty string gives false.
			txtDrawing.setValue(!vo.getDrawing().equalsIgnoreCase(""));

			txtHold.setValue(!vo.getHold().equalsIgnoreCase(""));

			txtWorkInstruction.setValue(!vo.getWi().equalsIgnoreCase(""));

			txtComment.setText(vo.getComment());

			txtOwner.setText(vo.getOwner());
			
			cbCountryOrigin.setSelectedItem(vo.getCountryOrigin());
		}

	}

	public void afterActive() {
	}

	/**
	 * Edits are copied into vo only in beforeLeave; finishing returns true without copying them.
	 */
	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return EngineeringUtil.getString("UWPartFirstPane.Description");
	}

	public String getTitle() {
		return EngineeringUtil.getString("UWPartFirstPane.Title");
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		if (vo == null || vo.getPk() == null) {
			EngineeringUtil.showNullPartNumber(this);
			return false;
		}

		// Only the comment is trimmed, so an owner of " x " is stored as typed.
		vo.setComment(txtComment.getText().trim());
		vo.setOwner(txtOwner.getText());
		// The combo is editable, so this may be free text the user typed rather than a listed
		// item.
		vo.setCountryOrigin((String)cbCountryOrigin.getSelectedItem());	

		return true;
	}

}
