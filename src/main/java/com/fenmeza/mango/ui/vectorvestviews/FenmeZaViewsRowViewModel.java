/*
 * Represents one row of the views list. Its title is the view group's name. Selecting the row
 * stores the group on a model from FenmeZaViewModel.getInstance, then navigates to the view screen
 * with the group name as its title.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import androidx.navigation.NavController;

import com.fenmeza.mango.MainNavigationDirections;
import com.fenmeza.mango.models.ViewGroup;

public class FenmeZaViewsRowViewModel {
    private final ViewGroup viewGroup;
    private final IFenmeZaViewModel model;
    private final NavController navController;

    FenmeZaViewsRowViewModel(ViewGroup viewGroup, NavController navController) {
        // The model comes from the same FenmeZaViewModel.getInstance call that
        // FenmeZaViewViewModel uses.
        this(viewGroup, FenmeZaViewModel.getInstance(new Object()), navController);
    }

    private FenmeZaViewsRowViewModel(ViewGroup viewGroup, IFenmeZaViewModel model, NavController navController) {
        this.viewGroup = viewGroup;
        this.model = model;
        this.navController = navController;
    }

    public String getTitle() {
        return viewGroup.getName();
    }

    public void onSelected() {
        // The group is stored on the model before navigation starts.
        model.setSelectedViewGroup(viewGroup);
        navController.navigate(MainNavigationDirections.actionNavFenmezaView(viewGroup.getName()));
    }
}
