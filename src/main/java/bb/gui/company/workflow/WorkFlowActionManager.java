/*
 * Action manager behind the workflow list. It opens the add dialog, deletes workflows by name, and
 * opens stored workflows for viewing or editing. It also keeps static caches of the predefined
 * workflows, parsed from a bundled XML file and keyed by language code. The class loads these
 * caches once at class initialisation, reloads them in every constructor, and registers clearCache
 * with CacheManager. The search panes, AddWorkFlowPane and isPredefine all read these shared maps.
 */
package bb.gui.company.workflow;

import bb.common.WorkFlowVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WorkFlowActionManager extends AbstractActionManager {
	/**
	 * Each entry is the list of predefined workflows for one language; the lists are rebuilt on
	 * each load and emptied by clearCache.
	 */
	public static HashMap<String, ArrayList<WorkFlowVO>> predefinedWorkFlowMap = new HashMap<String, ArrayList<WorkFlowVO>>();
	/**
	 * Holds the same workflow names as the map above, for each language in the same order.
	 */
	public static HashMap<String, ArrayList<String>> predefinedWorkFlowNameMap = new HashMap<String, ArrayList<String>>();

	WorkFlowListUI listUi = null;

	static {
		CacheManager.registerCache(WorkFlowActionManager.class, "clearCache");
		loadPredefineWorkFlow();
	}

	public WorkFlowActionManager(WorkFlowListUI ui) {
		super(ui);
		listUi = ui;
		// Reparses the XML so that maps emptied by clearCache are filled again before this list
		// uses them.
		loadPredefineWorkFlow();
	}

	protected ClientUI getAddUI() {
		AddUI ui = AddUI.createAddDialog(new AddWorkFlowPane(),
				AddWorkFlowPane.getTitle());
		return ui;
	}

	protected void deleteVO(Object vo) throws ServerActionException {
		WorkFlowVO o = (WorkFlowVO) vo;
		CompanySettingServerActionManager.getInstance().deleteWorkFlow(
				o.getWorkFlowName());
	}

	protected boolean isDeletable() {
		// A list shown in predefined mode does not allow deletion.
		return !listUi.isPredefine();
	}

	/**
	 * Looks the workflow up on the server by name. If the server has no record, only a predefined
	 * workflow still opens; it opens from a fresh copy, so calls on that object leave the cached
	 * entry unchanged. Any other missing name yields null.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		WorkFlowVO o = (WorkFlowVO) vo;

		WorkFlowVO workFlow = CompanySettingServerActionManager.getInstance()
				.getWorkFlowByName(o.getWorkFlowName());

		WorkFlowUI ui = new WorkFlowUI();
		if (workFlow == null) {
			if (!isPredefine(o)) {
				return null;
			}
			ui.setVO(copyWorkFlow(o));
		} else {
			ui.setVO(workFlow);
		}
		return ui;
	}

	protected ClientUI getEditUI(Object vo) throws ServerActionException {
		// Editing and viewing share the same UI and the same lookup.
		return getDetailUI(vo);
	}

	/**
	 * Copies six fields into a new WorkFlowVO; any other field keeps the value a new WorkFlowVO
	 * starts with.
	 */
	public static WorkFlowVO copyWorkFlow(WorkFlowVO vo) {
		WorkFlowVO o = new WorkFlowVO();
		o.setWorkFlowName(vo.getWorkFlowName());
		o.setCreateBy(vo.getCreateBy());
		o.setDescription(vo.getDescription());
		o.setLastBy(vo.getLastBy());
		o.setLastChangeDate(vo.getLastChangeDate());
		o.setWorkFlowData(vo.getWorkFlowData());
		return o;
	}

	public static boolean isPredefine(WorkFlowVO vo) {
		String name = vo.getWorkFlowName();
		ArrayList<String> predefinedWorkFlowName = predefinedWorkFlowNameMap
				.get(ClientContext.getLanguageCode());
		// Gives false if the maps hold nothing for the current language, for example right after
		// clearCache.
		return predefinedWorkFlowName != null
				&& predefinedWorkFlowName.contains(name);
	}

	public static void loadPredefineWorkFlow() {
		try {
			// The maps are cleared before parsing, so a failure part way leaves only the languages
			// read so far.
			predefinedWorkFlowMap.clear();
			predefinedWorkFlowNameMap.clear();
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			InputStream is = WorkFlowActionManager.class.getResource(
					"PredefineWorkFlowData.xml").openStream();
			Document doc;
			try {
				doc = builder.parse(is);
			} finally {
				// The stream is closed even when parsing throws.
				is.close();
			}
			NodeList languageNodes = doc.getElementsByTagName("Language");

			Element languageNode = null;
			int len = languageNodes.getLength();
			for (int k = 0; k < len; k++) {
				ArrayList<WorkFlowVO> predefinedWorkFlow = new ArrayList<WorkFlowVO>();
				ArrayList<String> predefinedWorkFlowName = new ArrayList<String>();

				languageNode = (Element) languageNodes.item(k);
				String language = languageNode.getAttribute("name");
				// getElementsByTagName matches WorkFlow elements at any depth below the Language
				// element, not only direct children.
				NodeList nodes = languageNode.getElementsByTagName("WorkFlow");
				int length = nodes.getLength();
				for (int j = 0; j < length; j++) {
					Element child = (Element) nodes.item(j);
					String name = child.getAttribute("name");
					String dataString = child.getAttribute("data");
					WorkFlowVO vo = new WorkFlowVO();
					vo.setWorkFlowName(name);
					// workflow data is stored as '@'-separated byte values
					String[] ss = dataString.split("@");
					byte[] data = new byte[ss.length];
					// One bad token discards all the data for that workflow rather than keeping a
					// partial array. For example, "12@x" or "200" (outside the byte range) both
					// give null.
					try {
						for (int i = 0; i < ss.length; i++) {
							data[i] = Byte.parseByte(ss[i]);
						}
					} catch (Exception e) {
						data = null;
					}
					vo.setWorkFlowData(data);
					// Predefined entries get fixed creator and editor values, use their name as
					// the description, and carry no change date.
					vo.setCreateBy("System");
					vo.setLastBy("System");
					vo.setDescription(name);
					vo.setLastChangeDate(null);
					predefinedWorkFlow.add(vo);
					predefinedWorkFlowName.add(name);
				}
				// A later Language element with the same name replaces the lists of an earlier
				// one.
				predefinedWorkFlowMap.put(language, predefinedWorkFlow);
				predefinedWorkFlowNameMap.put(language, predefinedWorkFlowName);
			}
		} catch (Exception e) {
			// Errors are shown to the user and not thrown, so callers go on with whatever the maps
			// hold.
			ClientUtil.showException(e);
		}
	}

	/**
	 * After this, isPredefine returns false and map lookups return null until the next
	 * loadPredefineWorkFlow.
	 */
	public static void clearCache() {
		predefinedWorkFlowMap.clear();
		predefinedWorkFlowNameMap.clear();
	}
}
