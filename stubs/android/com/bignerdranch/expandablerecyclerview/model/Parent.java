/*
 * Small stand-in for bignerdranch expandablerecyclerview's Parent (com.bignerdranch.expandablerecyclerview;
 * the served library is built on the old support library): a list item that has children.
 */
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
