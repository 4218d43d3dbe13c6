/*
 * Loads a newsletter through a shared model and turns it into one HTML page for a data-bound
 * WebView, along with fixed WebView settings. loadData shows a progress dialog and asks the model
 * to load. On success, the section contents are joined inside a page that links common.css,
 * published through setViewsHtml, and the toolbar title is set to the newsletter name. On error,
 * an OK dialog shows the constructor's title and the error message. The model comes from
 * FenmeZaViewModel.getInstance, the same call FenmeZaViewsRowViewModel uses when it stores the
 * selected view group.
 */
package com.fenmeza.mango.ui.vectorvestviews;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenmeza.mango.data.interfaces.IFenmeZaViewsServiceFactory;
import com.fenmeza.mango.data.models.ErrorResponse;
import com.fenmeza.mango.models.Newsletter;
import com.fenmeza.mango.models.NewsletterSection;
import com.fenmeza.mango.ui.widgets.ToolbarViewModel;
import com.fenmeza.mango.ui.widgets.ToolbarViewModelSingleton;
import com.fenmeza.mango.ui.widgets.VVDialog;
import com.fenmeza.mango.ui.widgets.VVProgressDialog;
import com.fenmeza.mango.utils.IDataLoadedListener;

public class FenmeZaViewViewModel extends BaseObservable {
    private final IFenmeZaViewModel model;
    private final VVDialog vvDialog;
    private final VVProgressDialog progressDialog;
    private final String title;
    /**
     * Null until the first successful load, so getViewsHtml returns null before then.
     */
    private String viewsHtml;
    private final ToolbarViewModel toolbarViewModel;

    public FenmeZaViewViewModel(VVProgressDialog progressDialog, VVDialog vvDialog, IFenmeZaViewsServiceFactory factory, String title) {
        // The public constructor takes the toolbar view model from its singleton and the model
        // from FenmeZaViewModel.getInstance, passing a new Object on each construction.
        this(progressDialog, vvDialog, factory, ToolbarViewModelSingleton.getInstance().getToolbarViewModel(), FenmeZaViewModel.getInstance(new Object()), title);
    }

    private FenmeZaViewViewModel(VVProgressDialog progressDialog, VVDialog vvDialog, IFenmeZaViewsServiceFactory factory, ToolbarViewModel toolbarViewModel, IFenmeZaViewModel model, String title) {
        this.model = model;
        this.progressDialog = progressDialog;
        this.vvDialog = vvDialog;
        this.toolbarViewModel = toolbarViewModel;
        this.title = title;
    }

    @Bindable
    public String getViewsHtml() {
        return viewsHtml;
    }

    /**
     * Private: only onNewsletterLoaded writes the HTML, and each write notifies the binding.
     */
    private void setViewsHtml(String viewsHtml) {
        this.viewsHtml = viewsHtml;
        // generated binding id of the viewsHtml property
        notifyPropertyChanged(12);
    }

    public void loadData() {
        // Shown before the request starts; each of the two callbacks below dismisses it.
        progressDialog.show();
        model.loadData(new IDataLoadedListener() {
            @Override
            public void onDataLoadedSuccessfully() {
                // On success the page and toolbar title are set before the dialog closes; on error
                // the dialog closes first and the error dialog opens afterwards.
                onNewsletterLoaded(model.getNewsletter());
                progressDialog.dismiss();
            }

            @Override
            public void onDataLoadedWithError() {
                progressDialog.dismiss();
                onViewsDataLoadedWithError(model.getErrorResponse());
            }
        });
    }

    private void onNewsletterLoaded(Newsletter newsletter) {
        StringBuilder outerHtml = new StringBuilder();
        StringBuilder innerHtml = new StringBuilder();
        // Sections are appended in list order with no separator: contents "<p>A</p>" and
        // "<p>B</p>" give a body of "<p>A</p><p>B</p>". An empty list gives an empty body.
        for (NewsletterSection section : newsletter.getSections()) {
            innerHtml.append(section.getContent());
        }
        setViewsHtml(outerHtml.append("<html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"common.css\" /></head><body>")
                .append(innerHtml.toString())
                .append("</body></html>")
                .toString());

        toolbarViewModel.setToolbarTitle(newsletter.getName());
    }

    /**
     * These three bindables return constants and never call notifyPropertyChanged.
     */
    @Bindable
    public boolean isWebViewJavaScriptEnabled() {
        return true;
    }

    @Bindable
    public boolean isWebViewBuiltInZoomControls() {
        return true;
    }

    @Bindable
    public boolean isWebViewDisplayZoomControls() {
        return false;
    }

    private void onViewsDataLoadedWithError(ErrorResponse errorResponse) {
        // The title passed to the constructor becomes the heading of the error dialog.
        vvDialog.displayOk(title, errorResponse.getErrorMessage());
    }

    public ToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    /**
     * Cancellation is left to the model; the progress dialog is not dismissed here.
     */
    public void cancelAllRequests() {
        model.cancelAllRequests();
    }
}
