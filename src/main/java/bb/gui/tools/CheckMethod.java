/*
 * Shows a maximized window with one tab per module name from ModuleManager, each tab holding a
 * ModulePane built from that module's box and GUI classes. A module's data is loaded only when its
 * tab is selected: once for the initially selected tab during construction, and again on every
 * later selection change. Closing the window exits the JVM.
 */
package bb.gui.tools;

import bb.gui.ClientUtil;
import bb.gui.IconStore;

import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A testing tool for box interface.
 * 
 */
public class CheckMethod extends JFrame {
	private JTabbedPane tab = new JTabbedPane();
	
	public CheckMethod() throws Exception {
		super.setTitle("Box Interface Manager");
		super.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		getContentPane().add(tab, BorderLayout.CENTER);
		
		Enumeration<String> e = ModuleManager.getModuleNames();
		while(e.hasMoreElements()) {
			String module = e.nextElement();
			
			ModulePane pane = new ModulePane(module,
					ModuleManager.getBoxClass(module),
					ModuleManager.getGuiClass(module));
			tab.addTab(module, IconStore.TIME_ICON, pane);
			
		}
		
		tab.addChangeListener(new ChangeListener() {
			//When another tab is selected, load its data.
			@Override
			public void stateChanged(ChangeEvent e) {
				loadCurrentTab();
			}
		});
		
		loadCurrentTab();
		
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);
		ClientUtil.setupWindow(this);
	}
	
	/**
	 * Needs at least one tab, because with no tabs the selected component is null and the loadData
	 * call fails.
	 */
	private void loadCurrentTab() {
		ModulePane pane = (ModulePane)tab.getSelectedComponent();
		pane.loadData(tab);
	}
	
	public static void main(String[] args) throws Exception {
		CheckMethod test = new CheckMethod();
		test.setVisible(true);
	}
}
