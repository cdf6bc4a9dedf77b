/*
 * A panel with a tabbed pane filling its centre, where each tab holds a HomePageTabPane inside its
 * own scroll pane. addTabPane does the wrapping and getTabPane unwraps it again by tab index.
 * getAppTabPane adds the one built-in application tab on its first call only, using a flag.
 */
package bb.gui.swing.homepage;

import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;

import java.awt.BorderLayout;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class HomePageMainPane extends ClientUI
{
	private JTabbedPane tab = new JTabbedPane();
	private HomePageTabPane appTabPane = new HomePageTabPane(1,1);
	
	private boolean addAppTabPane = false;
	
	public HomePageMainPane()
	{
		init();
	}

	private void init()
	{
		this.setLayout(new BorderLayout());
		this.add(tab ,BorderLayout.CENTER);
		this.addHierarchyListener(new HierarchyListener(){
			public void hierarchyChanged(HierarchyEvent e) {
			}
			});
	}

	public HomePageTabPane getTabPane(int index)
	{
		// The casts assume the tab at index was added through addTabPane; any other component
		// there throws a ClassCastException.
		JScrollPane scroll = (JScrollPane)tab.getComponentAt(index);
		return (HomePageTabPane)( scroll.getViewport().getView());
	}

	public void addTabPane(HomePageTabPane tabPane,String tabTitle)
	{
		JScrollPane scroll = new JScrollPane(tabPane);
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		tab.add(scroll,tabTitle);
	}

	// The application tab is added lazily on first request
	public HomePageTabPane getAppTabPane()
	{
		if (addAppTabPane == false)
		{
			addTabPane(appTabPane,GeneralUtil.getString("HomePageMainPane.AppTab"));
			addAppTabPane = true;
		}
		return appTabPane;
	}

}
