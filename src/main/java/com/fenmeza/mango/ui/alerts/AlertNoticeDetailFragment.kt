/*
 * Shows the detail screen for one alert notice taken from the navigation arguments: it loads the
 * notice's image, title, joined messages and trigger date, and sets up an action button whose
 * label and destination depend on the notice type. A SymbolInfo is built from the notice context
 * in onCreate. Whether it exists decides if the fragment has a stock options menu, a trade FAB and
 * a stock-detail link. onResume fetches a stock news URL in the background and marks the notice
 * read, and onPause cancels that service's pending requests. The news menu item stays hidden until
 * the fetched URL has been stored in urlNews.
 */
package com.fenmeza.mango.ui.alerts

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import coil.Coil
import coil.request.ImageRequest

import com.fenmeza.mango.MainNavigationDirections
import com.fenmeza.mango.R
import com.fenmeza.mango.analytics.AnalyticsManager
import com.fenmeza.mango.analytics.ContentViewType
import com.fenmeza.mango.data.impl.UserDataService
import com.fenmeza.mango.data.managers.TradeNowDataManager
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.AlertNoticePortfolioAutomationContext
import com.fenmeza.mango.models.AlertNoticePortfolioOrderContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderOrderContext
import com.fenmeza.mango.models.AlertNoticeRoboTraderRecommendationContext
import com.fenmeza.mango.models.AlertNoticeStockCrossContext
import com.fenmeza.mango.models.AlertNoticeTradeNowAutomationContext
import com.fenmeza.mango.models.AlertNoticeTradeNowOrderContext
import com.fenmeza.mango.models.AlertNoticeType
import com.fenmeza.mango.models.AlertNoticeWatchdogContext
import com.fenmeza.mango.models.CreateOrSelectPortfolioActionDataModel
import com.fenmeza.mango.models.SymbolInfo
import com.fenmeza.mango.repositories.AlertsRepository
import com.fenmeza.mango.ui.navigation.AutoNavigationCoordinator
import com.fenmeza.mango.ui.stockdetail.AddStocksToWatchlistActivity
import com.fenmeza.mango.ui.widgets.ReadyFAB
import com.fenmeza.mango.ui.widgets.VVDialog
import com.fenmeza.mango.utils.managers.PermissionManager
import com.fenmeza.mango.utils.managers.PermissionType

class AlertNoticeDetailFragment : Fragment() {

  companion object {
    val TAG = AlertNoticeDetailFragment::class.java.simpleName
  }

  /**
   * Identity object handed to UserDataService; onPause cancels all requests on that service
   * instance.
   */
  private val viewTag = Any()
  private val userDataService by lazy {
    UserDataService(viewTag)
  }

  private val args: AlertNoticeDetailFragmentArgs by navArgs()
  /**
   * Assigned from the navigation args in onCreate; every later lifecycle method reads it, so
   * nothing may touch it earlier.
   */
  private lateinit var notice: AlertNotice
  private lateinit var icon: ImageView
  private lateinit var title: TextView
  private lateinit var subtitle: TextView
  private lateinit var detail: TextView
  private lateinit var actionButton: Button
  private lateinit var readyFAB: ReadyFAB

  /**
   * Null for notice types that getSymbolInfo does not map, or when the context has an unexpected
   * class; null disables the menu, FAB and stock-related actions.
   */
  private var symbolInfo: SymbolInfo? = null
  /**
   * Empty means no news URL is known yet; onResume keeps retrying the fetch while it stays empty.
   */
  private var urlNews: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    notice = args.notice

    symbolInfo = getSymbolInfo()

    // Only notices with symbol info get an options menu, so the menu callbacks below rely on
    // symbolInfo being set.
    setHasOptionsMenu(symbolInfo != null)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_alert_notice_detail, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    icon = view.findViewById(R.id.icon)
    val imageUrl = notice.imageUrl
    Coil.imageLoader(icon.context).enqueue(ImageRequest.Builder(icon.context).data(imageUrl).target(icon).build())

    title = view.findViewById(R.id.title)
    title.text = notice.title

