/*
 * Home page container. Every constructor except the no-argument one adds a first tab holding a
 * rows-by-columns grid of group panes, named by the caller or with the translated General label.
 * Helper methods add more General tabs, style a search pane as an add pane, and add an info center
 * tab with a single group.
 */
package bb.gui.base;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageMainPane;
import bb.gui.swing.homepage.HomePageTabPane;

/**
 * 基本的Home page
 * 
 * 
 */
public class BaseHomePage extends HomePageMainPane {

	public BaseHomePage() {
	}

	/**
	 * Delegates to a grid of one row and one column, giving a single group pane.
	 */
	public BaseHomePage(String tabName) {
		this(1, tabName);
	}

	/**
	 * Creates one row with groupPaneCount columns under the translated General label.
	 */
	public BaseHomePage(int groupPaneCount) {
		this(1, groupPaneCount);
	}

	/**
	 * 默认在第一个tab中添加group pane
	 * 
	 * @param groupPaneCount
	 * @param tabName
	 */
	public BaseHomePage(int groupPaneCount, String tabName) {
		// The group panes sit in a single row.
		this(1, groupPaneCount, tabName);
	}

	public BaseHomePage(int groupPaneRowCount, int groupPaneColumnCount) {
		this(groupPaneRowCount, groupPaneColumnCount, BB2Translator.getString("HomePageFactory.General"));
	}

	/**
	 * 默认在第一个tab中添加group pane，tab的名字为tabName
	 * 
	 * @param groupPaneRowCount
	 * @param groupPaneColumnCount
	 * @param tabName
	 */
	public BaseHomePage(int groupPaneRowCount, int groupPaneColumnCount, String tabName) {
		HomePageTabPane tabPane = new HomePageTabPane(groupPaneRowCount,
				groupPaneColumnCount);
		this.addTabPane(tabPane, tabName);
	}

	/**
	 * 添加tab，tab中group的数目为groupPaneCount，名称是General
	 * 
	 * @param groupPaneCount
	 */
	public void addGeneralTab(int groupPaneCount) {
		HomePageTabPane tabPane = new HomePageTabPane(1, groupPaneCount);
		this.addTabPane(tabPane, BB2Translator.getString("HomePageFactory.General"));
	}

	/**
	 * 设置add pane的背景颜色和图标
	 * 
	 * @param pane
	 *            要设置的pane
	 */
	public static void setAddPane(HomePageBaseSearchPane pane) {
		pane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		pane.getSearchButton().setIcon(IconStore.ADD_ICON);
	}

	/**
	 * 在rootPane中添加info center tab
	 * 
	 * @param rootPane
	 * @param infoCenterPane
	 * @return 包含infoCenterPane的group pane
	 */
	public HomePageGroupPane addInfoCenterTab(HomePageMainPane rootPane, HomePageBaseSearchPane infoCenterPane) {
		// The tab is 1x1, so group index 0 is its only group. The same InfoCenter label names both
		// the group entry and the tab, and the tab goes into rootPane, which need not be this
		// page.
		HomePageTabPane infoTabPane = new HomePageTabPane(1, 1);
		HomePageGroupPane group = infoTabPane.getGroupPane(0);
		group.addSearchPane(infoCenterPane, EngineeringUtil
				.getString("PartHomePage.InfoCenter"));
		rootPane.addTabPane(infoTabPane, EngineeringUtil
				.getString("PartHomePage.InfoCenter"));
		return group;
	}

}
