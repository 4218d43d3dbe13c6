/*
 * Keeps one ToolbarViewModel for the whole app: it is created when the class loads, and
 * getToolbarViewModel returns that same model on every call, so all callers share its state.
 */
package com.fenmeza.mango.ui.widgets;

// Singleton!
public class ToolbarViewModelSingleton implements IToolbarViewModelSingleton {
    private static final IToolbarViewModelSingleton instance =
            new ToolbarViewModelSingleton();

    public static IToolbarViewModelSingleton getInstance() {
        return instance;
    }

    private final ToolbarViewModel toolbarViewModel;

    private ToolbarViewModelSingleton() {
        toolbarViewModel = new ToolbarViewModel();
    }

    @Override
    public ToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }
}