    detail = view.findViewById(R.id.detail)
    // messages is a list of lists, and both levels are joined with blank lines, e.g.
    // [["a","b"],["c"]] becomes "a\n\nb\n\nc".
    detail.text = notice.messages.joinToString(separator = "\n\n") {
      it.joinToString(separator = "\n\n") { it }
    }

    // subtitle is lateinit and is only assigned when a context is available.
    context?.let { context ->
      subtitle = view.findViewById(R.id.subtitle)
      subtitle.text = notice.triggeredDateString(context)
    }

    actionButton = view.findViewById(R.id.actionButton)
    // The trade FAB appears only for a non-empty symbol in a trade-now region, for a non-index
    // security, and for notice types outside the four RoboTrader ones; readyFAB is assigned only
    // on this path.
    symbolInfo?.let { symbolInfo ->
      if (symbolInfo.symbol.length > 0) {
        val dataManager = TradeNowDataManager.getInstance()
        if (dataManager.isTradeNowRegion && !symbolInfo.isIndex) {
          if (notice.noticeType != AlertNoticeType.RoboTraderAutomation &&
              notice.noticeType != AlertNoticeType.RoboTraderOrder &&
              notice.noticeType != AlertNoticeType.RoboTraderRecommendation &&
              notice.noticeType != AlertNoticeType.RoboTraderStatus) {
            readyFAB = view.findViewById<ReadyFAB>(R.id.fabTradeNow)
            readyFAB.setSymbolInfo(symbolInfo)
            readyFAB.showFAB()
          }
        }
      }
    }

