/*
 * Creates update windows as UpdatePane instances with their steps and finish action set; the
 * overloads add a title and a finish-button text, and the Vector forms convert to an array and
 * delegate to the array forms.
 */
package bb.gui.swing;

import bb.gui.base.ClientUI;

import java.util.Vector;

/**
 * Builds the update windows: the steps stacked in one UpdatePane whose finish button runs the
 * finish action.
 */
public class UpdateUIFactory {

	public static ClientUI createUpdateUI(UpdateStep[] steps, UpdateFinishAction finishAction) {
		UpdatePane ui = new UpdatePane(finishAction);
		ui.setWizardSteps(steps);
		return ui;
	}

	public static ClientUI createUpdateUI(String title, UpdateStep[] steps, UpdateFinishAction finishAction) {
		ClientUI ui = createUpdateUI(steps, finishAction);
		ui.setTitle(title);
		return ui;
	}

	public static ClientUI createUpdateUI(Vector steps, UpdateFinishAction finishAction) {
		// toArray(T[]) throws ArrayStoreException if any element of the Vector is not an
		// UpdateStep.
		return createUpdateUI((UpdateStep[]) steps.toArray(new UpdateStep[steps.size()]), finishAction);
	}

	public static ClientUI createUpdateUI(String title, Vector steps, UpdateFinishAction finishAction) {
		return createUpdateUI(title, (UpdateStep[]) steps.toArray(new UpdateStep[steps.size()]), finishAction);
	}

	public static ClientUI createUpdateUI(String title, Vector steps, UpdateFinishAction finishAction, String updateButtonText) {
		return createUpdateUI(title, (UpdateStep[]) steps.toArray(new UpdateStep[steps.size()]), finishAction, updateButtonText);
	}

	/**
	 * updateButtonText replaces the text of the finish button.
	 */
	public static ClientUI createUpdateUI(String title, UpdateStep[] steps, UpdateFinishAction finishAction, String updateButtonText) {
		// The cast holds because the chain of overloads ends in the first one, which builds an
		// UpdatePane; the title is set before the button text.
		UpdatePane ui = (UpdatePane) createUpdateUI(title, steps, finishAction);
		ui.setUpdateButtonText(updateButtonText);
		return ui;
	}
}
