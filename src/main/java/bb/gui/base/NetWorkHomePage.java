/*
 * An abstract home page that draws the workflow diagram named by its subclass and has an Edit
 * button that opens the workflow editor. Workflows are cached in a static map keyed by name and
 * cleared through the CacheManager registration. setData looks in the cache first, then asks the
 * server, then falls back to the predefined workflow for the current language. When the page is
 * shown again, the diagram is reloaded only if the cached data differs from what is shown.
 */
package bb.gui.base;

import bb.common.WorkFlowVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.company.workflow.WorkFlowActionManager;
import bb.gui.company.workflow.WorkFlowNetwork;
import bb.gui.company.workflow.WorkFlowUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.EditButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import twaver.TDataBox;

public abstract class NetWorkHomePage extends BaseHomePage {

	/**
	 * Shared by every subclass and instance, so two pages with the same workflow name share one
	 * entry.
	 */
	public static HashMap<String, WorkFlowVO> map = new HashMap<String, WorkFlowVO>();
	private TDataBox box = new TDataBox();
	protected WorkFlowNetwork network = new WorkFlowNetwork();
	private WorkFlowVO vo = null;

	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 5));;
	private EditButton btnEdit = new EditButton();

	static {
		// The string names the static clearCache method below; keep the two in step.
		CacheManager.registerCache(NetWorkHomePage.class, "clearCache");
	}

	public NetWorkHomePage() {
		super(1);
		// Predefined workflows are loaded once, before the first call to setData needs them as a
		// fallback.
		if (WorkFlowActionManager.predefinedWorkFlowMap.isEmpty()) {
			WorkFlowActionManager.loadPredefineWorkFlow();
		}

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 0));
		this.add(this.network);
		this.network.setDataBox(this.box);
		this.add(this.buttonPane, BorderLayout.SOUTH);
		this.buttonPane.add(this.btnEdit);
		// getTitle and, in setData, getNetWorkName are subclass methods called during
		// construction, before the subclass's own fields are initialized.
		this.setTitle(this.getTitle());

		this.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				final WorkFlowUI ui = new WorkFlowUI();
				ui.setVO(vo);
				ui.setVisible();
				// Dropping the cached entry makes the next setData fetch the workflow from the
				// server again.
				map.remove(getNetWorkName());
			}
		});

		// The page is kept for the session: showing it again gives it its data again.
		this.addHierarchyListener(new HierarchyListener() {

			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) {
					setData();
				}
			}
		});
		this.setData();
	}

	protected void setData() {
		try {
			final String workFlowName = this.getNetWorkName();
			this.vo = map.get(workFlowName);
			if (this.vo == null) {
				this.vo = CompanySettingServerActionManager.getInstance().getWorkFlowByName(this.getNetWorkName());

				final ArrayList<WorkFlowVO> predefinedWorkFlow = WorkFlowActionManager.predefinedWorkFlowMap
						.get(ClientContext.getLanguageCode());
				// A null from the server is replaced by the predefined workflow of the current
				// language that has the same name, if there is one.
				if (this.vo == null && predefinedWorkFlow != null) {
					// if the workflow is deleted,getWorkFlowByName return null.
					// return the current language workflow first;
					for (WorkFlowVO vo : predefinedWorkFlow) {
						if (vo.getWorkFlowName().equals(this.getNetWorkName())) {
							this.vo = vo;
							break;
						}
					}
				}
				// If nothing was found, the diagram is left unchanged and nothing is cached, so
				// the next showing tries again.
				if (this.vo != null) {
					map.put(workFlowName, this.vo);
					final byte[] data = this.vo.getWorkFlowData();
					this.network.setDataBoxByJarData(data);
				}
			} else {
				// The page's box is serialized, and the cached bytes go through a fresh TDataBox,
				// so both sides are compared in the same serialized form. If they are equal,
				// nothing is reloaded.
				final byte[] data = ClientUtil.getDataBoxJarData(box);
				final TDataBox box2 = new TDataBox();
				ClientUtil.setDataBoxByJarData(box2, this.vo.getWorkFlowData());
				final byte[] data2 = ClientUtil.getDataBoxJarData(box2);
				if (WorkFlowUI.equal(data, data2)) {
					return;
				}
				this.network.setDataBoxByJarData(this.vo.getWorkFlowData());
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	public static void clearCache() {
		map.clear();
	}

	protected abstract String getNetWorkName();

	public abstract String getTitle();
}
