/*
 * Shows one role read-only: its id, its name and description in the client language, and a
 * non-editable RoleTree of its permissions, with buttons to edit, add, copy and print. setVO fills
 * everything in. The copy, edit, refresh and print paths all read the vo field, so a role must be
 * set first. For printing, getConcretSettingPane creates and stores the setting pane, and
 * getConcretGenerator hands that stored pane to the generator, which reads the role through it.
 * The setting pane therefore has to be requested before the generator.
 */
package bb.gui.security.role;

import bb.common.RoleDescriptionVO;
import bb.common.RoleVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class RoleUI extends ClientUI implements DetailUI, PrintableDetailUI {

	BorderLayout layout = new BorderLayout();

	JPanel mainPane = new JPanel();

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,edit,add,copy|close");

	BorderLayout mainPaneLayout = new BorderLayout();

	JPanel generalPane = new JPanel();

	BorderLayout generalPaneLayout = new BorderLayout();

	/**
	 * Null until setVO receives a role. The print classes read this field directly.
	 */
	RoleVO vo = null;

	Border border1;

	JPanel centerPane = new JPanel();

	TableLayout borderLayout1 = new TableLayout(true);

	JLabel jLabel1 = new JLabel();

	DisplayTextField txtDescription = new DisplayTextField();

	JLabel jLabel3 = new JLabel();

	JTextField txtID = new DisplayTextField();

	JTextField txtName = new DisplayTextField();

	JLabel jLabel4 = new JLabel();

	/**
	 * The field initializer calls the overridable getRoleTree. A subclass override therefore runs
	 * before the subclass's own fields are initialized.
	 */
	RoleTree tree = getRoleTree();

	/**
	 * Null until getConcretSettingPane is called, and replaced on each call.
	 */
	RoleUIPrintSettingPane printSettingPane = null;

	public RoleUI() {
		init();
		ClientUtil.setHighlightComponent(txtID);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setTitle(SecurityUtil.getString("RoleUI.Title"));
		border1 = BorderFactory.createEmptyBorder(0, 10, 0, 0);
		this.setLayout(layout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		generalPane.setLayout(generalPaneLayout);
		generalPaneLayout.setHgap(10);
		generalPaneLayout.setVgap(10);
		mainPaneLayout.setHgap(10);
		mainPaneLayout.setVgap(10);
		layout.setHgap(0);
		centerPane.setLayout(borderLayout1);
		jLabel1.setText(SecurityUtil.getString("RoleUI.ID"));
		jLabel3.setText(SecurityUtil.getString("RoleUI.Description"));
		jLabel4.setText(SecurityUtil.getString("RoleUI.Premissions"));

		centerPane.setBorder(ClientUtil.createTitleBorder(SecurityUtil
				.getString("RoleUI.GeneralInformation"), new Insets(3, 10, 10,
				10)));
		add(mainPane, BorderLayout.CENTER);

		mainPane.add(centerPane, BorderLayout.CENTER);
		centerPane.add(jLabel1, null);
		centerPane.add(txtID, null);
		centerPane.add(new JLabel(SecurityUtil.getString("RoleUI.RoleName")));
		centerPane.add(txtName);
		centerPane.add(jLabel3, null);
		centerPane.add(txtDescription, null);

		// Opens a copy dialog in a new tab, seeded with the current role's id.
		windowButtonPane.getCopyButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ClientUI ui = AddUI.createAddDialog(new CopyRolePane(vo
								.getRoleId()), SecurityUtil
								.getString("RoleUI.CopytoNewRole"));
						AbstractMainUI.getInstance().showTab(ui);
					}

				});

		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						showUpdateRoleUI();
					}

				});

		windowButtonPane.getAddButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new AddRolePane(),
						SecurityUtil.getString("AddRoleUI.Title"));
				AbstractMainUI.getInstance().showTab(ui);
			}

		});

		centerPane.add(jLabel4, null);
		centerPane.add(new JScrollPane(tree), null);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	/**
	 * The pk argument is ignored. The role is reloaded by the id of the role currently shown.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		return SecurityServerActionManager.getInstance().getRoleByPk(
				this.vo.getRoleId());
	}

	public Object getLookUpPK(String shortCutText) {
		return null;
	}

	/**
	 * A null role sets the field to null and leaves the displayed values unchanged.
	 */
	public void setVO(RoleVO vo) {
		this.vo = vo;
		if (vo != null) {
			txtID.setText(vo.getRoleId());
			// Uses the first description whose language matches the client language, ignoring
			// case. If none matches, the name and description keep their previous text.
			if (vo.getMultiLanguage() != null && vo.getMultiLanguage().isEmpty() == false) {
				for (Object object : vo.getMultiLanguage()) {
					RoleDescriptionVO description = (RoleDescriptionVO)object;
					if (ClientContext.getLanguageCode().equalsIgnoreCase(description.getPk().getLanguage())) {
						txtName.setText(description.getRoleName());
						txtDescription.setText(description.getDescription());
						break;
					}
				}
			}
			// For a system role the edit button is both hidden and disabled. For other roles it is
			// enabled but its visibility is not changed, so a button hidden by an earlier system
			// role stays hidden.
			if (vo.isSystem())
				windowButtonPane.getUpdateButton().setVisible(false);

			tree.installRolePermissionData(vo.getRolePermissions());
			
			windowButtonPane.getUpdateButton().setEnabled(!vo.isSystem());
		}
	}

	/**
	 * Passes the pane stored by getConcretSettingPane. If that pane is still null, the generator's
	 * constructor cannot reach the role.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new RoleUITemplateGenerator(printSettingPane);
	}

	public PrintSettingPane getConcretSettingPane() {
		this.printSettingPane = new RoleUIPrintSettingPane(this);
		return printSettingPane;
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	/**
	 * Subclasses can override this to supply another tree. The default one has no checkboxes.
	 */
	public RoleTree getRoleTree() {
		return new RoleTree(false);
	}

	public void showUpdateRoleUI() {
		RoleActionManager.showUpdateRoleUI(this, this.vo.getRoleId());
	}

	protected RoleVO getVo() {
		return vo;
	}
}
