/*
 * Runs the finish step of a wizard. submitToServer submits the data, then a refresh action updates
 * the list UI. The action also passes the result to getDetailUI's setVO through reflection and
 * shows that UI as a tab. The action runs at once, unless a refresh flag exists and the caller's
 * ClientUI is a tab in the main tabbed pane. In that case it goes through
 * WindowUtil.invokeRefresh. sendNotice is a hook that runs between submitting and refreshing.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;

import java.awt.Component;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 封装向导某一步完成后的动作：调用Server接口提交,
 * 如果ok,通知相应List更新,并显示结果VO的UI
 */
public abstract class AbstractFinishAction implements UpdateFinishAction {

	protected Object vo = null;

	/**
	 * Held weakly so this action does not keep the calling component alive. get may return null
	 * later, which finish checks before deferring.
	 */
	WeakReference<Component> reference = null;

	AbstractListUI listUI = null;

	public AbstractFinishAction(Object vo, Component reference) {
		// Since null is passed for the list UI here, it is then taken from an AddActionPane's list
		// or from the component itself when that is a list UI.
		this(vo, reference, null);
		if (reference instanceof AddActionPane) {
			this.listUI = ((AddActionPane) reference).getListUI();
		} else if (reference instanceof AbstractListUI) {
			this.listUI = (AbstractListUI) reference;
		}

	}

	public AbstractFinishAction(Object vo, Component reference, AbstractListUI listUI) {
		super();
		this.vo = vo;
		this.reference = new WeakReference<Component>(reference);
		this.listUI = listUI;

	}

	/**
	 * 与wizardui的关联
	 */
	private ClientUI wizardWindow = null;

	public void setWizardWindow(ClientUI window) {
		this.wizardWindow = window;
	}

	public ClientUI getWizardWindow() {
		return wizardWindow;
	}


	protected abstract Object submitToServer() throws Exception;

	protected abstract ClientUI getDetailUI() throws Exception;

	protected void sendNotice() {
	}

	private void recoveryVO() {
		
	}

	public void finish() throws Exception {
		

		// An exception from the submit leaves finish before anything is refreshed.
		Object result = submitToServer();
		final ClientUI refreshTarget = ClientUtil.getRefreshFlag(wizardWindow);

		RefreshAction action = new RefreshAction() {

			public void actionPerformed() {
				try {
					if (listUI != null) {

						listUI.refresh();
					}

					ClientUI detailUI = getDetailUI();
					if (detailUI != null && result != null) {
						// getMethod matches the exact runtime class of the result. A setVO
						// declared only for a supertype of that class is not found, and the error
						// is shown.
						Class[] types = new Class[] { result.getClass() };
						Method method = detailUI.getClass().getMethod("setVO", types);
						method.invoke(detailUI, result);
						if (refreshTarget != null) {
							// The wizard's refresh flag moves to the detail UI.
							ClientUtil.installRefreshFlag(detailUI, refreshTarget);
						}

						AbstractMainUI.getInstance().showTab(detailUI);

					}
				} catch (Exception ex) {
					ClientUtil.showException(reference.get(), ex);
				}
			}

		};

		sendNotice();

		if (refreshTarget != null && reference.get() != null
				&& ClientUtil.getClientUIForComponent(reference.get()) != null) {

			// The refresh is deferred only when the caller's ClientUI is open as a main tab.
			// Otherwise it runs at once.
			if (AbstractMainUI.getInstance().getTabbedPane().indexOfComponent(
					ClientUtil.getClientUIForComponent(reference.get())) != -1) {
				WindowUtil.invokeRefresh(reference.get(), action);
			} else {
				action.actionPerformed();
			}
		} else {
			action.actionPerformed();
		}

	}

}