    actionButton.apply {
      // CustomStock and WatchDog keep the layout's button text and get a click handler only when
      // symbolInfo exists; unlisted types hide the button entirely.
      when (notice.noticeType) {
        AlertNoticeType.CustomStock, AlertNoticeType.WatchDog -> {
          symbolInfo?.let { symbolInfo ->
            setOnClickListener {
              findNavController().navigate(MainNavigationDirections.actionNavStockDetail(symbolInfo, null, false))
            }
          }
        }
        AlertNoticeType.PortfolioAutomation -> {
          text = getString(R.string.view_portfolio)
          setOnClickListener {
            // The notice context is cast to the class matching noticeType when the button is
            // clicked, not when the screen is built.
            val context = notice.noticeContext as AlertNoticePortfolioAutomationContext
            // The map holds only strings, so the editable flag is passed as the text "true".
            val data = mapOf("id" to context.portfolioId, "isEditable" to "true")

            // The target is queued first, so the pending navigation is in place when the
            // coordinator is then asked to navigate.
            AutoNavigationCoordinator.getInstance().queueNavigation("MY_PORTFOLIOS", data)
            AutoNavigationCoordinator.getInstance().navigateFromMarketOverviewIfNecessary(
              this@AlertNoticeDetailFragment.context,
              findNavController()
            )
          }
        }
        AlertNoticeType.PortfolioOrder -> {
          text = getString(R.string.view_portfolio)
          setOnClickListener {
            val context = notice.noticeContext as AlertNoticePortfolioOrderContext
            // Same as the automation case, plus securityid so the portfolio screen can receive the
            // specific security.
            val data = mapOf(
              "id" to context.portfolioId,
              "securityid" to context.securityId,
              "isEditable" to "true"
            )

            AutoNavigationCoordinator.getInstance().queueNavigation(
              "MY_PORTFOLIOS",
              data
            )
            AutoNavigationCoordinator.getInstance().navigateFromMarketOverviewIfNecessary(
              this@AlertNoticeDetailFragment.context,
              findNavController()
            )
          }
        }
        AlertNoticeType.RoboTraderOrder -> {
          text = getString(R.string.view_order)
          setOnClickListener {
            val context = notice.noticeContext as AlertNoticeRoboTraderOrderContext
            // brokerageid, accountid, securityid and symbol are passed under the RECOMMENDATION
            // navigation type, the same type the recommendation case uses.
            val data = mapOf(
              "brokerageid" to context.brokerageId,
              "accountid" to context.accountId,
              "securityid" to context.securityId,
              "symbol" to context.symbol
            )

            // always navigate to market overview
            doNavigation(data, "RECOMMENDATION")
          }
        }
        AlertNoticeType.RoboTraderRecommendation -> {
          text = getString(R.string.view_recommendation)
          setOnClickListener {
            val context = notice.noticeContext as AlertNoticeRoboTraderRecommendationContext
            val data = mapOf("recommendationkey" to context.recommendationKey)

            // always go to market overview
            doNavigation(data, "RECOMMENDATION")
          }
        }
        AlertNoticeType.TradeNowAutomation -> {
          text = getString(R.string.view_account)
          setOnClickListener {
            val context = notice.noticeContext as AlertNoticeTradeNowAutomationContext
            // Only the brokerage and account are sent, because an automation notice has no
            // security attached.
            val data = mapOf("brokerageid" to context.brokerageId, "accountid" to context.accountId)

            // always go to market overview
            doNavigation(data, "TRADE_NOW")
          }
        }
        AlertNoticeType.TradeNowOrder -> {
          text = getString(R.string.view_order)
          setOnClickListener {
            val context = notice.noticeContext as AlertNoticeTradeNowOrderContext
            // Unlike TradeNowAutomation, the security id and symbol are sent as well, under the
            // same TRADE_NOW type.
            val data = mapOf("brokerageid" to context.brokerageId, "accountid" to context.accountId, "securityid" to context.securityId, "symbol" to context.symbol)

            // always go to market overview
            doNavigation(data, "TRADE_NOW")
          }
        }
        else -> {
          visibility = View.GONE
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The news fetch runs at most until it succeeds; a failed or null result leaves urlNews empty,
    // so the next resume tries again.
    if (urlNews.isEmpty() && symbolInfo != null) {
      getStockNews()
    }

    // Only unread notices are sent to the repository, which avoids repeat updates on every resume.
    if (notice.isRead.not()) {
      AlertsRepository.markNoticeAsRead(notice)
    }
  }

  override fun onPause() {
    super.onPause()
    // Cancelling here stops a news request that is still running once the screen leaves the
    // foreground.
    userDataService.cancelAllRequests()
  }

  // **** Private Methods **** //

  // Pops back to market overview, then queues the auto navigation from there.
  private fun doNavigation(data: Map<String, String>, navType: String) {
    // inclusive = false keeps the market overview destination itself on the back stack and removes
    // only what sits above it.
    findNavController().popBackStack(R.id.nav_market_overview, false)
    AutoNavigationCoordinator.getInstance().queueNavigation(navType, data)
    AutoNavigationCoordinator.getInstance().navigateFromMarketOverviewIfNecessary(
      context,
      findNavController()
    )
  }

  private fun getSymbolInfo(): SymbolInfo? {
    // Each supported type builds a SymbolInfo from its context's symbol and id; WatchDog and
    // CustomStock use stockId, the others securityId. The second and fourth fields are left empty,
    // and a failed safe cast yields null rather than throwing.
    var symbolInfo: SymbolInfo? = when (notice.noticeType) {
      AlertNoticeType.RoboTraderRecommendation -> {
        (notice.noticeContext as? AlertNoticeRoboTraderRecommendationContext)?.let {
          SymbolInfo(it.symbol, "", it.securityId, "")
        }
      }
      AlertNoticeType.RoboTraderOrder -> {
        (notice.noticeContext as? AlertNoticeRoboTraderOrderContext)?.let {
          SymbolInfo(it.symbol, "", it.securityId, "")
        }
      }
      AlertNoticeType.TradeNowOrder -> {
        (notice.noticeContext as? AlertNoticeTradeNowOrderContext)?.let {
          SymbolInfo(it.symbol, "", it.securityId, "")
        }
      }
      AlertNoticeType.WatchDog -> {
        (notice.noticeContext as? AlertNoticeWatchdogContext)?.let {
          SymbolInfo(it.symbol, "", it.stockId, "")
        }
      }
      AlertNoticeType.PortfolioOrder -> {
        (notice.noticeContext as? AlertNoticePortfolioOrderContext)?.let {
          SymbolInfo(it.symbol, "", it.securityId, "")
        }
      }
      AlertNoticeType.CustomStock -> {
        (notice.noticeContext as? AlertNoticeStockCrossContext)?.let {
          SymbolInfo(it.symbol, "", it.stockId, "")
        }
      }
      else -> {
        null
      }
    }

    return symbolInfo
  }

  private fun getStockNews() {
    symbolInfo?.let { symbolInfo ->
      userDataService.getStockNewsUrl(
        symbolInfo.symbol,
        { newsUrl ->
          newsUrl?.let {
            urlNews = it
            // Successfully retrieved the URL.
            Log.d(TAG, "Stock News Url: $urlNews")
          }
        },
        {
          Log.e(TAG, "News URL Fetch Error")
        }
      )
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    // Repeats the setHasOptionsMenu condition, so the menu is inflated only when symbol info
    // exists.
    symbolInfo?.let {
      inflater.inflate(R.menu.stock_options_menu, menu)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // Without the portfolios permission the add-to-portfolio item keeps whatever visibility the
    // menu resource gives it.
    if (PermissionManager.hasPermission(PermissionType.PORTFOLIOS)) {
      menu.findItem(R.id.option_add_to_portfolio).isVisible = true
    }

    // The news item is shown only after a non-empty URL has arrived from getStockNews.
    menu.findItem(R.id.option_stock_news).isVisible = urlNews.length > 0
    super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.option_add_to_watchlist -> {
        launchAddToWatchlist()
      }

      R.id.option_add_to_portfolio -> {
        launchAddToPortfolio()
      }

      R.id.option_view_report -> {
        getStockAnalysisReport()
      }

      R.id.option_tradenow -> {
        // The stock id goes into the shared TradeNowDataManager singleton before navigating and
        // becomes null if symbolInfo is missing.
        TradeNowDataManager.getInstance().securityId = symbolInfo?.stockId
        findNavController().navigate(MainNavigationDirections.actionNavTradenow())
      }

      R.id.option_stock_news -> {
        launchStockNews()
      }
    }

    // Analytics logs every selected item that has a title, including items not handled above.
    item.title?.let {
      AnalyticsManager.getInstance().logContentView(context, ContentViewType.OptionsMenu, it.toString())
    }

    // The superclass result is returned even for items handled here.
    return super.onOptionsItemSelected(item)
  }

  private fun getStockAnalysisReport() {
    symbolInfo?.let {
      // The screen header is the analysis-report string resource filled in with the symbol.
      val header = getString(R.string.analysis_report_header, it.symbol)
      findNavController().navigate(MainNavigationDirections.actionNavStockAnalysis(header, it))
    }
  }

  private fun launchStockNews() {
    symbolInfo?.let {
      // If the URL is still empty, for example when the item is reached before the fetch returns,
      // an apology dialog is shown instead of navigating.
      if (urlNews.length > 0) {
        Log.d(TAG, "Stock News Url: $urlNews")
        findNavController().navigate(
          MainNavigationDirections.actionNavWeb(
            String.format(getString(R.string.stock_news_symbol), it.symbol), null, urlNews, false, true, true, null, null, false
          )
        )
      } else {
        VVDialog.displayOk(context, getString(R.string.apologies), getString(R.string.unable_request_news))
        Log.e(TAG, "News URL Fetch returned empty or we don't have it yet")
      }
    }
  }

  private fun launchAddToWatchlist() {
    symbolInfo?.let {
      val intent = Intent(context, AddStocksToWatchlistActivity::class.java)
      // The activity receives the single symbol as an ArrayList under the SYMBOL_INFOS extra,
      // started with request code 2.
      intent.putExtra("SYMBOL_INFOS", arrayListOf(it))
      startActivityForResult(intent, 2)
    }
  }

  private fun launchAddToPortfolio() {
    symbolInfo?.let {
      val symbolInfos = ArrayList<SymbolInfo>()
      symbolInfos.add(it)
      // The portfolio flow takes a list, so the one symbol is wrapped in a single-element
      // ArrayList.
      val model = CreateOrSelectPortfolioActionDataModel(symbolInfos)
      findNavController().navigate(MainNavigationDirections.actionNavCreateOrSelectPortfolio(model))
    }
  }
}
