/*
 * Loads views data through a model built from the given data and service factory, and publishes
 * one row view model per view group to data binding. loadData can show a progress dialog, and the
 * dialog is dismissed on both the success and the error callback. On success the rows are built
 * and the rowViewModels property is notified. On error an OK dialog titled with the screen title
 * shows the model's error message. Every row shares the same NavController.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.navigation.NavController;

import com.fenmeza.mango.data.interfaces.IFenmeZaViewsServiceFactory;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.ViewGroup;
import com.fenmeza.mango.models.ViewsData;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.IDataLoadedListener;

import java.util.ArrayList;
import java.util.List;

public class FenmeZaViewsViewModel extends BaseObservable {

   private final VVProgressDialog progressDialog;
   private final VVDialog vvDialog;

   /**
    * Stays null until the first successful load. Each load then replaces the whole list rather
    * than adding to it.
    */
   private List<FenmeZaViewsRowViewModel> rowViewModels;

   private final FenmeZaViewsModel model;
   private final NavController navController;
   private final String title;


   public FenmeZaViewsViewModel(Object data,
                                   VVProgressDialog progressDialog,
                                   VVDialog vvDialog,
                                   IFenmeZaViewsServiceFactory factory,
                                   String title,
                                   NavController navController) {
      this.progressDialog = progressDialog;
      this.vvDialog = vvDialog;
      this.model = new FenmeZaViewsModel(data, factory);
      this.title = title;
      this.navController = navController;
   }

   /**
    * showProgress is a boxed Boolean, so passing null throws a NullPointerException when it is
    * unboxed in the check below.
    */
   public void loadData(Boolean showProgress) {

      if (showProgress) {
         this.progressDialog.show();
      }

      // The model's getters are read only inside these callbacks, after the load has finished.
      // dismiss runs on both paths even when showProgress was false and the dialog was never
      // shown.
      model.loadData(new IDataLoadedListener() {
         @Override
         public void onDataLoadedSuccessfully() {
            onViewsDataLoaded(model.getViewsData());
            progressDialog.dismiss();
         }

         @Override
         public void onDataLoadedWithError() {
            progressDialog.dismiss();
            onViewsDataLoadedWithError(model.getErrorResponse());
         }
      });
   }

   /**
    * Rows follow the order of the view groups. An empty group list still replaces the rows with an
    * empty list and fires the change notification.
    */
   private void onViewsDataLoaded(ViewsData viewsData) {

      List<FenmeZaViewsRowViewModel> rowVMs = new ArrayList<>();

      for(ViewGroup viewGroup : viewsData.getViewGroups()) {
         rowVMs.add(new FenmeZaViewsRowViewModel(viewGroup, navController));
      }

      this.setRowViewModels(rowVMs);
   }

   private void onViewsDataLoadedWithError(ErrorResponse errorResponse) {
      this.vvDialog.displayOk(title, errorResponse.getErrorMessage());
   }

   @Bindable
   public List<FenmeZaViewsRowViewModel> getRowViewModels() {
      return this.rowViewModels;
   }

   /**
    * Private, so only the success path of loadData changes the list that binding observes.
    */
   private void setRowViewModels(List<FenmeZaViewsRowViewModel> rowViewModels) {
      this.rowViewModels = rowViewModels;
      // Data binding id of the rowViewModels property
      notifyPropertyChanged(6);
   }

   public int getListBindingViewModelResourceId() {
      // Data binding variable id used for each list row
      return 9;
   }

   /**
    * Forwards directly to the model that loadData uses.
    */
   public void cancelAllRequests() {
      this.model.cancelAllRequests();
   }
}
