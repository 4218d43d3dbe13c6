/*
 * Contract for an object that returns a ToolbarViewModel to callers.
 */
package com.fenmeza.mango.ui.widgets;

public interface IToolbarViewModelSingleton {
    ToolbarViewModel getToolbarViewModel();
}
