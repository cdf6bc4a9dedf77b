/*
 * Actions for the print-logo list (add dialog, detail view, edit view, delete), plus a static
 * lookup that returns a logo's bytes by name. That lookup keeps an in-memory cache and a disk copy
 * under the user home directory, in a folder per company. Other screens call clearCache after they
 * change a logo, so the next lookup reloads it.
 */
package bb.gui.company.printlogo;

import bb.common.PrintLogoVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class PrintLogoActionManager extends AbstractActionManager {

	static {
		// Registers the cache by passing the method name as a string, so this string must keep
		// matching the name of clearCache.
		CacheManager.registerCache(PrintLogoActionManager.class, "clearCache");
	}

	/**
	 * Maps logo name to its loaded logo; filled only by getPrintLogoVOfromName and emptied only by
	 * clearCache.
	 */
	private static Map<String, PrintLogoVO> printLogoCache = new HashMap<String, PrintLogoVO>();

	public static void clearCache() {
		printLogoCache.clear();
	}

	/**
	 * Tries the cache first, then asks the server for the logo's metadata. It returns null if the
	 * server has no such logo or a ServerActionException occurs. Otherwise it picks between a
	 * local file and a full download from the server, and caches whichever it loaded.
	 */
	public static PrintLogoVO getPrintLogoVOfromName(String printLogoName) {
		PrintLogoVO result = printLogoCache.get(printLogoName);
		if (result == null) {
			try {
				PrintLogoVO infoReslt = CompanySettingServerActionManager.getInstance().getPrintLogoInfoByName(
						printLogoName);
				if (infoReslt != null) {
					String fileName = ClientConst.getUserHomeDir();
					File file = new File(fileName);
					// The parent of the home directory is created only when a Web Start context is
					// present; the home directory itself is then created if it is missing.
					if (!ClientUtil.isNullObject(ClientContext.getWebstart()) && !file.getParentFile().exists()) {
						file.getParentFile().mkdir();
					}
					if (!file.exists())
						file.mkdir();
					fileName = fileName + File.separatorChar + ClientContext.getCompany();
					file = new File(fileName);
					if (!file.exists()) {
						file.mkdir();
					}
					// Builds the local path home/company/name.extension, for example
					// home/ACME/Logo.png when the name is Logo and the extension is png.
					fileName = fileName + File.separatorChar + printLogoName + "." + infoReslt.getExtension();
					file = new File(fileName);
					// The local copy is reused only when its byte length equals the length the
					// server reports; any size mismatch, or a missing file, leads to a fresh
					// download.
					if (file.exists() && file.exists()
							&& (file.length() - infoReslt.getLength().intValue()) == 0) {
						try {
							FileInputStream input = new FileInputStream(file);
							result = new PrintLogoVO();
							result.setExtension(infoReslt.getExtension());
							result.setLength((int) file.length());
							result.setLogoName(printLogoName);
							byte[] logo = new byte[(int) file.length()];
							input.read(logo);
							input.close();
							result.setLogo(logo);
							printLogoCache.put(printLogoName, result);
						} catch (Exception e) {
							ClientUtil.showException(e);
						}
					} else {
						// Downloads the full logo, caches it, and replaces the local file so later
						// lookups can read it from disk.
						result = CompanySettingServerActionManager.getInstance().getPrintLogoByName(printLogoName);
						printLogoCache.put(printLogoName, result);
						if (file.exists())
							file.delete();
						try {
							FileOutputStream output = new FileOutputStream(file);
							output.write(result.getLogo());
							output.close();
						} catch (Exception e) {
							ClientUtil.showException(e);
						}
					}
				}

			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		return result;

	}

	public PrintLogoActionManager(PrintLogoListUI ui) {
		super(ui);
	}

	@Override
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new PrintLogoAddPane(), CompanySettingsUtil
				.getString("PrintLogoAddPane.2AddPrintLogo"));
	}

	@Override
	protected void deleteVO(Object o) throws ServerActionException {
		CompanySettingServerActionManager.getInstance().deletePrintLogo(((PrintLogoVO) o).getLogoName());
	}

	@Override
	protected ClientUI getDetailUI(Object o) {
		PrintLogoUI ui = new PrintLogoUI();
		ui.setVO((PrintLogoVO) o);
		return ui;
	}

	@Override
	protected ClientUI getEditUI(Object o) {
		PrintLogoVO vo = (PrintLogoVO) o;
		PrintLogoEditUI ui = new PrintLogoEditUI(vo);
		return ui;
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	/**
	 * Always fetches from the server, bypassing the cache, and shows a no-data message when the
	 * name is unknown.
	 */
	public static void showDetailUI(Component parent, String logoName) {
		try {
			PrintLogoVO vo = CompanySettingServerActionManager.getInstance().getPrintLogoByName(logoName);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				PrintLogoUI ui = new PrintLogoUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(parent, e);
		}
	}

	/**
	 * Same lookup as showDetailUI, but opens the edit tab instead of the detail tab.
	 */
	public static void showUpdateUI(Component parent, String logoName) {
		try {
			PrintLogoVO vo = CompanySettingServerActionManager.getInstance().getPrintLogoByName(logoName);
			if (vo == null) {
				CommonUI.showNoData(parent);
			} else {
				PrintLogoEditUI ui = new PrintLogoEditUI(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(parent, e);
		}
	}
}
