/*
 * Holds the settings of one custom search as mutable fields with getters and setters: identifying
 * strings, three boolean flags, three lists of SQL text, the search input components and the
 * result table column attributes. Every field starts non-null, with empty strings, false and empty
 * lists, so a fresh instance can be read without null checks unless a setter is later given null.
 */
package bb.gui.company.customsearch;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CustomSearchModel {

    String name = "";
    String actionCode = "";
    boolean hql = false;
    String buttonText = "";
    String title = "";
    boolean titleUseParam = false;
    boolean combineDate = false;
    String permission = "";
    String clazz = "";
    /**
     * Three separate lists, each starting empty; the class never checks that they have the same
     * size or order.
     */
    ArrayList<String> resultSqls = new ArrayList<>();
    ArrayList<String> countSqls = new ArrayList<>();
    ArrayList<String> totalSqls = new ArrayList<>();
    /**
     * Column attributes are the same twaver ElementAttribute type that
     * HyperElementTable.createClientProperty produces elsewhere in this package.
     */
    ArrayList<CustomSearchComponent> customSearchComponents = new ArrayList<>();
    ArrayList<ElementAttribute> customSearchTableColumns = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this model
     * directly.
     */
    public ArrayList<String> getCountSqls() {
        return countSqls;
    }

    /**
     * Replaces the list reference rather than copying entries; later changes to the passed list
     * show through, and null is stored as given.
     */
    public void setCountSqls(ArrayList<String> countSqls) {
        this.countSqls = countSqls;
    }

    public ArrayList<CustomSearchComponent> getCustomSearchComponents() {
        return customSearchComponents;
    }

    public void setCustomSearchComponents(ArrayList<CustomSearchComponent> customSearchComponents) {
        this.customSearchComponents = customSearchComponents;
    }

    public ArrayList<ElementAttribute> getCustomSearchTableColumns() {
        return customSearchTableColumns;
    }

    public void setCustomSearchTableColumns(ArrayList<ElementAttribute> customSearchTableColumns) {
        this.customSearchTableColumns = customSearchTableColumns;
    }

    public boolean isHql() {
        return hql;
    }

    public void setHql(boolean hql) {
        this.hql = hql;
    }

    public ArrayList<String> getResultSqls() {
        return resultSqls;
    }

    public void setResultSqls(ArrayList<String> resultSqls) {
        this.resultSqls = resultSqls;
    }

    public boolean isTitleUseParam() {
        return titleUseParam;
    }

    public void setTitleUseParam(boolean titleUseParam) {
        this.titleUseParam = titleUseParam;
    }

    public ArrayList<String> getTotalSqls() {
        return totalSqls;
    }

    public void setTotalSqls(ArrayList<String> totalSqls) {
        this.totalSqls = totalSqls;
    }

    public boolean isCombineDate() {
        return combineDate;
    }

    public void setCombineDate(boolean combineDate) {
        this.combineDate = combineDate;
    }

}
