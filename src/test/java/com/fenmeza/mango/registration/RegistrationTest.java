/*
 * Drives the sign-up and onboarding screens end to end under Robolectric, then checks both the
 * screens and the test server's recorded state. Shared helpers walk the path for each test:
 * registration() presses Create account and follows to RegistrationActivity, stepOne() fills the
 * form and runs the country picker, and createAccount() adds step two's market pick. Other tests
 * skip the UI, adding a user straight to the server state and signing in through LoginDataService
 * before starting a screen. Each action clicks and then idles the main looper or polls with
 * idleUntil, because server answers and activity starts arrive asynchronously. PaidStore is a
 * process-wide flag that one test turns on and the @After hook turns off.
 */
package com.fenmeza.mango.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.fenmeza.mango.R;
import com.fenmeza.mango.data.impl.LoginDataService;
import com.fenmeza.mango.entry.EntryTestBase;
import com.fenmeza.mango.launch.PaidStore;
import com.fenmeza.mango.launch.TestServer;
import com.fenmeza.mango.models.CountryModel;
import com.fenmeza.mango.models.Region;
import com.fenmeza.mango.models.RegionItem;
import com.fenmeza.mango.ui.agreements.AgreementsActivity;
import com.fenmeza.mango.ui.disclaimer.DisclaimerActivity;
import com.fenmeza.mango.ui.entry.EntryActivity;
import com.fenmeza.mango.ui.landing.CreateUserStepTwoAllRegionsActivity;
import com.fenmeza.mango.ui.landing.RegistrationActivity;
import com.fenmeza.mango.ui.landing.SelectRegionActivity;
import com.fenmeza.mango.ui.main.MainActivity;
import com.fenmeza.mango.ui.subscriptions.ConfirmSubscriptionActivity;
import com.fenmeza.mango.ui.subscriptions.FreeTrialActivity;
import com.fenmeza.mango.ui.upsell.AccountCreationProductOfferActivity;
import com.fenmeza.mango.utils.AppPreferences;
import com.fenmeza.mango.utils.UserPreferences;
import com.fenmeza.mango.viewmodels.ProductOfferViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubserver.State;

/** Account creation from pre-login "Create account", the product offer and trial, the region disclaimer and the agreement page, against the server stand-in. */
public class RegistrationTest extends EntryTestBase {
    /**
     * One password serves both UI sign-ups and users added straight to server state, so signIn can
     * log into either kind.
     */
    private static final String SECRET = "Secret123x";

    /**
     * Runs after every test because paidStorePurchaseStillGetsNoSubscription sets the flag to
     * true, and it would otherwise carry into later tests.
     */
    @After
    public void unpaid() {
        PaidStore.set(false);
    }

    // Pre-login "Create account", details, country picker (GDPR country asks the opt-in), Next opens step two.
    @Test
    public void stepOneCollectsDetailsAndOpensStepTwo() {
        // United Kingdom is not "United States", so stepOne takes its opt-in branch and answers
        // Yes; that is why GDPR_OPT_IN is expected to be true.
        Intent stepTwo = stepOne(email(), "United Kingdom");
        assertEquals("Ada", stepTwo.getStringExtra(CreateUserStepTwoAllRegionsActivity.FIRST_NAME));
        assertEquals("United Kingdom", stepTwo.getStringExtra(CreateUserStepTwoAllRegionsActivity.USERCOUNTRY));
        assertTrue(stepTwo.getBooleanExtra(CreateUserStepTwoAllRegionsActivity.GDPR_OPT_IN, false));
        assertNotNull(stepTwo.getSerializableExtra(CreateUserStepTwoAllRegionsActivity.LOCATION));
    }

