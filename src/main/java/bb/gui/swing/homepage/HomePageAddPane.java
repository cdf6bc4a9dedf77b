/*
 * Turns the home-page search pane into an "add" entry. The button shows the add title in blue
 * HTML, and a click yields an add dialog instead of search results. Subclasses supply the form and
 * title. The dialog is built by AddUI.createAddDialog, and isPack can be overridden.
 */
package bb.gui.swing.homepage;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;

/**
 * 执行添加操作的增加记录的信息面板
 * 
 * 
 */
abstract public class HomePageAddPane extends HomePageBaseSearchPane
{

	/**
	 * 构造一个添加面板
	 */
	public HomePageAddPane()
	{
		super("");
		// getButtonText calls the abstract getAddUiTitle during construction, before subclass
		// field initialisers run, so that title must not depend on subclass fields.
		this.getSearchButton().setText(this.getButtonText());
		this.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);

		this.getSearchButton().setIcon(IconStore.ADD_ICON);
		this.getSearchButton().setIcon(IconStore.NEW_ICON);
	}

	/**
	 * 获取点击按钮显示的界面的表单内容
	 * 
	 * @return 界面的内容面板
	 */
	abstract public AddActionPane getAddActionPane();

	/**
	 * {@inheritDoc}
	 */
	public String getButtonText()
	{
		return "<html><font color = blue>" + this.getAddUiTitle();
	}

	/**
	 * 获取点击按钮显示的添加界面的标题
	 * 
	 * @return 添加界面的标题
	 */
	abstract public String getAddUiTitle();

	/**
	 * {@inheritDoc}
	 */
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		AddActionPane addPane = getAddActionPane();
		// A subclass with no form gets null back instead of a dialog.
		if (addPane == null)
		{
			return null;
		}
		return AddUI.createAddDialog(addPane, this.getAddUiTitle(), isPack());
	}

	/**
	 * 处理界面Size大小的时候是否需调用pack()
	 * 
	 * @return true 调用pack(); else return false;
	 */
	protected boolean isPack()
	{
		return true;
	}

}
