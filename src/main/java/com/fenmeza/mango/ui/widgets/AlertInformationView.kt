/*
 * Displays one entry of an alert list inside a ConstraintLayout, choosing what to show from the
 * kind of item it is given. onFinishInflate looks up every child view once. setData then calls
 * resetView to hide all children and restore default fonts, colours, text size, toggle listener
 * and background, and afterwards reveals and fills only the views that the item's row type needs.
 * Because each reset undoes what any branch may change, binding the same view again starts from a
 * known state. Header items fill only headerTitle, built from a format string resource and the
 * header's symbol.
 */
package com.fenmeza.mango.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenmeza.mango.R
import com.fenmeza.mango.models.AlertNotice
import com.fenmeza.mango.models.Region
import com.fenmeza.mango.models.RegionItem
import com.fenmeza.mango.ui.alerts.AlertHeader
import com.fenmeza.mango.ui.badge.FlexBadge
import com.fenmeza.mango.utils.NotificationPreferences
import com.fenmeza.mango.utils.RegionItemManager
import com.fenmeza.mango.utils.UserPreferences

/**
 * The AttributeSet constructor lets the view be inflated from XML; the child views are not
 * available until onFinishInflate has run.
 */
class AlertInformationView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    // lateinit keyword permits non null properties to be initialized later
    private lateinit var btnCreateNewAlert: Button
    private lateinit var headerTitle: TextView
    private lateinit var noResults: TextView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var icon: ImageView
    private lateinit var regionFlag: ImageView
    private lateinit var arrow: ImageView
    private lateinit var toggle: SwitchCompat
    private lateinit var count: TextView
    /**
     * Looked up by id like the other children; resetView replaces its layout params on every bind.
     */
    private lateinit var row: AlertInformationView
    private lateinit var badge: FlexBadge

    /**
     * All child fields are lateinit, so calling setData or resetView before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        icon = findViewById(R.id.alertIcon)
        btnCreateNewAlert = findViewById(R.id.btnCreateNewAlert)
        headerTitle = findViewById(R.id.headerTitle)
        noResults = findViewById(R.id.noResults)
        arrow= findViewById(R.id.imageChevron)
        regionFlag = findViewById(R.id.regionFlag)
        subtitle = findViewById(R.id.subtitle)
        toggle = findViewById(R.id.toggle)
        count = findViewById(R.id.counter)
        title = findViewById(R.id.title)
        badge = findViewById(R.id.flexBadge)
        row = findViewById(R.id.row)
    }

    /**
     * Binds one list item: an AlertRow picks a branch by its alertRowType, an AlertHeader fills
     * the header text, and any other item stays blank after the reset.
     */
    fun setData(alertRowType: AlertTypeRow) {
        //Reset the view to a blank state
        resetView()
        val alertItem = alertRowType.alertItem
        if (alertItem is AlertRow) {
            val alertRow = alertItem
            when (alertRow.alertRowType) {
                AlertRowViewType.EMPTY_ALERTS -> {
                    noResults.text = alertRow.title
                    noResults.visibility = View.VISIBLE
                }
                AlertRowViewType.ALERT_NOTICE -> {
                    // The cast throws ClassCastException if alert is not an AlertNotice.
                    val alert = alertRow.alert as AlertNotice
                    val message = alert.shortMessage

                    // Read notices use the normal font and unread ones use bold, so unread alerts
                    // stand out.
                    if (alert.isRead) {
                        title.typeface = Typeface.DEFAULT
                    } else {
                        title.typeface = Typeface.DEFAULT_BOLD
                    }
                    title.text = message
                    title.visibility = VISIBLE

                    subtitle.text = alertRow.subtitle
                    subtitle.visibility = VISIBLE
                    subtitle.setTextColor(context.getColor(R.color.light_gray))

                    //Load the icon
                    val url = (alertRow.alert as AlertNotice).iconUrl
                    // Coil loads the image asynchronously: enqueue returns at once and the image
                    // is set into icon when the load finishes.
                    val loader = coil.Coil.imageLoader(icon.context)
                    val request = coil.request.ImageRequest.Builder(icon.context)
                        .data(url)
                        .target(icon)
                        .build()
                    loader.enqueue(request)
                    icon.visibility = VISIBLE

                    arrow.visibility = VISIBLE

                    var region: Region = alert.region
                    // !== compares references rather than values, so the flag is shown whenever
                    // the alert's region is a different object from the current region.
                    if (region !== UserPreferences.getInstance().currentRegion) {
                        val regionItem: RegionItem = RegionItemManager.getRegionItem(context, alert.region)
                        regionFlag.setImageResource(regionItem.imageId)
                        regionFlag.visibility = VISIBLE
                    }
                }
                AlertRowViewType.ALERT_TRIGGER -> {
                    title.text = alertRow.title
                    title.visibility = VISIBLE
                    // getDimension returns a size already converted to pixels, so COMPLEX_UNIT_PX
                    // applies it unchanged; resetView puts back the normal alert_row_text_size.
                    title.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.active_alert_row_text_size)
                    )
                    subtitle.text = alertRow.subtitle
                    subtitle.visibility = VISIBLE
                    arrow.visibility = VISIBLE
                }
                AlertRowViewType.VIEW_ALL_RECENT_ALERTS -> {
                    title.text = alertRow.title
                    title.visibility = VISIBLE

                    // Boldness follows unreadCount, while the visibility of the arrow and counter
                    // follows count.
                    if (alertRow.unreadCount == 0) {
                        title.typeface = Typeface.DEFAULT
                    } else {
                        title.typeface = Typeface.DEFAULT_BOLD
                    }

                    // The arrow is hidden only when count is exactly 0, so a null count still
                    // shows it; count 3 shows the arrow and the text "3".
                    arrow.visibility = if (alertRow.count == 0) GONE else VISIBLE

                    // Both a null count and a zero count hide the counter.
                    count.visibility = if (alertRow.count == null) GONE else if (alertRow.count == 0) GONE else VISIBLE

                    // A null count gives the text "null", but the line above hides it.
                    val countString = alertRow.count.toString()

                    count.text = countString

                    if (alertRow.unreadCount == 0) {
                        count.typeface = Typeface.DEFAULT
                    } else {
                        count.typeface = Typeface.DEFAULT_BOLD
                    }
                }
                AlertRowViewType.ACTIVE_STOCK_ALERTS, AlertRowViewType.MANAGE_ACTIVE_STOCK_ALERTS -> {
                    title.text = alertRow.title
                    title.visibility = VISIBLE

                    count.visibility = VISIBLE
                    // Unlike the recent-alerts branch, this counter is always made visible.
                    count.text = alertRow.count.toString()
                    // The arrow is hidden only when count equals 0.
                    arrow.visibility = if (alertRow.count != null && alertRow.count == 0) GONE else VISIBLE
                }
                AlertRowViewType.CREATE_NEW_ALERT -> {
                    btnCreateNewAlert.visibility = View.VISIBLE
                    // Replaces the border_bottom background set by resetView; the next reset
                    // restores it.
                    background = ColorDrawable(Color.TRANSPARENT)
                }
                AlertRowViewType.ALERT_NOTIFICATION_CHANNEL -> {
                    title.setText(alertRow.title)
                    title.visibility = VISIBLE

                    toggle.visibility = VISIBLE
                    // isChecked is set before the listener is attached, and resetView has already
                    // removed any earlier listener, so this initial state does not trigger a save.
                    val canSendCrossNotifications = NotificationPreferences.getInstance()
                        .canReceiveStockCrossNotifications(context)
                    toggle.isChecked = canSendCrossNotifications
                    toggle.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                            NotificationPreferences.getInstance()
                                .setCanReceiveStockCrossNotifications(context, isChecked)
                            // Every user change is first stored locally and then sent to the
                            // server.
                            NotificationPreferences.getInstance().saveAlertNotificationPreferencesToServer(context)
                        }
                    })
                }
                AlertRowViewType.MISMATCHED_ALERT_SETTINGS -> {
                    title.setText(alertRow.title)
                    title.visibility = VISIBLE

                    // This red colour is reset to black by resetView on the next bind.
                    title.setTextColor(context.getColor(R.color.edge_red))
                }
                else -> {
                }
            }
        } else if (alertItem is AlertHeader) {
            headerTitle.visibility = VISIBLE
            val alertHeader = alertItem as AlertHeader
            // label is used as a string resource id whose placeholder receives the symbol; the !!
            // throws NullPointerException if alertHeaderType is null.
            val header: String = String.format(
                context.getString(
                    alertHeader.alertHeaderType!!.label
                ), alertHeader.symbol
            )
            headerTitle.setText(header)
        }
    }

    /**
     * Returns every child to its hidden default state; setData relies on calling this first, so
     * each of its branches only needs to show what it uses.
     */
    fun resetView() {
        // Gives row full width and wrap-content height on every reset.
        row.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.alert_row_text_size)
        )
        title.typeface = Typeface.DEFAULT
        title.setTextColor(context.getColor(R.color.black))
        title.visibility = GONE
        btnCreateNewAlert.visibility = GONE
        headerTitle.visibility = GONE
        regionFlag.visibility = GONE
        noResults.visibility = GONE
        subtitle.setTextColor(context.getColor(R.color.black))
        subtitle.visibility = GONE
        // The listener is cleared here so that a later change to isChecked on rebinding cannot
        // call the previous binding's save logic.
        toggle.setOnCheckedChangeListener(null)
        toggle.visibility = GONE
        count.visibility = GONE
        count.typeface = Typeface.DEFAULT
        badge.visibility = GONE
        arrow.visibility = GONE
        icon.visibility = GONE
        // Restores the default bottom-border background that the CREATE_NEW_ALERT branch replaces
        // with a transparent one.
        background = context.getDrawable(R.drawable.border_bottom)
    }
}