    // On a tablet, step one shows only its own header, and the country picker its own title.
    @Test
    @Config(qualifiers = "sw720dp")
    public void tabletStepOneHasOneBarAndPickerItsTitle() {
        AppCompatActivity registration = (AppCompatActivity) registration();
        // A null support action bar means step one draws its own header rather than a second bar.
        assertNull(registration.getSupportActionBar());
        click(registration.findViewById(R.id.tvSelectedCountry));
        // The picker is recorded as a start-for-result, so the test builds it from that recorded
        // intent instead of waiting for it to open.
        SelectRegionActivity select = start(SelectRegionActivity.class, startedForResult(registration, SelectRegionActivity.class).intent);
        assertEquals(select.getString(R.string.select_your_country), ((Toolbar) select.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void stepOneShowsTheServersValidationErrors() {
        Activity registration = registration();
        // Both values are meant to fail the server's checks: the address has no '@' and the
        // password is under 8 characters.
        fill(registration, "not-an-email", "short");
        click(registration.findViewById(R.id.btnNext));
        TextView emailError = registration.findViewById(R.id.tvEmailError);
        TextView passwordError = registration.findViewById(R.id.tvPasswordError);
        // The errors come back from the server asynchronously, so this polls until both labels are
        // visible.
        idleUntil(() -> emailError.getVisibility() == View.VISIBLE && passwordError.getVisibility() == View.VISIBLE);
        assertEquals("Email address is not valid.", emailError.getText().toString());
        assertTrue(passwordError.getText().toString().contains("at least 8 characters"));
        // Next stays disabled while the validation errors are showing.
        assertFalse(registration.findViewById(R.id.btnNext).isEnabled());
    }

    // Step two picks the market region and creates the account, signs in and offers the products.
    @Test
    public void stepTwoCreatesTheAccountAndOffersProducts() {
        String email = email();
        // Waiting for the offer's start-for-result ensures the account exists and the user is
        // signed in before the server state is read.
        startedForResult(createAccount(email).get(), AccountCreationProductOfferActivity.class);
        State.User user = state().userByEmail(email);
        assertNotNull(user);
        // The profile is a JSON object in server state, and it holds the first name that fill()
        // typed on step one.
        assertEquals("Ada", user.profile.get("FirstName").getAsString());
        assertEquals(email, AppPreferences.getInstance().getLastAuthenticatedUserName());
    }

    // The offer lists the products; the store stand-in answers unpaid, "no thanks" starts the server's trial.
    @Test
    public void offerCannotBuyUnpaidAndNoThanksStartsTrialThenAgreements() {
        String email = email();
        ActivityController<CreateUserStepTwoAllRegionsActivity> stepTwo = createAccount(email);
        ShadowActivity.IntentForResult offerIntent = startedForResult(stepTwo.get(), AccountCreationProductOfferActivity.class);
        // The offer is built from the recorded intent so the test drives it directly; step two
        // never launches it here.
        AccountCreationProductOfferActivity offer = start(AccountCreationProductOfferActivity.class, offerIntent.intent);
        // Its Terms and Privacy links open the addresses USER_INFO holds for the new user.
        assertEquals(TestServer.get().baseUrl() + "/web/legal", UserPreferences.getInstance().getLegalUrl());
        assertEquals(TestServer.get().baseUrl() + "/web/privacy", UserPreferences.getInstance().getPrivacyUrl());
        View cells = offer.findViewById(R.id.cellWrapper);
        // Products load asynchronously, so this waits until at least one cell has been added.
        idleUntil(() -> ((ViewGroup) cells).getChildCount() > 0);
        // With PaidStore off the store refuses the purchase, so the view model's flow ends in
        // Canceled and the offer stays open.
        click(offer.findViewById(R.id.chooseLevelButton));
        ProductOfferViewModel flow = new ViewModelProvider(offer).get(ProductOfferViewModel.class);
        idleUntil(() -> flow.getCurrentFlowState() == ProductOfferViewModel.FlowState.Canceled);
        assertFalse(offer.isFinishing());
        // Every product still being Free shows that the refused purchase granted nothing.
        assertTrue(state().userByEmail(email).products.stream().allMatch(p -> "Free".equals(p.get("ProductTier").getAsString())));
        // Terms, Privacy and Compare Plans each show their own title in the bar; Back brings the offer's back.
        String[] titles = {"Terms of Use", "Privacy Policy", "Compare Plans"};
        int[] links = {R.id.termsOfUseLink, R.id.privacyPolicyLink, R.id.comparisonChartButton};
        // Each link pushes a page that puts its own title in the bar; back pops it, and idling
        // lets the offer restore its title. For example, i = 1 clicks the privacy link, expects
        // "Privacy Policy", then expects "Choose Your Plan" again.
        for (int i = 0; i < links.length; i++) {
            click(offer.findViewById(links[i]));
            assertEquals(titles[i], offer.getSupportActionBar().getTitle().toString());
            offer.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Choose Your Plan", offer.getSupportActionBar().getTitle().toString());
        }

        // The cancel menu item finishes the offer with RESULT_CANCELED, which is then handed to
        // step two by hand.
        assertTrue(shadowOf(offer).clickMenuItem(R.id.action_cancel));
        assertTrue(offer.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(offer).getResultCode());
        // Pausing, delivering the result and resuming follows the order of a real return from a
        // child activity, so step two reacts to the cancelled offer as it would in the app.
        stepTwo.pause();
        shadowOf(stepTwo.get()).receiveResult(offerIntent.intent, Activity.RESULT_CANCELED, null);
        stepTwo.resume().postResume();
        // After the offer is declined, step two moves on to the agreements screen.
        started(AgreementsActivity.class);
        // The account ends in the region picked at step two (Canada), its trial there too.
        assertEquals(Region.CA, UserPreferences.getInstance().getCurrentRegion());
        State.User user = state().userByEmail(email);
        // trialUsed and the claim's IsTrial flag show that "no thanks" started the trial on the
        // server.
        assertTrue(user.trialUsed);
        assertTrue(user.agreed.contains("CA"));
        assertTrue(user.claim("CA").get("IsTrial").getAsBoolean());
    }

    // Nothing in the app starts these two screens; started directly, they show the product and can't buy unpaid.
    @Test
    public void legacyTrialAndConfirmScreensCannotBuyUnpaid() {
        signIn(newServerUser(), Region.US);
        FreeTrialActivity trial = start(FreeTrialActivity.class, new Intent().putExtra("is_all_regions", true));
        Button startTrial = trial.findViewById(R.id.btnStartTrial);
        // The button turns on only once the product has loaded, so waiting here keeps the click
        // from being lost.
        idleUntil(startTrial::isEnabled);
        assertEquals("Premium", ((TextView) trial.findViewById(R.id.tvTrialPeriod)).getText().toString());
        click(startTrial);
        // After the refused purchase the button turns back on; waiting for that lets the finishing
        // check run once the attempt has ended.
        idleUntil(startTrial::isEnabled);
        assertFalse(trial.isFinishing());

        ConfirmSubscriptionActivity confirm = start(ConfirmSubscriptionActivity.class, new Intent()
                .putExtra(ConfirmSubscriptionActivity.SUBSCRIPTION_SKU, "advisory.tier2.monthly.")
                .putExtra(ConfirmSubscriptionActivity.SUBSCRIPTION_NAME, "Premium"));
        Button purchase = confirm.findViewById(R.id.btnPurchaseSubscription);
        idleUntil(purchase::isEnabled);
        click(purchase);
        idleUntil(purchase::isEnabled);
        assertFalse(confirm.isFinishing());
    }

    // Only tests switch the store to paid: even then the server verifies nothing and grants no subscription.
    @Test
    public void paidStorePurchaseStillGetsNoSubscription() {
        String email = newServerUser();
        signIn(email, Region.US);
        // Counting products first gives a baseline, so the check after the purchase does not rely
        // on how many products a new user starts with.
        int claims = state().userByEmail(email).products.size();
        PaidStore.set(true);
        ConfirmSubscriptionActivity confirm = start(ConfirmSubscriptionActivity.class, new Intent()
                .putExtra(ConfirmSubscriptionActivity.SUBSCRIPTION_SKU, "advisory.tier2.monthly.")
                .putExtra(ConfirmSubscriptionActivity.SUBSCRIPTION_NAME, "Premium"));
        Button purchase = confirm.findViewById(R.id.btnPurchaseSubscription);
        idleUntil(purchase::isEnabled);
        click(purchase);
        // The dialog signals that the purchase attempt has ended, so the product count is compared
        // only after that.
        idleUntil(() -> alert() != null);
        assertEquals(claims, state().userByEmail(email).products.size());
    }

    // The region disclaimer from the server; agreeing opens the app, cancel asks again and then signs out.
    @Test
    public void disclaimerAgreeOpensMainAndCancelSignsOut() {
        String email = newServerUser();
        // A free UK product is added straight to server state before sign-in, so the user has a
        // claim in the region the session uses.
        state().userByEmail(email).products.add(new Gson().fromJson(
                "{RegionId:UK,ProductTier:Free,DataFeedType:Intraday,IsTrial:false,IsAutoConvertTrial:false}", JsonObject.class));
        signIn(email, Region.UK);

        DisclaimerActivity disclaimer = start(DisclaimerActivity.class, new Intent());
        TextView text = disclaimer.findViewById(R.id.disclaimerTextView);
        // The disclaimer text comes from the server, so this waits until the view has any text.
        idleUntil(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().startsWith("Ratings and data"));
        click(disclaimer.findViewById(R.id.disclaimerIAgree));
        started(MainActivity.class);

        // A second instance tests cancel on its own, after agreeing on the first one has already
        // opened main.
        DisclaimerActivity again = start(DisclaimerActivity.class, new Intent());
        idleUntil(() -> ((TextView) again.findViewById(R.id.disclaimerTextView)).getText().length() > 0);
        click(again.findViewById(R.id.disclaimerCancel));
        AlertDialog mustAgree = alert();
        assertNotNull(mustAgree);
        // The negative button of the must-agree dialog signs the user out and returns to the entry
        // screen.
        click(mustAgree.getButton(DialogInterface.BUTTON_NEGATIVE));
        started(EntryActivity.class);
        assertFalse(UserPreferences.getInstance().isUserLoggedIn());
    }

    // The agreement page; its "cancel" address declines, its "complete" address signs and the server stops asking.
    @Test
    public void agreementsCompleteSignsAndCancelDeclines() {
        String email = newServerUser();
        signIn(email, Region.US);
        // With this extra each instance finishes with a result code, which the assertions below
        // read.
        Intent forResult = new Intent().putExtra("finish_with_result", true);

        AgreementsActivity declined = start(AgreementsActivity.class, forResult);
        WebView page = declined.findViewById(R.id.agreements_webview);
        idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(TestServer.get().baseUrl() + "/web/agreement", url);
        // The test calls the client's onPageFinished itself with the page address plus "/cancel",
        // which the activity treats as a decline.
        shadowOf(page).getWebViewClient().onPageFinished(page, url + "/cancel");
        assertTrue(declined.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
        assertFalse(state().userByEmail(email).agreed.contains("US"));

        AgreementsActivity signed = start(AgreementsActivity.class, forResult);
        WebView signPage = signed.findViewById(R.id.agreements_webview);
        idleUntil(() -> shadowOf(signPage).getLastLoadedUrl() != null);
        // Finishing on "/complete" records the signature on the server asynchronously, so the test
        // waits for the activity to finish before reading the result.
        shadowOf(signPage).getWebViewClient().onPageFinished(signPage, url + "/complete");
        idleUntil(signed::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signed).getResultCode());
        assertTrue(state().userByEmail(email).agreed.contains("US"));

        // Signed: the next check finds nothing to sign and ends at once.
        AgreementsActivity after = start(AgreementsActivity.class, forResult);
        // Once the user has signed, the screen finds nothing to sign and finishes with RESULT_OK
        // without loading a page.
        idleUntil(after::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(after).getResultCode());
    }

    // --- the app as joined ---

    private static Activity registration() {
        // Opens the entry screen on its pre-login fragment and presses Create account.
        EntryActivity entry = openEntry(R.id.preLoginFragment);
        click(view(entry, R.id.button_create_account));
        Activity registration = follow(RegistrationActivity.class);
        TextView country = registration.findViewById(R.id.tvSelectedCountry);
        // The default country label is filled in asynchronously; stepOne relies on it being
        // "United States" to skip the opt-in branch when that country is picked.
        idleUntil(() -> "United States".equalsIgnoreCase(country.getText().toString()));
        return registration;
    }

    private static void fill(Activity registration, String email, String password) {
        ((EditText) registration.findViewById(R.id.etFirstName)).setText("Ada");
        ((EditText) registration.findViewById(R.id.etLastName)).setText("Lovelace");
        ((EditText) registration.findViewById(R.id.etEmail)).setText(email);
        ((EditText) registration.findViewById(R.id.etPassword)).setText(password);
        // Idling lets work posted by the text changes run before the caller clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Step one filled in for the given country; returns the intent that opens step two. */
    private static Intent stepOne(String email, String country) {
        Activity registration = registration();
        fill(registration, email, SECRET);
        click(registration.findViewById(R.id.tvSelectedCountry));
        // The picker's result is passed back by hand: the picker is built from the recorded
        // intent, a row is clicked, and its result code and intent are delivered to registration.
        ShadowActivity.IntentForResult picker = startedForResult(registration, SelectRegionActivity.class);
        SelectRegionActivity select = start(SelectRegionActivity.class, picker.intent);
        pick(select, country);
        shadowOf(registration).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Any country other than "United States" is treated as one that asks for the opt-in.
        // Pressing Next first must show the must-select message before Yes is chosen.
        if (!"United States".equals(country)) {
            // A GDPR country asks for the marketing choice before Next goes on.
            assertEquals(View.VISIBLE, registration.findViewById(R.id.rgStayConnectedOptions).getVisibility());
            click(registration.findViewById(R.id.btnNext));
            idleUntil(() -> registration.findViewById(R.id.tvYouMustSelectOption).getVisibility() == View.VISIBLE);
            click(registration.findViewById(R.id.rbOptionYes));
        }
        Button next = registration.findViewById(R.id.btnNext);
        // Next turns on only once the form is complete, so this waits before pressing it.
        idleUntil(next::isEnabled);
        click(next);
        // started() drops earlier recorded starts, such as any left over from the picker, and
        // returns step two's intent.
        return started(CreateUserStepTwoAllRegionsActivity.class);
    }

    /** Steps one and two: Create account pressed on step two. */
    private static ActivityController<CreateUserStepTwoAllRegionsActivity> createAccount(String email) {
        Intent intent = stepOne(email, "United States");
        // A controller is kept so the caller can later pause, resume and deliver results to step
        // two.
        ActivityController<CreateUserStepTwoAllRegionsActivity> stepTwo =
                Robolectric.buildActivity(CreateUserStepTwoAllRegionsActivity.class, intent).setup();
        CreateUserStepTwoAllRegionsActivity activity = stepTwo.get();
        // The market row opens the region picker for result, and the pick is fed back just as on
        // step one.
        click(activity.findViewById(R.id.spSelectMarket));
        ShadowActivity.IntentForResult picker = startedForResult(activity, SelectRegionActivity.class);
        SelectRegionActivity select = start(SelectRegionActivity.class, picker.intent);
        pick(select, "Canada");
        shadowOf(activity).receiveResult(picker.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("Canada", ((TextView) activity.findViewById(R.id.tvSelectedMarket)).getText().toString());
        click(activity.findViewById(R.id.btnNext));
        return stepTwo;
    }

    private static void pick(Activity select, String title) {
        ListView list = select.findViewById(R.id.lvRegions);
        idleUntil(() -> list.getAdapter() != null);
        // Rows are CountryModel in the country list and RegionItem in the market list. Each name
        // is compared without regard to case, and the first match is clicked so the picker
        // finishes with its result.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String name = item instanceof CountryModel ? ((CountryModel) item).getCountryName() : ((RegionItem) item).getTitle();
            if (title.equalsIgnoreCase(name)) {
                list.performItemClick(null, i, i);
                idleUntil(select::isFinishing);
                return;
            }
        }
        // Fails the test when no row carries the requested name, so a misspelled title does not
        // pass silently.
        throw new AssertionError("no row " + title);
    }

    private static String newServerUser() {
        String email = email();
        // Adds the user straight to server state with an empty profile, skipping the sign-up
        // screens.
        state().addUser(email, SECRET, new JsonObject());
        return email;
    }

    private static void signIn(String email, Region region) {
        // A one-element array lets the success callback set a flag that the polling lambda can
        // read.
        boolean[] done = {false};
        // The error callback throws, so a failed login fails the test instead of hanging until the
        // wait gives up.
        new LoginDataService(new Object()).login(email, SECRET, false, region, ok -> done[0] = true,
                error -> { throw new AssertionError(error.getErrorMessage()); });
        idleUntil(() -> done[0]);
    }

    private static State state() {
        return TestServer.get().state();
    }

    private static String email() {
        // nanoTime makes each address different, so users created in one test run do not clash in
        // the shared server state.
        return "reg" + System.nanoTime() + "@example.com";
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume so its views are ready to
        // use.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next start of the given activity (earlier starts, such as the pickers', are passed over). */
    private static Intent started(Class<? extends Activity> type) {
        Intent[] next = {null};
        // Each call takes one recorded start from the queue, and starts that do not match are
        // dropped for good. So once step two is found, the picker's earlier starts are gone for
        // later calls.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The next start-for-result of the given activity (fragments' plain starts are recorded here too). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult[] next = {null};
        // Works the same way on one activity's start-for-result queue. Calls that pass over other
        // screens consume those entries too.
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null
                && type.getName().equals(next[0].intent.getComponent().getClassName()));
        return next[0];
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work that the click posted to the main thread before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntil(BooleanSupplier condition) {
        await("the screen", condition);
    }
}
