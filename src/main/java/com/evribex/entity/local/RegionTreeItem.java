/*
 * Holds a list of RegionItem children that starts empty; the getter returns the field itself, so
 * edits made through it change this object.
 */
package com.evribex.entity.local;

import java.util.ArrayList;
import java.util.List;

public class RegionTreeItem {
    List<RegionItem> childs = new ArrayList<>();

    public List<RegionItem> getChilds() {
        return childs;
    }

    public void setChilds(List<RegionItem> childs) {
        this.childs = childs;
    }
}
