/*
 * Keeps the detail, edit and delete buttons of a list UI in step with its table's selection. Any
 * table data change turns all three off, and a finished selection change then re-enables them
 * according to how many rows are selected and what the list's action manager allows. One selected
 * row enables detail and consults isUpdateable, canUpdateRow, isDeletable and canDeleteRow.
 * Several selected rows allow only delete, and only when isDeletable, canDeleteMultipleRow and
 * canDeleteRow for every checked row all agree.
 */
package bb.gui.base;

import bb.gui.swing.HyperElementTable;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;

import twaver.Element;
import twaver.table.TTableAdapter;
import twaver.table.TTableModelEvent;

public class AbstractListUITableAdapter extends TTableAdapter
{
    private AbstractListUI ui = null;
    private AbstractButton detailButton;
    private AbstractButton editButton;
    private AbstractButton deleteButton;
    
    public AbstractListUITableAdapter(AbstractListUI ui,AbstractButton detailButton,AbstractButton editButton,AbstractButton deleteButton)
    {
        this.ui = ui;
        this.detailButton = detailButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }
    
    /**
     * A reload may drop the selected rows, so every button is disabled here until a selection
     * event enables it again.
     */
    public void tableDataChanged(TTableModelEvent e)
    {
        editButton.setEnabled(false);
        detailButton.setEnabled(false);
        deleteButton.setEnabled(false);
    }
    
    public void rowSelectionChanged(List selectedRows,
                                    boolean isSelectionAdjusting)
    {
        // Events sent while the selection is still adjusting are ignored, so only the final
        // selection updates the buttons.
        if (isSelectionAdjusting) return;
        
        if (selectedRows == null || selectedRows.isEmpty())
        {
            detailButton.setEnabled(false);
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
        }
        else if (selectedRows.size() == 1)
        {
            // These are enabled first and then narrowed: the action manager decides edit and
            // delete below, and all three are turned off if no value object is found.
            detailButton.setEnabled(true);
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);

            Object o = null;
            // Only BaseListTable and HyperElementTable are read here; on any other table o stays
            // null and all buttons end up disabled.
            if (ui.getTable() instanceof BaseListTable)
            {
                Vector rowData = (Vector)selectedRows.get(0);
                o = rowData.get(rowData.size() - 1);
            }
            else if (ui.getTable() instanceof HyperElementTable)
            {
                // The data box selection follows the table's only after this listener, so the
                // element is taken from the selected row; with none, all buttons are turned off below.
                Element element = ((HyperElementTable)ui.getTable())
                                      .getElementByRowIndex(ui.getTable().getSelectedRow());
                if (element != null)
                {
                    o = element.getUserObject();
                }
            }

            if (o != null)
            {
                if (ui.getActionManager().isUpdateable())
                {
                    editButton.setEnabled(ui.getActionManager().canUpdateRow(o));
                }
                else
                {
                    editButton.setEnabled(false);
                }

                // Example: with isDeletable true and canDeleteRow false for this row, detail and
                // edit stay as decided above but delete is off.
                if (ui.getActionManager().isDeletable())
                {
                    deleteButton.setEnabled(ui.getActionManager()
                                              .canDeleteRow(o));
                }
                else
                {
                    deleteButton.setEnabled(false);
                }
            }
            else
            {
                detailButton.setEnabled(false);
                editButton.setEnabled(false);
                deleteButton.setEnabled(false);
            }
        }
        else
        {
            // Detail and edit are never enabled for more than one row.
            detailButton.setEnabled(false);
            editButton.setEnabled(false);

            if (ui.getActionManager().isDeletable() &&
                ui.getActionManager().canDeleteMultipleRow())
            {
                boolean enable = true;

                // Stops at the first row that canDeleteRow rejects. With three rows where the
                // second is rejected, the third is not checked and delete stays off.
                if (ui.getTable() instanceof BaseListTable)
                {
                    for (Object item : selectedRows)
                    {
                        Vector rowData = (Vector)item;
                        Object value = rowData.get(rowData.size() - 1);
                        if (!ui.getActionManager().canDeleteRow(value))
                        {
                            enable = false;
                            break;
                        }
                    }
                }
                else if (ui.getTable() instanceof HyperElementTable)
                {
                    // On element tables the data box selection is read instead of the selectedRows
                    // list, and an empty one disables delete.
                    List elements = ((HyperElementTable)ui.getTable()).getDataBox()
                                                                      .getSelectionModel()
                                                                      .getAllSelectedElement();
                    if (elements == null || elements.isEmpty())
                    {
                        enable = false;
                    }
                    else
                    {
                        for (Object item : elements)
                        {
                            Object value = ((Element)item).getUserObject();
                            if (!ui.getActionManager().canDeleteRow(value))
                            {
                                enable = false;
                                break;
                            }
                        }
                    }
                }
                else
                {
                    // Other table types never allow deleting several rows.
                    enable = false;
                }

                deleteButton.setEnabled(enable);
            }
            else
            {
                deleteButton.setEnabled(false);
            }
        }
        return;
    }
}
