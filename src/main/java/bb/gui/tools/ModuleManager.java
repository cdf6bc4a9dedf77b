/*
 * Registers a fixed set of module names once, when the class loads, and serves them by name. Each
 * name is paired with a box class and a gui class. A Vector keeps the names in registration order,
 * while two Hashtables map each name to its classes; the static add keeps all three in step.
 */
package bb.gui.tools;

import bb.common.box.AddressBox;
import bb.common.box.CustomerServiceBox;
import bb.common.box.DocumentBox;
import bb.common.box.HumanResourceBox;
import bb.common.box.LogBox;
import bb.common.box.ManagementBox;
import bb.common.box.PlanningBox;
import bb.common.box.PurchasingBox;
import bb.common.box.QualityBox;
import bb.common.box.SecurityBox;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.LogServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The modules that the box interface tool compares: each module's box interface and the gui
 * server-action manager that calls it.
 */
public class ModuleManager {
	/**
	 * These are declared before the static block, so the collections exist when it runs; moved
	 * below it, add would meet null fields.
	 */
	private static final Vector<String> names = new Vector<String>();
	private static final Hashtable<String, Class> boxClasses = new Hashtable<String, Class>();
	private static final Hashtable<String, Class> guiClasses = new Hashtable<String, Class>();

	static {
		add("Address", AddressBox.class, AddressServerActionManager.class);
		add("CustomerService", CustomerServiceBox.class, CSServerActionManager.class);
		add("Document", DocumentBox.class, DocumentServerActionManager.class);
		add("HumanResource", HumanResourceBox.class, HRServerActionManager.class);
		add("Log", LogBox.class, LogServerActionManager.class);
		add("Management", ManagementBox.class, ManageServerActionManager.class);
		add("Planning", PlanningBox.class, PlanningServerActionManager.class);
		add("Purchasing", PurchasingBox.class, PurchasingServerActionManager.class);
		add("Quality", QualityBox.class, QualityServerActionManager.class);
		add("Security", SecurityBox.class, SecurityServerActionManager.class);
	}

	/**
	 * Registering a name twice would list it twice in names, while the tables would keep only the
	 * later classes.
	 */
	private static void add(String module, Class boxClass, Class guiClass) {
		names.add(module);
		boxClasses.put(module, boxClass);
		guiClasses.put(module, guiClass);
	}

	/**
	 * The module names in a fixed order.
	 */
	public static Enumeration<String> getModuleNames() {
		// Enumerates in the order of the add calls, Address first and Security last.
		return names.elements();
	}

	/**
	 * Returns null for a name never registered; a null name makes Hashtable throw
	 * NullPointerException.
	 */
	public static Class getBoxClass(String module) {
		return boxClasses.get(module);
	}

	public static Class getGuiClass(String module) {
		return guiClasses.get(module);
	}
}
